/*
 * Shows an SOS toggle button above a banner ad, and each tap opens SosFlashActivity and posts a
 * SosToFlashInfo event. The tag, "open" or "close", records which of two drawables is showing.
 * judge flips it on a tap, and the event handler forces it to "close". The fragment subscribes to
 * the event it posts, so its own tap also reaches onEventMainThread. initData registers it with
 * EventBus, and onDestroy unregisters it and destroys the banner.
 */
package com.example.useflashlight.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.useflashlight.AdsView;
import com.example.useflashlight.R;
import com.example.useflashlight.SosFlashActivity;
import com.example.useflashlight.base.BaseFragment;
import com.example.useflashlight.event.SosToFlashInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SOSFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imgbtn_sos) ImageButton imgbtn_sos;
    @BindView(R.id.tv_light) TextView textView;
    @BindView(R.id.rootviewssss) RelativeLayout root_view;
    @BindView(R.id.ll_ad) FrameLayout ll_ad;

    public static SOSFragment getInstance(){
        return new SOSFragment();
    }
    /**
     * Index 0 goes with tag "open" and index 1 with tag "close". The array is filled in initData
     * before any click or event can use it.
     */
    Drawable [] drawables = null;


    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        textView.setTextColor(getResources().getColor(R.color.TextCheckedColor));
        Resources res = getResources();
        drawables = new Drawable[]{
                res.getDrawable(R.drawable.sos_open),
                res.getDrawable(R.drawable.sos_close)
        };
        imgbtn_sos.setOnClickListener(this);
        imgbtn_sos.setTag("open");
        imgbtn_sos.setImageDrawable(drawables[0]);

        AdsView.showBanner2(ll_ad, getActivity());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SosToFlashInfo messageEvent) {
        // The closed look is set whatever the current tag, so repeated events leave the same
        // state.
        imgbtn_sos.setTag("close");
        imgbtn_sos.setImageDrawable(drawables[1]);
    }

    @Override
    public void onClick(View view) {
        judge(view);
        Intent intent = new Intent(getActivity(),SosFlashActivity.class);
        startActivity(intent);
        // The event is posted from the main thread to a MAIN subscriber, so it is delivered to
        // this fragment right away, after judge. Example: tag "close" flips to "open", then the
        // event sets it back to "close". As a result every tap ends on drawables[1].
        EventBus.getDefault().post(new SosToFlashInfo("Close Flash"));
    }
    private void judge(View view){
        if (!(view instanceof ImageButton)){
            return;
        }
        ImageButton button = (ImageButton)view;
        if (view.equals(imgbtn_sos)){
            // Any tag other than "close" counts as open and flips to "close".
            if (view.getTag().equals("close")){
                view.setTag("open");
                button.setImageDrawable(drawables[0]);
            } else {
                view.setTag("close");
                button.setImageDrawable(drawables[1]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, which matches the register call in
        // initData.
        EventBus.getDefault().unregister(this);
        AdsView.destroyBanner2();

    }

    @Override
    public int getLayoutResID() {
        return  R.layout.fragment_sos;
    }
}
