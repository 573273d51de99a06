/*
 * A feedback text box capped at 200 characters, with a counter of the characters left. The title
 * bar's left action finishes the screen, and its right action commits the text through the
 * presenter. The presenter restores a saved draft through setPreFeedback and receives the current
 * text in onDestroy.
 */
package com.weltavan.niumowang.other.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.hjq.bar.OnTitleBarListener;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.view.FeedbackView;
import com.weltavan.niumowang.other.feedback.vm.FeedbackPresenter;

@Route("feedback")
public class FeedbackActivity extends NMWActivity<FeedbackPresenter> implements FeedbackView {
    /**
     * The limit is enforced in the text watcher below, not by an input filter.
     */
    static final int MAX_LENGTH = 200;
    EditText feedbackEdit;
    TextView noticeView;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.FEEDBACK;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        nmwPresenter.initData();
    }

    @Override
    public void initView() {
        feedbackEdit = findViewById(R.id.feedback_text);
        noticeView = findViewById(R.id.num_notice);
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 150 characters gives 50 left. If a paste makes 205, number is -5, so
                // the text is cut to its first 200 characters, the cursor moves to the end, and
                // the counter shows 0. That setText re-enters this method with length 200, which
                // again gives 0.
                int number = MAX_LENGTH - s.length();
                if (number < 0) {
                    feedbackEdit.setText(s.subSequence(0,200));
                    feedbackEdit.setSelection(MAX_LENGTH);
                    number = 0;
                }
                    noticeView.setText(number + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        MFTitleView titleView = findViewById(R.id.titleView);
        titleView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The text is sent untrimmed.
                nmwPresenter.commit(feedbackEdit.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_feedback);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the edit text still holds the user's text.
        nmwPresenter.destory(feedbackEdit.getText().toString());
        super.onDestroy();
    }

    @Override
    public void setPreFeedback(String preFeedbackString) {
        // setText fires the watcher, so the counter matches the restored draft.
        feedbackEdit.setText(preFeedbackString);
    }
}
