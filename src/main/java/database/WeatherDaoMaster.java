/*
 * Registers the weather DAOs with greenDAO at schema version 2 and opens sessions over them.
 * OpenHelper creates tables on a new database, and UpgradeHelper extends it for upgrades. Both go
 * through createAllTables and dropAllTables, which touch only the AddedRegion table, while the
 * constructor registers three DAO classes for sessions. Each newSession call builds a
 * WeatherDaoSession from the daoConfigMap that the constructor fills.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.dao.TownshipDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class WeatherDaoMaster extends AbstractDaoMaster {
    /**
     * Perform operations such as schema updates in an own subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Schema version 2, the same number passed to AbstractDaoMaster below; opening a
            // database stored at an older version leads to onUpgrade in a subclass.
            super(context, name, factory, 2);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 2");
            createAllTables(db, false);
        }
    }

    public WeatherDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public WeatherDaoMaster(Database db) {
        // Each registerDaoClass call adds that DAO's config to daoConfigMap, which every new
        // session reads.
        super(db, 2);
        registerDaoClass(AddedRegionDao.class);
        registerDaoClass(TownshipDao.class);
        registerDaoClass(AreaDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        AddedRegionDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AddedRegionDao.dropTable(db, ifExists);
    }

    @Override
    public WeatherDaoSession newSession() {
        return new WeatherDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public WeatherDaoSession newSession(IdentityScopeType type) {
        return new WeatherDaoSession(db, type, daoConfigMap);
    }
}
