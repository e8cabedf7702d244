/*
 * Runs the first splash screen. It counts launches and, on the first run, copies the bundled trash
 * database into app storage and loads its cache rows into greenDAO. It then waits two seconds and
 * opens SplashActivity2. On the import path, importDatabase starts CreateTable's background copy,
 * importDataResult receives the result on the main thread, and it then calls delay; later launches
 * go straight to delay. The "ad_flag_value" string in the "login" preferences is shared with
 * SplashActivity2, and delay refreshes it from a remote switch unless it already reads "1".
 */
package com.demo.junkcleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.demo.junkcleaner.db.CreateTable;
import com.demo.junkcleaner.db.TrashDB;
import com.demo.junkcleaner.entity.Cache;
import com.demo.junkcleaner.service.LauncherService;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.ActivityManager;
import com.mark.base_module.base_utils.SharePreferenceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SplashActivity extends Activity implements CreateTable.ImportDBCallback {

    private TextView tvTitle;
    /**
     * Read from the "login" preferences in init, with "0" as the default when nothing is stored;
     * "1" lets delay skip the remote switch request.
     */
    String ad_flag;
    // Runs the delay() wait; cleared in onDestroy so a destroyed splash starts nothing.
    private final Handler delayHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ActivityManager.addActivity(this);
        init();
    }

    private void init() {
       SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
       ad_flag = sharedPreferences.getString("ad_flag_value","0");
        // The launch counter is bumped on every start, before the import/delay branch, so it also
        // counts launches that run the import.
        int count = SharePreferenceUtils.getInt(this, "launcher_count");
        count = count + 1;
        SharePreferenceUtils.saveInt(this, "launcher_count", count);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("初始化中... ");
        // The flag is written only once an import has finished, so a failed or interrupted import
        // runs again on the next launch.
        boolean first = SharePreferenceUtils.getBoolean(this, "first_launcher", false);
        if (!first) {
            importDatabase();
        } else {
            delay();
        }
    }

    private void importDatabase() {
        CreateTable createDB = new CreateTable(this);
        createDB.importDatabase(false);
        // Setting the listener after the copy thread starts is still in time: CreateTable delivers
        // the result through a Handler on this main thread, so the callback cannot run before this
        // method returns.
        createDB.setImportResultListener(this);
    }

    private void delay() {
        // The service starts as soon as the two-second wait begins, not when it ends.
        startLauncherService();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With "1" stored, the next screen opens at once; any other value first
                        // asks the remote switch, and both a response and a failure end in
                        // startMain.
                        if ("1".equals(ad_flag)) {
                            startMain();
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
                                    String string = response.body();
                                    SharedPreferences.Editor edit = getSharedPreferences("login", MODE_PRIVATE).edit();
                                    // Whatever the body holds is stored for the next launch and
                                    // for SplashActivity2; a null body is written as null, which
                                    // SharedPreferences treats as removing the key, so the next
                                    // read falls back to "0".
                                    edit.putString("ad_flag_value", string);
                                    edit.commit();
                                    startMain();
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    startMain();
                                }
                            });
                        }
                    }
                });
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delayHandler.removeCallbacksAndMessages(null);
    }

    private void startMain() {
        startActivity(new Intent(this, SplashActivity2.class));
        ActivityManager.removeActivity(SplashActivity.this);

    }

    private void startLauncherService() {
        startService(new Intent(this, LauncherService.class));
    }

    /**
     * Called on the main thread for both outcomes; a failed import goes on without opening TrashDB.
     */
    @Override
    public void importDataResult(boolean result) {
        if (!result) {
            delay();
            return;
        }
        //用导入后数据库文件的绝对路径初始化TrashDB
        TrashDB.init(CreateTable.getDatabasePath(SplashActivity.this).getPath(), null);
        //初始保存到greenDao方便操作
        Handler handler = new Handler();
        // The post runs on this main thread after the current message, so every Cache row is read
        // and saved in one greenDAO transaction before delay() starts the wait. first_launcher is
        // set only after the save, so a launch that stops earlier repeats the import; CreateTable
        // then finds the file present and reports success without copying.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final List<Cache> cacheAll = TrashDB.getCacheAll();
                GreenDaoUtil.getInstance().getDaoSession().getCacheDao().saveInTx(cacheAll);
                SharePreferenceUtils.saveBoolean(SplashActivity.this, "first_launcher", true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        delay();
                    }
                });
            }
        });

    }
}
