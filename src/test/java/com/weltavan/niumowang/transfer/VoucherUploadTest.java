package com.weltavan.niumowang.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.AppDriver;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.user.LoginSteps;
import com.weltavan.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Two photos taken for a voucher are uploaded where the server's signature says, the voucher is saved with their
 * addresses, and each address downloads the file that was uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h3000dp")
public class VoucherUploadTest {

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
    public void twoScreenshotsAreUploadedAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the permission checks on the photo path pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's package manager resolves no activity for an intent unless one is
        // registered. This entry makes ACTION_IMAGE_CAPTURE resolvable; its package and class
        // names are arbitrary.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Activity main = AppDriver.startToMain();
        LoginSteps.login(main, server, "13900000003");
        Activity voucher = VoucherTest.openVoucher(main, "to70012");

        // Two different colours give two different JPEGs, so pairing the wrong URL with a file
        // would fail the byte comparison.
        takePhoto(voucher, voucher.findViewById(R.id.rvSmsCodeScreenShot), Color.RED);
        takePhoto(voucher, voucher.findViewById(R.id.rvOrderScreenShot), Color.BLUE);
        // Each adapter's data holds the local paths of its photos. SMS entries come first, then
        // order entries, matching the order of urls below.
        List<String> local = new ArrayList<>(adapter(voucher, R.id.rvSmsCodeScreenShot).getData());
        local.addAll(adapter(voucher, R.id.rvOrderScreenShot).getData());
        assertEquals(2, local.size());

        ((EditText) voucher.findViewById(R.id.tvOrderNumber)).setText("A20261201001");
        ((EditText) voucher.findViewById(R.id.etSmsCode)).setText("您的电子票验证码 604211");
        // The form fills the bank card from the server's default payout bank. The test waits for
        // that, up to 10 seconds, before submitting.
        assertTrue("the default payout bank", AppDriver.waitFor(
                () -> "6222000011112222333".contentEquals(((EditText) voucher.findViewById(R.id.bankCard)).getText()), 10000));
        Thread.sleep(1100);
        voucher.findViewById(R.id.submit).performClick();
        // Submit opens a confirm dialog; the wait needs both a dialog and its custom_confirm_btn,
        // since another dialog could be the latest one.
        assertTrue("confirm dialog", AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_confirm_btn) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_confirm_btn).performClick();
        // The form finishing is the sign that both uploads and the save completed; 20 seconds
        // covers two uploads and the save call.
        assertTrue("uploaded and saved", AppDriver.waitFor(voucher::isFinishing, 20000));

        // the saved voucher names the uploaded files; each downloads as it was uploaded
        Activity again = VoucherTest.openVoucher(main, "to70012");
        // The detail screen hands the order to the voucher form as the serializable "order" extra,
        // so the reopened form carries the order as the server now holds it.
        TransferOrderEn order = (TransferOrderEn) again.getIntent().getSerializableExtra("order");
        List<String> urls = new ArrayList<>(order.getTransferOrderTicket().getSmsImgList());
        urls.addAll(order.getTransferOrderTicket().getOrderImgList());
        assertEquals(2, urls.size());
        for (int i = 0; i < 2; i++) {
            // Each address must lie under the stub server's "/oss/transfer_order/" path.
            assertTrue(urls.get(i), urls.get(i).startsWith(server.origin() + "/oss/transfer_order/"));
            // openStream does a real HTTP GET against the stub server; try-with-resources closes
            // the stream after each comparison.
            try (InputStream in = new URL(urls.get(i)).openStream()) {
                assertArrayEquals(Files.readAllBytes(Path.of(local.get(i))), in.readAllBytes());
            }
        }
    }

    private static ImageSelectAdapter adapter(Activity a, int id) {
        return (ImageSelectAdapter) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Taps the grid's add cell, picks the camera, and answers as the camera app: a photo written to the given output. */
    private static void takePhoto(Activity activity, RecyclerView grid, int colour) throws Exception {
        // Recorded so the wait at the end can tell that exactly one photo was added.
        int before = grid.getAdapter().getItemCount();
        // The grid lays out its cells asynchronously. The last laid-out child is taken as the add
        // cell holding tv_select_picture.
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() > 0, 3000));
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tv_select_picture).performClick();
        assertTrue("the picker's choices", AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000));
        // Item 0 of the chooser dialog is the camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        assertTrue("the camera is asked", AppDriver.waitFor(
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        // getNextStartedActivity consumes the intent, so the next takePhoto's wait sees only its
        // own capture request.
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app puts a FileProvider content URI here, and the file must be written where it
        // points.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        // the app's FileProvider names the external cache as "external_cache" (res/xml/file_paths_public.xml)
        java.io.File file = new java.io.File(activity.getExternalCacheDir(), output.getPath().replaceFirst("^/external_cache/", ""));
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so the result carries only
        // RESULT_OK and the app must read the file at the output URI.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue("the photo joins the grid", AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == before + 1, 10000));
        // Clears the recorded dialogs so the next takePhoto's getLatestAlertDialog cannot return
        // this call's chooser.
        ShadowAlertDialog.reset();
        ShadowDialog.reset();
    }
}
