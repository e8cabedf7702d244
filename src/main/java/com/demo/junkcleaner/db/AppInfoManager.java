package com.demo.junkcleaner.db;

import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.entity.CacheDao;
import com.demo.junkcleaner.util.GreenDaoUtil;

import java.util.List;

/**
 * The stored app rows: the junk paths (greenDAO Cache rows) of each package.
 */
public class AppInfoManager {

    private static AppInfoManager instance;

    public static synchronized AppInfoManager getInstance() {
        if (instance == null) {
            instance = new AppInfoManager();
        }
        return instance;
    }

    private CacheDao getCacheDao() {
        return GreenDaoUtil.getInstance().getDaoSession().getCacheDao();
    }

    /**
     * The junk paths stored for a package.
     */
    public List<Cache> getCacheByPkg(String pkgName) {
        return getCacheDao().queryBuilder().where(CacheDao.Properties.PackageName.eq(pkgName)).list();
    }

    /**
     * Deletes the rows stored for a package (e.g. once it is uninstalled).
     */
    public void deletePkgByName(String pkgName) {
        getCacheDao().deleteInTx(getCacheByPkg(pkgName));
    }
}
