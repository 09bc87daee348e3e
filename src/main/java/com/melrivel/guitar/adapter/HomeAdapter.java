package com.melrivel.guitar.adapter;

import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.guitar.App;
import com.melrivel.guitar.R;
import com.melrivel.guitar.entity.HomeEntity;
import com.melrivel.guitar.entity.VideoLesson;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

    /**
     * These type values must match the item type each HomeEntity reports, because convert casts
     * the model based on them.
     */
    public HomeAdapter(List<HomeEntity> data) {
        super(data);
        // 0: section header, 1: video lesson, 2: article
        addItemType(0, R.layout.home_section_layout);
        addItemType(1, R.layout.home_cell1);
        addItemType(2, R.layout.home_cell2);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        // The model type depends on the view type: String for 0, VideoLesson for 1, Article for 2.
        // Any other pairing throws ClassCastException.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.text, (String) item.getModel());
        } else if (helper.getItemViewType() == 1) {
            VideoLesson videoLesson = (VideoLesson) item.getModel();
            ApplicationInfo appInfo = App.getContext().getApplicationInfo();
            // The cover is a mipmap resource name, not a URL, and is resolved by name at bind
            // time; getIdentifier returns 0 when no resource has that name.
            int resID = App.getContext().getResources().getIdentifier(videoLesson.getCover(),
                    "mipmap", appInfo.packageName);
            helper.setImageResource(R.id.img, resID);
            helper.setText(R.id.text, videoLesson.getLessonName());
        } else if (helper.getItemViewType() == 2) {
            Article article = (Article) item.getModel();
            Glide.with(helper.itemView)
                    .load(article.getImageUrl())
                    .placeholder(R.mipmap.placeholder)
                    .into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.title, article.getTitle());
            helper.setText(R.id.type, article.getCategory());
            helper.setText(R.id.des, article.getTag());
        }
    }
}
