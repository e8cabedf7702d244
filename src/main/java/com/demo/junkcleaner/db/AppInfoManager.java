package com.demo.junkcleaner.db;

import android.content.Context;
import android.content.pm.PackageManager;

import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.entity.CacheDao;
import com.demo.junkcleaner.util.GreenDaoUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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

    /**
     * Deletes the rows of every package that is not installed (uninstalled while no screen listened).
     */
    public void deleteUninstalledPkgs(Context context) {
        Set<String> pkgNames = new LinkedHashSet<>();
        for (Cache cache : getCacheDao().loadAll()) {
            pkgNames.add(cache.getPackageName());
        }
        PackageManager pm = context.getPackageManager();
        for (String pkgName : pkgNames) {
            try {
                pm.getPackageInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                deletePkgByName(pkgName);
            }
        }
    }
}
