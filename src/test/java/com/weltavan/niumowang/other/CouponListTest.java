/*
 * Logs a new user in through the real login screen, then checks the coupon list before and after
 * redeeming a code. The SMS code is read back from the stub server, whose state is shared with the
 * test. Between listing and redeeming, the activity is recreated, and the new instance is taken
 * from Robolectric's controller, because the old reference no longer shows the screen. Checks use
 * AppDriver.texts as a list, so contains matches whole texts exactly.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.couponlist.CouponListActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** A new user sees the welcome coupon among the usable ones, redeems a code and sees that coupon too. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CouponListTest {

    /**
     * Used both to log in and to look up the last SMS code the stub server issued.
     */
    private static final String PHONE = "13912340002";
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
    public void redeemedCouponJoinsTheUsableList() throws Exception {
        Activity main = AppDriver.startToMain();
        // Login runs through the UI here rather than through LoginSteps: the phone is typed, a
        // code is requested, and that code is read back and entered.
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.cellphone)).setText(PHONE);
        login.findViewById(com.weltavan.niumowang.user.R.id.sendCode).performClick();
        // The code is sent asynchronously, so the test polls until the stub has one for this phone
        // before typing it in.
        assertTrue(AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.code)).setText(server.lastSmsCode(PHONE));
        // The ivAgree view is tapped before login is pressed.
        login.findViewById(com.weltavan.niumowang.user.R.id.ivAgree).performClick();
        login.findViewById(com.weltavan.niumowang.user.R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));

        Router.build("coupon_list").go(main);
        Activity coupons = AppDriver.followAll(main, 3000);
        assertTrue("coupon list, got " + coupons, coupons instanceof CouponListActivity);
        assertTrue("the welcome coupon is listed: " + texts(coupons),
                AppDriver.waitFor(() -> texts(coupons).contains("新人立减券优惠券"), 10000));
        // The welcome coupon's threshold text must be shown with it.
        assertTrue(texts(coupons).contains("满199元可用"));

        // the phone turned before the code is redeemed (Mend CouponListActivity)
        coupons.recreate();
        // Robolectric's shadow keeps the ActivityController in a private field named "controller".
        // Reading it gives access to the instance that replaces this one after recreate.
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(coupons), "controller");
        // The test waits until the controller yields a different Activity object, meaning the
        // recreation has taken place.
        assertTrue("recreated", AppDriver.waitFor(() -> controller.get() != coupons, 5000));
        Activity turned = controller.get();
        assertTrue("listed again", AppDriver.waitFor(() -> texts(turned).contains("新人立减券优惠券"), 10000));

        ((EditText) turned.findViewById(R.id.couponEdit)).setText("NMW30");
        turned.findViewById(R.id.couponAdd).performClick();
        // An emptied code field is taken as the sign that the server accepted the code.
        assertTrue("the code is taken", AppDriver.waitFor(() -> ((EditText) turned.findViewById(R.id.couponEdit)).getText().length() == 0, 10000));
        assertTrue("the redeemed coupon is listed: " + texts(turned),
                AppDriver.waitFor(() -> texts(turned).contains("兑换立减现金券"), 10000));
        // The earlier welcome coupon must stay listed next to the redeemed one.
        assertTrue(texts(turned).contains("新人立减券优惠券"));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }
}
