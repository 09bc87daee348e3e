/*
 * Picks one of two string resources by the int extra "type" and shows it under a matching title in
 * the shared text layout.
 */
package com.melrivel.guitar.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user rules (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Only 0 selects the policy; every other value, not just 1, shows the user rules.
     */
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, so the privacy policy is shown.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        initView(R.layout.activity_text, policy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.text)).setText(policy ? R.string.privacy_policy : R.string.user_rules);
    }
}
