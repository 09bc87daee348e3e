package com.melrivel.guitar.activty;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    public static void start(Activity activity, int type) {
    }
}
