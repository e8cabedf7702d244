/*
 * Shows six tiles that each open a different activity, and ButterKnife routes all six clicks to
 * onTileClick. Three of the tiles also post a SosToFlashInfo event, which LEDFragment and
 * SOSFragment use to switch their buttons to the closed look. initData is empty, so the fragment
 * keeps no state beyond its bound views.
 */
package com.example.useflashlight.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.useflashlight.ColorActivity;
import com.example.useflashlight.EmergencyActivity2;
import com.example.useflashlight.KtvActivity;
import com.example.useflashlight.PoliceActivity2;
import com.example.useflashlight.R;
import com.example.useflashlight.SosFlashActivity;
import com.example.useflashlight.UseCameraActivity2;
import com.example.useflashlight.base.BaseFragment;
import com.example.useflashlight.event.SosToFlashInfo;

import org.greenrobot.eventbus.EventBus;

public class OtherFragment extends BaseFragment {
    @BindView(R.id.ll_ysxj) LinearLayout ll_night_camera;
    @BindView(R.id.ll_sos) LinearLayout ll_sos;
    @BindView(R.id.ll_ygp) LinearLayout ll_screen_colorlight;
    @BindView(R.id.ll_nhd) LinearLayout ll_neon;
    @BindView(R.id.ll_jgd) LinearLayout ll_warninglight;
    @BindView(R.id.ll_jbd) LinearLayout ll_policelight;
    public static OtherFragment getInstance(){
        return new OtherFragment();
    }
    @OnClick({R.id.ll_ysxj,R.id.ll_sos,R.id.ll_ygp,R.id.ll_nhd,R.id.ll_jgd,R.id.ll_jbd})
    public void onTileClick(View view) {
        // Ids other than these six fall through with no effect.
        switch (view.getId()) {
            // The camera, SOS and neon tiles post the event after starting their activity. The
            // color, warning and police tiles only start theirs.
            case R.id.ll_ysxj:
                startActivity(new Intent(getActivity(), UseCameraActivity2.class));
                EventBus.getDefault().post(new SosToFlashInfo("Close Flash"));
                break;
            case R.id.ll_sos:
                startActivity(new Intent(getActivity(), SosFlashActivity.class));
                EventBus.getDefault().post(new SosToFlashInfo("Close Flash"));
                break;
            case R.id.ll_ygp:
                startActivity(new Intent(getActivity(), ColorActivity.class));
                break;
            case R.id.ll_nhd:
                startActivity(new Intent(getActivity(), KtvActivity.class));
                EventBus.getDefault().post(new SosToFlashInfo("Close Flash"));
                break;
            case R.id.ll_jgd:
                startActivity(new Intent(getActivity(),EmergencyActivity2.class));
                break;
            case R.id.ll_jbd:
                startActivity(new Intent(getActivity(),PoliceActivity2.class));
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_other;
    }
}
