package com.weltavan.niumowang.show.showdetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.module.commonui.dialog.CommonServiceEnsureDialog;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.niumowang.user.login.LoginActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * An app link to a show opens its detail page, which shows the show and its sections as the server has them;
 * a logged-out user's follow of its star tour opens the login page;
 * a logged-in user sees the show's coupons they hold, follows and unfollows its star tour, registers for a
 * sold-out show's tickets and sets the sale reminder of a show not yet on sale, each kept by the server when the page
 * opens again; the service sheet that the guarantee picture opens keeps its picture when the phone turns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowDetailLinkTest {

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
    public void showLinkOpensDetailWithServerData() throws Exception {
        AppDriver.startToMain();
        Activity shown = open("s1001");
        assertTrue("show detail screen, got " + shown, shown instanceof ShowDetailV2Activity);

        android.view.View root = shown.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> String.join("|", AppDriver.texts(root)).contains("星光巡回演唱会 上海站"), 10000));
        String texts = String.join("|", AppDriver.texts(root));
        assertTrue(texts, texts.contains("城市体育馆"));
        assertTrue(texts, texts.contains("上海市徐汇区示例路100号"));
        // s1001 has no important notice: its hidden row shows no text built from the empty fields
        assertTrue(texts, !texts.contains("null"));
        // the show's service notes, FAQ tags, purchase rules and star tour, as the server has them
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).containsAll(List.of("电子票", "演出时长", "支持条件退票，开演前24小时内不支持退票", "售票中")), 10000));

        // logged out, the star tour's follow opens the login page and sends no follow (whose answer toasts an expired login)
        TextView followOut = shown.findViewById(R.id.tourRowFollowText);
        assertTrue(AppDriver.waitFor(() -> followOut.isShown(), 10000));
        shown.findViewById(R.id.tourRowFollow).performClick();
        Activity login = AppDriver.followAll(shown, 3000);
        assertTrue("login screen, got " + login, login instanceof LoginActivity);
        assertFalse(AppDriver.waitFor(() -> toastShown("登录信息已过期，请重新登陆"), 3000));
        login.finish();

        // logged in: the show's coupons, which the seed user holds already
        LoginSteps.login(shown, server, "13900000001");
        Activity detail = open("s1001");
        View page = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page).containsAll(List.of("已领取", "减20元")), 10000));

        // the star tour: followed, followed still when the page opens again, then unfollowed
        TextView follow = detail.findViewById(R.id.tourRowFollowText);
        assertTrue(AppDriver.waitFor(() -> detail.getString(R.string.show_list_subscribe).contentEquals(follow.getText()), 10000));
        detail.findViewById(R.id.tourRowFollow).performClick();
        assertTrue(AppDriver.waitFor(() -> toastShown("关注成功"), 10000));
        Activity again = open("s1001");
        TextView followAgain = again.findViewById(R.id.tourRowFollowText);
        assertTrue(AppDriver.waitFor(() -> again.getString(R.string.show_list_focus).contentEquals(followAgain.getText()), 10000));
        again.findViewById(R.id.tourRowFollow).performClick();
        assertTrue(AppDriver.waitFor(() -> toastShown("取消关注成功"), 10000));

        // s1005 has no tickets: the out-of-stock registration, shown as made when the page opens again
        TextView register = open("s1005").findViewById(R.id.rightBtn);
        assertTrue(AppDriver.waitFor(() -> "缺票登记".contentEquals(register.getText()) && register.isEnabled(), 10000));
        register.performClick();
        assertTrue(AppDriver.waitFor(() -> toastShown("缺票登记成功"), 10000));
        TextView registered = open("s1005").findViewById(R.id.rightBtn);
        assertTrue(AppDriver.waitFor(() -> "已缺票登记".contentEquals(registered.getText()) && !registered.isEnabled(), 10000));

        // s1007 is not on sale yet: the sale reminder, shown as set when the page opens again
        TextView remind = open("s1007").findViewById(R.id.rightBtn);
        assertTrue(AppDriver.waitFor(() -> "开售提醒".contentEquals(remind.getText()) && remind.isEnabled(), 10000));
        remind.performClick();
        assertTrue(AppDriver.waitFor(() -> toastShown("登记成功，有票时通知您"), 10000));
        TextView reminded = open("s1007").findViewById(R.id.rightBtn);
        assertTrue(AppDriver.waitFor(() -> "已设置提醒".contentEquals(reminded.getText()) && !reminded.isEnabled(), 10000));

        // the guarantee picture opens the service sheet, whose picture shows again once the phone turns
        Activity guarantee = open("s1001");
        guarantee.findViewById(R.id.girdleImageView).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog(guarantee, CommonServiceEnsureDialog.class) != null, 10000));
        guarantee.recreate();
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(guarantee), "controller");
        assertTrue("the sheet's picture after turning", AppDriver.waitFor(() -> controller.get() != guarantee
                && AppDriver.dialog(controller.get(), CommonServiceEnsureDialog.class) != null
                && ((ImageView) AppDriver.dialog(controller.get(), CommonServiceEnsureDialog.class).requireDialog()
                        .findViewById(R.id.serviceEnsureImage)).getDrawable() != null, 10000));
    }

    private static Activity open(String showId) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.app-backend.example/show_detail?showId=" + showId))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return AppDriver.openLink(link);
    }

    private static boolean toastShown(String text) {
        return ShadowToast.getLatestToast() != null && AppDriver.texts(ShadowToast.getLatestToast().getView()).contains(text);
    }
}
