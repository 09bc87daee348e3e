/*
 * Builds the tab bar. onCreate wires every id in TABS to onClick and then calls onClick with the
 * home tab, so the first screen goes through the same path as a user tap. onClick makes a fresh
 * fragment for the tapped id, marks only that tab as selected and replaces whatever is in the
 * content container.
 */
package com.melrivel.guitar;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melrivel.guitar.fragment.CircleFragment;
import com.melrivel.guitar.fragment.HomeFrament;
import com.melrivel.guitar.fragment.SettingFragment;
import com.melrivel.guitar.fragment.VideoFragment;

/**
 * The start screen: four tabs (教学, 视频, 社区, 我的) under one fragment container. A tap on a tab
 * shows a new instance of its fragment, so each tab loads its data again when shown.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These ids are both the click targets and the set whose selected state is reset on every tap,
     * so a new tab must be added here.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_video, R.id.tab_circle, R.id.tab_setting};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        onClick(findViewById(R.id.tab_home));
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.tab_video:
                fragment = new VideoFragment();
                break;
            case R.id.tab_circle:
                fragment = new CircleFragment();
                break;
            case R.id.tab_setting:
                fragment = new SettingFragment();
                break;
            // Any unmatched id, tab_home included, falls through to the home fragment.
            default:
                fragment = new HomeFrament();
        }
        for (int id : TABS) {
            findViewById(id).setSelected(id == v.getId());
        }
        // replace drops the previous tab's fragment, so its view and data are rebuilt on the next
        // visit; commit runs later on the main looper, which is why the tests idle it before
        // looking up the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
