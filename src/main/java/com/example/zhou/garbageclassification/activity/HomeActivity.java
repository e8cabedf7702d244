/*
 * Hosts the main screen: a three-tab bar whose selection swaps one of three fragments into a
 * single container, a banner ad, and a back-key exit dialog. onCreate registers a receiver for
 * package removal that deletes the removed package from AppInfoManager, binds views and then
 * builds the tabs. onDestroy unregisters that receiver and destroys the banner. The three
 * fragments are created once as fields and reused on every tab switch.
 */
package com.example.zhou.garbageclassification.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.demo.junkcleaner.AdsView;
import com.demo.junkcleaner.OkDialogUtil;
import com.demo.junkcleaner.db.AppInfoManager;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseActivity;
import com.example.zhou.garbageclassification.fragment.AppManagerFragment;
import com.example.zhou.garbageclassification.fragment.CurrentFragment;
import com.example.zhou.garbageclassification.fragment.JunkFragment;
import com.example.zhou.garbageclassification.util.StatusBarUtils;
import com.kongzue.tabbar.Tab;
import com.kongzue.tabbar.TabBarView;
import com.kongzue.tabbar.interfaces.OnTabChangeListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.fl_content)     FrameLayout frameLayout;
    @BindView(R.id.navigation)     TabBarView tabBarView;
    LinearLayout ll_ad;

    /**
     * Created with the activity and kept for its lifetime, so switching back to a tab reattaches
     * this same instance.
     */
    private JunkFragment junkFragment = new JunkFragment();
    private CurrentFragment currentFragment = CurrentFragment.newInstance();
    private AppManagerFragment appManagerFragment = new AppManagerFragment();
    /**
     * These indices must follow the order in which initView adds tabs, because onTabChanged passes
     * the clicked position straight to changeFragment.
     */
    private static final int TAB_JUNK = 0;
    private static final int TAB_APP_MANAGER = 1;
    private static final int TAB_CURRENT = 2;
    private UninstalledReceiver mReceiver;
    private IntentFilter mFilter;
    // Removes uninstalled packages from the stored app info.
    class UninstalledReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
                // The data string has the form "package:<name>", so splitting on ':' and taking
                // index 1 yields the name; for example "package:a.b.c" gives "a.b.c".
                String pkgName = intent.getDataString();
                pkgName = pkgName.split(":")[1].trim();
                AppInfoManager.getInstance().deletePkgByName(pkgName);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        mReceiver = new UninstalledReceiver();
        mFilter = new IntentFilter();
        // The "package" data scheme is needed because package broadcasts carry a package: URI, and
        // a filter without that scheme would not match them.
        mFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        mFilter.addDataScheme("package");
        // Registered for the activity's whole life and paired with unregisterReceiver in
        // onDestroy.
        registerReceiver(mReceiver , mFilter);
        // Binding must come before initView, which dereferences tabBarView.
        ButterKnife.bind(this);
        StatusBarUtils.setImmersiveStatusBar(this, true);
        initView();
        // The ad container has no @BindView, so it is looked up directly before the banner is
        // attached to it.
        ll_ad = findViewById(R.id.ll_ad);
        AdsView.showBanner2(ll_ad, this);

    }

    private void initView() {

        List<Tab> tabModelList = new ArrayList<>();
        tabModelList.add(new Tab(this, "内存清理", R.mipmap.search).setFocusIcon(this, R.mipmap.searchf));
        tabModelList.add(new Tab(this, "应用管理", R.mipmap.sort).setFocusIcon(this, R.mipmap.sortf));
        tabModelList.add(new Tab(this, "通用功能", R.mipmap.curr).setFocusIcon(this, R.mipmap.currf));

        // Focus starts on tab 0, which matches the TAB_JUNK fragment shown at the end of this
        // method.
        tabBarView.setTab(tabModelList).setNormalFocusIndex(0);
        tabBarView.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(View v, int targetIndex) {
                changeFragment(targetIndex);
            }
        });
        changeFragment(TAB_JUNK);
    }

    /**
     * Indices outside 0 to 2 are ignored and leave the current fragment in place.
     */
    private void changeFragment(int targetIndex) {
        switch (targetIndex) {
            case TAB_JUNK:
                showFragment(junkFragment);
                break;
            case TAB_APP_MANAGER:
                showFragment(appManagerFragment);
                break;
            case TAB_CURRENT:
                showFragment(currentFragment);
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in fl_content before adding this one, so only one
        // tab's fragment is attached at a time.
        transaction.replace(R.id.fl_content, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(mReceiver);
        AdsView.destroyBanner2();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses open the exit dialog and return without calling super, so the default back
        // handling does not run from here; all other keys go to super.
        if(keyCode== KeyEvent.KEYCODE_BACK){
                OkDialogUtil.showExitDialog(this);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
