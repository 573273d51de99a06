/*
 * Shows one image full screen from the "imagePath" intent extra and closes on a tap. When the
 * "fromwho" extra is 0, a long press opens an action sheet whose single item saves the image to
 * the gallery. onCreate reads the extras, loads the image and wires both listeners. The long press
 * leads to showSaveActionSheet, then to saveImage, which decodes the path again through Glide into
 * a Bitmap, hands it to GalleryUtil and reports the result in a toast.
 */
package com.m7.imkfsdk.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.image.ImageLoaderUtil;
import com.m7.imkfsdk.image.GalleryUtil;
import com.m7.imkfsdk.utils.statusbar.StatusBarUtil;
import com.m7.imkfsdk.view.ActionSheetDialog;
import com.m7.imkfsdk.view.TouchImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImageViewLookActivity extends KFBaseActivity {
    private TouchImageView imageView;
    /**
     * Result of the latest save attempt, set in onResourceReady and read straight afterwards only
     * to choose the toast.
     */
    private boolean imageSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content has been added.
        setContentView(R.layout.ykfsdk_kf_activity_image_look);
        StatusBarUtil.setTransparent(this);
        imageView = findViewById(R.id.matrixImageView);
        Intent intent = getIntent();
        final String imagePath = intent.getStringExtra("imagePath");
        // The default of 1 keeps the save menu off unless the caller passes 0 explicitly.
        final int fromWho = intent.getIntExtra("fromwho", 1);
        // finish() only schedules closing, so on a null or empty path execution goes on and the
        // listeners below are still attached.
        if (imagePath == null || "".equals(imagePath)) {
            finish();
        } else {
            ImageLoaderUtil.loadImage(this, imagePath, 1.0f, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View arg0) {
                finish(); // 关闭
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the tap listener's finish() does not
                // also run when the finger lifts.
                if (fromWho == 0) showSaveActionSheet(imagePath);
                return true;
            }
        });
    }

    private void showSaveActionSheet(final String path) {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.ykfsdk_ykf_save_pic), ActionSheetDialog.SheetItemColor.BLACK,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                saveImage(path);
                            }
                        }).show();
    }

    /**
     * The bitmap comes from loading the path again rather than from the displayed view, so the
     * saved image does not depend on what the view currently shows.
     */
    private void saveImage(String path) {
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    // The target holds no view of its own, so there is nothing to release when the
                    // load is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // GalleryUtil reports success as a boolean, which selects the ok or fail
                        // message.
                        imageSaved = GalleryUtil.saveImageToGallery(ImageViewLookActivity.this, resource);
                        if (imageSaved) {
                            Toast.makeText(ImageViewLookActivity.this, getString(R.string.ykfsdk_ykf_save_pic_ok), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ImageViewLookActivity.this, getString(R.string.ykfsdk_ykf_save_pic_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
