package com.weltavan.niumowang.other;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** X3: a new user sees the welcome coupon among the usable ones, redeems a code and sees that coupon too. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CouponListTest {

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
        MFAccountService.INSTANCE.gotoLogin(main);
        Activity login = AppDriver.followAll(main, 3000);
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.cellphone)).setText(PHONE);
        login.findViewById(com.weltavan.niumowang.user.R.id.sendCode).performClick();
        assertTrue(AppDriver.waitFor(() -> server.lastSmsCode(PHONE) != null, 10000));
        ((EditText) login.findViewById(com.weltavan.niumowang.user.R.id.code)).setText(server.lastSmsCode(PHONE));
        login.findViewById(com.weltavan.niumowang.user.R.id.ivAgree).performClick();
        login.findViewById(com.weltavan.niumowang.user.R.id.login).performClick();
        assertTrue("logged in", AppDriver.waitFor(() -> MFAccountService.INSTANCE.isLogin(), 10000));

        Router.build("coupon_list").go(main);
        Activity coupons = AppDriver.followAll(main, 3000);
        assertTrue("coupon list, got " + coupons, coupons instanceof CouponListActivity);
        assertTrue("the welcome coupon is listed: " + texts(coupons),
                AppDriver.waitFor(() -> texts(coupons).contains("新人立减券优惠券"), 10000));
        assertTrue(texts(coupons).contains("满199元可用"));

        ((EditText) coupons.findViewById(R.id.couponEdit)).setText("NMW30");
        coupons.findViewById(R.id.couponAdd).performClick();
        assertTrue("the code is taken", AppDriver.waitFor(() -> ((EditText) coupons.findViewById(R.id.couponEdit)).getText().length() == 0, 10000));
        assertTrue("the redeemed coupon is listed: " + texts(coupons),
                AppDriver.waitFor(() -> texts(coupons).contains("兑换立减现金券"), 10000));
        assertTrue(texts(coupons).contains("新人立减券优惠券"));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }
}
