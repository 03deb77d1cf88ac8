/*
 * Shared, eagerly created wrapper around the station DAO, which DbManager supplies through setDao
 * once a user database is opened. Every method first checks the inherited mDao: before a database
 * exists, queries return null and writes do nothing. Queries also return null instead of an empty
 * list when no rows match.
 */
package com.greendao.dblib.logic;

import com.greendao.dblib.bean.StationInfosBean;
import com.greendao.dblib.db.StationInfosBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class StationInfoDaoInstance extends BaseLogic<StationInfosBean> {

    private static StationInfoDaoInstance instance = new StationInfoDaoInstance();

    public static StationInfoDaoInstance getInstance(){
        return instance;
    }

    public List<StationInfosBean> getStationList(){
        if(mDao==null)return null;

        List<StationInfosBean> list = mDao.queryBuilder().list();
        if(list.size()<=0){
            return null;

        }

        return list;
    }

    public List<StationInfosBean> getChargeInfoByName(String key){
        if(mDao==null)return null;
        // Matches rows whose address or name contains the key. For "park", "North Park Lot" in
        // either field matches. Any % or _ in the key acts as a LIKE wildcard.
        List<StationInfosBean> list =  mDao.queryBuilder().whereOr(StationInfosBeanDao.Properties.Address.like("%"+key+"%"),StationInfosBeanDao.Properties.StationName.like("%"+key+"%")).distinct().list();
        if(list.size()<=0){
            return null;

        }
        return list;
    }

    public void insertStation(StationInfosBean station){
        if(mDao!=null){
            // A row with the same StationID is overwritten, not duplicated.
            mDao.insertOrReplace(station);
        }
    }

    public void insertStationList(List<StationInfosBean> stations){
        if(mDao!=null){
            // The whole list is written in one transaction.
            mDao.insertOrReplaceInTx(stations);
        }
    }


    public void deleteStationList(){
        if(mDao!=null){
            DeleteQuery<StationInfosBean> deleteQuery = mDao.queryBuilder().buildDelete();
            // Removes every row but leaves already loaded entities in the session's identity
            // scope, so cached objects can outlive their rows.
            deleteQuery.executeDeleteWithoutDetachingEntities();
        }
    }





}
