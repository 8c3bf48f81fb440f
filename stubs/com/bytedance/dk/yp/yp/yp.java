// Stand-in for a Bytedance SDK's event-log database helper (com.bytedance.dk.yp.yp, obfuscated name): opens the
// local SQLite file the event log is written to; the log's own table is made by its writer.
package com.bytedance.dk.yp.yp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class yp extends SQLiteOpenHelper {

    public yp(Context context) {
        super(context, "event_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
