/*
 * Lists OssFile entries by file name and highlights one row. The row whose adapter position equals
 * selectedPosition gets the primary colour, and every other row gets a fixed hex colour.
 * setSelectedPosition stores a new index and rebinds every row.
 */
package com.melrivel.guitar.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.guitar.R;
import com.melrivel.guitar.util.oss.OssFile;

import java.util.List;

public class VideoCursorAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public VideoCursorAdapter(List<OssFile> data) {
        super(R.layout.video_cursor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile item) {
        helper.setText(R.id.name, item.getFileName());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setTextColorRes(R.id.name, R.color.colorPrimary);
        } else {
            helper.setTextColor(R.id.name, Color.parseColor("#242424"));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is used because both the previously highlighted row and the newly
        // selected row must be rebound. An index outside the list leaves no row highlighted.
        notifyDataSetChanged();
    }
}
