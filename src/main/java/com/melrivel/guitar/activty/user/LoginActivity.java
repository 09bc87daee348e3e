/*
 * One form serves both login and registration: onClick builds a BmobUser from the two fields and
 * calls login or signUp depending on the tapped button, both with one shared listener. On success
 * the screen closes, and the calling screens pick up the new user when they resume, as the tests
 * check; on failure the Bmob message is shown and the form stays open.
 */
package com.melrivel.guitar.activty.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Logs in, or registers, a Bmob user by username and password; success closes the screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText username;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_login, "登录注册");
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BmobUser user = new BmobUser();
        // The username is trimmed but the password is not, so spaces inside a password are kept.
        user.setUsername(username.getText().toString().trim());
        user.setPassword(password.getText().toString());
        // password.length() is the raw field length, so a password made only of spaces passes this
        // check while an empty one does not.
        if (TextUtils.isEmpty(user.getUsername()) || password.length() == 0) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        SaveListener<BmobUser> listener = new SaveListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                if (e == null) {
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Any id other than login, that is the register button, signs up a new user.
        if (v.getId() == R.id.login) {
            user.login(listener);
        } else {
            user.signUp(listener);
        }
    }
}
