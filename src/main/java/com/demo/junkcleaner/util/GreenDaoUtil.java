package com.demo.junkcleaner.util;

import android.content.Context;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.entity.DaoMaster;
import com.demo.junkcleaner.entity.DaoSession;

/**
 * The app's greenDAO database ("junk-cleaner.db"), opened on first use.
 */
public class GreenDaoUtil {

    private static final String DB_NAME = "junk-cleaner.db";
    private static GreenDaoUtil instance;

    private Context context;
    private DaoSession daoSession;

    public static synchronized GreenDaoUtil getInstance() {
        if (instance == null) {
            instance = new GreenDaoUtil();
        }
        return instance;
    }

    /**
     * The session of the running application (a new Application instance opens its own).
     */
    public synchronized DaoSession getDaoSession() {
        Context appContext = BaseApplication.getContext();
        if (daoSession == null || context != appContext) {
            context = appContext;
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
