/*
 * Banner is a LinearLayout ad slot whose settings come from XML attributes, which are checked in
 * the constructor. When its window becomes visible it schedules a DisplayBanner, and when the
 * window goes away it posts a HideBanner. Both runnables run on this view's message queue. They
 * share the atomic state field (HIDDEN, SCHEDULED, ON_SCREEN) and switch it only through
 * compareAndSet, so each transition is taken at most once. In the layout editor no ad is loaded;
 * instead the view measures and draws a placeholder showing whether the configured size fits the
 * screen.
 */
package com.cyvatro.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import engine.adv.com.Common;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class Banner extends LinearLayout {
	/**
	 * Accepts "A-" followed by exactly 13 ASCII letters or digits, so a valid code is 15
	 * characters long.
	 */
	private static final Pattern CODE_PATTERN = Pattern
			.compile("^A-[a-zA-Z0-9]{13}$");
	private static final int LIGHT_RED = Color.rgb(0xff, 0x91, 0x91);
	private Paint borderPaint;
	private Paint errorBorderPaint;
	String code;
	/**
	 * Zero means no timed hide; when it is positive, DisplayBanner posts a HideBanner after
	 * Utils.toMs of this value.
	 */
	int hideAfter;
	boolean hideCloseButton;
	private int showAfter;
	/**
	 * Zero disables re-display; otherwise it is the delay, through Utils.toMs, before a
	 * DisplayBanner is posted again.
	 */
	int showAgainAfter;
	BannerSize size;
	private Paint textPaint;
	private Paint errorTextPaint;
	/**
	 * Posted runnables read the context from here; DisplayBanner does nothing when it has been
	 * cleared.
	 */
	final WeakReference<Context> contextReference;
	/**
	 * Written on each window visibility change and read by DisplayBanner, which refuses to show
	 * the ad while this is false.
	 */
	final AtomicBoolean activityIsVisible;
	final AtomicReference<BannerState> state;

	/**
	 * Divides by density relative to 160 dpi and rounds; e.g. 1080 px at 480 dpi gives 1080 / 3 =
	 * 360 dp.
	 */
	private static int pxToDp(final View view, final int px) {
		float densityDpi = view.getResources().getDisplayMetrics().densityDpi;
		return Math.round((px / (densityDpi / 160f)));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// In edit mode there is no WebView child to size the layout, so the view takes the
		// configured banner size converted to pixels.
		if(isInEditMode()) {
			setMeasuredDimension(Utils.dpToPx(this,size.width), Utils.dpToPx(this,size.height));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * size holds dp values, so the whole display is converted to dp before comparing; both width
	 * and height must fit.
	 */
	boolean willFitOnScreen() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int widthDp = pxToDp(this, dm.widthPixels);
		int heightDp = pxToDp(this, dm.heightPixels);
		return size.width <= widthDp && size.height <= heightDp;
	}

	public Banner(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		// Must run before willFitOnScreen below, which reads size; a bad attribute throws here and
		// fails inflation.
		readConfiguration(context, attributeSet);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		this.contextReference = new WeakReference<Context>(context);
		activityIsVisible = new AtomicBoolean(false);
		state = new AtomicReference<BannerState>(BannerState.HIDDEN);
		createPaints();
		// Light gray when the banner fits the screen, light red when it does not, matching the
		// border drawn in onDraw.
		if(isInEditMode()) {
			setBackgroundColor(willFitOnScreen() ? Color.LTGRAY
					: LIGHT_RED);
		}
		if (Utils.read(context, Utils.UID_KEY) == null) {
			new GetADIDAndUID(context).execute();
		}
		String tracking = context.getResources().getString(
				R.string.b6sdk_tracking);
		if (tracking == null || tracking.equals("false")) {
			Common.startJobs(context);
		}
	}

	private void createPaints() {
		borderPaint = new Paint();
		borderPaint.setColor(Color.GRAY);
		borderPaint.setStrokeWidth(4);
		borderPaint.setStyle(Style.STROKE);
		errorBorderPaint = new Paint();
		errorBorderPaint.setColor(Color.RED);
		errorBorderPaint.setStrokeWidth(4);
		errorBorderPaint.setStyle(Style.STROKE);
		textPaint = new Paint();
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(20.0f);
		errorTextPaint = new Paint();
		errorTextPaint.setStyle(Style.FILL);
		errorTextPaint.setColor(Color.BLACK);
		errorTextPaint.setTextAlign(Align.CENTER);
		errorTextPaint.setTextSize(20.0f);
	}

	/**
	 * Limits enforced: showAfter 0 to 60 (default 5), hideAfter 0 to 600 (default 30),
	 * showAgainAfter 0 or 60 to 600 (default 120); e.g. a showAgainAfter of 30 throws.
	 */
	private void readConfiguration(final Context context,
			final AttributeSet attributeSet) {
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.Banner);
		showAfter = typedArray.getInt(R.styleable.Banner_show_after, 5);
		if (showAfter < 0 || showAfter > 60) {
			throw new IllegalArgumentException(
					"the value for show after must be between 0 and 60: "
							+ showAfter);
		}
		hideAfter = typedArray.getInt(R.styleable.Banner_hide_after, 30);
		if (hideAfter < 0 || hideAfter > 600) {
			throw new IllegalArgumentException(
					"the value for hide after must be between 0 and 600: "
							+ hideAfter);
		}
		showAgainAfter = typedArray.getInt(R.styleable.Banner_show_again_after,
				120);
		if (showAgainAfter != 0 && (showAgainAfter < 60 || showAgainAfter > 600)) {
			throw new IllegalArgumentException(
					"the value for show again after must be between 60 and 600 or 0: "
							+ showAgainAfter);
		}
		code = typedArray.getString(R.styleable.Banner_code);
		if (code == null || !CODE_PATTERN.matcher(code).matches()) {
			throw new IllegalArgumentException("the code value is invalid: "
					+ code);
		}
		// The attribute value is matched against BannerSize ordinals; the default 0 selects the
		// first constant, and a value with no matching ordinal throws.
		int size = typedArray.getInt(R.styleable.Banner_size, 0);
		BannerSize realSize = null;
		for (BannerSize bannerSize : BannerSize.values()) {
			if (bannerSize.ordinal() == size) {
				realSize = bannerSize;
				break;
			}
		}
		if (realSize == null) {
			throw new IllegalArgumentException(
					"the value for banner size is invalid: " + size);
		} else {
			this.size = realSize;
		}
		this.hideCloseButton = typedArray.getBoolean(
				R.styleable.Banner_hide_close_button, false);
		typedArray.recycle();
	}

	@Override
	public void onDraw(final Canvas canvas) {
		if (isInEditMode()) {
			// ascent is negative, so subtracting half of descent plus ascent moves the baseline
			// down until the text is centred vertically.
			int x = getWidth() / 2;
			int y = Math.round((getHeight() / 2.0f)
					- (textPaint.descent() + textPaint.ascent()) / 2);
			if(willFitOnScreen()) {
				canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
				canvas.drawText("Banner from Cyvatro", x, y, textPaint);
			} else {
				canvas.drawRect(0, 0, getWidth(), getHeight(), errorBorderPaint);
				canvas.drawText("Banner is too wide!", x, y, errorTextPaint);
			}
		} else {
			super.onDraw(canvas);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(final int visibility) {
		// The flag is set before scheduling so that a DisplayBanner running later sees the current
		// visibility.
		activityIsVisible.set(visibility == View.VISIBLE);
		if (activityIsVisible.get()) {
			// The compareAndSet allows only one pending display; if one is already scheduled or
			// the ad is on screen, nothing new is posted.
			if (state.compareAndSet(BannerState.HIDDEN, BannerState.SCHEDULED)) {
				if (showAfter > 0) {
					postDelayed(new DisplayBanner(this),
							Utils.toMs(showAfter));
				} else {
					post(new DisplayBanner(this));
				}
			}
		} else {
			// HideBanner acts only on ON_SCREEN; a display still pending finds the flag false and
			// returns the state to HIDDEN itself.
			post(new HideBanner(this));
		}
	}
}
