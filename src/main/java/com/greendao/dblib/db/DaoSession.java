/*
 * Sets up one greenDAO session holding a single DAO for station rows, built from a shared config
 * map. The constructor clones the station config, gives it the requested identity scope, creates
 * the DAO and registers it for StationInfosBean so generic session calls reach it.
 */
package com.greendao.dblib.db;

import com.greendao.dblib.bean.StationInfosBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final StationInfosBeanDao stationInfosBeanDao;

    private final DaoConfig stationInfosBeanDaoConfig;

    public DaoSession(Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // alone and not to others built from the same map.
        stationInfosBeanDaoConfig = daoConfigMap.get(StationInfosBeanDao.class).clone();
        stationInfosBeanDaoConfig.initIdentityScope(type);

        stationInfosBeanDao = new StationInfosBeanDao(stationInfosBeanDaoConfig, this);

        registerDao(StationInfosBean.class, stationInfosBeanDao);
    }

    /**
     * Empties only the in-memory identity scope of cached entities, and the table rows stay
     * untouched.
     */
    public void clear() {
        stationInfosBeanDaoConfig.clearIdentityScope();
    }

    public StationInfosBeanDao getStationInfosBeanDao() {
        return stationInfosBeanDao;
    }

}
