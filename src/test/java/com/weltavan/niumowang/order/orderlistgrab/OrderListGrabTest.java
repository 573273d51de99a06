/*
 * Commits a grab order straight through the agent API, as the confirm screen would, and waits for
 * the listener to receive it. It then opens the grab-order list by route. The test checks that the
 * list shows the order's show title, its state, its quantity and its venue.
 */
package com.weltavan.niumowang.order.orderlistgrab;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chenenyu.router.Router;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi;
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A grab order the user committed (as the confirm screen commits it) is in the user's grab-order list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderListGrabTest {

    private static final String PHONE = "13912340010";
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
    public void committedGrabOrderIsListed() throws Exception {
        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, PHONE);

        // The seat plan, session and quantity of 2 sent to the server; the quantity is the one
        // later checked as 数量：2.
        Map<String, Object> order = new HashMap<>();
        order.put("seatPlanId", "s1001-1-1");
        order.put("showSessionId", "s1001-1");
        order.put("qty", 2);
        // A one-element array lets the anonymous listener hand its result out. Only onSuccess is
        // overridden, so a failed request leaves made[0] null and the wait fails after 10000 ms.
        GrapTicketOrderEn[] made = new GrapTicketOrderEn[1];
        OrderAgentApi.INSTANCE.commitAgentOrder(new MFHttpNet(null), order, new MFRespListener<GrapTicketOrderEn>() {
            @Override
            public void onSuccess(GrapTicketOrderEn t) {
                made[0] = t;
            }
        });
        assertTrue("grab order made", AppDriver.waitFor(() -> made[0] != null, 10000));

        Router.build("snapup_order_list").go(main);
        Activity list = AppDriver.followAll(main, 3000);
        assertTrue("grab list, got " + list, list instanceof OrderListGrabActivity);
        // Read only to put the adapter's item count and the list height into the failure message.
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(com.weltavan.niumowang.order.R.id.grabListRv);
        assertTrue("the order is listed: " + texts(list) + " items " + rv.getAdapter().getItemCount() + " h " + rv.getHeight(), AppDriver.waitFor(() ->
                texts(list).containsAll(List.of("星光巡回演唱会 上海站", "抢票中")), 10000));
        // startsWith is used because the label is followed by more text in the same view.
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.startsWith("数量：2")));
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(t -> t.startsWith("地点：城市体育馆")));
    }

    /**
     * Visible texts of the whole window, which is re-read on each call so that later binds are
     * seen.
     */
    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity.getWindow().getDecorView());
    }
}
