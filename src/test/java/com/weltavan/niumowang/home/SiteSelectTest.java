/*
 * Checks, with Robolectric and a local stub server, that the city chooser opened through the
 * "city_chose" route lists the server's cities and that tapping one makes it the current site,
 * both in memory and after the in-memory site is cleared. One server is started before the class's
 * tests and stopped after them. The same test then opens the chooser a second time and checks that
 * only the first opening requested a location permission. A private recursive search finds a text
 * view by its exact text.
 */
package com.weltavan.niumowang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.home.site.SiteSelectActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

/** The city chooser lists the server's cities; picking one makes it the current site. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class SiteSelectTest {

    /**
     * Shared by the class's test: it is set once in startServer and stopped in stopServer.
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
    public void pickingACityMakesItTheCurrentSite() throws Exception {
        Activity main = AppDriver.startToMain();
        // The starting site is 上海, so the later check for 成都 shows that the pick changed it.
        assertEquals("上海", SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityName());
        Router.build("city_chose").go(main);
        Activity chooser = AppDriver.followAll(main, 3000);
        assertTrue("city chooser, got " + chooser, chooser instanceof SiteSelectActivity);

        // waitFor polls for up to 10000 ms, because the city list arrives from the server after
        // the screen opens.
        assertTrue("the server's cities are listed",
                AppDriver.waitFor(() -> find(chooser.getWindow().getDecorView(), "成都") != null, 10000));
        View row = find(chooser.getWindow().getDecorView(), "成都");
        // The matched text view may have no click listener of its own, so the loop climbs to the
        // first ancestor that has one; if none has, it ends at null, which assertNotNull then
        // reports.
        while (row != null && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertNotNull(row);
        row.performClick();
        // The result of this wait is not asserted; the next assertion checks isFinishing again
        // once the wait is over.
        AppDriver.waitFor(chooser::isFinishing, 3000);

        assertTrue(chooser.isFinishing());
        assertEquals("成都", SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityName());
        // the next start reads the stored site, not the one in memory: the picked city stays
        ReflectionHelpers.setField(SitePureManager.Companion.getInstance(), "currentSite", null);
        // The in-memory field was just set to null, so this answer comes from what the pick
        // stored, not from the earlier in-memory value.
        assertEquals("成都", SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityName());

        // The location prompt comes at most once in 72 hours: the first opening asked, the next does not.
        assertNotNull("first opening asks for location", shadowOf(chooser).getLastRequestedPermission());
        // The chooser is opened again from the same main screen; its shadow belongs to the new
        // activity, so a null last requested permission means this opening made no request.
        Router.build("city_chose").go(main);
        Activity again = AppDriver.followAll(main, 3000);
        assertTrue("city chooser, got " + again, again instanceof SiteSelectActivity);
        assertNull("location asked again within 72 hours", shadowOf(again).getLastRequestedPermission());
    }

    /**
     * Searches depth-first in child order and returns the first TextView, Button subclasses
     * included, whose text equals the given string exactly, or null. contentEquals compares
     * characters, so styled or spanned text still matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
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
