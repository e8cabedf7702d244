/*
 * Changes the background through a five-colour list every 300 ms with a self-posting Runnable on
 * the main looper, started in onCreate and removed in onDestroy. The index wraps with a modulo, so
 * the colours repeat in the same order for as long as the screen stays open.
 */
package com.example.useflashlight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Neon light: the screen cycles through neon colours until the screen closes.
 */
public class KtvActivity extends AppCompatActivity {
    private static final int[] COLORS = {
            R.color.flash_neon_pink, R.color.flash_neon_cyan, R.color.flash_neon_lime,
            R.color.flash_neon_violet, R.color.flash_neon_yellow
    };
    private static final long INTERVAL = 300;
    /**
     * Tied to the main looper, so the runnable runs on the thread that may change the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View rootView;
    private int index = 0;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Paints the current colour before moving the index, so the first run shows the first
            // colour.
            rootView.setBackgroundColor(getResources().getColor(COLORS[index]));
            // The index runs 0, 1, 2, 3, 4, 0, so one full round of colours takes 1500 ms.
            index = (index + 1) % COLORS.length;
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ktv);
        rootView = findViewById(R.id.ktv_root);
        handler.post(cycle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending post; otherwise the loop would keep running after the activity is
        // gone.
        handler.removeCallbacks(cycle);
    }
}
