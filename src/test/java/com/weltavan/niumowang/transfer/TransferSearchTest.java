/*
 * With no login, opens transfer search and types a keyword. Searching then must list the matching
 * show and leave out a show whose name lacks the keyword.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.transfer.transfersearch.TransferSearchActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** A keyword on the transfer search screen lists the server's matching shows open for resale. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferSearchTest {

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
    public void keywordListsMatchingTransferShows() throws Exception {
        Activity main = AppDriver.startToMain();
        Router.build("transfer_search").go(main);
        // The route opens the search screen over main.
        Activity search = AppDriver.followAll(main, 3000);
        assertTrue("transfer search, got " + search, search instanceof TransferSearchActivity);

        ((EditText) search.findViewById(R.id.seach_content)).setText("星光");
        // The list fills from the server after this tap, hence the wait below.
        search.findViewById(R.id.action_search).performClick();
        assertTrue("the matching show is listed: " + texts(search),
                AppDriver.waitFor(() -> texts(search).contains("星光巡回演唱会 上海站"), 10000));
        // Checked only after the match appeared, so an empty list cannot pass it.
        assertFalse(texts(search), texts(search).contains("话剧《雨夜来客》"));
    }

    /**
     * One joined string of the screen's texts, separated by "|".
     */
    private static String texts(Activity a) {
        return String.join("|", AppDriver.texts(a.getWindow().getDecorView()));
    }
}
