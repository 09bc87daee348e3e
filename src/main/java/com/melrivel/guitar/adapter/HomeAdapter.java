/*
 * Binds a mixed home list in which each HomeEntity carries a view type and an untyped model. The
 * constructor registers one layout per type. convert chooses its branch from the holder's view
 * type and casts the model to match: header text, a bundled lesson cover with its name, or a
 * remotely loaded article image with three text fields. A view type without a branch is left
 * unbound.
 */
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

    public HomeAdapter(List<HomeEntity> data) {
        super(data);
        addItemType(HomeEntity.TYPE_HEADER, R.layout.home_section_layout);
        addItemType(HomeEntity.TYPE_CELL1, R.layout.home_cell1);
        addItemType(HomeEntity.TYPE_CELL2, R.layout.home_cell2);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        // The model type depends on the view type: String for TYPE_HEADER, VideoLesson for
        // TYPE_CELL1, Article for TYPE_CELL2. Any other pairing throws ClassCastException.
        if (helper.getItemViewType() == HomeEntity.TYPE_HEADER) {
            helper.setText(R.id.text, (String) item.getModel());
        } else if (helper.getItemViewType() == HomeEntity.TYPE_CELL1) {
            VideoLesson videoLesson = (VideoLesson) item.getModel();
            ApplicationInfo appInfo = App.getContext().getApplicationInfo();
            // The cover is found by name among the app's mipmap resources at runtime. A name with
            // no matching resource yields 0 rather than an exception.
            int resID = App.getContext().getResources().getIdentifier(videoLesson.getCover(),
                    "mipmap", appInfo.packageName);
            helper.setImageResource(R.id.img, resID);
            helper.setText(R.id.text, videoLesson.getLessonName());
        } else if (helper.getItemViewType() == HomeEntity.TYPE_CELL2) {
            Article article = (Article) item.getModel();
            // Tying the request to the item view scopes it to that view. The placeholder also
            // replaces any image left over from a recycled row while the new one loads.
            Glide.with(helper.itemView)
                    .load(article.getImageUrl())
                    .placeholder(R.mipmap.placeholder)
                    .into((ImageView) helper.getView(R.id.img));
            // Category goes to the type view and tag to the description view, so the two labels
            // appear crossed relative to the view ids.
            helper.setText(R.id.title, article.getTitle());
            helper.setText(R.id.type, article.getCategory());
            helper.setText(R.id.des, article.getTag());
        }
    }
}
