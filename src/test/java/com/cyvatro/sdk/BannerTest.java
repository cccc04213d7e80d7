/*
 * Robolectric tests for the banner view as it is inflated in the DownloadedFiles layout: attribute
 * parsing and validation, the background UID write, the ad-engine start and the timed show and
 * hide cycle. Time is driven by idling the main looper for whole seconds, and window visibility is
 * toggled through the decor view's root. Every timing assertion therefore depends on the delays
 * the banner posts. Each test gets a freshly set-up screen from start().
 */
package com.cyvatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvatec.protection.safebrowser.DownloadedFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * This must match the code attribute in the activity's layout, because both the attribute test
     * and the URL check compare against it.
     */
    private static final String CODE = "A-SafeBrowser01";

    @Test
    public void layoutAttributesReachTheBanner() {
        Banner banner = bannerOf(start());
        assertEquals(CODE, banner.code);
        assertEquals(BannerSize.SMALL, banner.size);
        assertEquals(30, banner.hideAfter);
        assertEquals(60, banner.showAgainAfter);
        assertFalse(banner.hideCloseButton);
    }

    @Test
    public void invalidAttributesThrowAtInflation() {
        Activity activity = start();
        // Each case changes one value and checks the exception text: a short code, a show_after of
        // 61 and a show_again_after of 59.
        assertThrows(activity, attributes("A-short", "SMALL", "5", "60"), "the code value is invalid");
        assertThrows(activity, attributes(CODE, "SMALL", "61", "60"), "show after");
        assertThrows(activity, attributes(CODE, "SMALL", "5", "59"), "show again after");
    }

    @Test
    public void firstConstructionStoresUidWithoutAdvertisingId() throws Exception {
        Activity activity = start();
        long deadline = System.currentTimeMillis() + 10000;
        // The loop polls with a ten-second cap because GetADIDAndUID writes the UID on a
        // background thread, not the constructor itself.
        while (Utils.read(activity, Utils.UID_KEY) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNotNull(Utils.read(activity, Utils.UID_KEY));
        // The advertising-id lookup yields nothing here, so only the UID write that follows the
        // catch takes effect.
        assertNull(Utils.read(activity, Utils.ADID_KEY));
    }

    @Test
    public void trackingFalseStartsTheAdEngine() {
        start();
        // The start is observed through the line Common.startJobs logs, since startJobs returns
        // nothing to check.
        assertFalse(ShadowLog.getLogsForTag("engine.adv").isEmpty());
    }

    @Test
    public void displayCycleShowsHidesAndShowsAgain() {
        Activity activity = start();
        Banner banner = bannerOf(activity);
        setWindowVisible(activity, true);
        // There is no child before any time passes, because the WebView is only added by the
        // delayed display.
        assertEquals(0, banner.getChildCount());

        // Traced with the layout's values: the banner shows at 5 s and is closed by the page. It
        // is back at 65 s after showAgainAfter (60) and removed at 95 s after hideAfter (30). It
        // returns at 155 s and is removed as soon as the window is hidden.
        idleFor(5);
        WebView webView = (WebView) banner.getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://sdk.adnetwork.example/banner.android.php?code=" + CODE + "&ver=31",
                page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The WebView is added INVISIBLE and becomes VISIBLE only after the task posted by
        // onPageFinished runs, which is why idleFor(0) follows.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        idleFor(0);
        assertEquals(View.VISIBLE, webView.getVisibility());

        ((DisplayBanner) page.getJavascriptInterface("Banner")).close();
        // close() on the JavaScript interface works through a posted task, so the child is gone
        // only after this idle.
        idleFor(0);
        assertEquals(0, banner.getChildCount());
        idleFor(60);
        assertTrue(banner.getChildAt(0) instanceof WebView);
        idleFor(30);
        assertEquals(0, banner.getChildCount());
        idleFor(60);
        assertEquals(1, banner.getChildCount());
        setWindowVisible(activity, false);
        // Hiding the window removes the WebView at once, without waiting for hideAfter.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void displayDueWhileAwayShowsAfterReturn() {
        Activity activity = start();
        Banner banner = bannerOf(activity);
        setWindowVisible(activity, true);
        setWindowVisible(activity, false);
        idleFor(5);
        // The display falls due while the window is hidden and is not lost: it appears within five
        // seconds of the window coming back.
        setWindowVisible(activity, true);
        idleFor(5);
        assertTrue(banner.getChildAt(0) instanceof WebView);
    }

    @Test
    public void wrongLayoutSizeOrTooBigBannerShowsNothing() {
        Activity activity = start();
        setWindowVisible(activity, true);
        // A fixed 100x100 layout does not match SMALL's 320x50, so this banner logs the size error
        // instead of showing.
        Banner wrongSize = new Banner(activity, attributes(CODE, "SMALL", "0", "0"));
        activity.addContentView(wrongSize, new ViewGroup.LayoutParams(100, 100));
        Banner tooBig = new Banner(activity, attributes(CODE, "WIDE", "0", "0"));
        // WIDE is 728 dp wide and wrap_content (-2) leaves it at that width, which is wider than
        // the test screen, so the too-big check stops it.
        activity.addContentView(tooBig, new ViewGroup.LayoutParams(-2, -2));
        idleFor(0);
        assertEquals(0, wrongSize.getChildCount());
        assertEquals(0, tooBig.getChildCount());
        assertTrue(logged("banner width and height are not valid!"));
        assertTrue(logged("banner is too big for the screen!"));
    }

    private static Activity start() {
        return Robolectric.buildActivity(DownloadedFiles.class).setup().get();
    }

    private static Banner bannerOf(Activity activity) {
        return (Banner) activity.findViewById(com.valvatec.protection.safebrowser.R.id.banner);
    }

    private static AttributeSet attributes(String code, String size, String showAfter, String showAgainAfter) {
        // The attributes are built as strings against the SDK's own R.attr, so Banner parses them
        // as it would inflated XML.
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.code, code)
                .addAttribute(R.attr.size, size)
                .addAttribute(R.attr.show_after, showAfter)
                .addAttribute(R.attr.show_again_after, showAgainAfter)
                .build();
    }

    private static void assertThrows(Activity activity, AttributeSet attributes, String message) {
        try {
            new Banner(activity, attributes);
            fail("no exception for " + message);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    private static void setWindowVisible(Activity activity, boolean visible) {
        // dispatchAppVisibility is what the system calls when the app window is shown or hidden.
        // It reaches the views' window-visibility callbacks, and the idle runs whatever they post.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(visible);
        idleFor(0);
    }

    private static void idleFor(int seconds) {
        // This advances the main looper's clock by the given seconds and runs every task that
        // falls due, delayed posts included; zero runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean logged(String message) {
        // These are the SDK's log entries, under the same tag GetADIDAndUID uses.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cyvatro SDK")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
