package com.example.useflashlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Switch for personalised ad recommendation. The choice is kept in SharedPreferences
 * (file PREFS, key KEY_ENABLED, on by default).
 */
public class PersonalADActivity extends AppCompatActivity {
    public static final String PREFS = "personal_ad";
    public static final String KEY_ENABLED = "personal_ad_enabled";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        final SharedPreferences preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Switch switchAd = findViewById(R.id.switch_personal_ad);
        switchAd.setChecked(preferences.getBoolean(KEY_ENABLED, true));
        switchAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean(KEY_ENABLED, isChecked).apply();
            }
        });
    }
}
