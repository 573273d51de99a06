/*
 * Opens a show through the transfer search and checks its session list. The list must hold the two
 * coming sessions, three and five days ahead. Tapping the first session must then show its seat
 * plans at two prices.
 */
package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** A show picked from the transfer search lists the server's sessions, and a session its seat plans. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class TransferSessionTest {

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
    public void sessionsThenSeatPlansOfThePickedShow() throws Exception {
        Activity main = AppDriver.startToMain();
        // No login first; the session list is reachable without one.
        Activity session = TransferSteps.openSessions(main, "雨夜", "话剧《雨夜来客》");
        // the show's coming sessions: in 3 days at 19:30 and in 5 days at 14:00
        String in3 = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // The trailing space requires the date to be followed by more text, such as the session's
        // hour.
        String in5 = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertTrue("sessions listed: " + TransferSteps.texts(session), AppDriver.waitFor(
                () -> TransferSteps.texts(session).contains(in3) && TransferSteps.texts(session).contains(in5 + " "), 10000));

        // The tap targets the row under rvSession whose text holds the three-day date.
        TransferSteps.clickRow(session.findViewById(R.id.rvSession), in3);
        // Both prices must show, so the plans of the picked session have loaded.
        assertTrue("seat plans of the session: " + TransferSteps.texts(session), AppDriver.waitFor(
                () -> TransferSteps.texts(session).contains("180元") && TransferSteps.texts(session).contains("380元"), 10000));
    }
}
