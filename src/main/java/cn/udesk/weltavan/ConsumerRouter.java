package cn.udesk.weltavan;

import com.jaltebex.android.router.core.BaseRouter;

public class ConsumerRouter extends BaseRouter {

    public static final String TAG = "ConsumerRouter";

    static volatile ConsumerRouter router;

    public static ConsumerRouter getInstance() {
        if (router == null) {
            synchronized (ConsumerRouter.class) {
                if (router == null) {
                    router = new ConsumerRouter();
                }
            }
        }
        return router;
    }

    @Override
    public BaseRouter initRouter() {
        // The route is registered before the superclass initialisation runs, and whatever
        // super.initRouter() returns is passed back.
        this.put("consumer://customer", CustomerActivity.class);
        return super.initRouter();
    }

    public static final String ADDRESS = "consumer";

    @Override
    public String getAddress(){
        return ADDRESS;
    }
}
