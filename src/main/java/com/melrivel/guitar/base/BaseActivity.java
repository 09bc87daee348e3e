/*
 * Gives every screen the same start: initView sets the layout, which must contain a
 * QMUITopBarLayout with id topbar, sets its title and adds a back button that finishes the
 * activity.
 */
package com.melrivel.guitar.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.guitar.R;

/**
 * Base of the app's screens: each layout holds a top bar, which gets the title and a back button.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected QMUITopBarLayout initView(int layoutId, String title) {
        setContentView(layoutId);
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returned so a subclass can add more buttons, as the video player does with its collect
        // button.
        return topBar;
    }
}
