/*
 * Shows one row per OssFile, putting only the file name into the row's text view; no other file
 * field is displayed.
 */
package com.melrivel.guitar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.guitar.R;
import com.melrivel.guitar.util.oss.OssFile;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    public SettingAdapter(List<OssFile> data) {
        super(R.layout.mine_collect_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        helper.setText(R.id.text, item.getFileName());
    }
}
