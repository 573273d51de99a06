/*
 * Shows one ticket photo full screen in a dialog fragment with a close button. show stores the
 * photo URL, onCreateView loads it into a SimpleDraweeView, and onSaveInstanceState/onCreate keep
 * the URL across recreation. Touches outside the dialog do not close it; only the close button
 * does.
 */
package com.weltavan.niumowang.transfer.view.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.transfer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LookTicketPhotoDialog extends NMWDialogFragment {
    String photoUrl;

    View contentView;
    ImageButton closeButton;
    SimpleDraweeView photoView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //点击外部无效
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // The window is stretched to match the parent in both directions so the dialog fills the
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog and its views are created.
        setStyle(STYLE_NORMAL, R.style.NMWDialog_CommonTheme);
        // After recreation show is not called again, so the saved URL is the only source of
        // photoUrl.
        if (savedInstanceState != null) {
            photoUrl = savedInstanceState.getString("photoUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoUrl", photoUrl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflating with a null root drops the layout params from the XML, so the next two lines
        // set full-size params explicitly.
        contentView = inflater.inflate(R.layout.transfer_look_ticket_photo_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(params);

        closeButton = contentView.findViewById(R.id.closeBtn);
        photoView = contentView.findViewById(R.id.image);

        // Aspect ratio is width over height: a 870 px wide image view is laid out 1000 px tall.
        photoView.setAspectRatio(0.87F);

        // Only the close button is checked for null; without it the dialog has no button to
        // dismiss it.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // photoUrl must already be set, either by show or from saved state, before the view is
        // created.
        photoView.setImageURI(Uri.parse(photoUrl));

        return contentView;
    }

    @Override
    public void show(FragmentManager manager, String methodName) {
        // The second argument carries the photo URL, not a tag; the fragment tag is always fixed.
        // photoUrl is assigned here, before the view is created, and restored from saved state on recreation.
        this.photoUrl = methodName;
        super.show(manager, "LookTicketPhotoDialog");
    }

}
