package com.example.useflashlight;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the user agreement (extra "flag" = "u") or the privacy policy (any other flag, "p").
 */
public class ShowPrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_privacy);
        TextView title = findViewById(R.id.tv_privacy_title);
        TextView content = findViewById(R.id.tv_privacy_content);
        String appName = getString(R.string.app_name);
        if ("u".equals(getIntent().getStringExtra("flag"))) {
            title.setText(R.string.flash_user_agreement_title);
            content.setText(getString(R.string.flash_user_agreement_text, appName));
        } else {
            title.setText(R.string.flash_privacy_policy_title);
            content.setText(getString(R.string.flash_privacy_policy_text, appName));
        }
    }
}
