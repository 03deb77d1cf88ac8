/*
 * Keeps one shared manager that opens a per-user SQLite database, builds a greenDAO session on it
 * and hands that session's station DAO to the station logic singleton. Call createDbByUserId
 * first: until then getSession and getDb return null. release only blanks the stored user id and
 * leaves the database and session open.
 */
package com.greendao.dblib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.dblib.db.DaoMaster;
import com.greendao.dblib.db.DaoSession;
import com.greendao.dblib.logic.StationInfoDaoInstance;

public class DbManager {
    private DaoSession mDaoSession;
    private static DbManager mDbManager;
    private DaoMaster mMaster;
    private String userId;
    private SQLiteDatabase mDb;
    private DbManager(){

    }

    public static DbManager getInstance(){
        if(mDbManager==null){
            // The null check is repeated inside the lock so that two threads racing on the first
            // call create only one manager.
            synchronized (DbManager.class){
                if(mDbManager==null){
                    mDbManager = new DbManager();
                }
            }
        }

        return mDbManager;
    }

    /**
     * Opens or creates the named database and points the station DAO singleton at the new session.
     * A second call closes the previous database and replaces its session.
     */
    private void createDb(Context context,String dbName){
        if (mDb != null)
            mDb.close();

        DaoMaster.DevOpenHelper mHelper = new DaoMaster
                .DevOpenHelper(context,dbName, null);
        // The DaoMaster works on the writable handle. The separate readable handle is what getDb
        // returns and what the next createDb call closes.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        mDb = mHelper.getReadableDatabase();
        mMaster = new DaoMaster(db);
        mDaoSession = mMaster.newSession();
        mMaster.getDatabase();

        // Until this runs, every StationInfoDaoInstance method returns null or does nothing,
        // because it has no DAO.
        StationInfoDaoInstance.getInstance().setDao(mDaoSession.getStationInfosBeanDao());



    }

    public SQLiteDatabase getDb() {
        return mDb;
    }

    public void createDbByUserId(Context context,String userId){
        this.userId = userId;
        // The file is named after the user, so user id "42" opens "42.db".
        String dbName = userId+".db";
        createDb(context,dbName);
    }

    public DaoSession getSession(){
        return mDaoSession;
    }

    public String getUserId() {
        return userId;
    }

    public void release(){
        this.userId = "";
    }

}
