/*
 * Runs the search screen: a keyword box, a base page and a result page swapped by showing one
 * fragment and hiding the other, and a list of suggested words under the box. While the soft
 * keyboard is up, a looper timer reads the box every 500 ms and sends changed text to the
 * presenter for suggestions; hiding the keyboard stops the timer. The search button and the
 * keyboard's search action both pass the text to startInputSearch and close the keyboard. initData
 * and onDestroy rely on the fragments, views and handler that initView sets up.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.app.ActivityHelper;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.NMWDividerItemDecoration;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.util.SoftKeyboardHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.PageSearchHelper;
import com.weltavan.niumowang.show.presenter.SearchPresenter;
import com.weltavan.niumowang.show.view.SearchView;

import java.util.Arrays;
import java.util.List;

@Route("show_search")
public class SearchActivity extends NMWActivity<SearchPresenter> implements SearchView, SearchPageView {

    private SearchResultFragment resultFragment;
    private SearchBaseFragment baseFragment;

    private EditText searchEdit;
    private View deleteButton;

    private RecyclerView associateRecycler;

    /**
     * When associateReady is false, the next text change the poller sees is swallowed and only
     * sets the flag again; this is how text set by setSearchKeywordText avoids a suggestion
     * request.
     */
    private boolean associateReady = false;
    /**
     * Holds the text from the previous poll; it starts null, so the first poll always counts as a
     * change.
     */
    private String lastKeyword;

    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;


    ///////延迟器发送搜索输入
    private Handler handler;
    /**
     * Records whether inputPoller is posted, so repeated keyboard-shown events never start a
     * second copy of the loop.
     */
    private boolean polling = false;
    private Runnable inputPoller;
    private void initInputPoller() {
        // The handler is bound to the calling thread's looper, so the poller runs on that thread
        // and reads the EditText directly.
        handler = new Handler(Looper.myLooper());
        inputPoller = new Runnable() {
            @Override
            public void run() {
                String keyword = searchEdit.getText().toString();
                // Trace: the keyboard opens on an empty box with lastKeyword null and
                // associateReady false; the first poll sees "" differ from null, takes the else
                // branch, sets associateReady and hides the list; once the user types "ab", the
                // next poll sees it differ from "" and sends it for tracking and suggestions.
                if(!keyword.equals(lastKeyword)){
                    // Empty text also falls into the else branch, so clearing the box hides the
                    // suggestion list instead of asking for words.
                    if(!TextUtils.isEmpty(keyword) && associateReady){
                        PageSearchHelper.INSTANCE.searchShow(keyword,"input");
                        nmwPresenter.associateWordChanged(keyword);
                    }else{
                        //服务端联想词，暂时不触发
                        associateReady = true;
                        setAssociateLayoutVisible(false);
                    }
                }
                lastKeyword = keyword;
                // The runnable posts itself again, so it keeps polling every 500 ms until
                // removeCallbacks is called.
                handler.postDelayed( this , 500 );
            }
        };
    }

    private void onKeyboardChanged(boolean shown, int keyboardHeight, int rootViewHeight) {
        // Showing the keyboard starts the loop after a first 500 ms delay, and hiding it removes
        // the pending post, so text changed while the keyboard is down is noticed only at the
        // first poll after it opens again.
        if( shown && !polling ){
            //开始轮询
            handler.postDelayed( inputPoller , 500 );
            polling = true;
        } else if( !shown && polling ){
            handler.removeCallbacks(inputPoller);
            polling = false;
        }
    }


    @Override
    protected List<String> getFinishActions() {
        return Arrays.asList("com.weltavan.niumowang.order.create.success");
    }

    @Override
    public SearchPresenter getPresenter() {
        return nmwPresenter;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_search);
        PageSearchHelper.INSTANCE.displayPage();
    }

    @Override
    protected void onDestroy() {
        // Detaching the poller and the layout listener stops them from touching views of a
        // destroyed activity; both fields come from initView.
        handler.removeCallbacks(inputPoller);
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        PageSearchHelper.INSTANCE.hidePage();
        super.onDestroy();
    }

    @Override
    public void initData() {
        showSearchBaseView();
        nmwPresenter.initData();
    }

    @Override
    public void initView() {

        rootView = findViewById(R.id.search_root_view);

        FragmentManager fm = getSupportFragmentManager();
        resultFragment = (SearchResultFragment) fm.findFragmentById(R.id.searchResultView);
        baseFragment = (SearchBaseFragment) fm.findFragmentById(R.id.searchBaseView);

        searchEdit = findViewById(R.id.seach_content);
        View actionSearch = findViewById(R.id.action_search);
        actionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword;
                // An empty box still starts a search, with an empty keyword and an error log
                // entry.
                if(searchEdit.getText() == null || TextUtils.isEmpty(searchEdit.getText())){
                    keyword = "";
                    MTLog.e("log_error","search字段为空");
                }else {
                    keyword=searchEdit.getText().toString();
                }
                nmwPresenter.startInputSearch(keyword);
                ActivityHelper.hideKeyBoard(searchEdit, SearchActivity.this);
            }
        });
        View backBtn = findViewById(R.id.action_back);
        backBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ShowTrackHelper.trackSearchShowCancel(searchEdit.getText().toString());
                finish();
            }
        });
        deleteButton = findViewById(R.id.search_delete_word_btn);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //注册输入变化监听器
        initInputPoller();
        // The returned listener is kept so onDestroy can detach it from rootView's view tree
        // observer.
        keyboardListener = SoftKeyboardHelper.doMonitorSoftKeyWord(rootView, (shown, height, newHeight) -> {
            onKeyboardChanged(shown,height,newHeight);
        });
        //注册搜索键的点击事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.d("SearchActivity","actionId="+actionId+" action:"+(event==null?-1:event.getKeyCode()));
                // Every editor action returns true, so actions other than search are consumed and
                // do nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //do search touch
                    nmwPresenter.startInputSearch(searchEdit.getText().toString());
                    ActivityHelper.hideKeyBoard(searchEdit, SearchActivity.this);
                }
                return true;
            }
        });
        //注册删除键的点击事件
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text hides the delete button through the text watcher, and if the
                // poller is running, its next poll hides the suggestion list.
                searchEdit.setText("");
                showSearchBaseView();
            }
        });
        //注册联想词布局
        associateRecycler = (RecyclerView) findViewById(R.id.associate_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        NMWDividerItemDecoration itemDecoration = new NMWDividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        associateRecycler.addItemDecoration(itemDecoration);
        associateRecycler.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void setAssociateAdapter(RecyclerView.Adapter adapter) {
        associateRecycler.setAdapter(adapter);
    }

    @Override
    public void setAssociateLayoutVisible(boolean isVisible) {
        if (isVisible) {
            associateRecycler.setVisibility(View.VISIBLE);
        } else {
            associateRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchKeywordHint(String keywordHint) {
        searchEdit.setHint(keywordHint);
    }

    @Override
    public void setSearchKeywordText(String keyword) {
        if(keyword == null){
            return;
        }
        // associateReady is cleared before setText, so the poller treats this text as already
        // handled and does not ask for suggestions for it.
        associateReady = false;
        searchEdit.setText(keyword);
        searchEdit.setSelection(keyword.length());
        ActivityHelper.hideKeyBoard(searchEdit, this);
    }

    @Override
    public void showKeyBoard() {
        // This only moves focus to the box and makes no input-method call.
        searchEdit.requestFocus();
    }

    @Override
    public void showSearchBaseView() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.hide(resultFragment);
        beginTransaction.show(baseFragment);
        // commitAllowingStateLoss lets the swap happen even after state is saved, but the swap may
        // then be lost if the activity is recreated.
        beginTransaction.commitAllowingStateLoss();
        // The base fragment is asked to reload only when it is added to the activity.
        if (baseFragment.isAdded()) {
            baseFragment.onResumeLoadingView();
        }
    }

    @Override
    public void showSearchResultView() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.show(resultFragment);
        beginTransaction.hide(baseFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void init() {
    }
}
