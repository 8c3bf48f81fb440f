/*
 * greenDAO DAO that maps the Area entity (id, code, province, city, county) to the AREA table.
 * Writes go through bindValues, reads through readEntity using a cursor offset, and the key is
 * _id. The Properties ordinals, CREATE TABLE column order, bind indexes and cursor offsets all
 * follow the same order, so changing one means changing all of them.
 */
package com.smart.app.jijia.weather.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import area.Area;

/**
 * DAO for table "AREA" of the region database (area.db, copied from assets by AreaDatabaseUtil):
 * one row per province, city or county with its region code.
 */
public class AreaDao extends AbstractDao<Area, Long> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the cursor; the last argument is the SQL column
         * name used by queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Province = new Property(2, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property County = new Property(4, String.class, "county", false, "COUNTY");
    }

    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creation does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id autoincrements; every other column is nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CODE\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"COUNTY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        // Statements are reused, so old values are cleared first; a parameter left unbound is
        // written as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id stays unbound, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes are 1-based and follow the column order.
        bindString(stmt, 2, entity.code);
        bindString(stmt, 3, entity.province);
        bindString(stmt, 4, entity.city);
        bindString(stmt, 5, entity.county);
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * The same mapping for the platform statement type; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.code);
        bindString(stmt, 3, entity.province);
        bindString(stmt, 4, entity.city);
        bindString(stmt, 5, entity.county);
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the given offset.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        Area entity = new Area();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // offset is where this entity's columns start; offset 0 reads columns 0 to 4, and a joined
        // query passes a larger one.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.province = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.city = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.county = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected final Long updateKeyAfterInsert(Area entity, long rowId) {
        // Writes the generated row id back, so later updates and deletes find the row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Area entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Area entity) {
        // A non-null id marks the entity as already stored.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored entities.
        return true;
    }
}
