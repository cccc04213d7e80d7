package com.cyvatro.sdk;

import android.webkit.WebView;

class SetWebViewVisible implements Runnable {
    private final WebView webView;

    SetWebViewVisible(WebView webView) {
        if (webView == null) {
            throw new IllegalArgumentException("webView can not be null");
        }
        this.webView = webView;
    }

    public void run() {
        // 0 is View.VISIBLE; views should only change on the UI thread.
        this.webView.setVisibility(0);
    }
}
