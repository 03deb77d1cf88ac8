/*
 * View contract for a station detail screen, with callbacks for a collection result message, a
 * station status entity, and an equipment authorization passed together with a type string.
 */
package com.zalrevan.contract.find;

import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.contract.IBaseMvpView;

public interface IFindDetailView extends IBaseMvpView {
    void collectionSuccess(String msg);

    void stationStatusSuccess(StationStatusEntity statusEntity);

    void equipAuthSuccess(EquipAuth equipAuth, String type);
}
