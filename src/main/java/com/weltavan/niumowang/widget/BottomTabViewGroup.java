/*
 * Builds a row of tab views from the TabData entries in a TabAdapter, keeping one
 * TabItemViewHolder per tag in a map and a single selected holder. Tabs exist only after
 * setTabAdapter, which rebuilds every view and selects the first tab. Taps and selectTab first ask
 * the listener's onTabItemBlock for a veto. They then deselect the old tab, resetting its frame
 * animation, start the new tab's animation and report onTabItemSelect. showScrollTopAnim and
 * resetScrollTopBtn switch a tab's icon frames and label between normal and scroll-top states. The
 * selected tag survives instance-state saving and is restored by looking up that tag.
 */
package com.weltavan.niumowang.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.app.helper.MTLFrameImgAnimHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BottomTabViewGroup extends LinearLayout {
    /**
     * Keys inside the Bundle from onSaveInstanceState: the first wraps the superclass state, the
     * second holds the selected tab's tag.
     */
    private static final String BUNDLE_DEFAULT = "bundleDefault";
    private static final String BUNDLE_CHOOSE_TAB_TAG = "bundleChooseTabTag";

    private LayoutInflater mInflater;
    private TabAdapter mTabAdapter;
    /**
     * Keyed by tab tag, so a duplicate tag makes the later holder replace the earlier one here,
     * though both views stay in the layout.
     */
    private HashMap<String, TabItemViewHolder> mTabViewHolderMap;
    /**
     * initTabs sets this to the first tab, and every selection path replaces it after clearing the
     * old view's selected state.
     */
    private TabItemViewHolder mSelectViewHolder;
    public static final String TAG = "BottomTabViewGroup";
    @Nullable
    private TabItemClickListener mItemClickListener;

    public BottomTabViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mTabViewHolderMap = new HashMap<>();
    }

    /**
     * Clears earlier holders, views and selection first, so calling setTabAdapter again rebuilds
     * the bar from scratch.
     */
    private void initTabs() {
        mSelectViewHolder = null;
        mTabViewHolderMap.clear();
        removeAllViews();
        int tabNum = mTabAdapter.getTabNum();
        for (int i = 0; i < tabNum; i++) {
            View tabView = createTabView(i,mTabAdapter.getTabName(i),
                    mTabAdapter.getTabImageRes(i),
                    mTabAdapter.getTabTag(i),
                    mTabAdapter.getScrollTopTabName(i),
                    mTabAdapter.getScrollTopImgRes(i),
                    mTabAdapter.getScrollBackImgRes(i));

            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Every tab gets weight 1, so the layout shares space equally among tabs along its
            // orientation.
            lp.weight=1;
            addView(tabView,lp);
            // mSelectViewHolder was nulled above, so only the first tab is taken: with tabs A, B
            // and C, A starts selected.
            if(mSelectViewHolder == null){
                mSelectViewHolder=(TabItemViewHolder) tabView.getTag();
            }
        }

        // The first tab jumps straight to its last frame instead of playing the animation; this
        // needs the adapter to hold at least one tab.
        mSelectViewHolder.itemView.setSelected(true);
        mSelectViewHolder.animHelper.showLastFrame();
    }

    /**
     * Stores the holder as the view's tag, which is how initTabs reads it back, and registers it
     * in the map under its tag. Scroll-back frames are attached only when scroll-top frames are
     * present, and the text helper exists only when a scroll-top name is given.
     */
    private View createTabView(int index,String tabName,@DrawableRes int [] tabImageRes,
                               String tag,String scrollTopTabName,@DrawableRes int [] scrollTopImgRes,@DrawableRes int [] scrollBackImgRes) {
        TabItemViewHolder tabItemViewHolder = new TabItemViewHolder();
        // Inflated without a parent; initTabs supplies the layout params through addView.
        tabItemViewHolder.itemView = mInflater.inflate(R.layout.tabhost_main_item, null);
        tabItemViewHolder.tabNameTv = (TextView) tabItemViewHolder.itemView.findViewById(R.id.tab_txt);
        tabItemViewHolder.tabImageIv = (ImageView) tabItemViewHolder.itemView.findViewById(R.id.tab_img);
        tabItemViewHolder.tabNotifyView = tabItemViewHolder.itemView.findViewById(R.id.tab_notify_view);
        tabItemViewHolder.tabCountText = (TextView) tabItemViewHolder.itemView.findViewById(R.id.tabCountText);
        tabItemViewHolder.tabNameTv.setText(tabName);
        tabItemViewHolder.itemView.setTag(tabItemViewHolder);
        tabItemViewHolder.tabTag = tag;
        tabItemViewHolder.tabIndex = index;
        if(scrollTopImgRes != null && scrollTopImgRes.length > 0){
            tabItemViewHolder.animHelper = new MTLFrameImgAnimHelper(tabItemViewHolder.tabImageIv,mTabAdapter.getTabImageRes(index),30)
                    .setScrollTopRes(scrollTopImgRes).setScrollBackRes(scrollBackImgRes);
        }else{
            tabItemViewHolder.animHelper = new MTLFrameImgAnimHelper(tabItemViewHolder.tabImageIv,mTabAdapter.getTabImageRes(index),30);
        }
        if(!TextUtils.isEmpty(scrollTopTabName)){
            tabItemViewHolder.scrollTopTextHelper = new ScrollTopTextHelper(scrollTopTabName,tabName,tabItemViewHolder.tabNameTv);
        }
        // Every new tab starts from reset(); initTabs then moves only the first one to its last
        // frame.
        tabItemViewHolder.animHelper.reset();
        tabItemViewHolder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is reported to the AppLog tracker before the veto check, so blocked taps
                // are recorded too.
                Tracker.onClick(view);
                if(mItemClickListener != null){
                    // Returning true leaves the selection, the label and the icon untouched.
                    boolean block = mItemClickListener.onTabItemBlock(index,tag);
                    if(block){
                        return;
                    }
                }
                if(mSelectViewHolder != null){
                    // A repeat tap on the selected tab plays no animation. It only reports
                    // onCurrTabClick, whose flag is true when the label currently shows the
                    // scroll-top text.
                    if(mSelectViewHolder.itemView == view){
                        boolean isScrollTopTabName  = false;
                        if(mSelectViewHolder.scrollTopTextHelper != null){
                            isScrollTopTabName = mSelectViewHolder.scrollTopTextHelper.currentTextIsScrollTop();
                        }
                        if(mItemClickListener != null){
                            mItemClickListener.onCurrTabClick(index,tag,isScrollTopTabName);
                        }
                        return;
                    }
                    // Shows the normal label but keeps currentTabName. For example, a tab showing
                    // "Top" shows "Home" once left, and setCurrentText shows "Top" again when it
                    // is reselected.
                    if(mSelectViewHolder.scrollTopTextHelper != null){
                        mSelectViewHolder.scrollTopTextHelper.resetTabName();
                    }
                    mSelectViewHolder.animHelper.reset();
                    mSelectViewHolder.itemView.setSelected(false);
                }
                mSelectViewHolder = tabItemViewHolder;
                if(mSelectViewHolder.scrollTopTextHelper != null){
                    mSelectViewHolder.scrollTopTextHelper.setCurrentText();
                }
                // Normal frames are restored before start, since the helper may still hold
                // scroll-top or scroll-back frames.
                mSelectViewHolder.animHelper.setNormalImgs();
                mSelectViewHolder.animHelper.start();
                mSelectViewHolder.itemView.setSelected(true);
                if(mItemClickListener != null){
                    mItemClickListener.onTabItemSelect(index,tag);
                }
            }
        });
        mTabViewHolderMap.put(tag,tabItemViewHolder);
        return tabItemViewHolder.itemView;
    }

    /**
     * Builds the tabs at once; tabs added to the adapter later appear only after calling this
     * again.
     */
    public void setTabAdapter(TabAdapter adapter){
        mTabAdapter = adapter;
        initTabs();
    }


    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_DEFAULT, super.onSaveInstanceState());
        // The tag is written only when a tab is selected, so restore then finds no tag and skips
        // the selection.
        if(mSelectViewHolder != null){
            bundle.putString(BUNDLE_CHOOSE_TAB_TAG,mSelectViewHolder.tabTag);
            Log.d(TAG, "onSaveInstanceState:" + mSelectViewHolder.tabTag);
        }
        return bundle;
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Selection is restored only from a non-empty tag. All tabs are deselected and reset
        // first, then the matching tab shows its last frame without animating. An unknown tag
        // leaves every tab deselected, and the lookup needs setTabAdapter to have run already.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String choose =  bundle.getString(BUNDLE_CHOOSE_TAB_TAG);
            if(!TextUtils.isEmpty(choose)){
                if(mTabViewHolderMap != null){
                    Iterator<Map.Entry<String, TabItemViewHolder>> iterator = mTabViewHolderMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, TabItemViewHolder> entry = iterator.next();
                        TabItemViewHolder itemView = entry.getValue();
                        itemView.itemView.setSelected(false);
                        itemView.animHelper.reset();
                    }
                    TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(choose);
                    if(tabItemViewHolder!=null){
                        mSelectViewHolder = tabItemViewHolder;
                        mSelectViewHolder.animHelper.showLastFrame();
                        mSelectViewHolder.itemView.setSelected(true);
                    }
                    Log.d(TAG, "onRestoreInstanceState:" + choose);
                }
            }
            // Gives the superclass the state it saved, unwrapped from the Bundle.
            super.onRestoreInstanceState(bundle.getParcelable(BUNDLE_DEFAULT));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Per-tab views and state; tabIndex is the position in the adapter, and itemView's tag points
     * back to this holder.
     */
    private class TabItemViewHolder {
        TextView tabNameTv;
        ImageView tabImageIv;
        View tabNotifyView;
        TextView tabCountText;
        MTLFrameImgAnimHelper animHelper;
        int tabIndex;
        String tabTag;
        ScrollTopTextHelper scrollTopTextHelper;
        View itemView;
    }
    /**
     * Taps and selectTab call onTabItemBlock before changing anything and onTabItemSelect after
     * the switch. onCurrTabClick comes only from tapping the selected tab, and showScrollTopAnim
     * and initSelectTab call none of these.
     */
    public interface TabItemClickListener{
        boolean onTabItemBlock(int index,String tag);
        void onCurrTabClick(int index,String tag,boolean isScrollTopTabName);
        void onTabItemSelect(int index,String tag);
    }
    public void setTabItemClickListener(@Nullable TabItemClickListener listener){
        mItemClickListener = listener;
    }
    /**
     * Unlike a tap, this has no repeat check: choosing the current tab resets and restarts its
     * animation and reports onTabItemSelect again. It also leaves the frame set and the label text
     * as they are.
     */
    public void selectTab(String tabTag){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        if(tabItemViewHolder != null){
            if(mItemClickListener != null){
                boolean isBlock = mItemClickListener.onTabItemBlock(tabItemViewHolder.tabIndex,tabItemViewHolder.tabTag);
                if(isBlock){
                    return;
                }
            }
            if(mSelectViewHolder != null){
                mSelectViewHolder.animHelper.reset();
                mSelectViewHolder.itemView.setSelected(false);
            }
            mSelectViewHolder = tabItemViewHolder;
            tabItemViewHolder.itemView.setSelected(true);
            mSelectViewHolder.animHelper.start();
            if(mItemClickListener != null){
                mItemClickListener.onTabItemSelect(mSelectViewHolder.tabIndex,mSelectViewHolder.tabTag);
            }
        }
    }
    /**
     * Moves the selection without consulting the listener. The old tab's animation is cancelled
     * rather than reset and its label is left unchanged. The new tab then plays its scroll-top
     * frames and shows its scroll-top label.
     */
    public void showScrollTopAnim(String tabTag){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        if(tabItemViewHolder != null){
            if(mSelectViewHolder != null){
                mSelectViewHolder.animHelper.cancelAnim();
                mSelectViewHolder.itemView.setSelected(false);
            }
            mSelectViewHolder = tabItemViewHolder;
            tabItemViewHolder.itemView.setSelected(true);
            mSelectViewHolder.animHelper.setScrollTopImgs();
            mSelectViewHolder.animHelper.start();
            if(mSelectViewHolder.scrollTopTextHelper != null){
                mSelectViewHolder.scrollTopTextHelper.setScrollTopTabName();
            }
        }
    }
    /**
     * Puts the label back to normal and sets currentTabName to match. Without scroll-back frames
     * the icon jumps to the last normal frame; otherwise the scroll-back frames play. The
     * selection is not changed.
     */
    public void resetScrollTopBtn(String tabTag){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        if(tabItemViewHolder != null){
            if(tabItemViewHolder.scrollTopTextHelper != null){
                tabItemViewHolder.scrollTopTextHelper.setTabName();
            }
            if(tabItemViewHolder.animHelper.isBackFrameNull()){
                tabItemViewHolder.animHelper.setNormalImgs();
                tabItemViewHolder.animHelper.resetToLastFrame();
            }else{
                tabItemViewHolder.animHelper.setScrollBackImgs();
                tabItemViewHolder.animHelper.start();
            }
        }
    }
    /**
     * Hidden uses GONE, so the dot takes no space in the tab layout.
     */
    public void setTabNotifyVisible(String tabTag,boolean visible){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        if(tabItemViewHolder != null){
            tabItemViewHolder.tabNotifyView.setVisibility(visible? VISIBLE:GONE);
        }
    }
    public void setTabCount(String tabTag,boolean visible,String countStr){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        // Acts only when the item layout has a count view; the text is set even when the view is
        // hidden.
        if(tabItemViewHolder != null && tabItemViewHolder.tabCountText != null){
            tabItemViewHolder.tabCountText.setVisibility(visible? VISIBLE:GONE);
            tabItemViewHolder.tabCountText.setText(countStr);
        }
    }
    public boolean isTabNotifyVisible(String tabTag){
        // isShown is also false when an ancestor is hidden or the bar is detached. The tag must
        // exist here, since the map lookup is used without a check.
        return mTabViewHolderMap.get(tabTag).tabNotifyView.isShown();
    }
    /**
     * Marks the selected state only, with no animation, no listener call, and no reset of the
     * previous tab's icon.
     */
    public void initSelectTab(String tabTag){
        TabItemViewHolder tabItemViewHolder = mTabViewHolderMap.get(tabTag);
        if(tabItemViewHolder != null){
            if(mSelectViewHolder != null){
                mSelectViewHolder.itemView.setSelected(false);
            }
            mSelectViewHolder = tabItemViewHolder;
            tabItemViewHolder.itemView.setSelected(true);
        }
    }


    /**
     * Tabs keep the order in which addTab was called, and that position becomes the tab index; the
     * getters are read only by the enclosing view.
     */
    public static class TabAdapter{
        private ArrayList<TabData> mTabDatas = new ArrayList<>();
        public void addTab(TabData tabData){
            mTabDatas.add(tabData);
        }
        private int getTabNum(){
            return mTabDatas.size();
        }
        @DrawableRes
        private int[] getTabImageRes(int index){
            return mTabDatas.get(index).mImageRes;
        }
        @DrawableRes
        private int[] getScrollTopImgRes(int index){
            return mTabDatas.get(index).mScrollTopImgRes;
        }
        @DrawableRes
        private int[] getScrollBackImgRes(int index){
            return mTabDatas.get(index).mScrollBackImgRes;
        }
        private String getScrollTopTabName(int index){
            return mTabDatas.get(index).mScrollTopTabName;
        }
        private String getTabName(int index){
            return mTabDatas.get(index).mTabName;
        }
        private String getTabTag(int index){
            return mTabDatas.get(index).mTabTag;
        }
    }
    /**
     * The setters return this so they can be chained; the scroll-top name and its frames are
     * always set together.
     */
    public static class TabData{
        @DrawableRes
        private int[] mImageRes;
        @DrawableRes
        private int[] mScrollTopImgRes;
        @DrawableRes
        private int[] mScrollBackImgRes;
        private String mTabName;
        private String mTabTag;
        private String mScrollTopTabName;
        public TabData(@DrawableRes int[] imageRes,String tabName,String tabTag){
            mImageRes = imageRes;
            mTabName = tabName;
            mTabTag = tabTag;
        }
        public TabData setScrollTopData(String scrollTopTabName,@DrawableRes int[] scrollTopImgRes){
            mScrollTopImgRes = scrollTopImgRes;
            mScrollTopTabName = scrollTopTabName;
            return this;
        }
        public TabData setScrollBackData(@DrawableRes int[] scrollBackImgRes){
            mScrollBackImgRes = scrollBackImgRes;
            return this;
        }
    }
    /**
     * tabName is the fixed normal label, and currentTabName records which text the tab shows when
     * it is selected again.
     */
    public static class ScrollTopTextHelper{
        TextView textView;
        String currentTabName;
        String tabName;
        String scrollTopTabName;
        public ScrollTopTextHelper(String scrollTopTabName,String tabName,TextView textView){
            this.scrollTopTabName = scrollTopTabName;
            this.tabName = tabName;
            this.currentTabName = tabName;
            this.textView = textView;
        }
        /**
         * An empty normal name leaves both the stored text and the view unchanged.
         */
        public void setTabName(){
            if(!TextUtils.isEmpty(tabName)){
                this.currentTabName = tabName;
                textView.setText(currentTabName);
            }
        }
        public void resetTabName(){
            textView.setText(tabName);
        }
        public void setCurrentText(){
            textView.setText(currentTabName);
        }
        /**
         * Ignored when there is no view or no scroll-top name, so currentTabName stays as it was.
         */
        public void setScrollTopTabName(){
            if(textView != null && !TextUtils.isEmpty(scrollTopTabName)){
                this.currentTabName = scrollTopTabName;
                textView.setText(currentTabName);
            }
        }
        /**
         * With no scroll-top name this is always false; otherwise it is true while the remembered
         * text equals the scroll-top name.
         */
        public boolean currentTextIsScrollTop(){
            if(TextUtils.isEmpty(scrollTopTabName)){
                return false;
            }
            return scrollTopTabName.equals(currentTabName);
        }
    }
}
