// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry), written from the
// app's callers: an item of BaseSectionQuickAdapter, either a section header or a wrapped value.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
