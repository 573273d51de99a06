/*
 * Four checks of app start, with the stub server shared by the class. The first runs a full first
 * start to a home tab filled from the seed data. The second has the splash answer late, after it
 * has already navigated. The third gives consent after the splash activity is recreated. The
 * fourth upgrades the cache database from an older version. The looper is paused, so the activity
 * cases rely on AppDriver.waitFor to idle it by hand. The database case uses the helper directly,
 * with no activity.
 */
package com.weltavan.niumowang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weltavan.android.libdb.LibDbOption;
import com.weltavan.android.libdb.NMWDbSqlOperateHelper;
import com.weltavan.android.libdb.base.NMWDbHelper;
import com.weltavan.module.manager.sp.MFUserPreference;
import com.weltavan.niumowang.home.common.dialog.UserAgreementDialog;
import com.weltavan.niumowang.main.MainActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app starts from its launcher to the main screen, whose home tab shows the server's shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class AppStartTest {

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
    public void firstStartAsksConsentThenShowsHomeWithServerShows() throws Exception {
        // a phone whose model name is not ASCII, as Android puts it in the user agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; 红米 Note 13 Build/AP3A)");
        // The user agent set just above holds non-ASCII characters, and start must still reach the
        // main screen with it.
        Activity main = AppDriver.startToMain();
        assertTrue("main screen, got " + main, main instanceof MainActivity);
        assertTrue("consent saved", MFUserPreference.getInstance().isPrivacyDone());
        List<String> names = new ArrayList<>();
        // Expected names come from the seed file, read relative to the working directory; the
        // check passes if any one name appears on screen.
        try (FileReader in = new FileReader("stubs/com/weltavan/stubserver/seed.json")) {
            for (JsonElement show : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("shows")) {
                names.add(show.getAsJsonObject().get("showName").getAsString());
            }
        }
        assertTrue("home tab shows a show of the server", AppDriver.waitFor(
                () -> AppDriver.texts(main.getWindow().getDecorView()).stream().anyMatch(names::contains), 10000));

        // The discount floor highlights its first tag (话剧歌剧, Shanghai's discounted drama s1002) and
        // lists that tag's room, not the 全部 room with the musical s1003 and the kids' show s1004.
        List<String> discountTexts = new ArrayList<>();
        // The discount list fills only after later network answers, so each poll clears the list
        // and collects the texts afresh, which keeps duplicates out.
        AppDriver.waitFor(() -> {
            discountTexts.clear();
            discountTexts(main.getWindow().getDecorView(), discountTexts);
            return discountTexts.stream().anyMatch(t -> t.contains("雨夜来客"));
        }, 10000);
        // The wait's result is not asserted; these asserts check the texts from the last poll and
        // print them on failure.
        assertTrue("discount floor lists the highlighted tag's show, got " + discountTexts,
                discountTexts.stream().anyMatch(t -> t.contains("雨夜来客")));
        assertFalse("discount floor shows no other category, got " + discountTexts,
                discountTexts.stream().anyMatch(t -> t.contains("灯塔") || t.contains("森林音乐会")));
    }

    /**
     * Adds the visible texts of the discountRecycler view and does not search inside it any
     * further; every other view group is searched child by child.
     */
    private static void discountTexts(View v, List<String> out) {
        if (v.getId() == com.weltavan.niumowang.home.R.id.discountRecycler) {
            out.addAll(AppDriver.texts(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                discountTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void lateSplashAnswerAfterNavigationOpensMainOnlyOnce() throws Exception {
        Activity loading = AppDriver.launch();
        AppDriver.agreeToPrivacy(loading);
        assertTrue("splash opens the main page", AppDriver.waitFor(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        // Takes the first start request off the queue so that a second request, if any, would be
        // the next one.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the splash image's answer comes only now, after the splash timed out and navigated
        ((LoadingActivity) loading).setUIShowFinish();
        // Advances the paused looper so that anything setUIShowFinish posts with a delay gets to
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull("main page opened a second time", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void agreeingAfterTheSplashIsRecreatedOpensMain() throws Exception {
        // a first start: no consent from an earlier case of this process
        ReflectionHelpers.setStaticField(LoadingActivity.class, "hasAgreeProtocol", false);
        MFUserPreference.getInstance().setPrivacyDone(false);
        // The activity is built directly, not through AppDriver.start, so that its controller can
        // be recreated.
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(controller.get(), UserAgreementDialog.class) != null, 10000));
        // Recreating destroys and rebuilds the activity; the new instance must show the dialog
        // again with the agreement text in it.
        LoadingActivity again = controller.recreate().get();
        assertTrue("the agreement dialog shows the agreements again", AppDriver.waitFor(() -> {
            UserAgreementDialog shown = AppDriver.dialog(again, UserAgreementDialog.class);
            return shown != null && AppDriver.texts(shown.requireDialog().getWindow().getDecorView()).stream()
                    .anyMatch(t -> t.contains("《星河平台交易服务协议》"));
        }, 10000));
        AppDriver.agreeToPrivacy(again);
        // Agree is tapped in the recreated activity's dialog, and the chain of started activities
        // must then end on MainActivity.
        Activity main = AppDriver.followAll(again, 5000);
        assertTrue("main screen, got " + main, main instanceof MainActivity);
    }

    @Test
    public void cacheDatabaseOfAnOlderVersionWithoutItsTableIsUpgraded() {
        // what an earlier app version left: the database at version 5, before the cache table existed
        File path = RuntimeEnvironment.getApplication().getDatabasePath("nmwdb");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Only the version is set and no table is created, so opening at version 6 must create
        // dataTable.
        old.setVersion(5);
        old.close();

        // the database the app opens at start (NMWApplication.initializeDB: version 6, the DataTb table)
        LibDbOption option = new LibDbOption().setDbName("nmwdb").setDbVersionCode(6)
                .addTableClassName("com.weltavan.niumowang.home.db.vo.DataTb");
        // The DataTb class is listed both in the option and in the SQL helper, as the app does
        // when it opens this database.
        NMWDbHelper helper = new NMWDbHelper(RuntimeEnvironment.getApplication(), option,
                new NMWDbSqlOperateHelper(Collections.singletonList("com.weltavan.niumowang.home.db.vo.DataTb")));
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(6, db.getVersion());
        // Exactly one sqlite_master row with this name means the table exists.
        try (Cursor tables = db.rawQuery("select name from sqlite_master where type = 'table' and name = 'dataTable'", null)) {
            assertEquals("the cache table is there after the upgrade", 1, tables.getCount());
        }
        helper.close();
    }
}
