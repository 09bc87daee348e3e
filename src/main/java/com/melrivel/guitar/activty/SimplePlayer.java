package com.melrivel.guitar.activty;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class SimplePlayer extends AppCompatActivity {
    public static void start(Activity activity, String name, String url) {
    }
}
