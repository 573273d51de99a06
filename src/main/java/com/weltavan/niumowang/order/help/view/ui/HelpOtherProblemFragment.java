/*
 * Screen where the user picks problem tags and/or types feedback for an order, then submits it.
 * After the activity is created the presenter loads data and calls back initProblemsType with the
 * tag list. Each tag toggles the selected flag on its ProblemEn and notifies the presenter. The
 * confirm button is enabled when the trimmed text is non-empty or a tag is selected. Submitting
 * disables it and hands the text to the presenter, which reports success through helpSuccess to
 * push the success page.
 */
package com.weltavan.niumowang.order.help.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.help.presenter.HelpOtherProblemPresenter;
import com.weltavan.niumowang.order.help.view.IHelpOtherProblemView;

import java.util.List;

public class HelpOtherProblemFragment extends OrderBaseFragment<HelpOtherProblemPresenter> implements IHelpOtherProblemView {

    public static final String TAG = "HelpOtherProblemFragment";
    public static final String BUNDLE_HELP_OTHER_PROBLEM = "helpOtherProblem";
    public static final String BUNDLE_ORDER_ID = "helpOtherOrderId";
    private EditText mFeedbackEt;
    private FlexboxLayout mProblemTypeFl;
    private View mSubmitComment;

    @Override
    protected HelpOtherProblemPresenter createPresenter() {
        return new HelpOtherProblemPresenter(this);
    }

    /**
     * A static overload, separate from Fragment.getArguments(). It stores the whole OrderEn (not
     * just an id) under BUNDLE_ORDER_ID, next to the problem.
     */
    public static Bundle getArguments(ProblemEn problem, OrderEn order) {
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_HELP_OTHER_PROBLEM, problem);
        args.putSerializable(BUNDLE_ORDER_ID, order);
        return args;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mTitleTv.setText("其他问题");
        View closeIv = view.findViewById(R.id.closeIv);
        closeIv.setVisibility(View.GONE);
        mSubmitComment = view.findViewById(R.id.confirmCommentTv);
        mSubmitComment.setVisibility(View.VISIBLE);
        mFeedbackEt = view.findViewById(R.id.feedbackEt);
        mProblemTypeFl = view.findViewById(R.id.problemTypeFl);
        initProblemsType();
        mSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                String content = mFeedbackEt.getText().toString();
                // Disabling before the request means a second tap cannot submit again. Only a
                // later setEnabled call, from typing, a tag click or setConfirmEnable, turns the
                // button back on.
                mSubmitComment.setEnabled(false);
                // The untrimmed text is passed here, while getContent returns the trimmed text.
                nmwPresenter.submitComment(content);
            }
        });
        mFeedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Whitespace-only input counts as empty. For example, "  " trims to length 0, so
                // the button is enabled only if the presenter reports a selected tag.
                mSubmitComment.setEnabled(charSequence.toString().trim().length() > 0 || nmwPresenter.isSelectedTag());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the FlexboxLayout used by initProblemsType(List) is
        // already bound when the presenter answers.
        nmwPresenter.loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_order_other_problems;
    }

    private void initProblemsType() {
    }

    @Override
    public void initProblemsType(List<ProblemEn> otherProblems) {
        // Clearing first keeps a repeated load from appending a second copy of every tag.
        mProblemTypeFl.removeAllViews();
        for (final ProblemEn other : otherProblems) {
            TextView problemTypeTv = (TextView) LayoutInflater.from(mProblemTypeFl.getContext()).inflate(R.layout.layout_item_other_problem_tv, mProblemTypeFl, false);
            problemTypeTv.setText(other.getName());
            // The problem id is kept on the view's tag so each chip can be matched to its
            // ProblemEn.
            problemTypeTv.setTag(other.getId());
            problemTypeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The model's flag is the source of truth: the view's selected state and bold
                    // text are copied from it after each toggle.
                    other.setSelected(!other.isSelected());
                    view.setSelected(other.isSelected());
                    ((TextView) view).getPaint().setFakeBoldText(view.isSelected());
                    nmwPresenter.onClickTag();
                }
            });
            mProblemTypeFl.addView(problemTypeTv);

        }
    }

    @Override
    public void setSelectedTags(boolean selectedTag) {
        // Applies the same rule as the text watcher, but with the selection state passed in rather
        // than queried from the presenter.
        int contentFlag = mFeedbackEt.getText().toString().trim().length();
        mSubmitComment.setEnabled(contentFlag > 0 || selectedTag);
    }

    @Override
    public void helpSuccess(String value) {
        addFragmentWithAnimation(HelpSuccessFragment.TAG, HelpSuccessFragment.getArguments(value));
    }

    @Override
    public String getContent() {
        // Trimmed, unlike the text sent by the submit click.
        return mFeedbackEt.getText().toString().trim();
    }

    @Override
    public void setConfirmEnable(boolean b) {
        mSubmitComment.setEnabled(b);
    }
}
