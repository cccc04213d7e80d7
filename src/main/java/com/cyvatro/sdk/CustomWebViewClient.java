/*
 * Queues SetWebViewVisible with banner.post when onPageFinished fires, so the visibility change
 * runs later as a task on the banner's UI thread rather than inside the WebView callback.
 */
package com.cyvatro.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the banner's WebView, added invisible by DisplayBanner, once its page has finished loading.
 */
class CustomWebViewClient extends WebViewClient {
	private final Banner banner;
	private final WebView webView;

	CustomWebViewClient(final Banner banner, final WebView webView) {
		this.banner = banner;
		this.webView = webView;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		banner.post(new SetWebViewVisible(webView));
	}
}
