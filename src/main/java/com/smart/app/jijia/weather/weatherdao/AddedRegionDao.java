/*
 * Maps the AddedRegion entity to the SQLite table ADDED_REGION through greenDAO. createTable and
 * dropTable manage the schema. The AbstractDao base calls bindValues to write an entity into an
 * insert or update statement, and calls readKey and readEntity to rebuild one from a cursor. After
 * an insert, updateKeyAfterInsert copies the new row id back into the entity. Five things share
 * one column order and must change together: the Property ordinals 0–11, the bind indices 1–12,
 * the cursor offsets offset+0 to offset+11, and the column list in CREATE TABLE.
 */
package com.smart.app.jijia.weather.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.app.jijia.weather.bean.AddedRegion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDED_REGION": the regions the user added (persisted fields of AddedRegion).
 */
public class AddedRegionDao extends AbstractDao<AddedRegion, Long> {

    public static final String TABLENAME = "ADDED_REGION";

    /**
     * Properties of entity AddedRegion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * only Id is the key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property County = new Property(2, String.class, "county", false, "COUNTY");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Province = new Property(4, String.class, "province", false, "PROVINCE");
        public final static Property Location = new Property(5, String.class, "location", false, "LOCATION");
        /**
         * Located is an Integer and may be null, so its column allows NULL; Position below is a
         * primitive int and its column is NOT NULL.
         */
        public final static Property Located = new Property(6, Integer.class, "located", false, "LOCATED");
        public final static Property Position = new Property(7, int.class, "position", false, "POSITION");
        public final static Property TodayWeather = new Property(8, String.class, "todayWeather", false, "TODAY_WEATHER");
        public final static Property FiftyWeather = new Property(9, String.class, "fiftyWeather", false, "FIFTY_WEATHER");
        public final static Property FortyWeather = new Property(10, String.class, "fortyWeather", false, "FORTY_WEATHER");
        /**
         * A primitive long, so every row has a value and readEntity reads it without a null check.
         */
        public final static Property DbLastUpdateTime = new Property(11, long.class, "dbLastUpdateTime", false, "DB_LAST_UPDATE_TIME");
    }

    public AddedRegionDao(DaoConfig config) {
        super(config);
    }

    public AddedRegionDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT on "_id", an insert whose id slot is left NULL gets a fresh key from
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDED_REGION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CODE\" TEXT," +
                "\"COUNTY\" TEXT," +
                "\"CITY\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"LOCATION\" TEXT," +
                "\"LOCATED\" INTEGER," +
                "\"POSITION\" INTEGER NOT NULL ," +
                "\"TODAY_WEATHER\" TEXT," +
                "\"FIFTY_WEATHER\" TEXT," +
                "\"FORTY_WEATHER\" TEXT," +
                "\"DB_LAST_UPDATE_TIME\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDED_REGION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddedRegion entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing resets every slot to NULL first, so a null field cannot inherit the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which lets SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the Property ordinal plus one, because SQL parameters count from 1:
        // CODE has ordinal 1 and goes to slot 2.
        bindString(stmt, 2, entity.getCode());
        bindString(stmt, 3, entity.getCounty());
        bindString(stmt, 4, entity.getCity());
        bindString(stmt, 5, entity.getProvince());
        bindString(stmt, 6, entity.getLocation());
        Integer located = entity.getLocated();
        if (located != null) {
            stmt.bindLong(7, located);
        }
        // POSITION and DB_LAST_UPDATE_TIME come from primitives and are always bound, matching
        // their NOT NULL columns.
        stmt.bindLong(8, entity.getPosition());
        bindString(stmt, 9, entity.getTodayWeather());
        bindString(stmt, 10, entity.getFiftyWeather());
        bindString(stmt, 11, entity.getFortyWeather());
        stmt.bindLong(12, entity.getDbLastUpdateTime());
    }

    /**
     * Skips null values so the slot keeps the NULL left by clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * The same mapping for Android's own SQLiteStatement; any change to one bindValues must be
     * made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddedRegion entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getCode());
        bindString(stmt, 3, entity.getCounty());
        bindString(stmt, 4, entity.getCity());
        bindString(stmt, 5, entity.getProvince());
        bindString(stmt, 6, entity.getLocation());
        Integer located = entity.getLocated();
        if (located != null) {
            stmt.bindLong(7, located);
        }
        stmt.bindLong(8, entity.getPosition());
        bindString(stmt, 9, entity.getTodayWeather());
        bindString(stmt, 10, entity.getFiftyWeather());
        bindString(stmt, 11, entity.getFortyWeather());
        stmt.bindLong(12, entity.getDbLastUpdateTime());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column at the start of the entity's columns; a NULL there yields a
        // null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AddedRegion readEntity(Cursor cursor, int offset) {
        // Fills the constructor in column order, reading column offset+k for ordinal k. With
        // offset 0, "_id" is read at 0 and DB_LAST_UPDATE_TIME at 11; with offset 3, they are read
        // at 3 and 14. Only the two NOT NULL columns skip the isNull check.
        return new AddedRegion(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getLong(offset + 11));
    }

    @Override
    public void readEntity(Cursor cursor, AddedRegion entity, int offset) {
        // Overwrites every field of an existing instance, in the same order as the constructor
        // above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCounty(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvince(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocated(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPosition(cursor.getInt(offset + 7));
        entity.setTodayWeather(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFiftyWeather(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFortyWeather(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDbLastUpdateTime(cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(AddedRegion entity, long rowId) {
        // Storing the row id in the entity lets later updates and deletes find the row; hasKey
        // turns true from here on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddedRegion entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AddedRegion entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on stored entities.
        return true;
    }
}
