/*
 * Collects a show comment (star rating, text of at least 15 characters, up to nine images) and,
 * when the order allows it, an on-site service comment (star grade, tags, optional text), then
 * sends them through the presenter. The intent extras decide which of the two sections is active
 * and whether an existing show comment is being edited instead of created. Publishing first checks
 * the service grade and tags. It then uploads local images one at a time: the presenter calls
 * setUploadImage after each upload, and after the last one the comment is submitted. Each success
 * callback clears its support flag, and publishSuccess closes the screen only once both flags are
 * false.
 */
package com.weltavan.niumowang.show.publishcomment;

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

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.module.view.toast.LuxToast;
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
import com.weltavan.niumowang.show.common.helper.ResourceHelper;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.publishcomment.helper.EmojiFilter;
import com.weltavan.niumowang.show.publishcomment.vm.IPublishCommentView;
import com.weltavan.niumowang.show.publishcomment.vm.PublishCommentPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened through the router key show_comment_create; initIntent reads the extras order,
 * showUserComment and isFromOrderDetail from the launching intent.
 */
@Route(value = {"show_comment_create"})
public class PublishCommentActivity extends NMWActivity<PublishCommentPresenter> implements IPublishCommentView, View.OnTouchListener {
    // Media type codes: they are compared with media.type.code when an existing comment is loaded,
    // and IMAGE_TYPE is sent as the type of each uploaded image.
    private final static int IMAGE_TYPE = 1;
    private final static int VIDEO_TYPE = 2;
    private final static int TXT_TYPE = 3;
    // Service label keys. starProcessSellerHelper's grade maps to one of these, which is then used
    // as the key into mCSRLabelMap and sent as labelOID; "0" means no grade has been chosen yet.
    private final static String CSROID_UNSELECTED = "0";
    private final static String CSROID_PERFECT = "1";
    private final static String CSROID_FAVORITE = "2";
    private final static String CSROID_UNSATISFY = "3";
    private NMWLoadingDialog loadingDialog;
    private EditText etShowComment, etOrderComment;
    private TextView tvStarComment, tvShowName, tvEditNotice,orderStarCommentTv;
    private LinearLayout fiveRatingBarContainer, ticketGotCommentStarLayout, llCommentShow, llCommentOrder;
    private MtlStarProcessHelper starProcessUserHelper, starProcessSellerHelper;
    private FlexboxLayout flexboxLayout;
    private MFTitleView titleView;
    private TextView titlePublish;
    private List<LabelEn> mTagList = new ArrayList<>();
    private OrderEn orderEn;
    private boolean supportShowComment, supportVenueComment, editComment;
    private ShowUserComment showUserComment;
    private String orderOID, showOID, showNameStr;
    private RecyclerView rvImageSelectRV;
    private ImageSelectAdapter imageAdapter;
    // Upper bound on images; selectImage only asks the picker for the remainder, so 4 images
    // already chosen allows 5 more.
    private int maxSelectCount = 9;
    // Holds local file paths and, when editing, remote image URLs. The adapter is built on this
    // same list instance, so adding to it and calling notifyDataSetChanged refreshes the grid.
    private ArrayList<String> imageSelectList = new ArrayList<>();
    // Uploaded URLs, collected in the same order as imageSelectList; cleared at the start of each
    // publish.
    private List<String> uploadImageSuccessList = new ArrayList<>();
    // Position in imageSelectList of the image currently being uploaded; doPublish resets it to 0.
    private int uploadImageIndex = 0;
    private HashMap<String, CSRLabelEn> mCSRLabelMap = new HashMap<>();
    private String selectCSROID = CSROID_UNSELECTED;
    private WebView commentRuleWebview ;
    private File photoFile = null;
    private ImageSelectManager imageSelectManager = new ImageSelectManager();
    private String notice = "";
    // Indexed directly by the selected star count, so index 0 covers zero stars and 1 to 5 cover
    // the grades; any star value must stay within 0..5.
    private String[] starCommentArray = {"点击星星进行评分", "很差", "较差", "还行", "不错", "超赞"};
    // Reward rules as HTML; initData wraps them with ResourceHelper.getShowHtml and loads the
    // result into commentRuleWebview.
    private String originalCommentRule = "<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>1. 发布一条评论，<span style='color:#6A3FBE'>获50摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>2. 首次发布评论，<span style='color:#6A3FBE'>获200摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>3. 开场后24小时内发布评论，<span style='color:#6A3FBE'>获50摩力值</span><span class=\"color:#95949D;font-size:12\">（通票除外）</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>4. 单次演出前10位评论，<span style='color:#6A3FBE'>获50摩力值</span></div>\n" +
                    "\t\t\t<div style='color:#323038;font-size:13;line-height:120%;margin-top:9'>5. 完成100字以上+3张图片，有机会<span style='color:#6A3FBE'>赢100摩值</span></div>";
    @Override
    protected PublishCommentPresenter createPresenter() {
        return new PublishCommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
    }

