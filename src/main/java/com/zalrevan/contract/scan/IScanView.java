/*
 * View contract that receives the EquipAuth result of an equipment authorization.
 */
package com.zalrevan.contract.scan;

import com.zalrevan.bean.EquipAuth;
import com.zalrevan.contract.IBaseMvpView;

public interface IScanView extends IBaseMvpView {

    void equipAuthSuccess(EquipAuth equipAuth);

}
