/*
 * View contract with no callbacks of its own beyond the progress pair it inherits.
 */
package com.zalrevan.contract.home;

import com.zalrevan.contract.IBaseMvpView;

public interface IChargeMapView extends IBaseMvpView {

}
