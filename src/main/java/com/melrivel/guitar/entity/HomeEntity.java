/*
 * Wraps one row of a multi-type list for BaseRecyclerViewAdapterHelper. The item type selects the
 * view type, the model holds the row's data, and the span size tells a grid how many columns the
 * row fills.
 */
package com.melrivel.guitar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeEntity implements MultiItemEntity {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CELL1 = 1;
    public static final int TYPE_CELL2 = 2;
    private Object model;
    private int itemType;
    /**
     * HomeFrament's grid has 3 columns, so 3 fills a whole row and 1 fills one third of it.
     */
    private int spanSize;

    public HomeEntity(int itemType, int spanSize, Object model) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.model = model;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getModel() {
        return model;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
