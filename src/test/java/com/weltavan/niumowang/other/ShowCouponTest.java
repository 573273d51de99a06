/*
 * Opens a concert's coupon sheet by route for a logged-in new user and taps the claim-all label.
 * The test checks how the sections reorder. Order is judged by index in the flat list of visible
 * texts: the claimable coupon sits above the held heading before claiming, and below it
 * afterwards. A local find matches a label's whole text exactly.
 */
package com.weltavan.niumowang.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.other.showcoupon.ShowCouponActivity;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

/** On a concert's coupon sheet a new user claims the concert coupon; it moves to the claimed ones. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class ShowCouponTest {

    private static final String PHONE = "13912340005";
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
    public void claimedCouponIsHeld() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // The sheet is opened for show s1001.
        Router.build("other_coupon_show_support").with("showOID", "s1001").go(main);
        Activity sheet = AppDriver.followAll(main, 3000);
        assertTrue("coupon sheet, got " + sheet, sheet instanceof ShowCouponActivity);
        androidx.recyclerview.widget.RecyclerView rv = sheet.findViewById(R.id.recycler);
        // The failure message adds the adapter's item count and the recycler's height, which helps
        // tell an empty adapter apart from a list that was never laid out.
        assertTrue("claimable and held coupons: " + texts(sheet) + " items " + rv.getAdapter().getItemCount() + " h " + rv.getHeight(), AppDriver.waitFor(() ->
                texts(sheet).containsAll(List.of("可领优惠券", "满500减50优惠券", "已领优惠券", "新人立减券优惠券")), 10000));
        List<String> before = texts(sheet);
        // Comparing indexes shows that the claimable coupon is listed before the held heading.
        assertTrue(before.toString(), before.indexOf("满500减50优惠券") < before.indexOf("已领优惠券"));

        // find returns null when the label is missing, and this click would then throw a
        // NullPointerException.
        find(sheet.getWindow().getDecorView(), "全部领取").performClick();
        // Claiming is done once the claimable heading is gone.
        assertTrue("nothing left to claim: " + texts(sheet), AppDriver.waitFor(() -> !texts(sheet).contains("可领优惠券"), 10000));
        List<String> after = texts(sheet);
        assertTrue(after.toString(), after.indexOf("已领优惠券") < after.indexOf("满500减50优惠券"));
        // With nothing left to claim, the claim-all label must be gone too.
        assertFalse(after.contains("全部领取"));
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }

    /**
     * Matches the whole text exactly and checks visibility only on TextViews, so hidden groups are
     * still searched, unlike the substring search in AudienceTest.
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
