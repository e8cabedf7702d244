/*
 * Fills the screen with one colour from a fixed list and moves to the next colour on each tap,
 * wrapping from the last colour back to the first. The index is the only state and starts at 0 for
 * each new activity, so the screen opens on the first colour.
 */
package com.example.useflashlight;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen light: the whole screen shows one colour, and each tap moves on to the next colour.
 */
public class ColorActivity extends AppCompatActivity {
    private static final int[] COLORS = {
            R.color.flash_white, R.color.flash_red, R.color.flash_yellow,
            R.color.flash_green, R.color.flash_blue
    };
    private View rootView;
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the colour covers the whole display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color);
        rootView = findViewById(R.id.color_root);
        rootView.setBackgroundColor(getResources().getColor(COLORS[index]));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With five colours the index runs 0, 1, 2, 3, 4, 0, and the modulo keeps it
                // inside the array.
                index = (index + 1) % COLORS.length;
                rootView.setBackgroundColor(getResources().getColor(COLORS[index]));
            }
        });
    }
}
