/*
 * Opens the coupon chooser twice, the way the order confirm screen does, through the
 * "coupon_chose" route with a CouponSelectInitInfo. A 150 total falls below the welcome coupon's
 * 199 threshold, and the screen must explain why. A 760 total makes that coupon usable. Picking it
 * must finish the chooser with RESULT_OK and return the CouponEn in the result intent. The open
 * helper is shared by both steps and asserts the screen type.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.chenenyu.router.Router;
import com.weltavan.module.route.info.CouponSelectInitInfo;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.entity.api.CouponEn;
import com.weltavan.niumowang.other.couponselect.CouponSelectActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.List;

/** At checkout the welcome coupon (from 199) is unusable for 150 and usable for 760, where picking it returns it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class CouponSelectTest {

    private static final String PHONE = "13912340004";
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
    public void usableCouponIsPicked() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // 150 is below 199, so the coupon appears only with the no-match text and the not-reached
        // threshold text.
        Activity cheap = open(main, "150");
        assertTrue("too cheap for the coupon: " + texts(cheap), AppDriver.waitFor(() ->
                texts(cheap).containsAll(List.of("没有匹配的优惠券", "订单金额未满199元", "新人立减券优惠券")), 10000));
        // The first chooser is closed before the chooser is opened again at 760.
        cheap.finish();

        Activity chooser = open(main, "760");
        ViewGroup usable = chooser.findViewById(R.id.usable_recyclerView);
        // Exactly one usable row is expected, holding the welcome coupon, because 760 clears the
        // 199 threshold.
        assertTrue("usable coupon listed: " + texts(chooser), AppDriver.waitFor(() -> usable.getChildCount() == 1
                && AppDriver.texts(usable).contains("新人立减券优惠券"), 10000));
        // Tapping the select control in that single row must end the chooser.
        usable.getChildAt(0).findViewById(R.id.coupon_select).performClick();
        assertTrue("picked", AppDriver.waitFor(chooser::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        // The picked coupon comes back as a serializable CouponEn under "intent:data". Its
        // couponOID must match the welcome coupon's id.
        assertEquals("c-new-20", ((CouponEn) result.getSerializableExtra("intent:data")).couponOID);
    }

    /** Opens the chooser as the order confirm screen does, for a seat plan of s1001 at the given total. */
    private static Activity open(Activity from, String price) throws Exception {
        // The amount string is turned into an exact BigDecimal. The first CouponSelectInitInfo
        // argument is left null.
        Router.build("coupon_chose").with("couponSelectEn",
                new CouponSelectInitInfo(null, new BigDecimal(price), "s1001", "s1001-1", "s1001-1-1")).go(from);
        Activity chooser = AppDriver.followAll(from, 3000);
        assertTrue("coupon chooser, got " + chooser, chooser instanceof CouponSelectActivity);
        return chooser;
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }
}
