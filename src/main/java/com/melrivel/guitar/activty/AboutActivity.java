/*
 * Reads this app's own versionName from PackageManager and shows it below the app name in the
 * shared text layout.
 */
package com.melrivel.guitar.activty;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_text, "关于我们");
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.text)).setText(getString(R.string.app_name) + "\n版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup targets the running app's own package; the checked exception is rethrown
            // unchecked, so the screen fails at once instead of showing no version.
            throw new IllegalStateException(e);
        }
    }
}
