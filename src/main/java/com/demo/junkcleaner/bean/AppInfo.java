package com.demo.junkcleaner.bean;

import android.graphics.drawable.Drawable;

import com.demo.junkcleaner.util.StorageUtil;

/**
 * An app (installed, or read from an .apk file) with its sizes.
 */
public class AppInfo {

    private String appName;
    private String packName;
    private Drawable appIcon;
    private boolean userApp;
    private long cacheSize;
    private long pkgSize;
    /**
     * Whether the package is installed on the device.
     */
    public boolean isInstall;
    /**
     * Name of the .apk file this info was read from.
     */
    public String fileName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public String getPkgSizeStr() {
        return StorageUtil.convertStorage(pkgSize);
    }
}
