package com.demo.junkcleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.demo.junkcleaner.db.AppInfoManager;

/**
 * Started at each launch: brings the stored app rows up to date (packages uninstalled while the
 * app was not running lose their rows, as HomeActivity's receiver does for live uninstalls), then
 * stops.
 */
public class LauncherService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppInfoManager.getInstance().deleteUninstalledPkgs(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
