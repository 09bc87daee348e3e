/*
 * Loads the url extra into a WebView with JavaScript on, under the fixed title 文章.
 */
package com.melrivel.guitar.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;

/**
 * Shows a web page, such as an article's link, in a WebView under a top bar.
 */
public class WebActivity extends BaseActivity {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_web, "文章");
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links tapped in the page load in this WebView rather than
        // being handed to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
