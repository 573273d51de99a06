/*
 * Opens settings through the router, then permission settings, and checks that the location row
 * follows the system's location grant. The location row shows the "去设置" label until fine and
 * coarse location are granted, and the "已开启" label afterwards. The case then opens location's
 * sub-screen, turns off the home switch, and checks that a fresh instance of that screen shows it
 * still off. No login is needed for any of these screens.
 */
package com.weltavan.niumowang.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.chenenyu.router.Router;
import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.user.settingpermission.SettingPermissionActivity;
import com.weltavan.niumowang.user.settingpermission.SettingPermissionLocationActivity;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The permission settings show the system's grants; location opens its per-feature switches, which are kept. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingPermissionTest {

    /**
     * Started once for the class and stopped after its last case.
     */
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
    public void locationRowShowsTheGrantAndItsSwitchesAreKept() throws Exception {
        Activity main = AppDriver.startToMain();
        Router.build("setting").go(main);
        Activity setting = AppDriver.followAll(main, 3000);
        setting.findViewById(R.id.acPermission).performClick();
        Activity permissions = AppDriver.followAll(setting, 3000);
        assertTrue("permission settings, got " + permissions, permissions instanceof SettingPermissionActivity);
        // With no location grant the row shows its go-to-settings label; the export row shows its
        // export label.
        assertTrue(AppDriver.texts(permissions.findViewById(R.id.aspLocation)).contains("去设置"));
        assertTrue(AppDriver.texts(permissions.findViewById(R.id.aspExportLayout)).contains("去导出"));

        // Granting through the shadow does not notify the screen, so refreshAllItemView is called
        // directly to re-read the grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((SettingPermissionActivity) permissions).refreshAllItemView();
        assertTrue(AppDriver.texts(permissions.findViewById(R.id.aspLocation)).contains("已开启"));

        permissions.findViewById(R.id.aspLocation).performClick();
        Activity location = AppDriver.followAll(permissions, 3000);
        assertTrue("location switches, got " + location, location instanceof SettingPermissionLocationActivity);
        CompoundButton home = location.findViewById(R.id.detailHome).findViewById(R.id.permissionSwitch);
        // The home switch starts on, so the click below is what turns it off.
        assertTrue(home.isChecked());
        // performClick toggles a CompoundButton, which is the change that should be stored.
        home.performClick();
        assertFalse(home.isChecked());
        // The first instance is finished so the check below reads a new screen's state rather than
        // this one's views.
        location.finish();

        // Started by explicit intent rather than through the row, so only the stored state can set
        // the switch.
        Activity again = AppDriver.start(new Intent(permissions, SettingPermissionLocationActivity.class));
        CompoundButton kept = again.findViewById(R.id.detailHome).findViewById(R.id.permissionSwitch);
        assertFalse("the switch was kept", kept.isChecked());
    }
}
