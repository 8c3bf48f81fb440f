package com.smart.system.infostream.data.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.entity.InfoStreamNewsBean;

/**
 * 信息流本地数据库：浏览历史（history）和已曝光资讯（exp_news）。
 */
public class DbUtils {

    static final String TABLE_HISTORY = "history";
    static final String TABLE_EXP_NEWS = "exp_news";

    private static SQLiteOpenHelper sHelper;

    static synchronized SQLiteDatabase getDb() {
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(SmartInfoStream.getAppCtx(), "smart_info_stream.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id TEXT PRIMARY KEY, title TEXT, url TEXT,"
                            + " cp_src TEXT, channel_id TEXT, time INTEGER)");
                    db.execSQL("CREATE TABLE " + TABLE_EXP_NEWS + " (id TEXT PRIMARY KEY, title TEXT, cp_key TEXT,"
                            + " channel_id TEXT, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /** 记入浏览历史；已有的条目更新内容和浏览时间 */
    public static void insertOrUpdateHistory(InfoStreamNewsBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("title", bean.getTitle());
        values.put("url", bean.getClickUrl());
        values.put("cp_src", bean.getCpSrc());
        values.put("channel_id", bean.getChannelId());
        values.put("time", TimeUtils.currentTimeMillis());
        getDb().insertWithOnConflict(TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
