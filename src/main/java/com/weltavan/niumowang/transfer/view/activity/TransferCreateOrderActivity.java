/*
 * Screen for creating or editing a ticket transfer order, acting as the view for
 * TransferCreateOrderPresenter. The presenter loads data, then pushes order info, counts, prices,
 * the agreement name and photos back through the setters here. The activity forwards user input to
 * the presenter: price typing and focus, the fixed-price option, the agreement checkbox, photo
 * capture or picking, and submit. The scroll area, price section and bottom bar stay hidden from
 * init until the presenter calls showMainUi. The view binding is inflated in onCreate, so
 * everything that touches binding depends on that having run.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltavan.module.view.toast.LuxToast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.LogUtils;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.PictureSelectParam;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.widgets.CornersTransform;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.databinding.ActivityTransferCreateOrderBinding;
import com.weltavan.niumowang.transfer.presentation.TransferCreateOrderPresenter;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.contract.TransferCreateOrderView;
import com.weltavan.niumowang.transfer.presenter.viewholder.TicketCountController;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.List;

@Route("transfer_order_confirm")
public class TransferCreateOrderActivity extends NMWActivity<TransferCreateOrderPresenter> implements TransferCreateOrderView, View.OnFocusChangeListener {

    /**
     * Created in initView. The count-related setters forward to it and need initView to have run
     * first.
     */
    TicketCountController ticketCountController;

    View bottomLayout;

    private TextView countText;
    private ImageView ticketPhotoAdd;
    private ImageView ticketPhoto;
    private ActivityTransferCreateOrderBinding binding;

    /**
     * One picker per activity. Its result callback is set in initView, and it is released in
     * onDestroy after super.onDestroy.
     */
    private final ImageSelectManager imageSelectManager = new ImageSelectManager();

    @Override
    protected List<String> getFinishActions() {
        return Arrays.asList("com.weltavan.niumowang.transferorder.createsuccess");
    }

    /**
     * Resolved from the application context when the field is initialized, before onCreate. It is
     * put back into the caption whenever the price field becomes empty.
     */
    private String priceHint = MTLApplication.getInstance().getString(R.string.price_hint);

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.TRANSFER_ORDER_CONFIRM;
    }

    @Override
    public void init() {
        bottomLayout = findViewById(R.id.bottom_layout);
        ticketPhoto = findViewById(R.id.ticketPhoto);
        ticketPhotoAdd = findViewById(R.id.ticketPhotoAdd);
        // The bottom bar, scroll area and price section are hidden here. Only showMainUi makes
        // them visible again.
        bottomLayout.setVisibility(View.GONE);
        binding.scrollview.setVisibility(View.INVISIBLE);
        binding.priceModelLayout.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Starts loading. Results return through this class's setters, such as setBaseInfo,
        // setMaxCount and showMainUi.
        nmwPresenter.loadingData();
    }


    @Override
    public void initView() {
        binding.titleBar.setLineVisible(false);
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text runs onTextChanged. That restores the hint, hides this delete
                // icon and makes the presenter recompute the price.
                binding.etInputPrice.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.gotoProtocalView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The whole row toggles the checkbox. isProtocolChecked reports its state to the
                // presenter.
                binding.cbProtocol.setChecked(!binding.cbProtocol.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.llFixedPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Switches the presenter to fixed-price mode and hides the keyboard. The option
                // row then hides itself, and only showFixedMode shows it again.
                applyPriceMode(true);
                binding.llFixedPrice.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Submission is left to the presenter. It reads the price, comments and checkbox
                // through this class's getters.
                nmwPresenter.confirmSubmitOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.ivCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                nmwPresenter.gotoConfumer();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ticketCountController = new TicketCountController(this);
        countText = this.findViewById(R.id.count);
        // Both fields share onFocusChange, but only focus on the price field has an effect.
        binding.etTicketInfo.setOnFocusChangeListener(this);
        binding.etInputPrice.setOnFocusChangeListener(this);
        binding.etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While text is present the caption is blank and the delete icon shows; when empty
                // the price hint returns. Every change makes the presenter refresh the price,
                // including programmatic setText from setInputPrice and setCustomPrice.
                if (s.length() > 0) {
                    binding.customPriceInputTv.setText("");
                    binding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.customPriceInputTv.setText(priceHint);
                    binding.ivDelete.setVisibility(View.GONE);
                }
                nmwPresenter.refreshPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the trimmed price text to tracking after each change, including an empty
                // string after clearing.
                nmwPresenter.trackInputQuote(s.toString().trim());
            }
        });
        binding.etTicketInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the trimmed ticket-info text after each edit, together with this
                // screen's tracking URL.
                com.weltavan.niumowang.transfer.track.TransferTrackHelper.trackInputContent("transfer", s.toString().trim(), getScreenEnum().getScreenUrl());
            }
        });

        imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.SelectResultCallback() {
            @Override
            public void onCaptureSuccess(@Nullable String result) {
                // The captured image is shown at once from its local path and then uploaded. Empty
                // or null paths are ignored.
                if (!TextUtils.isEmpty(result)) {
                    setTicketPhoto(result, null);
                    nmwPresenter.uploadFile(result);
                }
            }

            @Override
            public void onAlbumSuccess(List<String> result) {
                // Only the first selected path is used, which matches the one-picture limit set in
                // pickPhoto.
                if (result != null && !result.isEmpty()) {
                    setTicketPhoto(result.get(0), null);
                    nmwPresenter.uploadFile(result.get(0));
                }
            }

            @Override
            public void onFailure(@Nullable Boolean isCarema, @Nullable String msg) {
                LogUtils.INSTANCE.v("onFailure: " + isCarema + ", reason: " + msg);
                // Only camera failures show a toast with the message. Album failures and unknown
                // sources are only logged.
                if (Boolean.TRUE.equals(isCarema)) {
                    LuxToast.INSTANCE.showToast(msg);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root becomes the content view. Code that uses binding works only once this
        // line has run.
        binding = ActivityTransferCreateOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageSelectManager.destroy();
    }

    @Override
    protected TransferCreateOrderPresenter createPresenter() {
        return new TransferCreateOrderPresenter(this);
    }

    @Override
    public void setTicketCount(int count) {
        ticketCountController.setTicketCount(count);
    }

    @Override
    public void setCountControlCallback(TicketCountController.CountControlCallback callback) {
        ticketCountController.setCountControlCallback(callback);
    }

    @Override
    public void setMaxCount(int maxCount) {
        ticketCountController.setMaxCount(maxCount);
    }

    @Override
    public void setCountDisable(boolean isEnable) {
        // The flag is forwarded unchanged to TicketCountController.setCountDisable, whatever its
        // parameter name suggests.
        ticketCountController.setCountDisable(isEnable);
    }

    @Override
    public void showFixedMode() {
        binding.llFixedPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFixedPrice(int price) {
        binding.tvFixedPrice.setText(Integer.toString(price));
    }

    @Override
    public void setInputPrice(int price) {
        binding.etInputPrice.setText(Integer.toString(price));
        // Puts the cursor at the end of the text. For example, price 150 gives text "150" and
        // selection 3.
        binding.etInputPrice.setSelection(String.valueOf(price).length());
    }

    @Override
    public int getUnitPrice() {
        // Empty text counts as 0. Integer.parseInt throws NumberFormatException for text that is
        // not a plain integer or is beyond int range.
        String price = binding.etInputPrice.getText().toString();
        if (StringUtils.isEmpty(price)) {
            return 0;
        }
        return Integer.parseInt(price);
    }

    @Override
    public void setTotalPrice(int totalPrice, String showToast) {
        binding.tvTotalPrice.setText(Integer.toString(totalPrice));
        // A total of 0 or less hides the total and its unit. It then shows the zero-price
        // description instead of the showToast text.
        binding.tvTotalUnit.setVisibility(totalPrice > 0 ? View.VISIBLE : View.GONE);
        binding.tvTotalPrice.setVisibility(totalPrice > 0 ? View.VISIBLE : View.GONE);
        if (totalPrice > 0) {
            countText.getText().toString().trim();
            binding.tvPriceUnit.setText(showToast);
        } else {
            binding.tvPriceUnit.setText(getString(R.string.price_zero_desc));
        }

    }

    @Override
    public void setCustomPrice(int price) {
        binding.etInputPrice.setText(Integer.toString(price));
        binding.customPriceInputTv.setText("");
    }

    @Override
    public void setEditModeUI() {
        // Replaces the title and the submit label with fixed edit-mode strings.
        binding.titleBar.setTitle("编辑转票");
        binding.tvSubmit.setText("编辑并提交");
    }

    @Override
    public void setBaseInfo(TransferOrderEn order) {
        if (order != null) {
            binding.tvShowName.setText(order.getShowName());
            binding.ivPoster.setImageURI(order.getPosterURL());
            binding.tvSessionName.setText(order.getSessionName());
            binding.tvSeatPlan.setText(order.getSeatPlanUiShow());
            // The ticket photo group is shown only for orders that do not support e-tickets.
            binding.groupTicketRoot.setVisibility(order.isSupportETicket() ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void setSubmitBtnEnable(boolean isEnable) {
        binding.tvSubmit.setEnabled(isEnable);
    }

    @Override
    public void setTicketPhoto(String photoUrl) {
        // Skipped while finishing, because Glide.with rejects a destroyed activity.
        if (isFinishing()) return;
        // Crops to the view and rounds the corners, then hides the add-photo button.
        Glide.with(this).load(photoUrl)
                .transform(new CenterCrop(),
                        new CornersTransform(this)
                )
                .into(ticketPhoto);
        ticketPhotoAdd.setVisibility(View.GONE);
    }

    @Override
    public void setProtocalName(String agreementName) {
        binding.tvProtocol.setText(agreementName);
    }

    @Override
    public String getComments() {
        return binding.etTicketInfo.getText().toString();
    }

    @Override
    public void setComments(String commnets) {
        binding.etTicketInfo.setText(commnets);
    }

    @Override
    public void setCustomPriceNotifyVisible(String value, boolean show) {
        binding.tvCustomPriceNotify.setText(value);
        // INVISIBLE keeps the notice's space in the layout, so the views around it do not shift
        // when it toggles.
        binding.tvCustomPriceNotify.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void hidePicture() {
        binding.groupTicketRoot.setVisibility(View.GONE);
    }

    @Override
    public void showMainUi() {
        bottomLayout.setVisibility(View.VISIBLE);
        binding.scrollview.setVisibility(View.VISIBLE);
        binding.priceModelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isProtocolChecked() {
        return binding.cbProtocol.isChecked();
    }

    /**
     * A bitmap, when given, is shown directly and the URL is ignored. The URL path only
     * center-crops, with no rounded corners, unlike the one-argument overload.
     */
    @Override
    public void setTicketPhoto(String photoUrl, Bitmap bitmap) {
        if (isFinishing()) return;
        if (bitmap != null) {
            ticketPhoto.setImageBitmap(bitmap);
        } else {
            ImageView ticketPhoto = findViewById(R.id.ticketPhoto);
            Glide.with(this).load(photoUrl).transform(new CenterCrop()).into(ticketPhoto);
        }
        ticketPhotoAdd.setVisibility(View.GONE);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus on the price field switches to input mode. Losing focus does not
        // switch back.
        if (v.getId() == R.id.etInputPrice && hasFocus) {
            nmwPresenter.switchToInputPriceMode();
        }
    }

    /**
     * true switches to fixed-price mode and hides the keyboard. false focuses the price field and
     * switches to input mode.
     */
    private void applyPriceMode(boolean isFixed) {
        if (isFixed) {
            nmwPresenter.switchToFixedPriceMode();
            InputMethodManager immi = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            immi.hideSoftInputFromWindow(binding.etInputPrice.getWindowToken(), 0);
        } else {
            binding.etInputPrice.requestFocus();
            nmwPresenter.switchToInputPriceMode();
        }

    }

    @Override
    public String getInputTicketInfo() {
        return binding.etTicketInfo.getText().toString();
    }

    /**
     * Asks the picker for a single picture. The result arrives in the callback set in initView,
     * which displays and uploads it.
     */
    public void pickPhoto(View view) {
        PictureSelectParam param = new PictureSelectParam();
        param.setMaxSelectSize(1);
        param.setDialogCase(1);
        imageSelectManager.setSelectParam(param);
        imageSelectManager.selectPicture(this);
    }

}
