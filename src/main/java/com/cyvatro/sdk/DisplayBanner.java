/*
 * A Runnable posted on the Banner that moves the state from SCHEDULED to ON_SCREEN, then replaces
 * the view's children with a WebView loading the ad page for the banner's code. It then posts
 * either a HideBanner or the next DisplayBanner. The same object is registered as the page's
 * "Banner" JavaScript interface, so the page can call close.
 */
package com.cyvatro.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

class DisplayBanner implements Runnable {
	private static final String CODE_URL = "https://sdk.adnetwork.example/banner.android.php";
	private static final String TAG = "Cyvatro SDK";
	private static final String JAVASCRIPT_INTERFACE = "Banner";
	private final Banner banner;

	DisplayBanner(final Banner banner) {
		if (banner == null) {
			throw new IllegalArgumentException("banner can not be null");
		}
		this.banner = banner;
	}

	/**
	 * JavaScript interface calls arrive off the UI thread, so the hide is posted to the view
	 * instead of touching it here.
	 */
	@JavascriptInterface
	public void close() {
		banner.post(new HideBanner(banner));
	}

	/**
	 * Passes when both dimensions are wrap_content, or when both equal the configured size in
	 * pixels; e.g. match_parent width alone makes it fail.
	 */
	private boolean checkWidthAndHeightParamsValues() {
		boolean result = true;
		ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
		if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT
				|| layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			int width = Utils.dpToPx(banner, banner.size.width);
			int height = Utils.dpToPx(banner, banner.size.height);
			if (width != layoutParams.width || height != layoutParams.height) {
				result = false;
			}
		}
		return result;
	}

	@SuppressLint( { "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	public void run() {
		Context context = banner.contextReference.get();
		// The compareAndSet stops a duplicate or stale run from adding a second WebView.
		if (context != null
				&& banner.activityIsVisible.get()
				&& banner.state.compareAndSet(BannerState.SCHEDULED,
						BannerState.ON_SCREEN)) {
			banner.removeAllViews();
			if (checkWidthAndHeightParamsValues()) {
				if(banner.willFitOnScreen()) {
					WebView webView = new WebView(context);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.setInitialScale(Utils.dpToPx(banner,100));
					webView.setBackgroundColor(Color.TRANSPARENT);
					webView.setVerticalScrollBarEnabled(false);
					webView.setHorizontalScrollBarEnabled(false);
					webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE);
					webView.setWebViewClient(new CustomWebViewClient(banner,
							webView));
					URLWithEncodedParams url = new URLWithEncodedParams(CODE_URL);
					url.addParam("code", banner.code);
					url.addParam("ver", String.valueOf(31));
					if(banner.hideCloseButton) {
						url.addParam("hideCloseButton", "true");
					}
					webView.loadUrl(url.get());
					webView.setVisibility(View.INVISIBLE);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							Utils.dpToPx(banner, banner.size.width),
							Utils.dpToPx(banner, banner.size.height));
					banner.addView(webView, layoutParams);
				} else {
					Log.e(TAG, "banner is too big for the screen!");
				}
			} else {
				Log.e(TAG, "banner width and height are not valid!");
			}
			// The state stays ON_SCREEN even when a check failed and no WebView was added, so the
			// hide or redisplay timing still runs.
			if(banner.hideAfter > 0) {
				banner.postDelayed(new HideBanner(banner),Utils.toMs(banner.hideAfter));
			} else if(banner.showAgainAfter > 0) {
				if(banner.state.compareAndSet(BannerState.ON_SCREEN,BannerState.SCHEDULED)) {
					banner.postDelayed(new DisplayBanner(banner),Utils.toMs(banner.showAgainAfter));
				}
			}
		} else if (!banner.activityIsVisible.get()) {
			// Due while the window is away: back to HIDDEN, so that its return schedules a display.
			banner.state.compareAndSet(BannerState.SCHEDULED, BannerState.HIDDEN);
		}
	}
}
