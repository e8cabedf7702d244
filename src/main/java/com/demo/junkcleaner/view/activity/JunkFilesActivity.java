/*
 * Runs a junk scan and cleanup screen that binds to CleanerService, scans app caches, then
 * searches storage for apk and txt files, and finally deletes the selected items. Service
 * callbacks add sizes to totalSize and its per-category totals, partly through messages handled by
 * handleMessage. Collapsing the app bar is the trigger for the next screen state: the offset
 * listener shows the category rows once files are matched, or shows the result fragment when
 * isShowResult is set. Countdown events drive the rest: one pauses scanning, the other starts
 * clean automatically after the category rows appear.
 */
package com.demo.junkcleaner.view.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.event.CodeEvent;
import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.util.AppInfoUtil;
import com.demo.junkcleaner.util.AppUtil;
import com.demo.junkcleaner.util.DesignUtil;
import com.demo.junkcleaner.util.FileUtil;
import com.demo.junkcleaner.util.StorageUtil;
import com.demo.junkcleaner.util.TimeCountDownUtil;
import com.demo.junkcleaner.view.fragment.ResultFragment;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ActivityJunkFilesBinding;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.ActivityManager;
import com.mark.base_module.PermissionListener;
import com.mark.base_module.base_class.BaseActivity;
import com.mark.base_module.base_utils.LogUtils;
import com.mark.base_module.base_utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own scan, file-match and clean listener and as the callback of its Handler, so every
 * service result flows back into this class's counters and views.
 */
public class JunkFilesActivity extends BaseActivity<ActivityJunkFilesBinding> implements CleanerService.OnActionListener, Handler.Callback, FileUtil.OnFileMatchingListener, CleanerService.OnCleanListener {


    CollapsingToolbarLayout collapsingToolbar;
    /**
     * AppInfo entries built from matched apk files, added through WHAT_APK messages.
     */
    List<AppInfo> apkList = new ArrayList<>();
    /**
     * User apps that reported a cache; refreshApkData compares matched apk package names against
     * this list.
     */
    List<AppInfo> appList = new ArrayList<>();
    /**
     * Matched txt files whose path contains "/log/"; deleteFile removes each of them.
     */
    List<File> txtFileList = new ArrayList<>();
    List<File> apkFileList = new ArrayList<>();
    /**
     * Apk files whose AppInfo reported isInstall when matched; these are the only apk files
     * deleteFile removes.
     */
    List<File> installedApkFileList = new ArrayList<>();
    /**
     * preTime and interval throttle progress messages: a new one goes out only when more than 50
     * passed since the last, by System.currentTimeMillis.
     */
    long preTime = 0;
    int interval = 50;
    private CleanerService mCleanerService;
    private Handler handler;
    /**
     * Cleared in onDestroy, by a nonzero TAG countdown event and by clean; checked before starting
     * a scan so it can't restart after those points.
     */
    private boolean canScanning = true;
    /**
     * Makes sure refreshTypeItem runs once, since the offset listener fires on every collapse.
     */
    private boolean isLoaded = false;
    /**
     * Set by onFileComplete when something was found; the category rows need it before they can be
     * built.
     */
    private boolean isFileMatched = false;
    /**
     * Tells the offset listener to add the result fragment on the next full collapse; the listener
     * clears it first, so each request shows one result.
     */
    private boolean isShowResult = false;
    /**
     * Set by clean so the clean countdown reaching zero won't start a second clean.
     */
    private boolean isManual = false;
    /**
     * totalSize is the sum of the other three plus free memory once refreshTypeItem runs;
     * onCleanCompleted subtracts the cache part.
     */
    private long totalSize, totalJunkSize, totalFileSize, totalApkSize;
    private long memorySize;

