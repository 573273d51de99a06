/*
 * Screen where the user types feedback, capped at 200 characters with a live remaining-count
 * label, and submits it from the title bar's right button. The activity only handles editing; the
 * presenter owns sending, draft storage and restoring. initData asks the presenter to refill the
 * field from a saved draft. onDestroy hands it the current text so that an unsent draft survives
 * closing the screen.
 */
package com.weltavan.niumowang.other.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.feedback.vm.FeedbackPresenter;
import com.weltavan.niumowang.other.feedback.vm.IFeedbackView;

/**
 * 客户反馈
 */
@Route("feedback")
public class FeedbackActivity extends NMWActivity<FeedbackPresenter> implements IFeedbackView {

    EditText feedbackEt;
    TextView noticeTxt;
    /**
     * Hard character limit enforced by the text watcher and also the starting point of the
     * countdown label.
     */
    final static int MAX_NUM = 200;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_feedback);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the field's text can still be read; the presenter keeps
        // it as a draft only when no send has succeeded.
        nmwPresenter.destory(feedbackEt.getText().toString());
        super.onDestroy();
    }

    @Override
    public void initView() {
        feedbackEt = findViewById(R.id.feedback_text);
        noticeTxt = findViewById(R.id.num_notice);
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining characters; for example, 180 typed leaves 20.
                int number = MAX_NUM - s.length();
                // Over the limit, for example a paste reaching 205 characters gives -5: the text
                // is cut to the first 200, which fires this callback again with 0 left, and the
                // caret is placed after the last kept character.
                if (number < 0) {
                    number = 0;
                    feedbackEt.setText(s.subSequence(0, MAX_NUM));
                    feedbackEt.setSelection(MAX_NUM);
                }
                noticeTxt.setText(number+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((MFTitleView) findViewById(R.id.titleView)).setOnTitleBarListener(new OnTitleBarListener(){
            @Override
            public void onLeftClick(TitleBar titleBar) {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // Empty text is rejected by the presenter, and a successful send closes this
                // screen.
                nmwPresenter.commit(feedbackEt.getText().toString());
            }

        });
    }

    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.FEEDBACK;
    }

    @Override
    public void init() {

    }

    @Override
    public void setPreFeedback(String preFeedback) {
        // Going through setText also fires the watcher, so the counter matches the restored draft.
        feedbackEt.setText(preFeedback);
    }
}
