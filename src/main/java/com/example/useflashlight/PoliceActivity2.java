package com.example.useflashlight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Police light: the screen alternates between red and blue until the screen closes.
 */
public class PoliceActivity2 extends AppCompatActivity {
    private static final long INTERVAL = 400;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    private boolean red = false;

    private final Runnable alternate = new Runnable() {
        @Override
        public void run() {
            red = !red;
            rootView.setBackgroundColor(getResources().getColor(
                    red ? R.color.flash_police_red : R.color.flash_police_blue));
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_police);
        rootView = findViewById(R.id.police_root);
        handler.post(alternate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(alternate);
    }
}
