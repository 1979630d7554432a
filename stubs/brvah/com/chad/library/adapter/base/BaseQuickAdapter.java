// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served by any registry), written from the
// app's callers: a RecyclerView adapter over a list of items, one layout per row, with a header
// row and a footer row (each a vertical LinearLayout holding the views added), an empty view shown
// while the list is empty, an automatic load-more row, and item / child click listeners whose
// positions are indexes into getData().
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x111;
    static final int LOADING_VIEW = 0x222;
    static final int FOOTER_VIEW = 0x333;
    static final int EMPTY_VIEW = 0x555;

    private static final int LOAD_MORE_READY = 0;
    private static final int LOAD_MORE_LOADING = 1;
    private static final int LOAD_MORE_END = 2;
    private static final int LOAD_MORE_END_GONE = 3;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    private final int mLayoutResId;
    private List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadMoreStatus = LOAD_MORE_READY;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /** The live list: changes to it show after a notify call. */
    public List<T> getData() {
        return mData;
    }

    /** The item at this data index, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list (kept, not copied; null means an empty list) and re-opens load more. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreStatus = LOAD_MORE_READY;
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        addData(mData.size(), data);
    }

    public void addData(int position, T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(position, data);
        notifyInserted(wasEmpty, position, 1);
    }

    public void addData(Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(position, newData);
        notifyInserted(wasEmpty, position, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            // The empty view or the load-more row may come or go with the last item.
            notifyDataSetChanged();
            return;
        }
        int layoutPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(layoutPosition);
        notifyItemRangeChanged(layoutPosition, mData.size() - position);
    }

    private void notifyInserted(boolean wasEmpty, int position, int count) {
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    // ---- header, footer and empty view ----

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        if (header.getParent() == mHeaderLayout) {
            return mHeaderLayout.indexOfChild(header);
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Puts this view first in the header row, in place of the view there. */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        if (mHeaderLayout.getChildAt(0) != header) {
            mHeaderLayout.removeViewAt(0);
            detach(header);
            mHeaderLayout.addView(header, 0);
        }
        return 0;
    }

    /** 1 while the header row holds views, else 0; data index + this = adapter position. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        if (mFooterLayout.getChildCount() == 0) {
            detach(footer);
            mFooterLayout.addView(footer);
            notifyItemInserted(footerPosition());
        } else if (mFooterLayout.getChildAt(0) != footer) {
            mFooterLayout.removeViewAt(0);
            detach(footer);
            mFooterLayout.addView(footer, 0);
        }
        return 0;
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyItemRemoved(footerPosition());
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int footerPosition() {
        return getHeaderLayoutCount() + (isEmptyViewShown() ? 1 : mData.size());
    }

    /** Shown in place of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        mEmptyLayout.setLayoutParams(params == null
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(params.width, params.height));
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /** The empty view's holder, or null until setEmptyView is called. */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    // ---- load more ----

    /**
     * Adds a row after the items; when it comes into view the listener is asked for the next page
     * (once, until loadMoreComplete). setNewData re-opens it after loadMoreEnd.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreStatus = LOAD_MORE_READY;
        if (!mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** The page asked for has arrived; the row may ask for the next one. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_READY;
        notifyItemChanged(getItemCount() - 1);
    }

    /** No more pages: the row says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        int position = getItemCount() - 1;
        mLoadMoreStatus = gone ? LOAD_MORE_END_GONE : LOAD_MORE_END;
        if (gone) {
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener == null || mData.isEmpty() || mLoadMoreStatus == LOAD_MORE_END_GONE ? 0 : 1;
    }

    private void bindLoadMoreView(TextView view) {
        if (mLoadMoreStatus == LOAD_MORE_END) {
            view.setText("没有更多数据了");
            return;
        }
        view.setText("正在加载…");
        if (mLoadMoreStatus == LOAD_MORE_READY) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            // Not during layout: the listener usually changes the data.
            View poster = mRecyclerView != null ? mRecyclerView : view;
            poster.post(() -> {
                if (mLoadMoreListener != null && mLoadMoreStatus == LOAD_MORE_LOADING) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    private static TextView newLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    /** The data index of the holder's row, or -1 once it has left the adapter. */
    private int dataPosition(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (mOnItemChildClickListener != null && position >= 0) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    boolean onChildLongClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        return mOnItemChildLongClickListener != null && position >= 0
                && mOnItemChildLongClickListener.onItemChildLongClick(this, view, position);
    }

    /** The visible row's view with this id, or null when the row is not laid out. */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // While the empty view shows, this stub still counts the header and footer rows around it.
        // The library, by default, counts only the empty view in that state, unless
        // header-and-empty or footer-and-empty has been turned on.
        return getHeaderLayoutCount() + (isEmptyViewShown() ? 1 : mData.size())
                + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Because header rows stay while the list is empty, position 0 is HEADER_VIEW here
        // whenever a header exists. In the library's default setup, position 0 would be EMPTY_VIEW
        // in that state.
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (isEmptyViewShown()) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
            index -= 1;
        } else {
            if (index < mData.size()) {
                return getDefItemViewType(index);
            }
            index -= mData.size();
        }
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The view type of the item at this data index. */
    int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout of data rows of this view type. */
    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /** Rows of these types (header, footer, empty, load more) take a whole row of a grid. */
    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        fixedTypesTakeFullSpan(recyclerView);
    }

    /** In a grid, fixed view types span all columns; other rows keep the grid's own span sizes. */
    private void fixedTypesTakeFullSpan(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
        if (own instanceof FixedTypeSpanSizeLookup && ((FixedTypeSpanSizeLookup) own).adapter == this) {
            return;
        }
        grid.setSpanSizeLookup(new FixedTypeSpanSizeLookup(this, grid, own));
    }

    private static final class FixedTypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?, ?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup own;

        FixedTypeSpanSizeLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid,
                GridLayoutManager.SpanSizeLookup own) {
            this.adapter = adapter;
            this.grid = grid;
            this.own = own;
        }

        @Override
        public int getSpanSize(int position) {
            // Fixed types span all columns, and other rows ask the grid's earlier lookup. The
            // library gives each other row one span unless its own span-size lookup has been set
            // on the adapter.
            return adapter.isFixedViewType(adapter.getItemViewType(position))
                    ? grid.getSpanCount() : own.getSpanSize(position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (parent instanceof RecyclerView) {
            fixedTypesTakeFullSpan((RecyclerView) parent);
        }
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = detach(mHeaderLayout);
                break;
            case FOOTER_VIEW:
                view = detach(mFooterLayout);
                break;
            case EMPTY_VIEW:
                view = detach(mEmptyLayout);
                break;
            case LOADING_VIEW:
                view = newLoadMoreView(mContext);
                break;
            default:
                view = mLayoutInflater.inflate(getLayoutId(viewType), parent, false);
        }
        // This stub always builds a plain BaseViewHolder and casts it to K. The library instead
        // builds the BaseViewHolder subclass named as K by reflection, so an adapter declared with
        // such a subclass gets a ClassCastException where the holder is used as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.adapter = this;
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                return;
            case LOADING_VIEW:
                bindLoadMoreView((TextView) holder.itemView);
                return;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> {
                        int index = dataPosition(holder);
                        if (mOnItemClickListener != null && index >= 0) {
                            mOnItemClickListener.onItemClick(this, v, index);
                        }
                    });
                }
                if (mOnItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> {
                        int index = dataPosition(holder);
                        return mOnItemLongClickListener != null && index >= 0
                                && mOnItemLongClickListener.onItemLongClick(this, v, index);
                    });
                }
                bindItem(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
