/*
 * Runs the second splash screen. It starts the ad and crash-reporting SDKs and, on Android 6.0 and
 * later, makes sure the phone-state and external-storage permissions are granted. It then shows a
 * splash ad or goes straight to HomeActivity. fetchSplashAD is the single way into the ad: it is
 * reached from onCreate, the permission check, the permission result or the warning dialog, and it
 * consults the shared "ad_flag_value" switch first. The SplashADListener callbacks then drive the
 * exit: onNoAD leaves at once, while onADDismissed works with onPause and onResume through canJump
 * so the screen moves on only while it is in the foreground.
 */
package com.demo.junkcleaner;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhou.garbageclassification.activity.HomeActivity;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.ActivityManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SplashActivity2 extends Activity implements SplashADListener {

    private TextView skipView;
    private ViewGroup container;
    private SplashAD splashAD;
    /**
     * False while paused and set true by onResume; next() uses it to decide between leaving now
     * and waiting for the next onResume.
     */
    public boolean canJump = false;
    /**
     * Skip label filled with whole seconds remaining, see onADTick.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private ImageView splashHolder;
    String ad_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        GDTAdSdk.init(getApplicationContext(), "YOUR_GDT_APP_ID");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ActivityManager.addActivity(this);
        initData();
        container = this.findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        // Below Android 6.0 permissions are granted at install, so the ad is fetched directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        }

    }

    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        ad_flag = sharedPreferences.getString("ad_flag_value", "0");
    }

    /**
     * 安卓系统6.0之后，需要动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks; only the
            // permissions still missing are requested.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns true only when no entry is PERMISSION_DENIED; an empty array, which Android delivers
     * when the request is interrupted, also counts as granted.
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionGranted(grantResults)) {
            fetchSplashAD(this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", this, 0);
        } else {
            // The dialog cannot be cancelled, so the user must pick: the negative button opens
            // this app's system settings page and finishes the splash, and the positive one
            // fetches the ad without the permissions.
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("缺少必要权限，可能会在使用过程中遇到未知问题")
                    .setNegativeButton("授予权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setPositiveButton("直接使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fetchSplashAD(SplashActivity2.this, container, skipView, "YOUR_GDT_APP_ID", "YOUR_SPLASH_POS_ID", SplashActivity2.this, 0);
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * 拉取开屏广告。本地开关为"1"时直接展示，否则先请求远程开关，远程返回"0"时直接进入主界面。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        if ("1".equals(ad_flag)) {
            splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
            // fetchAndShowIn loads the ad and reports through the SplashADListener callbacks
            // below.
            splashAD.fetchAndShowIn(adContainer);
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://switch.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            Engine engine = retrofit.create(Engine.class);
            Call<String> call = engine.getSwitch();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The body is saved before branching, so the next launch sees it in initData;
                    // a null body or any value other than "0" still shows the ad.
                    String string = response.body();
                    SharedPreferences.Editor edit = getSharedPreferences("login", MODE_PRIVATE).edit();
                    edit.putString("ad_flag_value", string);
                    edit.commit();
                    if (string != null && "0".equals(string)) {
                        startMain();
                    } else {
                        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
                        splashAD.fetchAndShowIn(adContainer);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // If the switch cannot be reached, the ad is shown anyway.
                    splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
                    splashAD.fetchAndShowIn(adContainer);
                }
            });
        }
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
        splashHolder.setVisibility(View.INVISIBLE); // 广告展示后一定要把预设的开屏图片隐藏起来
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        skipView.setVisibility(View.INVISIBLE);
        // Rounds to the nearest second, e.g. 2600 ms gives 2.6, rounded to 3, showing "点击跳过 3".
        String text = String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f));
        skipView.setText(text);
    }

    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // Dismissal does not leave directly; next() decides based on whether the screen is in the
        // foreground.
        next();

    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        // Without an ad the user goes straight to HomeActivity, with no canJump check.
        startMain();

    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，如果用户从点击广告页面回来之后需要跳转到主页面，否则不需要跳转
     */
    private void next() {
        // If the ad closes while this screen is resumed, canJump is true and HomeActivity opens.
        // If the user clicked the ad, onPause cleared canJump, so the dismissal only sets it true,
        // and the switch waits for onResume, which sees true and calls next() again.
        if (canJump) {
            startMain();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canJump is set true only after the check, so the first resume, when canJump starts
        // false, does not jump before the ad has finished.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back and Home marks those key presses as handled, so they do not
        // reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    private void startMain() {
        // Shared exit for the "0" switch, onNoAD and next().
        startActivity(new Intent(this, HomeActivity.class));
        ActivityManager.removeActivity(SplashActivity2.this);

    }

}
