package com.example.zhou.garbageclassification.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.useflashlight.fragment.LEDFragment;
import com.example.useflashlight.fragment.OtherFragment;
import com.example.useflashlight.fragment.SOSFragment;
import com.example.useflashlight.fragment.SettingFragment;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseFragment;
import com.mark.base_module.base_adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "通用功能" tab: the function pages (search, sort, flashlight, SOS, other, settings) in a
 * ViewPager with a TabLayout over it.
 */
public class CurrentFragment extends BaseFragment {
    @BindView(R.id.current_tab)
    TabLayout current_tab;
    @BindView(R.id.current_vp)
    ViewPager current_vp;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = new String[6];
    private BaseFragmentPagerAdapter mFragmentAdapter;

    public static CurrentFragment newInstance() {
        return new CurrentFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_current;
    }

    @Override
    protected void initView() {
        super.initView();
        // HomeActivity re-adds this same instance on every tab switch, and a re-added fragment
        // gets a new child fragment manager, so the pages are made again each time.
        fragments.clear();
        fragments.add(SearchFragment2.newInstance());
        fragments.add(SortFragment3.newInstance());
        fragments.add(LEDFragment.getInstance());
        fragments.add(SOSFragment.getInstance());
        fragments.add(OtherFragment.getInstance());
        fragments.add(SettingFragment.getInstance());

        // Titles keep the order of fragments.
        mTitles[0] = getResources().getString(R.string.tab_garbage_search);
        mTitles[1] = getResources().getString(R.string.tab_garbage_sort);
        mTitles[2] = getResources().getString(R.string.tab_flashlight);
        mTitles[3] = getResources().getString(R.string.tab_sos);
        mTitles[4] = getResources().getString(R.string.tab_other);
        mTitles[5] = getResources().getString(R.string.tab_setting);

        mFragmentAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTitles);
        // All pages stay created: LEDFragment and SOSFragment register with EventBus when their
        // view is made and unregister only in onDestroy, and they must hear OtherFragment's events.
        current_vp.setOffscreenPageLimit(fragments.size() - 1);
        current_vp.setAdapter(mFragmentAdapter);
        // Tabs take their labels from the adapter's titles, so this comes after setAdapter.
        current_tab.setupWithViewPager(current_vp);
    }

    @Override
    protected void initData() {

    }
}
