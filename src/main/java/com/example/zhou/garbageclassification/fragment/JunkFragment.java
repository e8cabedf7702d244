/*
 * Shows one entry row from fragment_junk whose taps open the junk-files screen;
 * JunkFragment_ViewBinding fills the row field, and initView attaches the click listener to it.
 */
package com.example.zhou.garbageclassification.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.example.zhou.garbageclassification.R;
import com.example.zhou.garbageclassification.base.BaseFragment;

public class JunkFragment extends BaseFragment {
    @BindView(R.id.rl_junk)
    RelativeLayout rl_junk;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_junk;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // rl_junk must already be bound here, since setOnClickListener is called on it without a
        // null check.
        super.initView();
        // Each tap starts JunkFilesActivity with the hosting activity as context.
        rl_junk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),JunkFilesActivity.class);
                startActivity(intent);
            }
        });

    }
}
