// Stand-in for TUICore (Tencent TUIKit), written from the app's callers: a chat screen's title bar,
// a "返回" button that closes the screen and the title.
package com.tencent.qcloud.tuicore.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView title;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(back);
        title = new TextView(context);
        title.setTextSize(18);
        addView(title);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
