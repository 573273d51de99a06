/*
 * Runs the screen where a user writes a review of a show, gives an optional star rating with tags
 * for the venue ticket service of an order, or edits an existing show review. parseIntentExtras,
 * called from init, sets the flags showCommentNeeded, venueCommentNeeded and isEditMode; initView,
 * initListener and publish all read them, so init has to run before the views are set up. On
 * publish, local images are uploaded one at a time through the presenter. Each returned URL comes
 * back through setUploadImage, which starts the next upload or, after the last one, calls
 * submitComment. Each success callback clears its own flag, and onCommentSubmitted closes the
 * screen once both flags are false.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.module.view.toast.LuxToast;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.utils.Logger;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.LabelEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.OrderItemEn;
import com.weltavan.niumowang.app.entity.api.ShowCommentMediaEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.app.event.MessageEvent;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;
import com.weltavan.niumowang.app.helper.MtlStarProcessHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.OnDoubleClickListener;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowHtmlHelper;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.filter.CommentInputFilter;
import com.weltavan.niumowang.show.contract.PublishCommentView;
import com.weltavan.niumowang.show.entity.CommentRule;
import com.weltavan.niumowang.show.publishcomment.vm.PublishCommentPresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route("show_comment_create")
public class PublishCommentActivity
        extends NMWActivity<PublishCommentPresenter>
        implements PublishCommentView, View.OnTouchListener {

    /**
     * Media type codes. They are written into showCommentMedia entries and compared against the
     * type.code of entries loaded for editing.
     */
    private final static int TYPE_IMAGE = 1;
    private final static int TYPE_VIDEO = 2;
    private final static int TYPE_TEXT = 3;
    /**
     * Label codes are chosen from the ticket star score. They are used both as keys into
     * csrLabelMap and as the labelOID sent with the order comment.
     */
    private final static String LABEL_NONE = "0";
    private final static String LABEL_EXCELLENT = "1";
    private final static String LABEL_GOOD = "2";
    private final static String LABEL_POOR = "3";
    private LinearLayout orderCommentLayout;
    private MtlStarProcessHelper showStarHelper, ticketStarHelper;
    private OrderEn order;
    private String showOID;
    private String orderOID;
    private String showName;
    private ShowUserComment userComment;
    private NMWLoadingDialog loadingDialog;
    private boolean showCommentNeeded;
    private boolean venueCommentNeeded;
    private boolean isEditMode;
    private MFTitleView titleView;
    private TextView publishButton;
    private TextView starHintText;
    private TextView ticketStarHintText;
    private LinearLayout showStarContainer;
    private LinearLayout ticketStarContainer;
    private RecyclerView imageRecyclerView;
    /**
     * Starts at LABEL_NONE. Only the ticket star listener changes it, so the venue rating counts
     * as unset until the user taps a ticket star.
     */
    private String labelCode = LABEL_NONE;
    private FlexboxLayout labelContainer;
    /**
     * Sub-labels currently shown for labelCode. These are the same LabelEn objects held in
     * csrLabelMap, so toggling checked here changes them there too.
     */
    private List<LabelEn> labels = new ArrayList<>();
    private ImageSelectAdapter imageAdapter;
    /**
     * The same list instance is handed to ImageSelectAdapter and to the preview bundle. It can
     * hold local file paths and http URLs, the latter coming from a comment being edited.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Server URLs in imagePaths order. It is refilled on every publish and read by
     * submitShowComment and updateShowComment.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private HashMap<String, CSRLabelEn> csrLabelMap = new HashMap<>();
    private EditText orderCommentEdit;
    private EditText showCommentEdit;
    private LinearLayout commentShowLayout;
    private TextView showNameText;
    private TextView noticeText;
    private WebView ruleWebView;
    private String noticeHtml = "";
    /**
     * Indexed directly by star score, so scores must stay within 0..5; index 0 is the prompt shown
     * before any star is chosen.
     */
    private String[] starTexts = new String[]{"点击星星进行评分", "很差", "较差", "还行", "不错", "超赞"};
    private ImageSelectManager imageSelectManager = new ImageSelectManager();

    private void submitShowComment() {
        // Builds the JSON body for a new show comment. The rating comes from the show stars, and
        // showOID and orderOID are null when no order was passed in.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", showCommentEdit.getText().toString());
            jsonObject.put("rating", showStarHelper.getSelectStar());
            jsonObject.put("showOID", showOID);
            jsonObject.put("orderOID", orderOID);

            // The media array is added only when images were uploaded. Each entry is the server
            // URL tagged TYPE_IMAGE, in upload order.
            if (ArrayUtils.isNotEmpty(uploadedUrls)) {
                JSONArray jsonArr = new JSONArray();
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("content", uploadedUrls.get(i));
                        json.put("type", TYPE_IMAGE);
                        jsonArr.put(json);
                    } catch (JSONException e) {
                        LogUtils.e("Exception", e.getMessage());
                    }
                }
                jsonObject.put("showCommentMedia", jsonArr);
            }

            // The tracking call records the order-comment text, the ticket stars and the checked
            // label names, with the final flag set to true for the show-comment path.
            ShowTrackHelper.trackSubmitComment(orderCommentEdit.getText().toString(), order, ticketStarHelper.getSelectStar(), getSubLabelNames(), MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(), true);
            nmwPresenter.commitShowComment(jsonObject.toString());
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
    }

    private void onCommentSubmitted() {
        // Both a show comment and a venue comment can be in flight from one publish. Only the
        // second success callback, which finds both flags false, reaches the toast and closes the
        // screen.
        if (showCommentNeeded || venueCommentNeeded) {
            return; //等待另一条评论结果
        }

        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        LuxToast.INSTANCE.showToast("发布成功");
        // Posting through titleView delays closing by one second so the toast is visible. The
        // order-status event is posted just before finish.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new OrderStatusChangeMessage());
                finish();
            }
        }, 1000);
    }

    private void refreshLabels() {
        // Rebuilds the tag area from scratch each time. It is also called after every tag click,
        // which is how a tag's new checked style gets drawn.
        labelContainer.removeAllViews();
        labels.clear();
        if (labelCode == LABEL_NONE) return; //隐藏标签列表
        // Shows no labels until setCSRLabel has stored an entry keyed by this code. The LabelEn objects are
        // shared with csrLabelMap, so their checked state survives a star change and this rebuild.
        CSRLabelEn csrLabel = csrLabelMap.get(labelCode);
        if (csrLabel != null) {
            labels.addAll(csrLabel.getSubLabels());
        }

        for (LabelEn en : labels) {
            addLabelView(en);
        }
        // The comment toggle button is always appended after the tags, so it appears only when
        // labelCode is not LABEL_NONE.
        addCommentButton();
    }

    private void fillEditComment(ShowUserComment userComment) {
        if(userComment == null) return;
        // Text media fills the show comment box, and image media URLs are appended to imagePaths.
        // Because those start with "http", uploadImage later reuses them without uploading again.
        showStarHelper.setStarState(userComment.rating);
        for (ShowCommentMediaEn showCommentMediaEn : userComment.showCommentMedia) {
            int type = showCommentMediaEn.type.code;
            if (type == TYPE_TEXT) {
                showCommentEdit.setText(showCommentMediaEn.content);
            } else if (type == TYPE_IMAGE) {
                imagePaths.add(showCommentMediaEn.content);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void updateHintAndButton() {
        // Uses the trimmed length, so surrounding whitespace counts toward neither the
        // 15-character minimum nor any of the thresholds.
        String commentStr = showCommentEdit.getText().toString().trim();
        noticeHtml = "";
        // Worked examples: 10 chars gives "还差5字". 50 chars with 1 image gives "还有2张图片", and with 3
        // images gives "还有49字". 500 chars gives "已完成500字". 980 chars gives "还可以写20字". 1003 chars
        // gives "已超过3字".
        if (commentStr.length() < 15) {
            noticeHtml += "<font color='" + "#777777" + "'>还差</font>";
            noticeHtml += "<font color='" + "#494949" + "'>" + (15 - commentStr.length()) + "</font>";
            noticeHtml += "<font color='" + "#777777" + "'>字</font>";
        } else if (commentStr.length() < 99) {
            noticeHtml += "<font color='" + "#777777" + "'>加油，还有</font>";
            if (imagePaths.size() < 3) {
                noticeHtml += "<font color='" + "#494949" + "'>" + (3 - imagePaths.size()) + "</font>";
                noticeHtml += "<font color='" + "#777777" + "'>张图片</font>";
            } else {
                noticeHtml += "<font color='" + "#494949" + "'>" + (99 - commentStr.length()) + "</font>";
                noticeHtml += "<font color='" + "#777777" + "'>字</font>";
            }
            noticeHtml += "<font color='" + "#6A3FBE" + "'>有机会成为优质评论</font>";
        } else if (commentStr.length() <= 949) {
            noticeHtml += "<font color='" + "#777777" + "'>不错哦！已完成</font>";
            noticeHtml += "<font color='" + "#494949" + "'>" + commentStr.length() + "</font>";
            noticeHtml += "<font color='" + "#777777" + "'>字</font>";
        } else if (commentStr.length() <= 999) {
            noticeHtml += "<font color='" + "#777777" + "'>厉害！还可以写</font>";
            noticeHtml += "<font color='" + "#494949" + "'>" + (1000 - commentStr.length()) + "</font>";
            noticeHtml += "<font color='" + "#777777" + "'>字</font>";
        } else if (commentStr.length() == 1000) {
            noticeHtml += "<font color='" + "#777777" + "'>厉害！已达到</font>";
            noticeHtml += "<font color='" + "#494949" + "'>1000</font>";
            noticeHtml += "<font color='" + "#777777" + "'>字</font>";
        } else if (commentStr.length() > 1000) {
            noticeHtml += "<font color='" + "#777777" + "'>已超过</font>";
            noticeHtml += "<font color='" + "#494949" + "'>" + (commentStr.length() - 1000) + "</font>";
            noticeHtml += "<font color='" + "#777777" + "'>字</font>";
        }

        // The flag overload of Html.fromHtml exists only from API 24; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            noticeText.setText(Html.fromHtml(noticeHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            noticeText.setText(Html.fromHtml(noticeHtml));
        }
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());

        // Publish stays disabled until at least one show star is chosen and the trimmed comment
        // has 15 or more characters.
        publishButton.setEnabled(showStarHelper.getSelectStar() > 0 && commentStr.length() >= 15);
    }

    private void submitComment() {
        // 开始提交评论
        ShowTrackHelper.trackUploadImage(order, uploadedUrls.size(), MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl());
        // A new comment checks the optional order-comment text first: it must be empty or at least
        // 8 characters. After that it sends whichever of the two comments the flags ask for,
        // possibly both.
        if (!isEditMode) {
            if (StringUtils.isEmpty(orderCommentEdit.getText().toString()) || orderCommentEdit.getText().length() >= 8) {
                if (showCommentNeeded) {
                    submitShowComment();
                }
                if (venueCommentNeeded) {
                    commitOrderComment();
                }
            } else {
                LuxToast.INSTANCE.showToast("订单评论请最少输入8个字");
                // Re-enables the publish button and dismisses the loading dialog shown by publish,
                // so the user can correct the text and retry.
                commitFail();
            }
        } else {
            updateShowComment();
        }
    }

    /**
     * 编辑模式下更新评论
     */
    private void updateShowComment() {
        // Builds the update body from the current text, show stars and uploaded images. The
        // comment is addressed by userComment.commentOID, which is non-empty whenever isEditMode
        // is true.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", showCommentEdit.getText().toString());
            jsonObject.put("rating", showStarHelper.getSelectStar());
            if (ArrayUtils.isNotEmpty(uploadedUrls)) {
                JSONArray jsonArr = new JSONArray();
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    JSONObject json = new JSONObject();
                    try {
                        // When an uploaded URL equals the content of one of the original media
                        // entries, that entry's mediaurlOID goes with it; newly added images are
                        // sent without one.
                        if (userComment != null) {
                            for (ShowCommentMediaEn showCommentMediaEn : userComment.showCommentMedia) {
                                if (showCommentMediaEn.content.equals(uploadedUrls.get(i))) {
                                    json.put("mediaurlOID", showCommentMediaEn.mediaurlOID);
                                    break;
                                }
                            }
                        }
                        json.put("content", uploadedUrls.get(i));
                        json.put("type", TYPE_IMAGE);
                        jsonArr.put(json);
                    } catch (JSONException e) {
                        LogUtils.e("Exception", e.getMessage());
                    }
                }
                jsonObject.put("showCommentMedia", jsonArr);
            }
            NetRequestParams params = new NetRequestParams();
            params.setJsonParams(jsonObject.toString());
            nmwPresenter.updateShowComment(params, userComment.commentOID);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
    }

    private void uploadImage(String imgUrl) {
        // Images that already have a URL, such as those loaded from a comment being edited, skip
        // the network and go straight to setUploadImage, which keeps the chain moving.
        if (imgUrl.startsWith("http")) {
            setUploadImage(imgUrl);
        } else {
            nmwPresenter.uploadImage(imgUrl);
        }
    }

    /**
     * Index into imagePaths of the image currently being uploaded. Only setUploadImage advances
     * it, and publish starts it again from 0.
     */
    private int uploadIndex = 0;

    private String getSubLabelNames() {
        // Joins the names of checked tags with commas, for example "A,B". It returns an empty
        // string when no tag is checked.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).checked) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(labels.get(i).getLabelName());
            }
        }
        return sb.toString();
    }

    private void initListener() {
        // Both edit boxes share the onTouch handler below, which lets them scroll their own text
        // inside the page.
        showCommentEdit.setOnTouchListener(this);
        orderCommentEdit.setOnTouchListener(this);
        showStarHelper.setOnSelectListener(new MtlStarProcessHelper.OnSelectorListen() {
            @Override
            public void onSelectListener(int score) {
                // Uses the same rule as updateHintAndButton, so choosing a star can enable publish
                // without waiting for another text change.
                publishButton.setEnabled(score > 0 && showCommentEdit.getText().toString().trim().length() >= 15);
                starHintText.setText(starTexts[score]);
                ShowTrackHelper.trackClickStar(MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(), score, order);
            }
        });
        ticketStarHelper.setOnSelectListener(new MtlStarProcessHelper.OnSelectorListen() {
            @Override
            public void onSelectListener(int score) {
                // Maps the ticket score to a label code: 0 gives none, 1–2 poor, 3–4 good, 5
                // excellent. For example, 4 stars selects LABEL_GOOD and its tag list.
                switch (score) {
                    case 0:
                        labelCode = LABEL_NONE;
                        break;
                    case 1:
                    case 2:
                        labelCode = LABEL_POOR;
                        break;
                    case 3:
                    case 4:
                        labelCode = LABEL_GOOD;
                        break;
                    case 5:
                        labelCode = LABEL_EXCELLENT;
                        break;
                }
                ticketStarHintText.setText(starTexts[score]);
                refreshLabels();
                // When only the venue rating is being collected, any non-zero ticket score is
                // enough to enable publish.
                if (!showCommentNeeded && score > 0) {
                    publishButton.setEnabled(true);
                }
            }
        });

        // Every change to the show comment re-runs the hint and button check, including changes
        // made by setText while filling an edited comment.
        showCommentEdit.setFilters(new InputFilter[]{new CommentInputFilter()});
        showCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ShowTrackHelper.trackInputContent(s.toString().trim(), "comment", order);
                updateHintAndButton();
            }
        });
        orderCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ShowTrackHelper.trackInputContent(s.toString().trim(), "comment", order);
                // The order comment affects the button only while a show comment is also pending.
                // Otherwise the ticket star listener controls enabling.
                if (showCommentNeeded) {
                    updateHintAndButton();
                }
            }
        });
    }

    private void addLabelView(final LabelEn label) {
        // The inflated view carries its LabelEn as a tag. Checked tags get the yellow background
        // and dark text, unchecked ones the outlined white style.
        View labelView = LayoutInflater.from(this).inflate(R.layout.item_evaluate, null);
        TextView tvLabel = labelView.findViewById(R.id.tv_tag);
        tvLabel.setText(label.getLabelName());
        labelView.setTag(label);
        if (label.checked) {
            tvLabel.setBackgroundResource(R.drawable.mtl_app_notify_text_bg_yellow);
            tvLabel.setTextColor(getResources().getColor(R.color.color_323038));
        } else {
            tvLabel.setBackgroundResource(R.drawable.app_white_bg_black_line);
            tvLabel.setTextColor(getResources().getColor(R.color.color_95949D));
        }
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Flips the shared LabelEn and redraws every tag, so the checked state is kept in
                // the object rather than in the view.
                label.checked = !label.checked;
                refreshLabels();
                ShowTrackHelper.trackClickTag(label.getLabelName(), order);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        labelContainer.addView(labelView);
    }

    private void addCommentButton() {
        View commentButton = LayoutInflater.from(this).inflate(R.layout.show_ticket_got_comment_btn, null);
        final TextView btnText = commentButton.findViewById(R.id.comment_btn);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Toggles the order-comment box and swaps the icon between pencil and close.
                // Opening it also scrolls the page to the bottom where the box sits.
                if (orderCommentEdit.isShown()) {
                    btnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_blue_pencil, 0, 0, 0);
                    orderCommentEdit.setVisibility(View.GONE);
                } else {
                    btnText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_small_blue_close, 0, 0, 0);
                    orderCommentEdit.setVisibility(View.VISIBLE);
                    ScrollView scrollView = findViewById(R.id.scrollview);
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        labelContainer.addView(commentButton);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only applies while the touched edit box has hidden text to scroll. The parent is told
        // not to steal the gesture, and that block is lifted on ACTION_UP.
        if ((view.getId() == R.id.et_show_comment && isEditTextScrollable(showCommentEdit)) ||
                (view.getId() == R.id.et_order_comment && isEditTextScrollable(orderCommentEdit))) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch itself for cursor placement and
        // its own scrolling.
        return false;
    }

    private boolean isEditTextScrollable(EditText editText) {
        int offset = editText.getScrollY();
        // scrollSpace is the text layout height minus the visible content height. For example, a
        // 500px layout in a 300px box with 20px top and bottom padding gives 500 − 260 = 240.
        int scrollSpace = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // If the text is shorter than the box, scrollSpace is negative. Then offset 0 fails both
        // tests and the method returns false.
        if (scrollSpace == 0) return false;
        return offset > 0 || offset < scrollSpace - 1;
    }

    @Override
    public void setCommentRule(List<CommentRule> commentRuleList) {

    }

    @Override
    public void setCSRLabel(List<CSRLabelEn> csrLabelEns) {
        // Replaces all entries, keyed by CSR label OID, which is the value labelCode holds. Tags
        // already on screen are not rebuilt here; the next refreshLabels call picks up the new
        // entries.
        csrLabelMap.clear();
        for (CSRLabelEn en : csrLabelEns) {
            csrLabelMap.put(en.getCSRLabelOID(), en);
        }
    }

    @Override
    public void setEditCommentInfo(ShowUserComment commentInfo) {
        // Reached when the presenter returns comment info requested in initData by order OID.
        fillEditComment(commentInfo);
    }

    @Override
    public void setUploadImage(String url) {
        // Worked chain with three images: publish uploads index 0. Its callback sees 0 < 2 and
        // uploads index 1, then 1 < 2 uploads index 2. At 2 < 2 the test fails and submitComment
        // runs with three URLs.
        uploadedUrls.add(url);
        if (uploadIndex < imagePaths.size() - 1) {
            uploadImage(imagePaths.get(++uploadIndex));
        } else {
            submitComment();
        }
    }

    /**
     * HTML for the reward rules panel. initData wraps it with ShowHtmlHelper and loads the result
     * into ruleWebView.
     */
    private static final String ruleHtml =
            "<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>1. 发布一条评论，<span " +
                    "style='color:#6A3FBE'>获50摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>2. 首次发布评论，<span " +
                    "style='color:#6A3FBE'>获200摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>3. 开场后24小时内发布评论，<span " +
                    "style='color:#6A3FBE'>获50摩力值</span><span class=\"color:#95949D;font-size:12\">（通票除外）</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>4. 单次演出前10位评论，<span " +
                    "style='color:#6A3FBE'>获50摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>5. 完成100字以上+3张图片，有机会<span " +
                    "style='color:#6A3FBE'>赢100摩值</span></div>";

    private int maxImageCount = 9;//最多9张图片

    private void initImageSelect() {
        // Four columns. Vertical scrolling is turned off so the grid never scrolls on its own and
        // leaves vertical scrolling to its parents.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        imageAdapter = new ImageSelectAdapter(this, imagePaths);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void previewImage(int position) {
                Bundle bundle = new Bundle();
                // Passes the whole image list and the tapped position to the "app_view_image"
                // route, marking the images as local.
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", imagePaths);
                ShowTrackHelper.trackClickImage(MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(), imagePaths.get(position));
                Router.build("app_view_image").with(bundle).go(PublishCommentActivity.this);
            }

            @Override
            public void selectImage() {
                ImageSelectParam selectParam = new ImageSelectParam();
                // Asks only for the remaining slots. For example, with 4 images already picked the
                // picker allows 5 more.
                selectParam.setMaxSelectSize(maxImageCount - imagePaths.size());
                imageSelectManager.setSelectParam(selectParam);
                imageSelectManager.selectPicture(PublishCommentActivity.this);
            }

            @Override
            public void setNotice() {
                updateHintAndButton();
            }
        });

        imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.SelectResultCallback() {
            @Override
            public void onAlbumSuccess(@NonNull List<String> imagePathList) {
                // Album picks are appended after existing images, and the hint is refreshed
                // because the image count affects the "还有N张图片" message.
                imagePaths.addAll(imagePathList);
                imageAdapter.notifyDataSetChanged();
                updateHintAndButton();
            }

            @Override
            public void onCaptureSuccess(@Nullable String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    imagePaths.add(imagePath);
                    imageAdapter.notifyDataSetChanged();
                    updateHintAndButton();
                }
            }

            @Override
            public void onFailure(@Nullable Boolean shouldToast, @Nullable String reason) {
                Logger.INSTANCE.v("onFailure: " + shouldToast + ", reason: " + reason);
                // The toast is shown only when shouldToast is exactly TRUE; null counts as no
                // toast.
                if (Boolean.TRUE.equals(shouldToast)) {
                    LuxToast.INSTANCE.showToast(reason);
                }
            }
        });
    }

    private void parseIntentExtras() {
        // getExtras is dereferenced without a check, so this screen must be started with extras.
        // "order" and "showUserComment" are both optional.
        Bundle bundle = getIntent().getExtras();
        order = (OrderEn) bundle.getSerializable("order");
        userComment = (ShowUserComment) bundle.getSerializable("showUserComment");
        isEditMode = userComment != null && !StringUtils.isEmpty(userComment.commentOID);
        // Without an order only the show comment is collected. With one, coming from order detail
        // forces the show comment; otherwise it is needed only if the order is commentable and not
        // yet commented.
        if (order == null) {
            showCommentNeeded = true;
            venueCommentNeeded = false;
        } else {
            if (bundle.getBoolean("isFromOrderDetail", false)) {
                showCommentNeeded = true;
            } else {
                showCommentNeeded = order.isCommentable() && !order.isCommented();
            }
            // A venue comment is needed only when the order supports it and has no existing venue
            // ticket comment OID.
            venueCommentNeeded = order.isSupportVenueTicketComment() && StringUtils.isEmpty(order.getVenueTicketCommentOID());
            orderOID = order.getOrderOID();
            showOID = order.getShowOID();
            // The show name comes from the first order item when that name is non-empty. A comment
            // passed in for editing overrides it below.
            if (order.getItems().size() > 0 && !StringUtils.isEmpty(((OrderItemEn) order.getItems().get(0)).showName)) {
                showName = ((OrderItemEn) order.getItems().get(0)).showName;
            }
        }
        if (userComment != null) {
            showName = userComment.showName;
        }
    }

    private void initTitleAndButton() {
        // Publish is triggered through OnDoubleClickListener's onDoubleClick callback rather than
        // a plain click listener.
        publishButton.setOnClickListener(new OnDoubleClickListener() {
            @Override
            protected void onDoubleClick(View v) {
                publish();
            }
        });
        if (isEditMode) {
            titleView.setTitle("修改评论");
            publishButton.setText("修改");
        } else {
            titleView.setTitle("发布评论");
            publishButton.setText("发布");
        }
    }

    private void commitOrderComment() {
        // Checked again here because submitComment can reach this method without going through
        // publish's checks.
        if (labelCode.equals(LABEL_NONE)) {
            LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
            commitFail();
            return;
        }
        NetRequestParams params = new NetRequestParams();
        params.put("comments", orderCommentEdit.getText().toString());
        params.put("clientOID", "000");
        params.put("referenceOID", orderOID);
        // Sends the venue rating as grade and the ticket label code as labelOID. subLabelOIDs is
        // added only when at least one tag is checked, as comma-joined label OIDs.
        params.put("commentTypeCode", 3);
        params.put("labelOID", labelCode);
        params.put("grade", ticketStarHelper.getSelectStar());

        if (ArrayUtils.isNotEmpty(labels)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).checked) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(labels.get(i).getLabelOID());
                }
            }
            if(!StringUtils.isEmpty(sb.toString())) {
                params.put("subLabelOIDs", sb.toString());
            }
        }
        nmwPresenter.commitOrderComment(params);
        // Tracking is skipped when a show comment is also being submitted, because
        // submitShowComment already records the submission in that case.
        if (!showCommentNeeded) {
            ShowTrackHelper.trackSubmitComment(orderCommentEdit.getText().toString(), order, ticketStarHelper.getSelectStar(), getSubLabelNames(), MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(), false);
        }
    }

    @Override
    public void commitFail() {
        // Shared failure path for both comment submissions: it dismisses the loading dialog and
        // lets the user press publish again.
        if (loadingDialog != null) loadingDialog.dismissDialog();
        publishButton.setEnabled(true);
    }


    @Override
    public void commitOrderCommentSuccess() {
        // Hides the venue section and clears its flag before checking whether the show comment is
        // still pending.
        orderCommentLayout.setVisibility(View.GONE);
        venueCommentNeeded = false;
        onCommentSubmitted();
    }

    @Override
    public void commitShowCommentSuccess() {
        // Hides the show section and clears its flag. If the venue part is needed and still
        // pending, onCommentSubmitted returns early until commitOrderCommentSuccess runs.
        commentShowLayout.setVisibility(View.GONE);
        showCommentNeeded = false;
        if (order == null || !order.isSupportVenueTicketComment()) { //不评价现场服务，则直接成功
            commitOrderCommentSuccess();
        } else {
            onCommentSubmitted();
        }
    }

    @Override
    public void updateCommentSuccess() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
        LuxToast.INSTANCE.showToast("修改成功");
        // Notifies listeners with the edited comment's OID and a true result, then closes the
        // screen after one second so the toast stays visible.
        MessageEvent event = new MessageEvent("event_comment_edit");
        event.setId(userComment.commentOID);
        event.setResult(true);
        EventBus.getDefault().post(event);
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_COMMENT_CREATE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
    }

    @Override
    public void init() {
        // Only reads intent extras here. The flags it sets are used by initView and initData.
        parseIntentExtras();
    }

    @Override
    public void initData() {
        // Registers listeners before filling edit data, so setText on the show comment already
        // triggers the hint update.
        showNameText.setText(showName);
        initListener();
        nmwPresenter.loadCSRInfos();
        // Comment data passed in the intent is used directly. Otherwise, when an order OID exists,
        // the presenter is asked for the existing comment, which arrives in setEditCommentInfo.
        if (userComment != null) {
            fillEditComment(userComment);
        } else {
            if (!StringUtils.isEmpty(orderOID)) {
                nmwPresenter.loadCommentInfo(orderOID);
            }
        }
        // Sets the initial hint and leaves publish disabled until a show star and 15 characters
        // are present.
        updateHintAndButton();

        //评论规则
        String ruleContent= ShowHtmlHelper.getShowHtml(this,ruleHtml,"commentRule.html");
        ruleWebView.loadDataWithBaseURL(null, ruleContent, "text/html", "utf-8", null);
        JSHookAop.loadDataWithBaseURL(ruleWebView, null, ruleContent, "text/html", "utf-8", null);
    }

    @Override
    public void initView() {
        showStarContainer = findViewById(R.id.fiveRatingBarContainer);
        ticketStarContainer = findViewById(R.id.ticketGotCommentStarLayout);
        // The star helpers wrap their containers. They must exist before initListener registers
        // callbacks on them.
        showStarHelper = new MtlStarProcessHelper(showStarContainer);
        ticketStarHelper = new MtlStarProcessHelper(ticketStarContainer);

        titleView = findViewById(R.id.titleView);
        publishButton = findViewById(R.id.titlePublish);
        // Reads isEditMode to pick the title and button text, so parseIntentExtras must already
        // have run.
        initTitleAndButton();

        commentShowLayout = findViewById(R.id.ll_comment_show);
        ruleWebView = findViewById(R.id.comment_rule_webview);
        orderCommentLayout = findViewById(R.id.ll_order_comment);
        showNameText = findViewById(R.id.tv_show_name);
        starHintText = findViewById(R.id.tv_star_comment);
        noticeText = findViewById(R.id.tv_edit_notice);
        showCommentEdit = findViewById(R.id.et_show_comment);
        orderCommentEdit = findViewById(R.id.et_order_comment);
        imageRecyclerView = findViewById(R.id.rv_image_select);
        labelContainer = findViewById(R.id.flexboxLayout);
        ticketStarHintText = findViewById(R.id.ticket_got_star_comment);
        // Creates imageAdapter over imagePaths. fillEditComment calls notifyDataSetChanged on this
        // adapter, so it must exist before comment data is filled.
        initImageSelect();
        commentShowLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        commentShowLayout.setVisibility(showCommentNeeded ? View.VISIBLE : View.GONE);
        // The venue section is shown only when a venue comment is needed; its success callback
        // later hides it.
        orderCommentLayout.setVisibility(venueCommentNeeded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Only the "确认离开" button calls the real
        // onBackPressed, and "继续编辑" just dismisses the dialog.
        new AlertDialog.Builder(this).setMessage("您的评论尚未发布，确认要离开吗？")
                .setNegativeButton("确认离开", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        ShowTrackHelper.trackClickBack();
                        PublishCommentActivity.super.onBackPressed();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setPositiveButton("继续编辑", null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image picker manager after the base teardown.
        imageSelectManager.destroy();
    }

    @Override
    protected PublishCommentPresenter createPresenter() {
        return new PublishCommentPresenter(this);
    }

    private File tempFile = null;

    private void publish() {
        // Validation order: a venue comment first needs a ticket star, and a poor rating also
        // needs at least one tag checked. Both failures return before the button is disabled.
        if (venueCommentNeeded && labelCode.equals(LABEL_NONE)) {
            LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
            return;
        }

        if (venueCommentNeeded && labelCode.equals(LABEL_POOR)) {
            boolean isCheck = false;
            if (ArrayUtils.isNotEmpty(labels)) {
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i).checked) {
                        isCheck = true;
                        break;
                    }
                }
            }
            if (!isCheck) {
                LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
                return;
            }
        }

        // Disables publish and shows the loading dialog until a success callback or commitFail
        // ends the attempt.
        publishButton.setEnabled(false);
        loadingDialog = new NMWLoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "发布中");
        // Resets the upload cursor and results so a retry after commitFail re-sends every image
        // from the first.
        uploadIndex = 0;
        uploadedUrls.clear();
        // Images are uploaded only when a show comment is needed. Otherwise the comments are
        // submitted right away with no media.
        if (showCommentNeeded && imagePaths.size() > 0) {
            uploadImage(imagePaths.get(uploadIndex));
        } else {
            submitComment();
        }
    }
}
