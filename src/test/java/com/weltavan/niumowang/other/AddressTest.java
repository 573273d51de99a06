/*
 * Logs in a fresh user and waits for location.json to be downloaded, then opens the address list,
 * which must start empty. A new address is typed and its region is picked through three nested
 * picker screens. Robolectric does not pass results back between activities on its own, so
 * returnResult hands each finished screen's result to the one that started it, from the innermost
 * screen outward. After saving, the list must show the new name and street.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.network.downloadfile.DownloadConfigImpl;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.addressadd.AddAddressActivity;
import com.weltavan.niumowang.other.addresslist.AddressListActivity;
import com.weltavan.niumowang.other.selectlocation.SelectLocationActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

/** A logged-in user adds an address (region picked from location.json); the list shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class AddressTest {

    /**
     * Also typed as the new address's phone.
     */
    private static final String PHONE = "13912340001";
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
    public void addedAddressIsListed() throws Exception {
        Activity main = AppDriver.startToMain();
        login(main);
        // The region pickers read this file, so the test waits up to 15000 ms for it before
        // opening any picker.
        assertTrue("location.json downloaded", AppDriver.waitFor(() ->
                new File(DownloadConfigImpl.Companion.getConfigFilePath("location.json")).exists(), 15000));

        Router.build("address_list").go(main);
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue("address list, got " + list, list instanceof AddressListActivity);
        // The empty-list text is the proof that a new user starts with no address.
        assertTrue("a new user has no address", AppDriver.waitFor(() -> find(list, "暂无收货地址") != null, 10000));

        list.findViewById(R.id.titleRightText).performClick();
        // followStarted returns the activity that the list just started for the add screen.
        Activity add = AppDriver.followStarted();
        assertTrue("add screen, got " + add, add instanceof AddAddressActivity);
        ((EditText) add.findViewById(R.id.name)).setText("李四");
        ((EditText) add.findViewById(R.id.cellphone)).setText(PHONE);
        ((EditText) add.findViewById(R.id.detail)).setText("测试路8号");

        add.findViewById(R.id.addressLayout).performClick();
        // The three pickers are province, city and district; each pick taps a row and returns the
        // same picker, so that its result can be passed back later.
        Activity provinces = pick(AppDriver.followStarted(), "上海市");
        Activity cities = pick(AppDriver.followStarted(), "上海市");
        Activity districts = pick(AppDriver.followStarted(), "徐汇区");
        // Results go back innermost first: district to city, city to province, and province to the
        // add screen. Each parent's handler then runs in that order.
        returnResult(districts, cities);
        returnResult(cities, provinces);
        returnResult(provinces, add);
        // The region text on the add screen must now include the district chosen in the last
        // picker.
        assertTrue(((TextView) add.findViewById(R.id.address)).getText().toString().contains("徐汇区"));

        add.findViewById(R.id.addressSaveTv).performClick();
        assertTrue("saved", AppDriver.waitFor(add::isFinishing, 10000));
        // Saving finishes the add screen; its result has to be handed to the list by hand before
        // the list reloads.
        returnResult(add, list);

        assertTrue("the list shows the new address", AppDriver.waitFor(() -> find(list, "李四") != null, 10000));
        List<String> texts = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("测试路8号")));
    }

    /**
     * Same steps as OrderListTest.logIn, but with this class's phone number.
     */
    private static void login(Activity main) throws Exception {
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.cellphone)).setText(PHONE);
        login.findViewById(com.weltavan.niumowang.user.R.id.sendCode).performClick();
        assertTrue(AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.code)).setText(server.lastSmsCode(PHONE));
        login.findViewById(com.weltavan.niumowang.user.R.id.ivAgree).performClick();
        login.findViewById(com.weltavan.niumowang.user.R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));
    }

    /** Taps the row of the picker screen that shows the text. */
    private static Activity pick(Activity picker, String text) throws Exception {
        // The picker must be a SelectLocationActivity, or the chain of screens has gone wrong.
        assertTrue("picker, got " + picker, picker instanceof SelectLocationActivity);
        assertTrue(text + " listed", AppDriver.waitFor(() -> find(picker, text) != null, 5000));
        find(picker, text).performClick();
        // A condition that is never true makes waitFor act as a 200 ms pause, so the tap's start
        // of the next picker can run; the result is ignored.
        AppDriver.waitFor(() -> false, 200);
        return picker;
    }

    /** Hands a finished child's result to the activity that started it for a result, as Android does. */
    private static void returnResult(Activity child, Activity parent) throws Exception {
        assertTrue(child + " finished", AppDriver.waitFor(child::isFinishing, 5000));
        // Uses the child's own intent as the request, and passes on the result code and result
        // intent that the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.waitFor(() -> false, 200);
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Only the TextView's own visibility is checked; children of a hidden parent are still
     * searched, unlike OrderProcessTest's find.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) {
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
