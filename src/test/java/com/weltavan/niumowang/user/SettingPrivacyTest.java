/*
 * Logs in, walks from settings to the privacy centre, and checks the trade page's counts against
 * the stub server's seed data. It then writes a 1000-entry device-use history straight into
 * SettingPermissionPreference and opens the device page, which must count only the last seven
 * days' uses plus today's. clickRow and find locate rows by label: a depth-first search of the
 * decor view for a TextView with that exact text, then a climb to the nearest ancestor with a
 * click listener.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.module.manager.sp.SettingPermissionPreference;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.settingprivacy.SettingPrivacyMainActivity;
import com.weltavan.niumowang.user.settingprivacy.SettingPrivacyTradeActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** The privacy centre's trade page counts the user's orders, addresses and favourite shows as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class SettingPrivacyTest {

    /**
     * Started once for the class and stopped after its last case.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tradePageShowsTheServersCounts() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000001");
        Router.build("setting").go(main);
        Activity setting = AppDriver.followAll(main, 3000);
        setting.findViewById(R.id.settingPrivacy).performClick();
        Activity centre = AppDriver.followAll(setting, 3000);
        assertTrue("privacy centre, got " + centre, centre instanceof SettingPrivacyMainActivity);
        // The centre's rows may not be in place at once, so the test waits up to 3 seconds for the
        // label before clicking it.
        assertTrue(AppDriver.waitFor(() -> find(centre.getWindow().getDecorView(), "交易信息") != null, 3000));

        clickRow(centre, "交易信息");
        Activity trade = AppDriver.followAll(centre, 3000);
        assertTrue("trade data, got " + trade, trade instanceof SettingPrivacyTradeActivity);
        // the seed user has 3 orders, 1 address and 2 favourite shows
        assertTrue("the server's order count", AppDriver.waitFor(
                () -> AppDriver.texts(trade.getWindow().getDecorView()).contains("近一年共 3 条"), 10000));
        // Read once, after the order count has shown that the server's data is on the page.
        List<String> texts = AppDriver.texts(trade.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("共 1 条") && texts.contains("共 2 条"));

        // a long device-use history (1000 entries, the last 40 of them from yesterday) is trimmed
        // to its latest entries when the device page adds today's use: 40 + 1 in the last 7 days
        List<Long> history = new ArrayList<>();
        // One "now" is used for all entries, so each falls exactly 30 days or 1 day before it.
        long now = System.currentTimeMillis();
        for (int i = 0; i < 1000; i++) {
            // Entries 0 to 959 are 30 days old and entries 960 to 999, forty in all, are a day
            // old. The L suffix keeps the product in long: 30 × 24 × 3600 × 1000 = 2,592,000,000,
            // which is above the int maximum of 2,147,483,647.
            history.add(i < 960 ? now - 30L * 24 * 3600 * 1000 : now - 24L * 3600 * 1000);
        }
        // Written before the device page opens so that page reads this history.
        SettingPermissionPreference.getInstance().setPrivacyDeviceFreq(history);
        clickRow(centre, "设备信息");
        Activity device = AppDriver.followAll(centre, 3000);
        // 41 is the 40 day-old entries plus the one use recorded when the page opens.
        assertTrue("device uses of the last 7 days", AppDriver.waitFor(
                () -> AppDriver.texts(device.getWindow().getDecorView()).contains("获取41次"), 5000));
    }

    /** Taps the row that holds the given label: the label's nearest ancestor with a click listener. */
    private static void clickRow(Activity activity, String label) {
        View row = find(activity.getWindow().getDecorView(), label);
        // The label's TextView may not be clickable itself, so the search climbs parents until it
        // reaches one with a click listener.
        while (row != null && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // Fails the test when no TextView carries the label.
        assertNotNull(row);
        row.performClick();
    }

    private static View find(View v, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text still
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in index order, so when several views carry the label, the
            // first one reached depth-first is returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
