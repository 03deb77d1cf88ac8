/*
 * View contract that receives car type data as one CarTypeEntity.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.CarTypeEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface ICarTypeView extends IBaseMvpView {
    void getCarType(CarTypeEntity carTypeEntity);
}
