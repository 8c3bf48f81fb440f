/*
 * Handles schema upgrades for the weather database by running greenDAO's MigrationHelper over the
 * AddedRegion table, whatever the old and new version numbers are. The migration calls back into
 * WeatherDaoMaster to drop and recreate tables, so the migrated table follows the schema
 * WeatherDaoMaster creates.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends WeatherDaoMaster.OpenHelper {


    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                WeatherDaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                WeatherDaoMaster.dropAllTables(db, ifExists);
            }
        }, AddedRegionDao.class);
    }
}