    public static final String TAG = "JunkFilesActivity";
    public static final String TAG_CLEAN = "CleanCountDown";
    /**
     * Message codes for handleMessage: cache progress, file visited, apk matched, log txt matched.
     */
    private static final int WHAT_CACHE = 1;
    private static final int WHAT_FILE = 2;
    private static final int WHAT_APK = 3;
    private static final int WHAT_TXT = 4;


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk_files;
    }

    /**
     * Removes this screen from ActivityManager before the default up navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        ActivityManager.removeActivity(this);
        return super.onSupportNavigateUp();
    }

    /**
     * Sets up the toolbar and collapse listener, creates the TAG countdown and the handler, then
     * asks for storage permission; the service binds only once permission is granted.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mViewBinding.setVariable(BR.junkFilesActivity, this);
        // ToolBar
        setSupportActionBar(mViewBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(false);
        collapsingToolbar = mViewBinding.collapsingToolbar;
        collapsingToolbar.setTitle("");
        actionBar.setTitle("");

        // Stops the user from scrolling the app bar, so it collapses or expands only through
        // setExpanded calls in this class.
        DesignUtil.forbidAppBarScroll(mViewBinding.appBar, true);
        mViewBinding.svCache.setNestedScrollingEnabled(false);

        mViewBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the absolute offset equals the total scroll range, e.g.
                // offset -480 with range 480; only then do the title and up button appear.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    collapsingToolbar.setTitle(getResources().getString(R.string.junk_files));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Category rows wait until file matching has finished, since they read the
                    // totals gathered by then.
                    if (!isLoaded && isFileMatched) {
                        isLoaded = true;
                    /* 展示item */
                        refreshTypeItem();
                    }
                    if (isShowResult) {
                        isShowResult = false;
                    /* 展示结果 */
                        refreshCleanResultItem(totalSize);
                    }
                } else {
                    collapsingToolbar.setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
        });
        // Countdown keyed by TAG with 10 * 3000 = 30000 and step 1000; its events reach
        // onCodeEvent under that tag.
        TimeCountDownUtil.getInstance().setTimers(10 * 3000, 1000, TAG);
        // The handler passes every message to handleMessage on this activity.
        handler = new Handler(this);

        /* 动态获取权限 */
        onRuntimePermissionsAsk(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionListener() {
            @Override
            public void onGranted() {
                // Binding starts the scan chain in onServiceConnected; on denial the screen
                // finishes without binding.
                bindService(new Intent(JunkFilesActivity.this, CleanerService.class), mServiceConnection, BIND_AUTO_CREATE);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.showToast(JunkFilesActivity.this, "由于缺少必要权限，该功能无法正常使用，请见谅", Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    /**
     * Clears canScanning and detaches listeners from running tasks, so cancelled tasks can't call
     * back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        canScanning = false;
        if (mCleanerService != null) {
            if (mCleanerService.isScanning()) {
                mCleanerService.getTaskScan().cancel(true);
                mCleanerService.getTaskScan().setOnActionListener(null);
            }
            if (mCleanerService.isMatching()) {
                mCleanerService.getTaskFile().cancel(true);
                mCleanerService.getTaskFile().setOnFileMatchingListener(null);
            }
        }
        // unbindService throws if the service was never bound, e.g. after a denied permission, so
        // the exception is caught.
        try {
            unbindService(mServiceConnection);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gets the service from its binder, cancels any scan already running, and starts a new cache
     * scan after a delay.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
            mCleanerService = ((CleanerService.CleanerServiceBinder) iBinder).getService();
            if (mCleanerService.isScanning()) {
                mCleanerService.getTaskScan().cancel(true);// 先取消
            }
            if (canScanning) {
                // If the TAG countdown has already ended, the progress view animation starts at
                // once with argument -1.
                boolean isFinish = TimeCountDownUtil.getInstance().getTimers(TAG).isFinish();
                if (isFinish) {// 倒计时结束
                    mViewBinding.cleanProgressView.startAnimation(-1);
                }
            }

            // The delay is 50 * 25 = 1250; canScanning is checked again because the screen may be
            // destroyed or paused during it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canScanning) {
                        mCleanerService.scanCache(JunkFilesActivity.this);
                    }
                }
            }, 50 * 25);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mCleanerService = null;
        }
    };

    /**
     * Handles countdown ticks for both timers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(CodeEvent event) {
        if (TextUtils.equals(TAG, event.tag)) {
            // A nonzero tick on TAG pauses the flow: scanning stops, the clean button hides, and
            // collapsing the bar makes the offset listener show the result.
            if (event.time != 0) {// 开倒计时，即闲置状态
                if (canScanning) {
                    canScanning = false;
                    mViewBinding.clean.setVisibility(View.INVISIBLE);
                    isShowResult = true;
                    mViewBinding.appBar.setExpanded(false, true);
                }
            } else {
                // A zero time on TAG allows scanning again.
                canScanning = true;
            }
        } else if (TextUtils.equals(TAG_CLEAN, event.tag)) {
            // Shows the seconds left on the clean button, e.g. "Clean (3)" with an English string;
            // at zero the plain label returns.
            if (event.time != 0) {
                mViewBinding.clean.setText(getResources().getString(R.string.clean) + " (" + event.time + ")");
            } else {
                mViewBinding.clean.setText(R.string.clean);
                // Auto-clean runs only if the user hasn't pressed clean already.
                if (!isManual) {
                    clean(mViewBinding.clean);// 倒计时结束自动清理
                }
            }
        }
    }

    /**
     * Applies service results on the handler's thread; returning false leaves the message
     * unconsumed.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case WHAT_CACHE:
                int progress = message.arg1;
                // A cache scan reaching 100 shows 99%, so 100% appears only when onFileComplete
                // runs after file matching.
                if (progress == 100) {
                    progress--;
                }
                LogUtils.d("--->" + progress + "%");
                LogUtils.d("--->" + StorageUtil.convertStorage(totalSize) + " B");
                mViewBinding.cleanProgressView.setTitle(progress + "%");
                mViewBinding.cleanProgressView.setSubTitle(StorageUtil.convertStorage(totalSize));
                break;
            // Only refreshes preTime; no view changes for a visited file.
            case WHAT_FILE:// 文件
                if (System.currentTimeMillis() - preTime > interval) {
                    preTime = System.currentTimeMillis();
                }
                break;
            case WHAT_APK:
                AppInfo appInfo = (AppInfo) message.obj;
                refreshApkData(appInfo);
                break;
            case WHAT_TXT:
                File file = (File) message.obj;
                refreshFileData(file);
                break;
        }
        return false;
    }

    /**
     * Adds five category rows to the container, each with its title and formatted size, then plays
     * a slide-in layout animation.
     */
    private void refreshTypeItem() {
        View view;
        for (int i = 0; i < 5; i++) {
            String title = "";
            long size = 0;
            switch (i) {
                case 0:
                    title = getResources().getString(R.string.cache_junk);
                    size = totalJunkSize;
                    break;
                // The ad junk row keeps size 0, as no ad total is collected.
                case 1:
                    title = getResources().getString(R.string.ad_junk);
                    break;
                case 2:
                    title = getResources().getString(R.string.residual);
                    size = totalFileSize;
                    break;
                case 3:
                    title = getResources().getString(R.string.obsolete_apk);
                    size = totalApkSize;
                    break;
                // Free memory is read here and added to totalSize, so the total shown after
                // cleaning includes it; isLoaded keeps it from being added twice.
                case 4:
                    title = getResources().getString(R.string.memory_free);
                    size = AppUtil.getAvailMemory(this);
                    memorySize = size;
                    totalSize += size;
                    break;
            }
            view = getLayoutInflater().inflate(R.layout.view_junk_type_item, mViewBinding.lltTypeContainer, false);
            TextView tvName = view.findViewById(R.id.app_name);
            TextView tvSize = view.findViewById(R.id.app_size);
            final CheckBox checkBox = view.findViewById(R.id.cb_del);
            // Checkbox is hidden but checked, so each category counts as selected.
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(true);

            tvName.setText(title);
            tvSize.setText(StorageUtil.convertStorage(size));
            mViewBinding.lltTypeContainer.addView(view);
        }
        LayoutAnimationController controller =
                new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.translate_left_in));
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltTypeContainer.setLayoutAnimation(controller);
        mViewBinding.lltTypeContainer.startLayoutAnimation();
        mViewBinding.lltTypeContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewBinding.clean.setVisibility(View.VISIBLE);
                countDown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the category rows out one by one, then hides the container, slides the clean button
     * down and starts the cleaning animation.
     */
    private void translateTypeItem(long totalSize) {
        // Resets the index of the next row to hide; each child's animation end hides child
        // delCount and moves it up one.
        delCount = 0;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_right_out);
        LayoutAnimationController controller =
                new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        mViewBinding.lltTypeContainer.setLayoutAnimation(controller);
        mViewBinding.lltTypeContainer.startLayoutAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                LogUtils.d("--->onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtils.d("--->onAnimationEnd");
                mViewBinding.lltTypeContainer.getChildAt(delCount).setVisibility(View.INVISIBLE);
                delCount++;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LogUtils.d("--->onAnimationRepeat");
            }
        });
        mViewBinding.lltTypeContainer.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Runs after every row's animation ends, so the container and button go only after the
            // last row.
            @Override
            public void onAnimationEnd(Animation animation) {
                mViewBinding.lltTypeContainer.setVisibility(View.GONE);
                Animation translateBottomOut = AnimationUtils.loadAnimation(JunkFilesActivity.this, R.anim.translate_bottom_out);
                translateBottomOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mViewBinding.clean.setVisibility(View.GONE);
                        mViewBinding.clean.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The cleaning animation starts with the button slide-out; both run together.
                mViewBinding.clean.startAnimation(translateBottomOut);
                cleanRubbishAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Counts rows hidden so far during translateTypeItem.
     */
    int delCount = 0;

    /**
     * Expands the bar and counts 0 to 100 linearly over 2500; the title counts down from 100% to
     * 0%.
     */
    private void cleanRubbishAnimation() {
        mViewBinding.appBar.setExpanded(true, true);
        ValueAnimator va = ValueAnimator.ofInt(0, 100);
        long duration = 2500;
        va.setDuration(duration);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                mViewBinding.cleanProgressView.setTitle(100 - value + "%");
                // At value 0 the subtitle isn't updated, which avoids dividing by zero in the next
                // line.
                if (value == 0) {
                    return;
                }
                String size = StorageUtil.convertStorage(totalSize / value);
                mViewBinding.cleanProgressView.setSubTitle(size);
            }
        });
        va.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                mViewBinding.cleanProgressView.reloadRubbishes();
                mViewBinding.cleanProgressView.startAnimation(1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mViewBinding.cleanProgressView.setTitle("0%");
                mViewBinding.cleanProgressView.setSubTitle("0");

                // Sets isShowResult, then collapses the bar after 500 so the offset listener adds
                // the result fragment; the files are deleted right after.
                isShowResult = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.appBar.setExpanded(false, true);
                    }
                }, 500);
                /* 删除文件 */
                deleteFile();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        va.start();
    }

    /**
     * Deletes the log txt files and installed apk files, then asks the service to clean app
     * caches; any exception is printed and stops the remaining steps.
     */
    private void deleteFile() {
        try {
            for (File i : txtFileList) {
                i.delete();
            }
            for (File i : installedApkFileList) {
                i.delete();
            }

            /* 垃圾缓存 */
            mCleanerService.cleanCache(null);// 删除缓存
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the result container and adds a ResultFragment with the given size;
     * commitAllowingStateLoss lets this succeed even after the activity state has been saved.
     */
    private void refreshCleanResultItem(long size) {
        mViewBinding.lltResulContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.llt_resul_container, ResultFragment.newInstance(0, size));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called for the clean button and by auto-clean; it does nothing if nothing was found.
     */
    public void clean(View view) {
        if (totalSize <= 0) {
            return;// 防止触发
        }
        isManual = true;
        LogUtils.d("staring clean ...");
        /* 子项属性动画 */
        translateTypeItem(totalSize);
        // Setting canScanning to false blocks a rescan from onServiceConnected or the TAG
        // countdown after cleaning.
        canScanning = false;// 防止清理之后再次扫描
        // Restarts the TAG countdown; its nonzero ticks do nothing now because canScanning is
        // false.
        TimeCountDownUtil.getInstance().getTimers(TAG).start();
    }

    /**
     * Creates and starts the clean countdown, 5000 in steps of 1000, whose zero tick in
     * onCodeEvent triggers auto-clean.
     */
    private void countDown() {
        TimeCountDownUtil.getInstance().setTimers(5000, 1000, TAG_CLEAN);
        TimeCountDownUtil.getInstance().getTimers(TAG_CLEAN).start();
    }

    @Override
    public void onScanStarted(Context context) {

    }

    /**
     * Only user apps count: their cache size goes into totalSize and totalJunkSize, and the app is
     * kept for install matching.
     */
    private void refreshCacheData(AppInfo cacheInfo) {
        if (!cacheInfo.isUserApp()) {
            return;
        }
        LogUtils.d("---cache:" + cacheInfo.getCacheSize());
        totalSize += cacheInfo.getCacheSize();
        totalJunkSize += cacheInfo.getCacheSize();
        appList.add(cacheInfo);
    }

    /**
     * Marks the apk as installed if any scanned user app has the same package name, then adds its
     * file size to both totals.
     */
    private void refreshApkData(AppInfo appInfo) {
        for (AppInfo i : appList) {
            if (TextUtils.equals(appInfo.getPackName(), i.getPackName())) {
                appInfo.isInstall = true;
            }
        }
        apkList.add(appInfo);
        totalApkSize += appInfo.getPkgSize();
        totalSize += appInfo.getPkgSize();
    }

    /**
     * Adds the log file's length to the residual total and the overall total.
     */
    private void refreshFileData(File file) {
        totalFileSize += file.length();
        totalSize += file.length();
        txtFileList.add(file);
    }

    /**
     * 每次扫描更新一次界面
     */
    @Override
    public void onScanProgressUpdated(Context context, int progress, int max, AppInfo cacheInfo) {
        // Each scanned app adds one rubbish item to the progress view, whether or not it has a
        // cache.
        mViewBinding.cleanProgressView.addRubbish();
        if (cacheInfo != null) {
            LogUtils.d(" size:" + cacheInfo.getCacheSize());
            refreshCacheData(cacheInfo);
        }
        if (System.currentTimeMillis() - preTime > interval) {
            preTime = System.currentTimeMillis();
            Message message = Message.obtain();
            message.what = WHAT_CACHE;
            // Percentage from integer division, e.g. progress 3 of max 12 gives 300 / 12 = 25.
            message.arg1 = progress * 100 / max;
            handler.sendMessage(message);
        }
    }

    /**
     * 缓存扫描完成后，扫描APK和txt文件
     */
    @Override
    public void onScanCompleted(Context context, List<AppInfo> appInfoList) {
        // Cancels a file search still running before starting a new one for apk and txt files.
        if (mCleanerService.isMatching()) {// 防止重复扫描
            mCleanerService.getTaskFile().cancel(true);
        }
        mCleanerService.findFile(new String[]{
                "apk",
                "txt",
        }, JunkFilesActivity.this);
    }

    @Override
    public void onCleanStarted(Context context) {

    }

    /**
     * Removes the cleaned cache from the total, e.g. totalSize 500 with totalJunkSize 200 leaves
     * 300, and clears the cache total.
     */
    @Override
    public void onCleanCompleted(Context context, long cacheSize) {
        totalSize -= totalJunkSize;
        totalJunkSize = 0;
    }

    /**
     * 匹配到APK或日志目录下的txt文件时回调
     */
    @Override
    public void onFileMatching(File file, String extType) {
        // Apk files that can't be parsed into a PackageInfo are skipped; parsed ones are sent to
        // the handler as AppInfo with the file's size and name.
        mViewBinding.cleanProgressView.addRubbish();
        if (TextUtils.equals("apk", extType)) {
            PackageInfo info = AppUtil.getPackageInfo(this, file.getPath());
            if (info != null) {
                AppInfo appInfo = AppInfoUtil.getAppInfo(this, info);
                // Whether the file counts as installed here depends on AppInfoUtil's result, not
                // the package-name check in refreshApkData.
                if (appInfo.isInstall) {
                    installedApkFileList.add(file);
                }
                appInfo.setPkgSize(file.length());
                apkFileList.add(file);
                appInfo.fileName = file.getName();
                Message message = Message.obtain();
                message.what = WHAT_APK;
                message.obj = appInfo;
                handler.sendMessage(message);
            }
        } else if (TextUtils.equals("txt", extType)) {
            // A txt file counts only when its path contains a "/log/" folder.
            if (file.getPath().contains("/log/")) {
                Message message = Message.obtain();
                message.what = WHAT_TXT;
                message.obj = file;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Reports each visited file to the handler as a WHAT_FILE message.
     */
    @Override
    public void onFileFinding(File file) {
        Message message = Message.obtain();
        message.what = WHAT_FILE;
        message.obj = file;
        handler.sendMessage(message);
    }

    /**
     * Shows 100% and either sets isFileMatched for the category rows or, when nothing was found,
     * isShowResult for the result fragment; collapsing the bar triggers whichever applies.
     */
    @Override
    public void onFileComplete() {
        mViewBinding.cleanProgressView.setTitle("100%");
        if (totalSize > 0) {
            isFileMatched = true;
            mViewBinding.cleanProgressView.setSubTitle(StorageUtil.convertStorage(totalSize));
        } else {
            isShowResult = true;
            mViewBinding.cleanProgressView.setSubTitle("0");
        }

        // Stops the progress view animation after 50 * 4 = 200.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.cleanProgressView.stopAnimation();
            }
        }, 50 * 4);
        mViewBinding.appBar.setExpanded(false, true);
    }
}
