// Stand-in for AgentWeb's WebLifeCycle (not served by any registry), written from the app's callers:
// it passes the screen's lifecycle on to the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {
    private final AgentWeb agentWeb;

    WebLifeCycle(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void onResume() {
        if (!agentWeb.destroyed) {
            agentWeb.webView.onResume();
            agentWeb.webView.resumeTimers();
        }
    }

    public void onPause() {
        if (!agentWeb.destroyed) {
            agentWeb.webView.onPause();
        }
    }

    public void onDestroy() {
        if (agentWeb.destroyed) {
            return;
        }
        agentWeb.destroyed = true;
        WebView webView = agentWeb.webView;
        webView.stopLoading();
        if (agentWeb.frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) agentWeb.frame.getParent()).removeView(agentWeb.frame);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
