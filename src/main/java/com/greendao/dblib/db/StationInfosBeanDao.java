/*
 * Maps StationInfosBean to the STATION_INFOS_BEAN table of four TEXT columns keyed by the string
 * StationID. greenDAO calls bindValues to fill insert and update statements, and readEntity or
 * readKey to rebuild objects from cursor rows. The column positions are fixed by the Properties
 * ordinals 0 to 3, and statement bind indices are one higher. The key always comes from the
 * entity, never from SQLite's row id.
 */
package com.greendao.dblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.greendao.dblib.bean.StationInfosBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StationInfosBeanDao extends AbstractDao<StationInfosBean, String> {

    /**
     * This must agree with the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "STATION_INFOS_BEAN";

    /**
     * Properties of entity StationInfosBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key, and each ordinal is the column's
         * cursor position relative to the read offset.
         */
        public final static Property StationID = new Property(0, String.class, "StationID", true, "STATION_ID");
        public final static Property Address = new Property(1, String.class, "Address", false, "ADDRESS");
        public final static Property StationInfosBeans = new Property(2, String.class, "StationInfosBeans", false, "STATION_INFOS_BEANS");
        public final static Property StationName = new Property(3, String.class, "StationName", false, "STATION_NAME");
    }


    public StationInfosBeanDao(DaoConfig config) {
        super(config);
    }

    public StationInfosBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATION_INFOS_BEAN\" (" + //
                "\"STATION_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: StationID
                "\"ADDRESS\" TEXT," + // 1: Address
                "\"STATION_INFOS_BEANS\" TEXT," + // 2: StationInfosBeans
                "\"STATION_NAME\" TEXT);"); // 3: StationName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATION_INFOS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StationInfosBean entity) {
        // Null fields skip their bind call, so clearing first makes them bind as NULL. Without it,
        // a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();

        String StationID = entity.getStationID();
        if (StationID != null) {
            stmt.bindString(1, StationID);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(2, Address);
        }

        String StationInfosBeans = entity.getStationInfosBeans();
        if (StationInfosBeans != null) {
            stmt.bindString(3, StationInfosBeans);
        }

        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(4, StationName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StationInfosBean entity) {
        stmt.clearBindings();

        String StationID = entity.getStationID();
        if (StationID != null) {
            stmt.bindString(1, StationID);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(2, Address);
        }

        String StationInfosBeans = entity.getStationInfosBeans();
        if (StationInfosBeans != null) {
            stmt.bindString(3, StationInfosBeans);
        }

        String StationName = entity.getStationName();
        if (StationName != null) {
            stmt.bindString(4, StationName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start mid-row. The key sits at offset + 0, and a
        // NULL column reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public StationInfosBean readEntity(Cursor cursor, int offset) {
        // Each getString is guarded by isNull, so a NULL column yields a null field instead of
        // whatever the cursor returns for NULL.
        StationInfosBean entity = new StationInfosBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // StationID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StationInfosBeans
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // StationName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StationInfosBean entity, int offset) {
        // Refreshes an existing object in place, using the same column positions as the
        // constructing readEntity.
        entity.setStationID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStationInfosBeans(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStationName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(StationInfosBean entity, long rowId) {
        // The rowId is ignored: an entity inserted with StationID "S1" keeps "S1" as its key
        // whatever row id SQLite assigned.
        return entity.getStationID();
    }

    /** @inheritdoc */
    @Override
    public String getKey(StationInfosBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getStationID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StationInfosBean entity) {
        // An entity whose StationID is null counts as unkeyed.
        return entity.getStationID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls on these entities.
        return true;
    }


}
