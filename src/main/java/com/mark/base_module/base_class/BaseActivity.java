/*
 * Runs a fixed onCreate order: record the activity in ActivityManager, optionally mark the status
 * bar translucent, inflate the data-binding layout into mViewBinding, optionally register with
 * EventBus, then call initActivity and setListener, so both see a ready binding. onDestroy undoes
 * the registration and the ActivityManager entry. onRuntimePermissionsAsk and
 * onRequestPermissionsResult share mPermissionListener and REQUEST_PERMISSIONS, which routes a
 * request's outcome back to one listener.
 */
package com.mark.base_module.base_class;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.mark.base_module.ActivityManager;
import com.mark.base_module.PermissionListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose layout is a data-binding layout, with an optional EventBus registration and
 * runtime permission requests.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int REQUEST_PERMISSIONS = 0x100;

    protected B mViewBinding;
    /**
     * Holds one listener: a second ask before the first result arrives replaces the listener that
     * will be told.
     */
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        if (enableTransparentStatus()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (enableEventBus()) {
            // EventBus throws when the subclass has no @Subscribe method, so returning true from
            // enableEventBus requires one.
            EventBus.getDefault().register(this);
        }
        initActivity(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // enableEventBus is asked again here and must give the same answer it gave in onCreate.
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initActivity(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract boolean enableEventBus();

    protected abstract boolean enableTransparentStatus();

    /**
     * Asks for the permissions not yet granted; the listener hears the outcome.
     */
    public void onRuntimePermissionsAsk(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> lacked = new ArrayList<>();
        for (String permission : permissions) {
            // Example: asking for CAMERA and RECORD_AUDIO with CAMERA already granted requests
            // only RECORD_AUDIO.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        if (lacked.isEmpty()) {
            // Answers at once, before returning, with no system prompt.
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, lacked.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // permissions[i] pairs with grantResults[i]: [CAMERA, RECORD_AUDIO] with [GRANTED,
                // DENIED] reports onDenied([RECORD_AUDIO]).
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }
}
