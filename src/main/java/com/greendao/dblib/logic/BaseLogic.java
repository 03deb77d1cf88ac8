package com.greendao.dblib.logic;

import org.greenrobot.greendao.AbstractDao;

/**
 * Base of the DAO holders: mDao stays null until DbManager hands in the DAO of an opened session
 * with setDao, and is replaced when another user's database is opened.
 */
public class BaseLogic<T> {
    protected AbstractDao<T, ?> mDao;

    public void setDao(AbstractDao<T, ?> dao) {
        this.mDao = dao;
    }
}
