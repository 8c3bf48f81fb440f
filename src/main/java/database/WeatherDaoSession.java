/*
 * Holds one DAO per weather entity for a single greenDAO session. The constructor clones each
 * shared config from the master's map and gives the clone its own identity scope of the requested
 * type. It then builds the DAO on that clone and registers it under its entity class so that
 * generic session calls can find it. Only the AddedRegion DAO is exposed through a getter.
 */
package database;

import area.Area;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.dao.TownshipDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import town.Township;

public class WeatherDaoSession extends AbstractDaoSession {

    private final DaoConfig addedRegionConfig;
    private final DaoConfig townshipConfig;
    private final DaoConfig areaConfig;

    private final AddedRegionDao addedRegionDao;
    private final TownshipDao townshipDao;
    private final AreaDao areaDao;

    public WeatherDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's shared config; if
        // the master never registered this DAO class, get returns null and the clone call throws.
        addedRegionConfig = daoConfigMap.get(AddedRegionDao.class).clone();
        addedRegionConfig.initIdentityScope(type);

        townshipConfig = daoConfigMap.get(TownshipDao.class).clone();
        townshipConfig.initIdentityScope(type);

        areaConfig = daoConfigMap.get(AreaDao.class).clone();
        areaConfig.initIdentityScope(type);

        addedRegionDao = new AddedRegionDao(addedRegionConfig, this);
        townshipDao = new TownshipDao(townshipConfig, this);
        areaDao = new AreaDao(areaConfig, this);



        registerDao(AddedRegion.class, addedRegionDao);
        registerDao(Township.class, townshipDao);
        registerDao(Area.class, areaDao);
    }

    public AddedRegionDao getAddedRegionDao() {
        return addedRegionDao;
    }
}
