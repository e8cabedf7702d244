/*
 * Blinks the background between two colours with a Runnable that flips a flag, repaints, and posts
 * itself again on the main looper. onCreate posts the first run and onDestroy removes the pending
 * callback, which ends the loop.
 */
package com.example.useflashlight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Warning light: the screen flashes amber, on and off, until the screen closes.
 */
public class EmergencyActivity2 extends AppCompatActivity {
    /**
     * Half of a blink in milliseconds, so one full on-off cycle takes 1000 ms.
     */
    private static final long INTERVAL = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    private boolean lightOn = false;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            // The flag starts false, so the first run turns the light on at once.
            lightOn = !lightOn;
            rootView.setBackgroundColor(getResources().getColor(
                    lightOn ? R.color.flash_warning : R.color.flash_black));
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_emergency);
        rootView = findViewById(R.id.emergency_root);
        handler.post(blink);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the runnable would keep posting itself and painting the view of a
        // destroyed activity.
        handler.removeCallbacks(blink);
    }
}
