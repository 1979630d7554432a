// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: a notice line over the
// chat, a text and an extra action text.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;
    private final TextView contentExtra;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        content = new TextView(context);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentExtra = new TextView(context);
        addView(contentExtra);
    }

    public TextView getContent() {
        return content;
    }

    public View getContentExtra() {
        return contentExtra;
    }
}
