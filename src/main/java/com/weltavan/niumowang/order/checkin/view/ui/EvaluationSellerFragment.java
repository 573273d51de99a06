/*
 * Screen where the user rates a seller with stars, may pick tags, and writes a comment whose
 * trimmed length must reach 15 before it can be posted. The presenter first delivers label groups,
 * which are stored by label OID. Each star change maps the count to one of those OIDs and redraws
 * the tag chips from that group. The star choice and the text length together gate the confirm
 * button. A press builds a parameter map for the presenter and keeps the button disabled until the
 * presenter reports success or failure. Success and back navigation both end in
 * evaluationSellerSuccess, using the order id taken from the fragment arguments.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.CSRLabelEn;
import com.weltavan.niumowang.app.entity.api.LabelEn;
import com.weltavan.niumowang.app.helper.MtlStarProcessHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.presenter.EvaluationSellerPresenter;
import com.weltavan.niumowang.order.checkin.view.IEvaluationSellerView;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;
import com.weltavan.niumowang.order.helper.Helper;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationSellerFragment extends OrderBaseFragment<EvaluationSellerPresenter> implements IEvaluationSellerView {
    public static final String TAG = "EvaluationSellerFragment";
    private FlexboxLayout mProblemTypeFl;
    private EditText mFeedBackEt;
    private TextView mConfirmTv;
    private TextView mTxtCountTv;
    /**
     * Label OIDs chosen by star count: 5 stars gives "1", 4 or 3 gives "2", 2 or 1 gives "3". They
     * must match the keys the presenter's label groups carry, because setChildFlexLayout looks
     * groups up by them.
     */
    private static final String CSROID_PERFECT = "1";
    private static final String CSROID_FAVORITE = "2";
    private static final String CSROID_UNSATISFY = "3";
    /**
     * Sentinel for no star chosen. It blocks submission and means no tag chips are shown.
     */
    private static final String CSROID_UNSELECTED = "0";
    private String selectCSROID = CSROID_UNSELECTED;
    /**
     * Label groups keyed by their CSR label OID, filled by setCSRLabel and read on each star
     * change.
     */
    private HashMap<String, CSRLabelEn> mCSRLabelMap = new HashMap<>();
    private NMWLoadingDialog loadingDialog;
    private String orderId;
    /**
     * Tags of the currently selected group. Their checked flags are the single record of which
     * chips are chosen, read by getSubLabelIds and getSubLabelNames.
     */
    private List<LabelEn> mTagList = new ArrayList<>();
    private LinearLayout fiveRatingBarContainer;
    private MtlStarProcessHelper starProcessUserHelper;

    /**
     * Builds the arguments bundle. The "orderOID" key must match the one read in onCreate, or
     * orderId stays null and confirm presses do nothing.
     */
    public static Bundle getArguments(String orderId){
        Bundle bundle = new Bundle();
        bundle.putString("orderOID", orderId);
        return bundle;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_evaluation_seller;
    }


    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected EvaluationSellerPresenter createPresenter() {
        return new EvaluationSellerPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            orderId = getArguments().getString("orderOID");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and listeners are set up before the tag request goes out. setCSRLabel only fills
        // the map, so tags appear on the next star selection after the data arrives.
        initViewAndListener();
        //请求标签数据
        nmwPresenter.loadTagList();
    }

    private void initViewAndListener() {
        initOnKeyDownListener();
        mProblemTypeFl = view.findViewById(R.id.problemTypeFl);
        mFeedBackEt = view.findViewById(R.id.feedbackEt);
        mConfirmTv = view.findViewById(R.id.confirmCommentTv);
        mCloseIv.setImageResource(mf.common.res.R.drawable.common_icon_close);
        mTxtCountTv = view.findViewById(R.id.txtCountTv);
        // Initial counter shows the full 15 characters still needed.
        mTxtCountTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.order_complaint_count_tips),15)));
        mTitleTv.setText("评价商家");
        mCloseIv.setVisibility(View.GONE);
        mConfirmTv.setVisibility(View.VISIBLE);

        fiveRatingBarContainer = view.findViewById(R.id.fiveRatingBarContainer);
        starProcessUserHelper = new MtlStarProcessHelper(fiveRatingBarContainer);

        mFeedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Length is measured on trimmed text, so leading and trailing spaces never count
                // toward the 15-character minimum.
                int currentCount = charSequence.toString().trim().length();
                // Shows how many characters remain and blanks the hint once 15 are reached. For
                // example, 10 typed characters formats the tip with 5, while 15 or more gives an
                // empty text.
                mTxtCountTv.setText(currentCount > 14 ? "" : Html.fromHtml(String.format(getResources().getString(R.string.order_complaint_count_tips),15 - currentCount)));
                // Same rule as the star listener, checked from the text side: a star must be
                // chosen and the trimmed text must be at least 15 long.
                mConfirmTv.setEnabled(!TextUtils.equals(selectCSROID,"0") && charSequence.toString().trim().length() >= 15);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the trimmed text after every edit, not only on submit.
                OrderTrackHelper.trackInputContent(s.toString().trim(), Helper.comingSoonOrderEn, "comment");
            }
        });
        starProcessUserHelper.setOnSelectListener(new MtlStarProcessHelper.OnSelectorListen() {
            @Override
            public void onSelectListener(int starCount) {
                // Uses the incoming star count rather than selectCSROID, which is only updated in
                // the switch below.
                mConfirmTv.setEnabled(starCount > 0 && mFeedBackEt.getText().toString().trim().length() >= 15);
                // Any count outside 0 to 5 matches no case and leaves the previous label OID in
                // place.
                switch (starCount) {
                    case 5:
                        selectCSROID = CSROID_PERFECT;
                        break;
                    case 4:
                    case 3:
                        selectCSROID = CSROID_FAVORITE;
                        break;
                    case 2:
                    case 1:
                        selectCSROID = CSROID_UNSATISFY;
                        break;
                    case 0:
                        selectCSROID = CSROID_UNSELECTED;
                        break;
                }
                // Called on every star change, so switching groups discards the chips of the
                // previous group.
                setChildFlexLayout();
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Without an order id there is nothing to attach the comment to, so the press is
                // silently ignored.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                publishOrderComment();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                mCloseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tracker.onClick(view);
                        onBackPressed();
                    }
                });
            }
        });
    }

    private void publishOrderComment() {
        // The dialog is created once and reused across retries after commitFail.
        if (loadingDialog == null) {
            loadingDialog = new NMWLoadingDialog();
        }
        HashMap<String,Object> params = new HashMap<>();
        // Guard for a press with no star chosen. Nothing is shown or disabled yet, so confirm
        // stays enabled and the user can retry.
        if(this.selectCSROID.equals(CSROID_UNSELECTED)) {
            LuxToast.INSTANCE.showToast("请先为现场服务评价打分");
            return;
        }
        if(getActivity()!=null){
            loadingDialog.show(getActivity().getSupportFragmentManager(),"发布中");
        }
        // Blocks repeat presses while the request is in flight. Only commitFail re-enables the
        // button.
        mConfirmTv.setEnabled(false);
        params.put("comments",mFeedBackEt.getText().toString());
        params.put("clientOID","000");
        params.put("referenceOID",orderId);
        params.put("commentTypeCode",3);
        params.put("labelOID",selectCSROID);
        // The raw star count is sent alongside the label OID derived from it.
        params.put("grade",starProcessUserHelper.getSelectStar());

        // Sub-labels are sent only when the current group has tags and at least one is checked, so
        // an empty string is never posted.
        if (ArrayUtils.isNotEmpty(mTagList) && !StringUtils.isEmpty(getSubLabelIds())) {
            params.put("subLabelOIDs", getSubLabelIds());
        }

        nmwPresenter.commitOrderComment(params);
        OrderTrackHelper.trackSubmitComment(mFeedBackEt.getText().toString(),
                Helper.comingSoonOrderEn, getGrade(), getSubLabelNames(),
                MTLScreenTrackEnum.ORDER_SELLER_COMMENT.getScreenUrl(),"sellerComment");
    }

    /**
     * Joins the OIDs of checked tags in list order with commas. For example, checked tags with
     * OIDs 7 and 9 give "7,9", and no checked tags give "".
     */
    public String getSubLabelIds() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mTagList.size(); i++) {
            LabelEn item = mTagList.get(i);
            if (item.checked) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(item.getLabelOID());
            }
        }
        return result.toString();
    }

    @Override
    public String getSubLabelNames() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mTagList.size(); i++) {
            LabelEn item = mTagList.get(i);
            if (item.checked) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(item.getLabelName());
            }
        }
        return result.toString();
    }


    /**
     * Clears both the chips and the backing list first, so an unselected rating leaves no tags
     * that could be submitted.
     */
    private void setChildFlexLayout() {
        mProblemTypeFl.removeAllViews();
        mTagList.clear();
        if(TextUtils.equals(selectCSROID,CSROID_UNSELECTED))return;
        CSRLabelEn csrLabelEn = mCSRLabelMap.get(selectCSROID);
        // A group missing from the map, or one without sub-labels, yields an empty chip area
        // rather than an error.
        if (csrLabelEn != null && csrLabelEn.getSubLabels() != null) {
            mTagList.addAll(csrLabelEn.getSubLabels());
        }
        initTagLayout(mTagList);
    }

    @Override
    public Number getGrade() {
        return starProcessUserHelper.getSelectStar();
    }

    @Override
    public void setCSRLabel(List<CSRLabelEn> csrLabels) {
        // Replaces all groups. A later entry with the same OID overwrites an earlier one.
        mCSRLabelMap.clear();
        for (CSRLabelEn csrLabelEn : csrLabels) {
            mCSRLabelMap.put(csrLabelEn.getCSRLabelOID(), csrLabelEn);
        }
    }

    @Override
    public void commitOrderCommentSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        LuxToast.INSTANCE.showToast("发布成功");
        // Waits 500 ms so the success toast is visible before the screen is left. The runnable
        // goes through the confirm view's post queue.
        mConfirmTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                evaluationSellerSuccess(orderId);
            }
        },500);
    }

    @Override
    public void commitFail() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        // Lets the user submit again after a failed post. The text and star state are kept.
        mConfirmTv.setEnabled(true);
    }

    /**
     * 初始化tag布局
     */
    public void initTagLayout(List<LabelEn> tagList) {
        // Clears existing chips so repeated calls do not stack duplicates.
        mProblemTypeFl.removeAllViews();
        for (LabelEn tag : tagList) {
            TextView textView = (TextView) LayoutInflater.from(mProblemTypeFl.getContext())
                    .inflate(R.layout.layout_item_other_problem_tv, mProblemTypeFl, false);
            textView.setText(tag.getLabelName());
            textView.setTag(tag.getLabelOID());
            // A chip's initial selection mirrors the tag's checked flag.
            textView.setSelected(tag.checked);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // Toggles the model flag and the view's selection together, so what is
                    // highlighted always equals what getSubLabelIds will send.
                    tag.checked = !tag.checked;
                    view.setSelected(!view.isSelected());
                    ((TextView) view).getPaint().setFakeBoldText(view.isSelected());
                    OrderTrackHelper.trackClickTag(Helper.comingSoonOrderEn, tag.getLabelName());
                }
            });
            mProblemTypeFl.addView(textView);
        }
    }

    @Override
    protected void onBackPressed() {
        // Back takes the same exit as a successful post, leaving without submitting.
        evaluationSellerSuccess(orderId);
    }
}
