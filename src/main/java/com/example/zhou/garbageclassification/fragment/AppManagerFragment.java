/*
 * Shows the app-management layout and makes its rl_app_manage row open AppManageActivity from the
 * host activity; it loads no data.
 */
package com.example.zhou.garbageclassification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseFragment;

public class AppManagerFragment extends BaseFragment {
    @BindView(R.id.rl_app_manage)
    RelativeLayout rl_app_manage;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_app_manage;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Each tap starts a new AppManageActivity and passes it no extras.
        rl_app_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),AppManageActivity.class);
                startActivity(intent);
            }
        });

    }
}
