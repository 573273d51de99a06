/*
 * Hosts one React Native screen, named by the intent's module extra, on the shared instance
 * manager, and passes the properties bundle in as initial props. It forwards its lifecycle events
 * and back presses to the manager, tracks screen views and back clicks, and relays EventBus events
 * from native screens to JavaScript. The activity registers with EventBus at the end of onCreate
 * and unregisters in onDestroy, so events arrive only while the screen exists.
 */
package com.weltavan.niumowang.react;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.weltavan.module.base.MFV2Activity;
import com.weltavan.module.third.eventbus.react.EmitReactEvent;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.app.event.BankAddressMessageEvent;
import com.weltavan.niumowang.app.event.MessageEvent;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.react.util.ReactJsonUtil;
import com.weltavan.niumowang.util.ReactUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route("app_react")
public class ReactNativeActivity extends MFV2Activity implements DefaultHardwareBackBtnHandler {

    /**
     * Name of the JavaScript component to start; it is also used as the tracked screen name.
     */
    public String moduleName;
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private Bundle properties;
    String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_react_native);

        RelativeLayout mLayout = findViewById(R.id.root_view);
        // The manager is shared by every React Native screen, and the first screen to open is the
        // one that builds it.
        mReactInstanceManager = RNCacheViewManager.getReactInstanceManager(this);
        mReactRootView = new ReactRootView(this);

        // Either extra may be missing. If properties is null, screenName stays null, because it is
        // only read when the bundle exists.
        properties = getIntent().getBundleExtra("properties");
        moduleName = getIntent().getStringExtra("module");
        if (properties != null) {
            screenName = properties.getString("screenName");
        }
        LLogUtils.INSTANCE.v("ReactNativeActivity: " + moduleName);
        try {
            mReactRootView.startReactApplication(mReactInstanceManager, moduleName, properties);
        } catch (Throwable throwable) {
            LLogServiceUtil.INSTANCE.trackCrash(throwable, "ReactNativeActivity.startReactApplication");
            // The failure is logged and then rethrown, so creating the activity still fails rather
            // than showing an empty root view.
            throw throwable;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.addView(mReactRootView, layoutParams);
        // Registering last means no event can be delivered before the root view has been added to
        // the layout.
        EventBus.getDefault().register(this);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen view is tracked on every resume, including each return from another screen, and
        // screenName may be null.
        if(StringUtils.isNotEmpty(moduleName)) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("screenName", screenName);
            } catch (Exception ignore) {
            }
            MFTrackUtils.INSTANCE.trackViewScreen(moduleName, properties);
        }
        if (mReactInstanceManager != null) {
            // Passing this activity as the back handler lets the manager call
            // invokeDefaultOnBackPressed when JavaScript does not handle back.
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key is consumed here to open the developer options, so the activity never
        // receives it.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            // Host destroy runs before the root view is unmounted, and the shared manager itself
            // is kept for the next screen.
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        try {
            JSONObject track = getTrackProperties();
            MFTrackUtils.INSTANCE.track("click_back", track);
        } catch (Exception ignore) {
        }
        // The order list opens before React Native handles back, so the jump happens whether or
        // not JavaScript consumes the press.
        checkGotoTargetActivity();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    private void checkGotoTargetActivity() {
        boolean backToList;
        if (properties != null) {
            // backToList defaults to true, so only an explicit false stops the jump to the order
            // list.
            backToList = properties.getBoolean("backToList", true);
        } else {
            backToList = true;
        }

        // The module name is compared without regard to case. For example, module ORDER_DETAIL
        // with no properties gives backToList true, so the order list is brought forward with
        // CLEAR_TOP and the screens above it are dropped.
        if ("order_detail".equalsIgnoreCase(moduleName) && backToList) {
            Router.build("order_list").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).with("backToList", Boolean.TRUE).go(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        WritableMap writableMap = Arguments.createMap();
        // These keys are the names the JavaScript listener reads, and the event id goes out under
        // showCommentOID.
        writableMap.putString("showCommentOID", event.getId());
        writableMap.putString("bankName", event.getBankName());
        writableMap.putBoolean("result", event.isResult());
        ReactUtil.sendEvent(mReactInstanceManager.getCurrentReactContext(), event.getEventName(), writableMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankAddressMessageEvent(BankAddressMessageEvent event) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("bankProvince", event.getProvince());
        writableMap.putString("bankCity", event.getCity());
        writableMap.putString("bankDistrict", event.getDistrict());

        // Carries the province, city and district names that the location picker posts when a
        // district is chosen.
        ReactUtil.sendEvent(mReactInstanceManager.getCurrentReactContext(), event.getEventName(), writableMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmitReactEvent(EmitReactEvent event) {
        // If the manager or the event is null, nothing is sent. Otherwise the event's JSON is
        // converted into a React map before sending.
        if (mReactInstanceManager != null && event != null) {
            LLogUtils.INSTANCE.v("EmitReactEvent: " + event.getEventName());
            WritableMap writableMap = ReactJsonUtil.INSTANCE.jsonObject2WritableMap(event.getJsonObject());
            ReactUtil.sendEvent(mReactInstanceManager.getCurrentReactContext(), event.getEventName(), writableMap);
        }
    }

    protected JSONObject getTrackProperties() {
        JSONObject properties = new JSONObject();
        if (this.properties != null) {
            try {
                // Only the ticket order detail screen adds orderOID, which it reads from a nested
                // order bundle. Any lookup or cast error is swallowed, and the object is returned
                // without that field.
                if (TextUtils.equals(this.properties.getString("screenName"), MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.getScreenName())) {
                    Bundle order = (Bundle) this.properties.get("order");
                    if (order != null) {
                        properties.put("orderOID", order.getString("orderOID"));
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return properties;
    }
}
