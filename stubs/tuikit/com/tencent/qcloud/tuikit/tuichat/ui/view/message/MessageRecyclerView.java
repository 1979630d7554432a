// Stand-in for TUIChat (Tencent TUIKit), written from the app's callers: the chat's message list,
// oldest first. Others' messages sit on the left with their sender and avatar (MessageProperties),
// the user's own on the right (marked 已读/未读 when TUIChatConfigs shows reads). Scrolling up past the
// top asks for older messages.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.util.ArrayList;
import java.util.List;

public class MessageRecyclerView extends RecyclerView {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private Runnable onLoadMoreListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy < 0 && !canScrollVertically(-1) && onLoadMoreListener != null) {
                    onLoadMoreListener.run();
                }
            }
        });
    }

    public void setOnLoadMoreListener(Runnable onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Puts each message in time order; the list scrolls to a message that becomes the last. */
    public void addMessages(List<TUIMessageBean> added) {
        boolean newLast = false;
        for (TUIMessageBean message : added) {
            long time = message.getV2TIMMessage().getTimestamp();
            int position = messages.size();
            while (position > 0 && messages.get(position - 1).getV2TIMMessage().getTimestamp() > time) {
                position--;
            }
            messages.add(position, message);
            getAdapter().notifyItemInserted(position);
            newLast |= position == messages.size() - 1;
        }
        if (newLast) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(padding, padding, padding, padding);
            ImageView avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(padding * 5, padding * 5));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            for (int i = 0; i < 3; i++) {
                texts.addView(new TextView(context));
            }
            row.addView(texts);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TUIMessageBean message = messages.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ImageView avatar = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            TextView name = (TextView) texts.getChildAt(0);
            TextView content = (TextView) texts.getChildAt(1);
            TextView read = (TextView) texts.getChildAt(2);
            MessageProperties properties = MessageProperties.getInstance();
            boolean self = message.isSelf();
            row.setGravity(self ? Gravity.END : Gravity.START);
            texts.setGravity(self ? Gravity.END : Gravity.START);
            // Only others' rows show an avatar, and it is the one fixed left-avatar resource,
            // whereas the kit's rows load each sender's own face image.
            avatar.setVisibility(!self && properties.getLeftAvatar() != 0 ? View.VISIBLE : View.GONE);
            if (avatar.getVisibility() == View.VISIBLE) {
                avatar.setImageResource(properties.getLeftAvatar());
            }
            name.setVisibility(self ? View.GONE : properties.getLeftNameVisibility());
            name.setText(message.getUserId());
            content.setText(message.onGetDisplayString());
            boolean showRead = self && TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead();
            read.setVisibility(showRead ? View.VISIBLE : View.GONE);
            read.setText(message.getV2TIMMessage().getMessage().isPeerRead() ? "已读" : "未读");
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
