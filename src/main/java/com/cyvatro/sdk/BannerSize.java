/*
 * Each constant fixes a width and height in dp, which Banner reads straight from these two final
 * fields.
 */
package com.cyvatro.sdk;

/**
 * Banner sizes in dp. The order follows the size attribute's enum values, which Banner matches by
 * ordinal.
 */
enum BannerSize {
	LARGE(300, 250), SMALL(320, 50), WIDE(728, 90);

	final int width;
	final int height;

	BannerSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
