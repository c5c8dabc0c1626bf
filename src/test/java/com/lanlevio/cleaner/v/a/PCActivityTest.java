/*
 * Robolectric tests of PCActivity as a user meets it: the config gate on launch, the battery tip,
 * closing on unplug, screen off or a long swipe, the speed-up, both ad slots and the release of
 * everything on destroy. Stat events and ad errors both end up as log lines, so the tests count
 * ShadowLog entries to check them. The start helper builds the page from the intent that launch
 * really started, so each test goes through the same gate as the app.
 */
package com.lanlevio.cleaner.v.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.common.utils.StatusBarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import sdk.core.ad.AdManager;
import sdk.core.config.popup.ConfBean;
import sdk.core.config.popup.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class PCActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Passing null for enabled means no config object at all, which is a different case from a
     * config whose enabled flag is false.
     */
    private static void popupConfig(boolean switchOn, Boolean enabled) {
        ConfBean.PopupConfig config = null;
        if (enabled != null) {
            config = new ConfBean.PopupConfig();
            config.enabled = enabled;
        }
        ConfigManager.setPopupConfig(switchOn, config);
    }

    private static long logCount(String tag, String message) {
        // The match is a substring match, so the tests choose messages that cannot match each
        // other: "trigger_popup {from=9}" does not occur inside "trigger_popup_config_null
        // {from=9}".
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(message)).count();
    }

    private void battery(int level, int scale, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", scale).putExtra("plugged", plugged));
        // Idling the main looper delivers the broadcast to the page's receiver before the next
        // assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the page as the app does: launch, then the activity that launch asked for. */
    private ActivityController<PCActivity> start(int level, int scale) {
        // Battery state and config come before launch, because the page shows the sticky battery
        // state as soon as it is set up.
        battery(level, scale, 1);
        popupConfig(true, true);
        PCActivity.launch(app);
        return Robolectric.buildActivity(PCActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static String text(PCActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void launchNeedsConfigSwitchAndEnabledFlag() {
        // With the switch on but no config object, launch starts nothing and logs the config_null
        // event exactly once.
        popupConfig(true, null);
        PCActivity.launch(app);
        assertEquals(1, logCount("StatEvent", "trigger_popup_config_null {from=9}"));
        assertNull(shadowOf(app).getNextStartedActivity());

        popupConfig(true, false);
        PCActivity.launch(app);
        popupConfig(false, true);
        PCActivity.launch(app);
        // A false flag and an off switch both block the launch. One null check after both calls
        // shows that neither of them started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        popupConfig(true, true);
        PCActivity.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PCActivity.class.getName(), started.getComponent().getClassName());
        // Only these two flag bits are compared, so any other flags that launch adds do not
        // matter.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
        assertEquals(1, logCount("StatEvent", "trigger_popup {from=9}"));
    }

    @Test
    public void batteryShowsLevelAndTimeToFull() {
        PCActivity page = start(40, 100).get();
        assertEquals("40", text(page, 2131297820));
        // PowerProfile gives 1000 mAh here: 1000 x 0.6 / 3000 x 60 = 12 minutes.
        assertEquals("12 min to full", text(page, 2131297869));

        // With the capacity raised to 12000 mAh the times reach hours. Each row is level, scale
        // and plugged; for example, 7 of 8 leaves 1/8, and 12000 x 0.125 / 3000 x 60 = 30 min. The
        // other rows expect a tiny remainder to show as 1 min, an empty battery to show as 3 h,
        // plugged 2 at 3 of 4 to show 2 h where plugged 1 showed 1 h, and a full level to show
        // "Fully charged".
        ReflectionHelpers.setField(page, "batteryCapacity", 12000.0);
        int[][] states = {{999, 1000, 1}, {7, 8, 1}, {3, 4, 1}, {5, 8, 1}, {1, 2, 1}, {3, 8, 1}, {0, 1, 1},
                {3, 4, 2}, {1, 1, 1}};
        String[] tips = {"1 min to full", "30 min to full", "1 h to full", "1 h 30 min to full", "2 h to full",
                "2 h 30 min to full", "3 h to full", "2 h to full", "Fully charged"};
        for (int i = 0; i < states.length; i++) {
            battery(states[i][0], states[i][1], states[i][2]);
            assertEquals(tips[i], text(page, 2131297869));
        }
        // The last row has level equal to scale, so the percentage reads 100.
        assertEquals("100", text(page, 2131297820));
    }

    @Test
    public void unplugAndScreenOffClose() {
        // Each action gets a fresh page, because the page from the previous pass is already
        // finishing.
        for (String action : new String[]{Intent.ACTION_POWER_DISCONNECTED, Intent.ACTION_SCREEN_OFF}) {
            PCActivity page = start(50, 100).get();
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(action, page.isFinishing());
        }
    }

    private static void touch(View view, int action, float x) {
        // Each event is at y 10 with down time and event time 0; only x changes between the steps
        // of a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void swipeRightDismissesPastAThird() {
        PCActivity page = start(50, 100).get();
        View slide = page.findViewById(2131296595);
        View root = page.findViewById(com.kwad.sdk.R.id.root);
        // This is an integer third of the screen width. A drag of exactly this far must not
        // dismiss the page, and 10 px more must.
        int third = page.getResources().getDisplayMetrics().widthPixels / 3;
        touch(slide, MotionEvent.ACTION_DOWN, 0);
        touch(slide, MotionEvent.ACTION_MOVE, third);
        assertEquals(third, root.getTranslationX(), 0.01f);
        assertTrue(root.getAlpha() < 1f);
        touch(slide, MotionEvent.ACTION_UP, third);
        // Releasing at the threshold snaps the root back to its place, fully opaque, and the page
        // stays open.
        assertEquals(0f, root.getTranslationX(), 0f);
        assertEquals(1f, root.getAlpha(), 0f);
        assertFalse(page.isFinishing());

        touch(slide, MotionEvent.ACTION_DOWN, 0);
        touch(slide, MotionEvent.ACTION_MOVE, third + 10);
        touch(slide, MotionEvent.ACTION_UP, third + 10);
        assertTrue(page.isFinishing());
    }

    @Test
    public void speedUpShowsTitlesCutsTipAndShowsFullAd() {
        PCActivity page = start(20, 100).get();
        // 1000 x 0.8 / 3000 x 60 = 16 minutes before the speed-up.
        assertEquals("16 min to full", text(page, 2131297869));
        // After this click and one second of idle time, the view checked below must be invisible;
        // it must be visible again once the speed-up has run.
        page.findViewById(2131297327).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, page.findViewById(2131297936).getVisibility());

        View button = page.findViewById(2131296468);
        button.performClick();
        // A second tap at once reaches the handler only to be refused.
        page.onClick(button);
        // Three seconds of idle time let the steps that the speed-up posts run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // A single click_popup event for two taps confirms the refusal, and is_ad is false for
        // this button.
        assertEquals(1, logCount("StatEvent", "click_popup {from=9, is_ad=false}"));
        assertEquals(View.VISIBLE, page.findViewById(2131297936).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(2131297935).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(2131297908).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(2131296468).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(2131296587).getVisibility());
        TextView tip = page.findViewById(2131297869);
        // The speed-up cuts the tip from 16 to 14 min and recolors it.
        assertEquals("14 min to full", tip.getText().toString());
        assertEquals(0xFFF8FF00, tip.getCurrentTextColor());
    }

    @Test
    public void nativeAdFillsItsFrameOrReportsTheError() {
        PCActivity page = start(50, 100).get();
        ViewGroup frame = page.findViewById(2131296321);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The frame must hold exactly one ad view, full width and as tall as its content.
        assertEquals(1, frame.getChildCount());
        ViewGroup.LayoutParams params = frame.getChildAt(0).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(1, logCount("StatEvent", "show_popup_ad {from=9}"));

        // With fill off, the stubbed AdManager fails every load. The finally block restores fill
        // even if start throws, so later tests still get ads.
        AdManager.setFill(false);
        try {
            page = start(50, 100).get();
        } finally {
            AdManager.setFill(true);
        }
        assertEquals(View.GONE, page.findViewById(2131296321).getVisibility());
        // The failure reaches ExternalAdReporter, whose log text contains the stub's "no fill"
        // message.
        assertEquals(1, logCount("ExternalAdReporter", "no fill"));
    }

    @Test
    public void fullScreenAdSitsBelowStatusBarAndHidesOnCloseOrBack() {
        PCActivity page = start(50, 100).get();
        ViewGroup frame = page.findViewById(2131296587);
        assertEquals(1, frame.getChildCount());
        View header = frame.findViewById(2131296458);
        int statusBar = StatusBarUtils.getStatusBarHeight(page);
        assertTrue(statusBar > 0);
        // The close header's top margin must equal the status bar height, so the bar does not
        // cover it.
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin);

        // The frame is shown by hand before each action, so the hide caused by the header tap and
        // the hide caused by back can be checked separately.
        frame.setVisibility(View.VISIBLE);
        header.performClick();
        assertEquals(View.INVISIBLE, frame.getVisibility());
        frame.setVisibility(View.VISIBLE);
        page.onBackPressed();
        assertEquals(View.INVISIBLE, frame.getVisibility());
        // Back only hides the ad; it does not close the page.
        assertFalse(page.isFinishing());
    }

    @Test
    public void destroyReleasesReceiverAdsAndBindings() {
        ActivityController<PCActivity> controller = start(50, 100);
        PCActivity page = controller.get();
        View nativeAd = ((ViewGroup) page.findViewById(2131296321)).getChildAt(0);
        View fullAd = ((ViewGroup) page.findViewById(2131296587)).getChildAt(0);
        // Runs the full teardown, so onDestroy runs the way it does on a device.
        controller.pause().stop().destroy();
        // No receiver is left for battery intents, which shows the page unregistered it.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
        assertNull(nativeAd.getParent());
        // Both ad views have lost their parents, which shows each holder was destroyed, because
        // the stub's destroy detaches the ad view.
        assertNull(fullAd.getParent());
        // mClRoot is a bound view field, and null shows the binding was released.
        assertNull(page.mClRoot);
    }
}
