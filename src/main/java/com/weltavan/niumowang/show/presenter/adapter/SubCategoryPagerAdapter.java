/*
 * Builds one ViewPager page per category, each a horizontal RecyclerView of tag chips driven by a
 * ShowCategoryTagAdapter. Pages are created once and cached by position, so paging away and back
 * reuses the same view, adapter and tag selection. Within a page, tapping a tag makes it the only
 * selected tag or deselects it, logs the click and reports the outcome to the registered listener.
 * setSubCategorySelectTag lets callers scroll a page to a tag, but only for pages that have
 * already been built.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.ShowCategoryTagAdapter;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.show.R;

import java.util.List;

public class SubCategoryPagerAdapter extends PagerAdapter {

    private List<ShowCategoryEn> categories;
    private Context context;
    /**
     * Entries are put in by instantiateItem and never removed, because destroyItem only detaches
     * the view from the pager.
     */
    private SparseArray<RecyclerView> recyclerViewCache;
    /**
     * This is 8dp converted to pixels, used as top and bottom padding on every page.
     */
    private final int paddingPx;
    private final LayoutInflater inflater;
    private RecyclerView currentRecyclerView;
    /**
     * The value is read only when a page is first built, so later calls to setSubCategorySelectTag
     * do not change cached pages.
     */
    private boolean couldSelect = false;
    private SubCategoryPagerAdapter.OnCategoryTagClickListener tagClickListener;

    public SubCategoryPagerAdapter(Context context, List<ShowCategoryEn> list) {
        this.context = context;
        this.recyclerViewCache = new SparseArray<>();
        this.inflater = LayoutInflater.from(context);
        this.paddingPx = NMWUtils.dipToPx(NMWAppHelper.getContext(), 8.0F);
        this.categories = list;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes back the object returned by instantiateItem, which is always a
        // RecyclerView, so this cast holds.
        this.currentRecyclerView = (RecyclerView) object;
    }

    public void setOnClickListener(SubCategoryPagerAdapter.OnCategoryTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setSubCategoryCouldSelect(boolean couldSelect){
        this.couldSelect = couldSelect;
    }

    public RecyclerView getCurRecyclerView(int position) {
        return this.recyclerViewCache.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view stays in recyclerViewCache, so the next instantiateItem for this position
        // re-adds it instead of inflating again; removing it here is what lets it be re-added
        // without already having a parent.
        container.removeView((RecyclerView) object);
    }

    @Override
    public int getCount() {
        // Gives 0 for a null or empty category list, so the pager shows no pages.
        return ArrayUtils.isEmpty(categories) ? 0 : categories.size();
    }

    public void setSubCategorySelectTag(int position, String key) {
        RecyclerView recyclerView = getCurRecyclerView(position);
        // A page that has not been built yet has no RecyclerView to scroll, so the request is
        // dropped.
        if (recyclerView == null) {
            return;
        }

        ShowCategoryTagAdapter tagAdapter = (ShowCategoryTagAdapter) recyclerView.getAdapter();
        if (tagAdapter == null) {
            return;
        }
        int tagPosition = tagAdapter.getSelectCategoryTagPosition(key);
        recyclerView.scrollToPosition(tagPosition);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public RecyclerView instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = this.recyclerViewCache.get(position);
        if (recyclerView == null) {
            // The view is inflated without being attached, because it is added to the container
            // below on both the new-page and cached-page paths.
            recyclerView = (RecyclerView) this.inflater.inflate(R.layout.recycle_home_horizontal_show_item, container, false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setPadding(0, this.paddingPx, 0, this.paddingPx);

            ShowCategoryEn category = categories.get(position);
            // The labels stay null when the category is null or has no labels, so the tag adapter
            // is given null in those cases.
            List<FloorBean.LabelBean> labels = null;
            if (category != null && ArrayUtils.isNotEmpty(category.getLabels())){
                labels = category.getLabels();
            }
            ShowCategoryTagAdapter categoryTagAdapter = new ShowCategoryTagAdapter(context, labels);
            categoryTagAdapter.setCouldSelect(couldSelect);
            // An effectively final copy is needed because labels is reassigned above, and the
            // anonymous listener can only capture variables that are never reassigned.
            List<FloorBean.LabelBean> finalLabels = labels;
            categoryTagAdapter.setOnClickListener(new ShowCategoryTagAdapter.OnClickListener() {
                @Override
                public void onClick(FloorBean.LabelBean tagBean) {
                    if (ArrayUtils.isEmpty(finalLabels)){
                        return;
                    }
                    for (int i=0;i<finalLabels.size();i++){
                        FloorBean.LabelBean labelBean = finalLabels.get(i);
                        // This gives single selection. For example, if tag B is selected and the
                        // user taps tag C, B is cleared and C is turned on. Tapping C again turns
                        // it off, leaving no tag selected.
                        if (!TextUtils.equals(tagBean.getId(),labelBean.getId())){
                            labelBean.setLocalSelect(false);
                        }else {
                            labelBean.setLocalSelect(!labelBean.isLocalSelect());
                            NMWAppTrackHelper.trackClickLabel(null,labelBean,i, MTLScreenTrackEnum.SHOW_LIST.getScreenName());
                        }
                    }
                    categoryTagAdapter.notifyDataSetChanged();
                    if (tagClickListener != null){
                        // The listener gets the clicked tag's id when that tag is now selected,
                        // and an empty id when the tap turned it off.
                        tagClickListener.onClick(tagBean.isLocalSelect() ? tagBean.getId() : "");
                    }
                }
            });
            recyclerView.setAdapter(categoryTagAdapter);
            this.recyclerViewCache.put(position, recyclerView);
        }
        container.addView(recyclerView);
        return recyclerView;
    }

    public interface OnCategoryTagClickListener {
        void onClick(String tagId);
    }
}
