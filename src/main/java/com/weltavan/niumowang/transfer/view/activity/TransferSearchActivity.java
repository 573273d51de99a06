/*
 * Runs the transfer search screen: a text field above two fragments declared in the layout, a base
 * view and a result view. The two are switched by hide/show transactions. A search starts from the
 * search button or the keyboard's search action, and both pass the field's current text to the
 * presenter. A clear button is visible only while the field holds text. Tapping it records an
 * analytics event, empties the field and returns to the base view. initView looks up the
 * fragments, and they must be found before showSearchBaseView runs from initData.
 */
package com.weltavan.niumowang.transfer.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.app.ActivityHelper;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.track.TransferSearchTrackUtils;
import com.weltavan.niumowang.transfer.presentation.TransferSearchPresenter2;
import com.weltavan.niumowang.transfer.contract.TransferSearchView;
import com.weltavan.niumowang.transfer.view.fragment.TransferSearchBaseFragment;
import com.weltavan.niumowang.transfer.view.fragment.TransferSearchResultFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route("transfer_search")
public class TransferSearchActivity extends NMWActivity<TransferSearchPresenter2> implements TransferSearchView {

    EditText searchEditText;
    ImageButton closeKeyButton;
    TransferSearchResultFragment searchResultFragment;
    TransferSearchBaseFragment searchBaseFragment;
    private static final String TAG = "TransferSearchActivity";

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragments come from the layout set in onCreate, so they exist by now; the casts fail
        // if the layout holds other fragment types.
        searchResultFragment = (TransferSearchResultFragment) fragmentManager.findFragmentById(R.id.searchResultView);
        searchBaseFragment = (TransferSearchBaseFragment) fragmentManager.findFragmentById(R.id.searchBaseView);
        searchEditText = (EditText) findViewById(R.id.seach_content);
        findViewById(R.id.action_search).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The raw, untrimmed text is passed on; only the clear button trims the keyword,
                // and only for tracking.
                nmwPresenter.startInputSearch(searchEditText.getText().toString());
                ActivityHelper.hideKeyBoard(searchEditText, TransferSearchActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeKeyButton = (ImageButton) findViewById(R.id.closeKey);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text.
                if (s.length() > 0) {
                    closeKeyButton.setVisibility(View.VISIBLE);
                } else {
                    closeKeyButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Logs -1 as the key code when the action did not come from a key event.
                LogUtils.d(TAG, "actionId=" + actionId + " action:" + (event == null ? -1 : event.getKeyCode()));
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    nmwPresenter.startInputSearch(searchEditText.getText().toString());
                    ActivityHelper.hideKeyBoard(searchEditText, TransferSearchActivity.this);
                }
                // Returning true consumes every editor action, not only search, so other IME
                // actions get no default handling.
                return true;
            }
        });
        closeKeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The keyword is read before the field is cleared so the event records what is
                // being discarded.
                String trackId = MTLScreenTrackEnum.TRANSFER_SEARCH.getScreenUrl();
                String searchKeyWord = searchEditText.getText().toString().trim();
                TransferSearchTrackUtils.trackClickSearchShowCancel(trackId, searchKeyWord);
                // Clearing the text fires onTextChanged with length 0, which hides this button.
                searchEditText.setText("");
                showSearchBaseView();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected TransferSearchPresenter2 createPresenter() {
        return new TransferSearchPresenter2(this);
    }

    @Override
    public void initData() {
        showSearchBaseView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_search);
    }

    @Override
    public void showSearchBaseView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(searchResultFragment);
        fragmentTransaction.show(searchBaseFragment);
        fragmentTransaction.commit();
        // commit only schedules the transaction; the refresh call is skipped when the fragment is
        // not yet attached.
        if (searchBaseFragment.isAdded()) {
            searchBaseFragment.onResumeLoadingView();
        }
    }

    @Override
    public void showSearchResultView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(searchResultFragment);
        fragmentTransaction.hide(searchBaseFragment);
        fragmentTransaction.commit();
    }

    /**
     * Gives outside callers access to the presenter this activity created.
     */
    public TransferSearchPresenter2 getPresenter() {
        return nmwPresenter;
    }

    @Override
    public void setSearchKeywordText(String content) {
        // A null keyword is ignored and the field is left unchanged.
        if (content == null)
            return;
        searchEditText.setText(content);
        // Puts the cursor after the last character; non-empty text also shows the clear button
        // through the text watcher.
        searchEditText.setSelection(content.length());
        ActivityHelper.hideKeyBoard(searchEditText, this);
    }
}
