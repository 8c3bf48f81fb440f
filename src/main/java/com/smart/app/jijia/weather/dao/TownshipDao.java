/*
 * greenDAO DAO that maps the Township entity (id, areaCode, name) to the TOWNSHIP table.
 * bindValues writes and readEntity reads the columns in one fixed order that must match the
 * Properties ordinals and the CREATE TABLE statement. After an insert, the generated row id is
 * copied back into the entity.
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

import town.Township;

/**
 * DAO for table "TOWNSHIP" of the region database (area.db): the townships (streets) of a county,
 * keyed by the county's region code.
 */
public class TownshipDao extends AbstractDao<Township, Long> {

    public static final String TABLENAME = "TOWNSHIP";

    /**
     * Properties of entity Township.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The ordinal 1 is the cursor offset after _id; AREA_CODE is the SQL name used in queries.
         */
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public TownshipDao(DaoConfig config) {
        super(config);
    }

    public TownshipDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creation does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOWNSHIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"AREA_CODE\" TEXT," +
                "\"NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOWNSHIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Township entity) {
        // Old bindings are cleared because the statement is reused; unbound fields are stored as
        // NULL.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id is left unbound so SQLite generates one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Null text fields are skipped, leaving those columns NULL.
        if (entity.areaCode != null) {
            stmt.bindString(2, entity.areaCode);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Township entity) {
        // The same mapping for the platform statement type; the two overloads must change
        // together.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.areaCode != null) {
            stmt.bindString(2, entity.areaCode);
        }
        if (entity.name != null) {
            stmt.bindString(3, entity.name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Township readEntity(Cursor cursor, int offset) {
        Township entity = new Township();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Township entity, int offset) {
        // Reads three consecutive columns starting at offset, turning SQL NULL into Java null.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.areaCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(Township entity, long rowId) {
        // Copies the generated row id into the entity for later updates and deletes.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Township entity) {
        // A null entity yields a null key.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Township entity) {
        // A non-null id means the row already exists.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
