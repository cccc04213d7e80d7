/*
 * A plain enum with no fields or methods, naming the banner's three display states.
 */
package com.cyvatro.sdk;

/**
 * HIDDEN: nothing on screen or pending. SCHEDULED: a DisplayBanner is posted. ON_SCREEN: a WebView
 * is shown until HideBanner runs.
 */
enum BannerState {
	HIDDEN, SCHEDULED, ON_SCREEN
}
