/*
 * Receives a lesson and its OSS file list through the Intent, shows the files in a list and plays
 * one in the VideoView. play() is the only path for switching files: it moves the list highlight,
 * records the file in the playing field and turns the file's key into a URL through OssManager.
 * The collect button saves whatever is in playing, so it does nothing until a file has been
 * played. onCreate plays the first file by itself when the list is not empty.
 */
package com.melrivel.guitar.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrivel.guitar.R;
import com.melrivel.guitar.base.BaseActivity;
import com.melrivel.guitar.adapter.VideoCursorAdapter;
import com.melrivel.guitar.entity.VideoLesson;
import com.melrivel.guitar.util.oss.OssFile;
import com.melrivel.guitar.util.oss.OssManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a lesson's files: a VideoView above the file list. A tap on a row plays that file; the
 * top-bar button collects the playing file (saved with LitePal, listed on the 我的 tab).
 */
public class VideoPlayerActivity extends BaseActivity {
    private VideoView video;
    private VideoCursorAdapter adapter;
    /**
     * The file now loaded in the player; null until play runs, which needs at least one file.
     */
    private OssFile playing;

    /**
     * files is an ArrayList because the Intent extra must be Serializable, and OssFile is.
     */
    public static void start(Activity activity, VideoLesson lesson, ArrayList<OssFile> files) {
        activity.startActivity(new Intent(activity, VideoPlayerActivity.class)
                .putExtra("lesson", lesson).putExtra("files", files));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lesson extra is required; without it getLessonName throws a NullPointerException.
        VideoLesson lesson = (VideoLesson) getIntent().getSerializableExtra("lesson");
        initView(R.layout.activity_video_player, lesson.getLessonName())
                .addRightTextButton("收藏", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing != null) {
                    // Inserts the playing OssFile as a LitePal row; the 我的 tab lists these rows.
                    playing.save();
                    Toast.makeText(VideoPlayerActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }
        });
        video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        // The unchecked cast relies on start() having put an ArrayList of OssFile under "files".
        adapter = new VideoCursorAdapter((List<OssFile>) getIntent().getSerializableExtra("files"));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                play(position);
            }
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // With an empty list play is never called, so nothing plays and playing stays null.
        if (adapter.getItemCount() > 0) {
            play(0);
        }
    }

    /**
     * The highlight moves first, then playing is updated before the path is set, so collecting
     * right after a tap saves the newly chosen file. Example: tapping row 1 of [1.mp4, 2.mp4]
     * highlights 2.mp4 and plays the URL of key video/吉他教学/认识吉他/2.mp4.
     */
    private void play(int position) {
        adapter.setSelectedPosition(position);
        playing = adapter.getItem(position);
        video.setVideoPath(OssManager.getInstance().getFileUrl(playing.getFileId()));
        video.start();
    }
}
