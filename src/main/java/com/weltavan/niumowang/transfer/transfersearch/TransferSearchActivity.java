/*
 * Search screen that holds two fragments from its layout: a base panel with history and a result
 * panel. It swaps them with show/hide transactions. The search button and the keyboard's search
 * action both send the box text to the presenter's startInputSearch and hide the keyboard. The
 * ITransferSearchView methods below fill the box and switch panels. initData and the switch
 * methods depend on the fragment fields that initView looks up.
 */
package com.weltavan.niumowang.transfer.transfersearch;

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

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.weltavan.module.utils.keyboard.KeyboardUtil;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.transfer.R;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.transfersearch.vm.ITransferSearchView;
import com.weltavan.niumowang.transfer.transfersearch.vm.TransferSearchPresenter;

@Route("transfer_search")
public class TransferSearchActivity extends NMWActivity<TransferSearchPresenter> implements ITransferSearchView {
    private static final String TAG = "TransferSearchActivity";
    EditText seachContentET;
    ImageButton clearSearchKeyIb;

    /**
     * Neither fragment is created here; both are looked up by id from the inflated layout.
     */
    TransferSearchResultFragment searchResultFragment;
    TransferSearchBaseFragment searchBaseFragment;

    @Override
    protected TransferSearchPresenter createPresenter() {
        return new TransferSearchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_activity_search);
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The casts assume the layout declares these two fragment classes under these ids.
        searchResultFragment = (TransferSearchResultFragment) fragmentManager.findFragmentById(R.id.searchResultView);
        searchBaseFragment = (TransferSearchBaseFragment) fragmentManager.findFragmentById(R.id.searchBaseView);
        seachContentET = (EditText) findViewById(R.id.seach_content);

        findViewById(R.id.action_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Raw, untrimmed text is passed, so an empty box is passed on as an empty string.
                nmwPresenter.startInputSearch(seachContentET.getText().toString());
                KeyboardUtil.INSTANCE.hideKeyboard(seachContentET);
            }
        });
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        clearSearchKeyIb = (ImageButton) findViewById(R.id.closeKey);
        seachContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box has text.
                if (s.length() > 0) {
                    clearSearchKeyIb.setVisibility(View.VISIBLE);
                } else {
                    clearSearchKeyIb.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        seachContentET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a search, yet true is returned for every action,
                // so no other editor action gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    nmwPresenter.startInputSearch(seachContentET.getText().toString());
                    KeyboardUtil.INSTANCE.hideKeyboard(seachContentET);
                }
                return true;
            }
        });
        clearSearchKeyIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The trimmed text is tracked before the box is cleared. Clearing fires the
                // watcher, which hides this button, and then the base panel comes back.
                TransferTrackHelper.trackClickSearchShowCancel(MTLScreenTrackEnum.TRANSFER_SEARCH.getScreenUrl(), seachContentET.getText().toString().trim());
                seachContentET.setText("");
                showSearchBaseView();
            }
        });
    }

    @Override
    public void initData() {
        // The screen opens on the base panel with the result panel hidden.
        showSearchBaseView();
    }

    /**
     * Gives public access to the activity's presenter.
     */
    public TransferSearchPresenter getPresenter() {
        return nmwPresenter;
    }


    @Override
    public void setSearchKeywordText(String keyword) {
        // A null keyword leaves the box unchanged. Otherwise the cursor moves to the end of the
        // new text and the keyboard closes.
        if (keyword == null) {
            return;
        }
        seachContentET.setText(keyword);
        seachContentET.setSelection(keyword.length());
        KeyboardUtil.INSTANCE.hideKeyboard(seachContentET);
    }

    @Override
    public void showSearchResultView() {
        // Both changes go in one transaction, so one panel hides as the other shows.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(searchResultFragment);
        transaction.hide(searchBaseFragment);
        transaction.commit();
    }


    @Override
    public void showSearchBaseView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(searchResultFragment);
        transaction.show(searchBaseFragment);
        transaction.commit();
        // The history is refreshed only once the base fragment is attached.
        if (searchBaseFragment.isAdded()) {
            searchBaseFragment.onResumeLoadingView();
        }
    }
}