    @Override
    public void init() {
        initIntent();
    }

    // Expects the launching intent to carry extras, since bundle is dereferenced without a null
    // check; the order and the existing comment are both optional.
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        orderEn = (OrderEn) bundle.getSerializable("order");
        showUserComment = (ShowUserComment) bundle.getSerializable("showUserComment");
        // Edit mode needs both a passed comment and a non-empty commentOID; a comment without an
        // OID is only used to prefill and name the show.
        editComment = showUserComment != null && !StringUtils.isEmpty(showUserComment.commentOID);
        if (orderEn != null) {
            // Coming from the order detail screen forces the show section on, whatever the order's
            // commentable/commented state is.
            if (bundle.getBoolean("isFromOrderDetail", false)) {
                supportShowComment = true;
            } else {
                supportShowComment = orderEn.isCommentable() && !orderEn.isCommented();
            }
            supportVenueComment = true;
            // The service comment is turned off if the order doesn't support it or already has a
            // service comment OID.
            if (!orderEn.isSupportVenueTicketComment() || !StringUtils.isEmpty(orderEn.getVenueTicketCommentOID())) {
                supportVenueComment = false;
            }
             orderOID = orderEn.getOrderOID();
             showOID = orderEn.getShowOID();
            // The show name comes from the first order item, and only when that item's name is
            // non-empty.
            if(orderEn.getItems().size() > 0 && !StringUtils.isEmpty(((OrderItemEn) orderEn.getItems().get(0)).showName)){
                showNameStr = ((OrderItemEn) orderEn.getItems().get(0)).showName;
            }
        } else {
            // Without an order there is no order OID to attach a service comment to, so only the
            // show section is offered.
            supportShowComment = true;
            supportVenueComment = false;
        }
        // A passed comment's show name takes priority over the one taken from the order.
        if (showUserComment != null) {
            showNameStr = showUserComment.showName;
        }
    }

    @Override
    public void initView() {
        fiveRatingBarContainer = findViewById(R.id.fiveRatingBarContainer);
        ticketGotCommentStarLayout = findViewById(R.id.ticketGotCommentStarLayout);
        // The first helper drives the show rating, which gates publishing. The second drives the
        // service grade, which picks the label key and tag set.
        starProcessUserHelper = new MtlStarProcessHelper(fiveRatingBarContainer);
        starProcessSellerHelper = new MtlStarProcessHelper(ticketGotCommentStarLayout);
        titleView = findViewById(R.id.titleView);
        titlePublish = findViewById(R.id.titlePublish);
        initTitleView();
        llCommentShow = findViewById(R.id.ll_comment_show);
        commentRuleWebview = findViewById(R.id.comment_rule_webview);
        llCommentOrder = findViewById(R.id.ll_order_comment);
        tvShowName = findViewById(R.id.tv_show_name);
        tvStarComment = findViewById(R.id.tv_star_comment);
        tvEditNotice = findViewById(R.id.tv_edit_notice);
        etShowComment = findViewById(R.id.et_show_comment);
        etOrderComment = findViewById(R.id.et_order_comment);
        rvImageSelectRV = findViewById(R.id.rv_image_select);
        flexboxLayout = findViewById(R.id.flexboxLayout);
        orderStarCommentTv = findViewById(R.id.ticket_got_star_comment);
        initImageAdapter();
        llCommentShow.setVisibility(editComment?View.VISIBLE:View.GONE);
        // The show section's final visibility follows supportShowComment.
        llCommentShow.setVisibility(supportShowComment ? View.VISIBLE : View.GONE);
        // Hides the service section when initIntent ruled it out.
        llCommentOrder.setVisibility(supportVenueComment ? View.VISIBLE : View.GONE);
    }

    private void initTitleView() {
        // Publishing starts only from this listener's onDoubleClick callback, which calls
        // doPublish.
        titlePublish.setOnClickListener(new OnDoubleClickListener() {
            @Override
            protected void onDoubleClick(View view) {
                doPublish();
            }
        });
        // Title and button text depend on editComment, so initIntent must have run first.
        if(editComment) {
            titleView.setTitle("修改评论");
            titlePublish.setText("修改");
        }else{
            titleView.setTitle("发布评论");
            titlePublish.setText("发布");
        }
    }

    private void initImageAdapter() {
        // Four-column grid with vertical scrolling turned off, so the grid lays out at full height
        // inside the page's ScrollView instead of scrolling on its own.
        rvImageSelectRV.setLayoutManager(new GridLayoutManager(this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imageAdapter = new ImageSelectAdapter(this, imageSelectList);
        rvImageSelectRV.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void previewImage(int position) {
                Bundle bundle = new Bundle();
                // Arguments for the app_view_image viewer: the clicked position and the full path
                // list, marked as local images.
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", imageSelectList);
                ShowTrackHelper.trackClickImage(getScreenEnum().getScreenUrl(), imageSelectList.get(position));
                Router.build("app_view_image").with(bundle).go(PublishCommentActivity.this);
            }

            @Override
            public void selectImage() {
                ImageSelectParam param = new ImageSelectParam();
                // Asks only for the slots left, for example 9 - 6 = 3 when six images are already
                // chosen.
                param.setMaxSelectSize(maxSelectCount - imageSelectList.size());
                imageSelectManager.setSelectParam(param);
                imageSelectManager.selectPicture(PublishCommentActivity.this);
            }

            @Override
            public void setNotice() {
                setNoticeText();
            }
        });

        imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.OnSelectResultCallback() {
            @Override
            public void onCaptureSuccess(@Nullable String path) {
                // A capture with an empty path is ignored; a valid one is appended, and the notice
                // is recomputed because the image count changes the hint text.
                if (!TextUtils.isEmpty(path)) {
                    imageSelectList.add(path);
                    imageAdapter.notifyDataSetChanged();
                    setNoticeText();
                }
            }

            @Override
            public void onAlbumSuccess(@NonNull List<String> images) {
                // Album results are appended in the order returned; the limit comes from the max
                // size set in selectImage.
                imageSelectList.addAll(images);
                imageAdapter.notifyDataSetChanged();
                setNoticeText();
            }

            @Override
            public void onFailure(@Nullable Boolean permissionDenied, @Nullable String message) {
                LLogUtils.INSTANCE.v("onFailure: " + permissionDenied + ", reason: " + message);
                // Only an explicit permission denial is shown to the user; other failures are just
                // logged.
                if (Boolean.TRUE.equals(permissionDenied)) {
                    LuxToast.INSTANCE.showToast(message);
                }
            }
        });
    }

    @Override
    public void updateCommentSuccess() {
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
        }
        LuxToast.INSTANCE.showToast("修改成功");
        MessageEvent messageEvent = new MessageEvent("event_comment_edit");
        messageEvent.setId(showUserComment.commentOID);
        messageEvent.setResult(true);
        EventBus.getDefault().post(messageEvent);
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void setEditCommentInfo(ShowUserComment showUserComment) {
        setCommentData(showUserComment);
    }

    // Rebuilds the tag area from scratch on every call. Because checked flags live on the LabelEn
    // objects inside mCSRLabelMap, reloading the same label keeps earlier selections, and
    // switching grade shows that label's own saved states.
    private void setChildFlexLayout() {
        flexboxLayout.removeAllViews();
        mTagList.clear();
        // With no grade, neither tags nor the order-comment edit button are shown.
        if (this.selectCSROID == "0") {
            return;
        }
        // The tags come from mCSRLabelMap, which setCSRLabel fills; a missing key shows no tags.
        CSRLabelEn csrLabelEn = this.mCSRLabelMap.get(this.selectCSROID);
        if (csrLabelEn != null) {
            mTagList.addAll(csrLabelEn.getSubLabels());
        }
        for (LabelEn bean : mTagList) {
            addChildToFlexboxLayout(bean);
        }
        // The edit button always sits after the tags, so it only appears once a grade is chosen.
        addEditTicketGotCommentBtn();
    }

    private void addChildToFlexboxLayout(LabelEn bean) {
        // Inflated without a parent; FlexboxLayout supplies the layout params when addView runs.
        View child = LayoutInflater.from(this).inflate(R.layout.item_evaluate, null);
        TextView tv = child.findViewById(R.id.tv_tag);
        tv.setText(bean.getLabelName());
        child.setTag(bean);
        // Checked tags get the highlighted background and dark text; unchecked tags get the
        // outlined style and grey text.
        if (bean.checked) {
            tv.setBackgroundResource(R.drawable.show_notify_text_bg_yellow);
            tv.setTextColor(getResources().getColor(mf.common.res.R.color.color_323038));
        } else {
            tv.setBackgroundResource(R.drawable.show_white_bg_black_line);
            tv.setTextColor(getResources().getColor(mf.common.res.R.color.color_95949D));
        }

        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Flips the tag's own flag, then redraws the whole tag area so each chip's style
                // matches its state.
                bean.checked = !bean.checked;
                setChildFlexLayout();
                ShowTrackHelper.trackClickTag(bean.getLabelName(), orderEn);
            }
        });

        flexboxLayout.addView(child);
    }

    /**
     * 购票体验评论内容编辑按钮
     */
    private void addEditTicketGotCommentBtn() {
        // Toggles the optional order-comment field and swaps the button icon between pencil and
        // close.
        View child = LayoutInflater.from(this).inflate(R.layout.show_ticket_got_comment_btn, null);
        TextView commentBtn = child.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(etOrderComment.isShown()){
                    commentBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mtl_blue_pencil,0,0,0);
                    etOrderComment.setVisibility(View.GONE);
                }else{
                    commentBtn.setCompoundDrawablesWithIntrinsicBounds(mf.common.res.R.drawable.common_icon_close,0, 0,0);
                    etOrderComment.setVisibility(View.VISIBLE);
                    // Scrolls to the bottom so the newly revealed field, which sits below the
                    // tags, comes into view.
                    ScrollView sv = findViewById(R.id.scrollview);
                    sv.fullScroll(View.FOCUS_DOWN);
                }
            }
        });

        flexboxLayout.addView(child);
    }

    @Override
    public void initData() {
        tvShowName.setText(showNameStr);
        initListener();
        nmwPresenter.loadCSRInfos();
        if(showUserComment!=null){
            setCommentData(showUserComment);
        }else if (!StringUtils.isEmpty(orderOID)) {
            nmwPresenter.loadCommentInfo(orderOID);
        }
        // Run here so the publish button starts disabled until a star and 15 characters exist.
        setNoticeText();
        String html = ResourceHelper.getShowHtml(this, originalCommentRule, "commentRule.html");
        Tracker.loadDataWithBaseURL(commentRuleWebview,null, html,"text/html","utf-8",null);
    }

    // Restores rating, text and images from an existing comment. With several text entries, the
    // last one wins; types other than text and image are skipped. Restored image URLs later pass
    // through uploadImage unchanged when they start with http.
    private void setCommentData(ShowUserComment comment){
        if(comment!=null){
            starProcessUserHelper.setStarState(comment.rating);
            for (ShowCommentMediaEn media : comment.showCommentMedia) {
                if(media.type.code==TXT_TYPE){
                    etShowComment.setText(media.content);
                }else if(media.type.code==IMAGE_TYPE){
                    imageSelectList.add(media.content);
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    // Builds HTML guidance from the trimmed text length and the image count, and updates the
    // publish button. Traced: 10 chars gives a remaining count of 5; 40 chars with 1 image asks
    // for 2 more images; 40 chars with 3 images shows 59 chars left; 500 shows the 500 already
    // written; 980 shows 20 left; exactly 1000 shows the limit reached; 1005 shows 5 over.
    private void setNoticeText() {
        String txt = etShowComment.getText().toString().trim();
        notice = "";
        if (txt.length() < 15) {
            notice += "<font color='#777777'>还差</font>";
            notice += "<font color='#494949'>" + (15 - txt.length()) + "</font>";
            notice += "<font color='#777777'>字</font>";
        } else if (txt.length() < 99) {
            notice += "<font color='#777777'>加油，还有</font>";
            if (imageSelectList.size() < 3) {
                notice += "<font color='#494949'>" + (3 - imageSelectList.size()) + "</font>";
                notice += "<font color='#777777'>张图片</font>";
            } else {
                notice += "<font color='#494949'>" + (99 - txt.length()) + "</font>";
                notice += "<font color='#777777'>字</font>";
            }
            notice += "<font color='#6A3FBE'>有机会成为优质评论</font>";
        } else if (txt.length() <= 949) {
            notice += "<font color='#777777'>不错哦！已完成</font>";
            notice += "<font color='#494949'>" + txt.length() + "</font>";
            notice += "<font color='#777777'>字</font>";
        } else if (txt.length() <= 999) {
            notice += "<font color='#777777'>厉害！还可以写</font>";
            notice += "<font color='#494949'>" + (1000 - txt.length()) + "</font>";
            notice += "<font color='#777777'>字</font>";
        } else if (txt.length() == 1000) {
            notice += "<font color='#777777'>厉害！已达到</font>";
            notice += "<font color='#494949'>1000</font>";
            notice += "<font color='#777777'>字</font>";
        } else if (txt.length() > 1000) {
            notice += "<font color='#777777'>已超过</font>";
            notice += "<font color='#494949'>" + (txt.length() - 1000) + "</font>";
            notice += "<font color='#777777'>字</font>";
        }
        // Html.fromHtml with flags exists from API 24 (N); older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvEditNotice.setText(Html.fromHtml(notice, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvEditNotice.setText(Html.fromHtml(notice));
        }
        tvEditNotice.setMovementMethod(LinkMovementMethod.getInstance());
        // Publishing needs at least one star and 15 trimmed characters; onSelectListener applies
        // the same rule when the star changes.
        titlePublish.setEnabled(starProcessUserHelper.getSelectStar() > 0 && txt.length() >= 15);
    }

    private void doPublish() {
        // Checked before any upload starts: a service grade is required whenever the service
        // section is active.
        if(supportVenueComment && selectCSROID.equals(CSROID_UNSELECTED)){
            LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
            return;
        }
        // A grade of 1 or 2 (unsatisfied) also requires at least one checked tag from the current
        // label.
        if(supportVenueComment && selectCSROID.equals(CSROID_UNSATISFY)){
            Boolean isFlag = false;
            if(ArrayUtils.isNotEmpty(mTagList)){
                for(int i=0;i<mTagList.size();i++){
                    if(mTagList.get(i).checked){
                        isFlag = true;
                        break;
                    }
                }
            }
            if(!isFlag){
                LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
                return;
            }
        }
        // The button is disabled and a loading dialog shown until a success or failure callback;
        // commitFail turns the button back on.
        titlePublish.setEnabled(false);
        loadingDialog = new NMWLoadingDialog();
        loadingDialog.show(getSupportFragmentManager(), "发布中");
        uploadImageIndex = 0;
        uploadImageSuccessList.clear();
        // Images are only uploaded for the show comment; a service-only publish skips straight to
        // submitting.
        if (supportShowComment && imageSelectList.size() > 0) {
            uploadImage(imageSelectList.get(uploadImageIndex));
        } else {
            submitComment();
        }
    }

    // Wires touch handling for scrolling, star changes, the emoji filter and text watchers;
    // initData calls it once.
    private void initListener() {
        etShowComment.setOnTouchListener(this);
        etOrderComment.setOnTouchListener(this);
        starProcessUserHelper.setOnSelectListener(new MtlStarProcessHelper.OnSelectorListen() {
            @Override
            public void onSelectListener(int selectStar) {
                // Same enabling rule as setNoticeText, checked again here because a star change
                // doesn't trigger the text watcher.
                titlePublish.setEnabled(selectStar > 0 && etShowComment.getText().toString().trim().length()  >= 15);
                tvStarComment.setText(starCommentArray[selectStar]);
                ShowTrackHelper.trackClickStar(MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(),selectStar, orderEn);
            }
        });
        starProcessSellerHelper.setOnSelectListener(new MtlStarProcessHelper.OnSelectorListen() {
            @Override
            public void onSelectListener(int selectStar) {
                // Maps grade to label key: 1 or 2 gives "3", 3 or 4 gives "2", 5 gives "1", 0
                // gives "0". For example 4 stars selects CSROID_FAVORITE's tag set.
                switch (selectStar) {
                    case 1:
                    case 2:
                        selectCSROID = CSROID_UNSATISFY;
                        break;
                    case 3:
                    case 4:
                        selectCSROID = CSROID_FAVORITE;
                        break;
                    case 5:
                        selectCSROID = CSROID_PERFECT;
                        break;
                    case 0:
                        selectCSROID = CSROID_UNSELECTED;
                        break;
                }
               orderStarCommentTv.setText(starCommentArray[selectStar]);
                setChildFlexLayout();
                // With only the service section active, any grade above zero enables publishing; a
                // grade of 0 leaves the button as it was.
                if(!supportShowComment){
                    if(selectStar >0){
                        titlePublish.setEnabled(true);
                    }
                }
            }
        });
        // The emoji filter is set only on the show comment; the order comment field has none.
        etShowComment.setFilters(new InputFilter[]{new EmojiFilter()});
        etShowComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is tracked, then the notice and the publish button state are
                // recomputed.
                ShowTrackHelper.trackInputContent(s.toString().trim(),"comment",orderEn);
                setNoticeText();
            }
        });

        etOrderComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ShowTrackHelper.trackInputContent(s.toString().trim(),"comment",orderEn);
                // setNoticeText reads only the show text, so it is skipped when the show section
                // is inactive, which would otherwise disable publishing based on an empty show
                // comment.
                if (supportShowComment) {
                    setNoticeText();
                }
            }
        });
    }

    // Entries starting with http are already remote, such as images restored for editing, so they
    // are recorded at once without a presenter upload.
    private void uploadImage(String filePath) {
        if(filePath.startsWith("http")){
            setUploadImage(filePath);
        }else{
            nmwPresenter.uploadImage(filePath);
        }
    }

    @Override
    public void setUploadImage(String imageUrl) {
        uploadImageSuccessList.add(imageUrl);
        if (uploadImageIndex < imageSelectList.size() - 1) {
            uploadImageIndex++;
            uploadImage(imageSelectList.get(uploadImageIndex));
        } else {
            submitComment();
        }
    }

    private void submitComment() {
        ShowTrackHelper.trackUploadImage(orderEn,uploadImageSuccessList.size(),getScreenEnum().getScreenUrl());
        // A new comment can send both show and service comments one after the other; edit mode
        // updates only the show comment.
        if(!editComment){
            // The order comment is optional, but if present it must have at least 8 characters,
            // otherwise the publish is aborted through commitFail.
            if (!StringUtils.isEmpty(etOrderComment.getText().toString())) {
                if (etOrderComment.getText().length() < 8) {
                    LuxToast.INSTANCE.showToast("订单评论请最少输入8个字");
                    commitFail();
                    return;
                }
            }
            if (supportShowComment) {
                publishShowComment();
            }
            if (supportVenueComment) {
                publishOrderComment();
            }
        }else{
            updateShowComment();
        }
    }

    // Builds the update request. Each uploaded URL that matches existing media content reuses that
    // media's mediaurlOID, so kept images are sent with their ids and new uploads are sent without
    // one.
    private void updateShowComment() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("content", etShowComment.getText().toString());
            param.put("rating", starProcessUserHelper.getSelectStar());
            if (ArrayUtils.isNotEmpty(uploadImageSuccessList)) {
                JsonArray array = new JsonArray();
                for (int i = 0, len = uploadImageSuccessList.size(); i < len; i++) {
                    JsonObject obj = new JsonObject();
                    try {
                        if(showUserComment != null){
                            for (ShowCommentMediaEn showCommentMediaEn:showUserComment.showCommentMedia) {
                                if(showCommentMediaEn.content.equals(uploadImageSuccessList.get(i))){
                                    obj.addProperty("mediaurlOID",showCommentMediaEn.mediaurlOID);
                                    break;
                                }
                            }
                        }
                        obj.addProperty("content", uploadImageSuccessList.get(i));
                        obj.addProperty("type", IMAGE_TYPE);
                        array.add(obj);
                    } catch (Exception e) {
                        LogUtils.e("Exception", e.getMessage());
                    }
                }
                param.put("showCommentMedia", array);
            }
            // Sent to the presenter with the comment's OID.
            nmwPresenter.updateShowComment(param,showUserComment.commentOID);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
    }
    // Sends content, rating, show and order OIDs and the uploaded image URLs; tracking includes
    // the service comment's text, grade and tag names.
    private void publishShowComment() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("content", etShowComment.getText().toString());
            param.put("rating", starProcessUserHelper.getSelectStar());
            param.put("showOID", showOID);
            param.put("orderOID", orderOID);
            if (ArrayUtils.isNotEmpty(uploadImageSuccessList)) {
                JsonArray array = new JsonArray();
                for (int i = 0, len = uploadImageSuccessList.size(); i < len; i++) {
                    JsonObject obj = new JsonObject();
                    try {
                        obj.addProperty("content", uploadImageSuccessList.get(i));
                        obj.addProperty("type", IMAGE_TYPE);
                        array.add(obj);
                    } catch (Exception e) {
                        LogUtils.e("Exception", e.getMessage());
                    }
                }
                // The media array is added only when at least one image URL exists.
                param.put("showCommentMedia", array);
            }
            ShowTrackHelper.trackSubmitComment(etOrderComment.getText().toString(),orderEn,starProcessSellerHelper.getSelectStar(),getSubLabelNames(),MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(),true);
            nmwPresenter.commitShowComment(param);
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        }
    }
    // Posts the service comment with the selected label key, grade and checked tag OIDs. A missing
    // grade aborts the publish through commitFail.
    private void publishOrderComment() {
        if(selectCSROID.equals(CSROID_UNSELECTED)){
            LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
            commitFail();
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("comments", etOrderComment.getText().toString());
        param.put("clientOID", "000");
        param.put("referenceOID", orderOID);
        param.put("commentTypeCode", 3);
        param.put("labelOID", selectCSROID);
        param.put("grade", starProcessSellerHelper.getSelectStar());
        // Checked tag OIDs are joined with commas, for example "12,15"; subLabelOIDs is omitted
        // when none are checked.
        if(ArrayUtils.isNotEmpty(mTagList)){
            StringBuilder sb = new StringBuilder();
            for(int i =0; i < mTagList.size();i++){
                if(mTagList.get(i).checked){
                    if(sb.length()>0)
                    sb.append(",");
                    sb.append(mTagList.get(i).getLabelOID());
                }
            }
            if(!StringUtils.isEmpty(sb.toString())){
                param.put("subLabelOIDs", sb.toString());
            }
        }
        nmwPresenter.commitOrderComment(param);
        // The show comment path already tracks the submit, so it is tracked here only for a
        // service-only publish.
        if(!supportShowComment){
            ShowTrackHelper.trackSubmitComment(etOrderComment.getText().toString(),orderEn,starProcessSellerHelper.getSelectStar(),getSubLabelNames(),MTLScreenTrackEnum.SHOW_COMMENT_CREATE.getScreenUrl(),false);
        }
    }

    // Comma-joined names of the checked tags in the current label, or an empty string if none are
    // checked.
    private String getSubLabelNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mTagList.size(); i++) {
            if (mTagList.get(i).checked) {
                if (sb.length() > 0)
                    sb.append(",");
                sb.append(mTagList.get(i).getLabelName());
            }
        }
        return sb.toString();
    }

    @Override
    public void setCSRLabel(List<CSRLabelEn> csrLabelEns) {
        mCSRLabelMap.clear();
        for (CSRLabelEn csrLabelEn : csrLabelEns) {
            mCSRLabelMap.put(csrLabelEn.getCSRLabelOID(), csrLabelEn);
        }
    }

    @Override
    public void commitShowCommentSuccess() {
        llCommentShow.setVisibility(View.GONE);
        supportShowComment = false;
        if (orderEn == null || !orderEn.isSupportVenueTicketComment()) {
            commitOrderCommentSuccess();
        } else {
            publishSuccess();
        }
    }

    // Acts only once both support flags are false, so with two submissions only the second success
    // callback closes the screen. It posts OrderStatusChangeMessage just before finishing, 1000 ms
    // later.
    private void publishSuccess() {
        if (!supportShowComment && !supportVenueComment) {
            if (null != loadingDialog) {
                loadingDialog.dismissDialog();
            }
            LuxToast.INSTANCE.showToast("发布成功");
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new OrderStatusChangeMessage());
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public void commitOrderCommentSuccess() {
        llCommentOrder.setVisibility(View.GONE);
        supportVenueComment = false;
        publishSuccess();
    }

    @Override
    public void commitFail() {
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
        }
        titlePublish.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("您的评论尚未发布，确认要离开吗？").setNegativeButton("确认离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tracker.onClick(dialog, which);
                ShowTrackHelper.trackClickBack();
                PublishCommentActivity.super.onBackPressed();
            }
        }).setPositiveButton("继续编辑", null).show();
    }

    /**
     * 解决edittext和 scrollview的滑动冲突
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While a comment field can scroll its own text, the parent is told not to intercept, so
        // the drag moves the text rather than the page; on ACTION_UP interception is allowed
        // again.
        if ((v.getId() == R.id.et_show_comment && canVerticalScroll(etShowComment)) || (v.getId() == R.id.et_order_comment && canVerticalScroll(etOrderComment))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动*
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the text fits exactly. When content is shorter the difference is
        // negative, so scrollY 0 never passes the test below.
        if (scrollDifference == 0) {
            return false;
        }
        boolean scroll = false;
        // Example: layout height 500 and visible height 300 give a difference of 200; at scrollY 0
        // the check 0 < 199 holds, so the field can scroll.
        if((scrollY > 0) || (scrollY < scrollDifference - 1)){
            scroll = true;
        }
        return scroll;
    }


    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_COMMENT_CREATE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image selector after the activity's own teardown.
        imageSelectManager.destroy();
    }

}
