/*
 * A Runnable that makes one WebView visible when it runs; the constructor rejects null, so run
 * never sees a missing view.
 */
package com.cyvatro.sdk;

import android.view.View;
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
        // Views should only change on the UI thread.
        this.webView.setVisibility(View.VISIBLE);
    }
}
