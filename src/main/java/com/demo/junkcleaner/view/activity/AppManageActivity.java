/*
 * Shows installed apps on two tabs, user apps and system apps, each an AppManageFragment inside a
 * view pager. Each resume asks AppInfoUtil to load app info. The isLoading flag keeps a second
 * load from starting until an AppInfoEvent marked finished arrives on the main thread.
 */
package com.demo.junkcleaner.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.demo.junkcleaner.AdsView;
import com.demo.junkcleaner.event.AppInfoEvent;
import com.demo.junkcleaner.util.AppInfoUtil;
import com.demo.junkcleaner.view.fragment.AppManageFragment;
import com.example.zhou.garbageclassification.databinding.ActivityAppManageBinding;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.ActivityManager;
import com.mark.base_module.base_adapter.BaseFragmentPagerAdapter;
import com.mark.base_module.base_class.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppManageActivity extends BaseActivity<ActivityAppManageBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i holds the tab title for fragments.get(i), so both lists must stay in the same order.
     */
    private String[] mTitles = new String[2];
    private BaseFragmentPagerAdapter mFragmentAdapter;
    /**
     * Set in getAppList and cleared only in onAppInfoEvent, so a stuck load blocks every later
     * reload.
     */
    private boolean isLoading;


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableTransparentStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_manage;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 0: user apps, 1: system apps
        fragments.add(new AppManageFragment(0));
        fragments.add(new AppManageFragment(1));
        setSupportActionBar(mViewBinding.topBar);
        ActionBar actionBar = getSupportActionBar();
        // 添加一个返回的图标
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mTitles[0] = getResources().getString(R.string.tab_app_user);
        mTitles[1] = getResources().getString(R.string.tab_app_system);

        // The titles are filled in before the adapter is built, so setupWithViewPager can read the
        // tab labels from it.
        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewBinding.appManageVp.setAdapter(mFragmentAdapter);
        mViewBinding.appManageTab.setupWithViewPager(mViewBinding.appManageVp);

        AdsView.showInterstitial2(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after an app is uninstalled, unless a
        // load is still running.
        getAppList();
    }

    public void getAppList() {
        // A second resume during a load returns here without posting another request.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Starts once the pager has laid out its pages, so both pages hear every event.
        mViewBinding.appManageVp.post(new Runnable() {
            @Override
            public void run() {
                AppInfoUtil.getAppInfoAll(AppManageActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(AppInfoEvent event) {
        // Events that are not marked finished leave the flag set, so only the final one allows a
        // new load.
        if (event.isFinish) {
            isLoading = false;
        }
    }

    // 设置回退按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Every item falls through to return true, so all menu selections are consumed.
                ActivityManager.removeActivity(this);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial that was shown in initActivity.
        AdsView.destroyInterstitial2();
    }
}
