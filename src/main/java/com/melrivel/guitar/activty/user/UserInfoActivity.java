/*
 * Shows the current Bmob user's username and nick and handles two buttons: save writes a non-empty
 * nick back with update, and any other button logs out and closes. getCurrentUser() is
 * dereferenced in onCreate, so the screen expects a logged-in user.
 */
package com.melrivel.guitar.activty.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * The logged-in user: shows the username and nick, saves a changed nick, and logs out.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private EditText nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_user_info, "个人信息");
        ((TextView) findViewById(R.id.username)).setText(BmobUser.getCurrentUser().getUsername());
        nick = findViewById(R.id.nick);
        Object value = BmobUser.getObjectByKey("nick");
        // A user who never set a nick gets an empty field rather than the text "null".
        nick.setText(value == null ? "" : value.toString());
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            String text = nick.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The nick is set on the current user object and then sent with update; the toast
            // shows success or the Bmob error, and the screen stays open either way.
            BmobUser user = BmobUser.getCurrentUser();
            user.setValue("nick", text);
            user.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    Toast.makeText(UserInfoActivity.this, e == null ? "已保存" : e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            // Returns so that a save never falls through to the logout below.
            return;
        }
        // Every id other than save is taken as logout.
        BmobUser.logOut();
        finish();
    }
}
