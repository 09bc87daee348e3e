/*
 * Binds one row per VideoLesson: a cover image resolved from its name among the app's mipmap
 * resources, plus the lesson name and description.
 */
package com.melrivel.guitar.adapter;

import android.content.pm.ApplicationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.guitar.App;
import com.melrivel.guitar.R;
import com.melrivel.guitar.entity.VideoLesson;

import java.util.List;

public class VideoLessonAdapter extends BaseQuickAdapter<VideoLesson, BaseViewHolder> {

    public VideoLessonAdapter(List<VideoLesson> data) {
        super(R.layout.videolesson_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLesson item) {
        ApplicationInfo appInfo = App.getContext().getApplicationInfo();
        // The cover string must exactly match a mipmap resource name, without a file extension.
        // getIdentifier returns 0 when nothing matches.
        int resID = App.getContext().getResources().getIdentifier(item.getCover(),
                "mipmap", appInfo.packageName);
        helper.setImageResource(R.id.img, resID);
        helper.setText(R.id.name, item.getLessonName());
        helper.setText(R.id.des, item.getDes());
    }
}
