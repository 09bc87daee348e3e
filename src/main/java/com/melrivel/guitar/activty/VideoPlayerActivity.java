package com.melrivel.guitar.activty;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.melrivel.guitar.entity.VideoLesson;

import java.util.ArrayList;

public class VideoPlayerActivity extends AppCompatActivity {
    public static void start(Activity activity, VideoLesson lesson, ArrayList files) {
    }
}
