/*
 * Plays a five-second spinning animation on one image while killing the background processes of
 * running packages, then shows a completion toast and closes itself. onCreate sets up the system
 * bars and starts the rotation. The animation callbacks drive the rest: the process kill runs at
 * start, and the toast plus a one-second close timer run at end. The timer is kept in a field so
 * onDestroy can dispose it while also cancelling the toast.
 */
package com.demo.junkcleaner.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.base_utils.LogUtils;
import com.mark.base_module.base_utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShortCutCleanActivity extends AppCompatActivity implements Animation.AnimationListener {

    private ImageView mCleanIm;

    private RotateAnimation mRotateAnimation;

    private Disposable mCloseTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // KitKat alone gets the translucent-status flag; Lollipop and later instead lay content
        // out behind the status and navigation bars and make both bars transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            getWindow().setAttributes(localLayoutParams);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        // Portrait is locked only on versions before Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_short_cut_clean);
        mCleanIm = findViewById(R.id.clean_im);

        // 360 * 15 = 5400 degrees in 5000 ms gives fifteen full turns, three per second at the
        // linear pace, pivoting on the image's centre.
        mRotateAnimation = new RotateAnimation(0, 360 * 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(5000L);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        // The animation begins with the next frame drawn, so the listener attached on the
        // following line still gets the start callback that triggers the cleanup.
        mCleanIm.startAnimation(mRotateAnimation);
        mRotateAnimation.setAnimationListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the toast and disposing the timer stop either from outliving the screen;
        // without dispose, a close still pending when the user leaves early would call finish
        // anyway.
        ToastUtils.cancelToast();
        if (mCloseTimer != null) {
            mCloseTimer.dispose();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

        // getRunningAppProcesses may return null, hence the check below; killBackgroundProcesses
        // needs the KILL_BACKGROUND_PROCESSES permission.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (null != runningAppProcesses) {
            // Kill the background processes of every running package except the excluded one
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                LogUtils.e("processName: " + process.processName + ", importance: " + process.importance);
                // Larger importance values mean less important processes, so this passes the
                // foreground level and everything below it; each package in a matching process is
                // killed except the one excluded name.
                if (process.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pkg : process.pkgList) {
                        if (!TextUtils.equals(pkg, "com.mdhlkj.lovemaker")) {
                            am.killBackgroundProcesses(pkg);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs when the 5400 degree rotation finishes, about five seconds after it started.
        ToastUtils.showToast(this, getResources().getString(R.string.boost_completed));

        // The one-second delay leaves the completion toast visible before the screen closes on the
        // main thread.
        mCloseTimer = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                finish();
                // The scale and alpha transition replaces the default exit animation, and it only
                // applies because it is called right after finish.
                overridePendingTransition(com.mark.base_module.R.anim.scale_alpha_in, com.mark.base_module.R.anim.scale_alpha_out);
            }
        });

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
