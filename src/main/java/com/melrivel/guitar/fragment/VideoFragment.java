/*
 * Subclasses the home fragment only to reuse its layout, bound fields and openLesson, replacing
 * its initView with a single vertical list of lessons.
 */
package com.melrivel.guitar.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melrivel.guitar.adapter.VideoLessonAdapter;
import com.melrivel.guitar.entity.VideoLesson;

/**
 * Video tab: the lessons of VideoLesson.getLesson3(). It shares the teaching tab's layout, bindings
 * and openLesson, so a row opens its lesson the same way a lesson cell does.
 */
public class VideoFragment extends HomeFrament {

    @Override
    protected void initView() {
        topBar.setTitle("视频");
        // Final so the click listener can read the tapped lesson back from the adapter by
        // position.
        final VideoLessonAdapter adapter = new VideoLessonAdapter(VideoLesson.getLesson3());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                // Same path as a home lesson cell: openLesson lists the lesson's OSS folder and
                // starts the player, and the tests show a tip instead when the listing fails.
                openLesson(adapter.getItem(position));
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }
}
