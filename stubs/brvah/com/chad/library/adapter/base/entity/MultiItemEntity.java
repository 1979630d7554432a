// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry), written from the
// app's callers: an item that names its row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
