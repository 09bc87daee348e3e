/*
 * Takes the trimmed input, saves it through Bmob as the row built by row(), and closes only when
 * the save succeeds. title() and row() are the two hooks a subclass overrides to reuse the same
 * screen, validation and save flow for another table, as the publish screen does.
 */
package com.melrivel.guitar.activty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Sends feedback: saves the text as a row of the Bmob "feedback" table, then closes. Empty text is
 * refused.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_input, title());
        content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    /**
     * Called from onCreate before any view is looked up, so an override must only return text.
     */
    protected String title() {
        return "意见反馈";
    }

    /**
     * The row that the text is saved in.
     */
    protected BmobObject row(String text) {
        BmobObject feedback = new BmobObject("feedback");
        feedback.setValue("content", text);
        return feedback;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes whitespace-only input such as " " count as empty, so it is refused like
        // "".
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // save is asynchronous; the listener below decides whether the screen closes.
        row(text).save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // On failure the Bmob error message is shown and the screen stays open with the
                // text kept, so the user can send it again.
                Toast.makeText(FeedBackActivity.this, e == null ? "提交成功" : e.getMessage(), Toast.LENGTH_SHORT).show();
                if (e == null) {
                    finish();
                }
            }
        });
    }
}
