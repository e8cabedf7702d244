/*
 * Shows one page of the app list, user apps or system apps chosen by the type argument, filled
 * from AppInfoEvent posts on the main thread. initFragment builds the adapter and shows the
 * progress panel. Progress events then update the counter and bar until a finished event loads the
 * list and hides the panel. Item clicks and uninstall clicks reach this class but have empty
 * bodies.
 */
package com.demo.junkcleaner.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.event.AppInfoEvent;
import com.demo.junkcleaner.view.adapter.AppManageAdapter;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.FragmentAppListBinding;
import com.flashstudio.supercleanmaster.R;
import com.mark.base_module.base_adapter.BaseRvHeaderFooterAdapter;
import com.mark.base_module.base_class.BaseFragment;
import com.mark.base_module.base_utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page type comes through the constructor and is kept in the fragment arguments, so the
 * framework can recreate the page with the no-argument constructor.
 */
public class AppManageFragment extends BaseFragment<FragmentAppListBinding>implements BaseRvHeaderFooterAdapter.OnItemClickListener {


    private AppManageAdapter appManageAdapter;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_list;
    }

    public AppManageFragment(){
    }

    public AppManageFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    private List<AppInfo> appInfoList;

    @Override
    protected boolean enabledEventBus() {
        // Returning true asks the base fragment for event-bus delivery, which the @Subscribe
        // handler below relies on.
        return true;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // The type is read back from the arguments, so after recreation through the empty
        // constructor the page still knows whether it lists user or system apps.
        type = getArguments().getInt("type");
        appManageAdapter = new AppManageAdapter(getActivity());
        mViewBinding.setVariable(BR.app_manage_fragment, this);
        mViewBinding.appList.setAdapter(appManageAdapter);
        mViewBinding.appList.setLayoutManager(new LinearLayoutManager(getActivity()));
        appManageAdapter.setOnItemClickListener(this);
        // A maximum of 100 matches the percentage computed from each progress event.
        mViewBinding.cpbProgress.setMax(100);
        mViewBinding.lltProgress.setVisibility(View.VISIBLE);
    }

    public void onUninstallClick(int position){

    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInfoEvent(final AppInfoEvent appInfoEvent){

        LogUtils.d(appInfoEvent.currentPos+"---"+appInfoEvent.maxPos);
        // A finished event replaces the list with the part matching this page's type. Any other
        // event only updates the "current/max" counter, for example "12/80", and the progress bar.
        if(appInfoEvent.isFinish){
            // Type 0 takes the user list and type 1 the system list.
            if(type==0){
                appInfoList = appInfoEvent.getUserList();
                appManageAdapter.updateAdapterData(appInfoList);
            }else if(type==1){
                appInfoList = appInfoEvent.getSystemList();
                appManageAdapter.updateAdapterData(appInfoList);
            }
            LogUtils.d(""+appInfoList.size());
            // Hiding the panel ends the loading state shown since initFragment.
            mViewBinding.lltProgress.setVisibility(View.GONE);
        }else {
            mViewBinding.tvProgress.setText(appInfoEvent.currentPos+"/"+appInfoEvent.maxPos);
            // Multiplying before dividing keeps integer precision: 30 of 120 gives 3000 / 120 =
            // 25, where 30 / 120 * 100 would give 0.
            mViewBinding.cpbProgress.setProgress(appInfoEvent.currentPos * 100 / appInfoEvent.maxPos);
        }
    }

    @Override
    protected void setListener() {}

    @Override
    public void onItemClick(View view, int position) {}
}
