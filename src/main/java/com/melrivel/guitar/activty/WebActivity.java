package com.melrivel.guitar.activty;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    public static void start(Activity activity, String url) {
    }
}
