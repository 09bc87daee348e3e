/*
 * Binds social post rows: author name, text, time, a circle-cropped avatar and up to nine attached
 * pictures. Every image key from the model goes through OssManager to get a loadable address
 * before Glide fetches it. bindImages picks between one large image and a grid of three rows
 * (vg_3, vg_6, vg_9) that is revealed according to the image count. Grid cells are found by
 * building the id names iv_1 to iv_9 at runtime.
 */
package com.melrivel.guitar.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.guitar.App;
import com.melrivel.guitar.R;
import com.melrivel.guitar.entity.CircleModel;
import com.melrivel.guitar.transform.CircleCropTransform;
import com.melrivel.guitar.util.oss.OssManager;

import java.util.List;

public class PostAdapter extends BaseQuickAdapter<CircleModel, BaseViewHolder> {

    public PostAdapter(List<CircleModel> data) {
        super(R.layout.item_chat_moment, data);
    }

    /**
     * The raw key, not the resolved address, is stored as the view tag. Setting a listener, even
     * an empty one, makes the view clickable. Using the application context means the load is not
     * tied to the screen's lifecycle.
     */
    private void loadImage(ImageView imageView, String url) {
        imageView.setTag(url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Glide.with(App.getContext())
                .load(OssManager.getInstance().getUrl(url))
                .placeholder(R.mipmap.placeholder)
                .into(imageView);
    }

    private void bindImages(View vgContainer, List<String> urls) {
        // Null and empty lists both hide the whole container. The explicit VISIBLE below is needed
        // because holders are reused, and a row hidden for an image-less post must show again for
        // a post with images.
        if (urls == null || urls.size() == 0) {
            vgContainer.setVisibility(View.GONE);
            return;
        }
        vgContainer.setVisibility(View.VISIBLE);
        int size = urls.size();
        //只有一张图片
        if (size == 1) {
            // One image uses the single view and hides the grid completely.
            vgContainer.findViewById(R.id.vg_img_mul).setVisibility(View.GONE);
            vgContainer.findViewById(R.id.iv_img_single).setVisibility(View.VISIBLE);
            ImageView ivSingle = vgContainer.findViewById(R.id.iv_img_single);
            ivSingle.setVisibility(View.VISIBLE);
            loadImage(ivSingle, urls.get(0));
        } else {
            //其他为多张
            vgContainer.findViewById(R.id.vg_img_mul).setVisibility(View.VISIBLE);
            vgContainer.findViewById(R.id.iv_img_single).setVisibility(View.GONE);
            //寻找子容器
            View vg_3 = vgContainer.findViewById(R.id.vg_3);
            View vg_6 = vgContainer.findViewById(R.id.vg_6);
            View vg_9 = vgContainer.findViewById(R.id.vg_9);

            //确定应该显示多少个九宫格
            if (size < 4) {
                vg_3.setVisibility(View.VISIBLE);
                vg_6.setVisibility(View.GONE);
                vg_9.setVisibility(View.GONE);
            } else {
                vg_3.setVisibility(View.VISIBLE);
                vg_6.setVisibility(View.VISIBLE);
                //大于6个，最多显示9个
                if (size >= 7) {
                    vg_9.setVisibility(View.VISIBLE);
                } else {
                    vg_9.setVisibility(View.GONE);
                }
            }
            //依次设置九个图片位置，多余的位置隐藏
            for (int i = 0; i < 9; i++) {
                ImageView iv = vgContainer.findViewById(getImageId(i + 1));
                if (i < urls.size()) {
                    iv.setVisibility(View.VISIBLE);
                    loadImage(iv, urls.get(i));
                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The index is 1-based, so 4 gives the resource id named iv_4. The name is looked up each time
     * a cell is bound instead of being cached.
     */
    private int getImageId(int index) {
        return App.getContext().getResources().getIdentifier("iv_" + index, "id", App.getContext().getPackageName());
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModel item) {
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setText(R.id.tv_moment_content, item.getContent());
        helper.setText(R.id.tv_moment_time, item.getTime());
        // The avatar key goes through the same OssManager address step as the post images, and the
        // placeholder shows the default head until the cropped bitmap arrives.
        Glide.with(helper.itemView)
                .load(OssManager.getInstance().getUrl(item.getAvator()))
                .placeholder(R.mipmap.mine_default_head)
                .apply(RequestOptions
                        .bitmapTransform(new CircleCropTransform(App.getContext(), 20)))
                .into((ImageView) helper.getView(R.id.iv_head));
        // imgs may be null; bindImages treats that the same as an empty list.
        bindImages(helper.getView(R.id.vg_img_container), item.getImgs());
    }

}
