package com.demo.junkcleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started at each launch; it has no work of its own and stops.
 */
public class LauncherService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
