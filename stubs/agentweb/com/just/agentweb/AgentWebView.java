// Stand-in for AgentWeb's AgentWebView (not served by any registry), written from the app's callers
// and bindings: a plain WebView that AgentWeb also creates for its pages.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
