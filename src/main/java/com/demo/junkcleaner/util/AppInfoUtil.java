package com.demo.junkcleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.event.AppInfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads AppInfo from packages.
 */
public class AppInfoUtil {

    /**
     * The AppInfo of a package (installed, or read from an .apk file): name, icon, user or system
     * app, package size, and isInstall when a package of that name is installed.
     */
    public static AppInfo getAppInfo(Context context, PackageInfo packageInfo) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        AppInfo appInfo = new AppInfo();
        appInfo.setPackName(packageInfo.packageName);
        appInfo.setAppName(applicationInfo.loadLabel(pm).toString());
        appInfo.setAppIcon(applicationInfo.loadIcon(pm));
        appInfo.setUserApp((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0);
        if (applicationInfo.sourceDir != null) {
            appInfo.setPkgSize(new File(applicationInfo.sourceDir).length());
        }
        try {
            pm.getPackageInfo(packageInfo.packageName, 0);
            appInfo.isInstall = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInfo.isInstall = false;
        }
        return appInfo;
    }

    /**
     * Reads every installed package off the main thread. Posts an AppInfoEvent (currentPos/maxPos)
     * after each package, then one finished event with the user and the system apps.
     */
    public static void getAppInfoAll(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packages = appContext.getPackageManager().getInstalledPackages(0);
                List<AppInfo> userList = new ArrayList<>();
                List<AppInfo> systemList = new ArrayList<>();
                int max = packages.size();
                for (int i = 0; i < max; i++) {
                    AppInfo appInfo = getAppInfo(appContext, packages.get(i));
                    if (appInfo.isUserApp()) {
                        userList.add(appInfo);
                    } else {
                        systemList.add(appInfo);
                    }
                    EventBus.getDefault().post(new AppInfoEvent(i + 1, max));
                }
                EventBus.getDefault().post(new AppInfoEvent(userList, systemList));
            }
        }).start();
    }
}
