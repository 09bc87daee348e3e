package com.melrivel.guitar.activty;

import androidx.appcompat.app.AppCompatActivity;

public class PublishCircleActivity extends AppCompatActivity {
}
