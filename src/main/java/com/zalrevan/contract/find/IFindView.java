/*
 * View contract that receives StationInfoEntity2 results for a collection action and for a station
 * query, plus pile-related data in a PileAboutEntity.
 */
package com.zalrevan.contract.find;

import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.contract.IBaseMvpView;

public interface IFindView extends IBaseMvpView {

    void collectionSuccess(StationInfoEntity2 stationInfo);

    void getPileAbout(PileAboutEntity aboutEntity);

    void stationInfoSuccess2(StationInfoEntity2 stationInfo);

}
