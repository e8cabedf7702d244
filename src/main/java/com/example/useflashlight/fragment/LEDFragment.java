/*
 * Shows an LED toggle button above a banner ad, and each tap on it opens ColorActivity. The
 * button's tag, "open" or "close", records which of two drawables is showing. judge flips the tag
 * on each tap, and a SosToFlashInfo event from EventBus forces it to "close". initData registers
 * the fragment with EventBus and loads the drawables, and onDestroy unregisters it and destroys
 * the banner.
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
import com.example.useflashlight.ColorActivity;
import com.example.useflashlight.R;
import com.example.useflashlight.base.BaseFragment;
import com.example.useflashlight.event.SosToFlashInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LEDFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.imgbtn_led) ImageButton imgbtn_led;
    @BindView(R.id.tv_light) TextView textView;
    @BindView(R.id.rootviewssss) RelativeLayout root_view;
    @BindView(R.id.ll_ad) FrameLayout ll_ad;
    public static LEDFragment getInstance(){
        return new LEDFragment();
    }
    /**
     * Index 0 goes with tag "open" and index 1 with tag "close". The array is filled in initData,
     * which must run before any click or event uses it.
     */
    Drawable [] drawables = null;


    @Override
    public void initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        textView.setTextColor(getResources().getColor(R.color.TextCheckedColor));
        Resources res = getResources();
        drawables = new Drawable[]{
                res.getDrawable(R.drawable.led_open),
                res.getDrawable(R.drawable.led_close)
        };
        imgbtn_led.setOnClickListener(this);
        imgbtn_led.setTag("open");
        imgbtn_led.setImageDrawable(drawables[0]);

        AdsView.showBanner2(ll_ad, getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SosToFlashInfo messageEvent) {
        // The event sets the closed look whatever the current state, so receiving it twice gives
        // the same result.
        imgbtn_led.setTag("close");
        imgbtn_led.setImageDrawable(drawables[1]);
    }

    @Override
    public void onClick(View view) {
        // The image is toggled before navigation, so returning from ColorActivity shows the
        // flipped state.
        judge(view);
        Intent intent = new Intent(getActivity(),ColorActivity.class);
        startActivity(intent);
    }
    private void judge(View view){
        if (!(view instanceof ImageButton)){
            return;
        }
        ImageButton button = (ImageButton)view;
        // Example: tag "open" becomes "close" and shows drawables[1], and tag "close" becomes
        // "open" and shows drawables[0]. Any tag other than "close" counts as open.
        if (view.equals(imgbtn_led)){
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
        EventBus.getDefault().unregister(this);
        AdsView.destroyBanner2();
    }

    @Override
    public int getLayoutResID() {
        return  R.layout.fragment_led;
    }
}
