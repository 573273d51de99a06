/*
 * Guards a seller's certification picture behind a picture code. initSellerData must run before
 * any request, since loadData and verify send the seller and agreement ids it reads from the
 * activity's intent. initViews hides the certification picture and wires the change-code text to
 * loadData and the confirm button to verify. A correct code makes the reply list of picture
 * addresses replace the code area with the first picture, and a failed check fetches a new code.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonBuyerApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.databinding.OrderActivitySellerAptitudeVerifyBinding;
import com.weltavan.niumowang.order.view.ui.OrderSellerAptitudeImgVerifyActivity;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

import java.util.ArrayList;

/**
 * A seller's certification behind a picture code: the code is shown (a new one on request), and
 * once the buyer types it right the certification picture replaces it. The seller and agreement
 * come as the extras "sellerOID" and "orderAgreementId", as the qualification page takes them.
 */
public class OrderSellerAptitudeVerifyPresenter extends NMWPresenter<OrderSellerAptitudeImgVerifyActivity, IBaseModel> {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private String sellerOID;
    private String orderAgreementId;

    public OrderSellerAptitudeVerifyPresenter(OrderSellerAptitudeImgVerifyActivity activity) {
        super(activity, new NMWModel(activity));
    }

    public void initSellerData() {
        Intent intent = uiView.getIntent();
        // A null intent leaves both ids null, and the requests then go out with null ids.
        if (intent != null) {
            sellerOID = intent.getStringExtra("sellerOID");
            orderAgreementId = intent.getStringExtra("orderAgreementId");
        }
    }

    public void initViews() {
        OrderActivitySellerAptitudeVerifyBinding binding = uiView.getDataBinding();
        // The picture stays hidden until verify gets at least one address.
        binding.sellerCertificationSdv.setVisibility(View.GONE);
        binding.sellerAptitudeChangeImgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        binding.sellerAptitudeConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
    }

    /**
     * Asks for a (new) picture code.
     */
    public void loadData() {
        // Each reply replaces the shown code image; a reply without a bitmap keeps the old image.
        CommonBuyerApi.INSTANCE.sellerCertificationPhotoCode(httpNet, sellerOID, new MFRespListener<PhotoCodeEn>() {
            @Override
            public void onSuccess(@Nullable PhotoCodeEn photoCode) {
                if (uiView == null || photoCode == null) return;
                Bitmap bitmap = photoCode.getPhotoBitmap();
                if (bitmap != null) {
                    uiView.getDataBinding().sellerAptitudeVerifyIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void verify() {
        final OrderActivitySellerAptitudeVerifyBinding binding = uiView.getDataBinding();
        // The typed code is trimmed, so spaces around it are dropped and an input of only spaces
        // counts as empty.
        String code = binding.sellerAptitudeVerityEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            LuxToast.INSTANCE.showToast("请输入图片中的验证码");
            return;
        }
        // The server checks the code together with the seller and agreement ids.
        CommonBuyerApi.INSTANCE.sellerCertifications(httpNet, sellerOID, orderAgreementId, code, new MFRespListener<ArrayList<String>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<String> pictures) {
                if (uiView == null) return;
                // An empty list is treated like no certification: the code area stays and no new
                // code is fetched.
                if (pictures == null || pictures.isEmpty()) {
                    LuxToast.INSTANCE.showToast("暂无商家资质");
                    return;
                }
                binding.verifyCodeOperationLayout.setVisibility(View.GONE);
                binding.sellerCertificationSdv.setVisibility(View.VISIBLE);
                // Only the first address is shown; any further pictures in the list are not used.
                binding.sellerCertificationSdv.setImageURI(pictures.get(0));
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                LuxToast.INSTANCE.showToast(reason);
                // A wrong code is used up: show a new one.
                loadData();
            }
        });
    }
}
