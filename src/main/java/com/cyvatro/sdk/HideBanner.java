/*
 * Removes the Banner's content if it is on screen, setting the state to HIDDEN, then schedules the
 * next DisplayBanner when showAgainAfter is positive.
 */
package com.cyvatro.sdk;

class HideBanner implements Runnable {
	private final Banner banner;
	
	HideBanner(final Banner banner) {
		if(banner == null) {
			throw new IllegalArgumentException("banner can not be null");
		} else {
			this.banner = banner;
		}
	}
	
	@Override
	public void run() {
		// Timer, close and window hiding may all post hides; only the first finds ON_SCREEN and
		// acts.
		if(banner.state.compareAndSet(BannerState.ON_SCREEN, BannerState.HIDDEN)) {
			banner.removeAllViews();
			if(banner.showAgainAfter > 0) {
				if(banner.state.compareAndSet(BannerState.HIDDEN, BannerState.SCHEDULED)) {
					banner.postDelayed(new DisplayBanner(banner), Utils.toMs(banner.showAgainAfter));
				}
			}
		}
	}
}
