/*
 * Maps EventBean to rows of the EVENTS table with greenDAO. Column order 0..3 is id, event name,
 * time and values, and the Properties ordinals, the one-based bind indexes and the zero-based
 * cursor offsets all follow that order. The values map passes through StringMapConverter into a
 * TEXT column and back. Inserting an entity with a null id lets SQLite assign the key, which
 * updateKeyAfterInsert then writes into the entity.
 */
package com.smart.system.analysis.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.smart.system.analysis.EventBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import analytics.StringMapConverter;
import analyticsdb.DaoSession;

/**
 * DAO for table "EVENTS".
 */
public class EventBeanDao extends AbstractDao<EventBean, Long> {

    public static final String TABLENAME = "EVENTS";

    /**
     * Properties of entity EventBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the offsets read in readEntity.
         * Values is declared String because the column holds the converted text, not the map.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventName = new Property(1, String.class, "eventName", false, "EVENT_NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Values = new Property(3, String.class, "values", false, "VALUES");
    }

    /**
     * One converter per DAO instance serves both directions, so the text that is written and the
     * text that is read use the same format.
     */
    private final StringMapConverter valuesConverter = new StringMapConverter();

    public EventBeanDao(DaoConfig config) {
        super(config);
    }

    public EventBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted, which lets VALUES, an SQL keyword, serve as a column
        // name. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_NAME\" TEXT," + // 1: eventName
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"VALUES\" TEXT);"); // 3: values
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventBean entity) {
        // Clearing first matters for a reused statement: a field skipped below because it is null
        // would otherwise keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With a null id the key column stays NULL, and for an INTEGER PRIMARY KEY SQLite then
            // generates the row id.
            stmt.bindLong(1, id);
        }
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }
        // time is a primitive and the column is NOT NULL, so it is always bound; an unset time is
        // stored as 0.
        stmt.bindLong(3, entity.getTime());
        Map<String, String> values = entity.getValues();
        // A null map leaves VALUES as NULL, which readEntity turns back into a null map rather
        // than an empty one.
        if (values != null) {
            stmt.bindString(4, valuesConverter.convertToDatabaseValue(values));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EventBean entity) {
        // Same binding as the DatabaseStatement overload, but for a raw SQLiteStatement; the two
        // methods must stay identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }
        stmt.bindLong(3, entity.getTime());
        Map<String, String> values = entity.getValues();
        if (values != null) {
            stmt.bindString(4, valuesConverter.convertToDatabaseValue(values));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start at any column of a joined cursor; the key is always at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EventBean readEntity(Cursor cursor, int offset) {
        return new EventBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eventName
                cursor.getLong(offset + 2), // time
                cursor.isNull(offset + 3) ? null : valuesConverter.convertToEntityProperty(cursor.getString(offset + 3)) // values
        );
    }

    @Override
    public void readEntity(Cursor cursor, EventBean entity, int offset) {
        // Refreshes an existing object in place, using the same column rules as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setValues(cursor.isNull(offset + 3) ? null : valuesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    @Override
    protected final Long updateKeyAfterInsert(EventBean entity, long rowId) {
        // Receives SQLite's row id after an insert; storing it lets a later update or delete of
        // this same object address the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EventBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }

}
