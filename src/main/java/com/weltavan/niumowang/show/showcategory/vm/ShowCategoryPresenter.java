/*
 * Loads show categories for a city through the model and shows them as a clickable list. On
 * success, the presenter stores the returned list and wraps it in a CategoryAdapter. The adapter's
 * click callback leads back into the presenter, which records a tracking event for the chosen
 * category. It then returns the index to the calling activity as an OK result and closes the
 * screen. A load must succeed before selectedTabByPosition is called, because that method reads
 * the stored list.
 */
package com.weltavan.niumowang.show.showcategory.vm;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.app.model.impl.ShowCategoryModel;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowCategoryPresenter extends NMWPresenter<ShowCategoryView, ShowCategoryModel> {
    /**
     * Set only by a successful load, and the adapter holds the same list reference.
     */
    List<ShowCategoryEn> showCategories;

    public ShowCategoryPresenter(ShowCategoryView uiView) {
        super(uiView, new ShowCategoryModel(uiView.getActivity()));

    }


    /**
     * Runs on each successful load. It replaces the stored list and gives the view a new adapter,
     * so a later load discards the earlier adapter and its listener.
     */
    private void initShowAdapters(List<ShowCategoryEn> showCategoryEntities) {
        showCategories = showCategoryEntities;
        CategoryAdapter categoryAdapter = new CategoryAdapter(showCategoryEntities);
        categoryAdapter.setOnClickListener(new OnCategoryClickListener() {
            @Override
            public void onClick(int categoryIndex, ShowCategoryEn showCategoryEn) {
                selectedTabByPosition(categoryIndex, true);
                Intent intent = new Intent();
                // The caller reads this extra to learn which category was picked. For example,
                // tapping the third row returns a categoryIndex of 2.
                intent.putExtra("categoryIndex", categoryIndex);
                // With no activity there is nothing to return a result to, so the result is not
                // set and the screen is not finished. The tracking call above still runs.
                if (uiView.getActivity() != null) {
                    uiView.getActivity().setResult(Activity.RESULT_OK, intent);
                    uiView.finishActivity();
                }
            }
        });
        uiView.setCategoryAdapter(categoryAdapter);
    }

    public void loadData(String cityCode) {
        model.getShowCategoryData(cityCode, new ResponseListener<List<ShowCategoryEn>>() {
            @Override
            public void onFailure(int httpStatusCode, String errMsg, Throwable tr) {
                // A failure only shows the message as a toast. No adapter is set, so the list
                // stays as it was.
                ToastUtils.show(NMWAppHelper.getContext(), errMsg);
            }

            @Override
            public void onSuccess(List<ShowCategoryEn> obj, String response) {
                initShowAdapters(obj);
            }
        });

    }

    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        List<ShowCategoryEn> showCategories;
        private OnCategoryClickListener onClickListener;

        private CategoryAdapter(List<ShowCategoryEn> showTypes) {
            super();
            this.showCategories = showTypes;
        }

        public void setOnClickListener(OnCategoryClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows instead of an exception.
            return ArrayUtils.isEmpty(this.showCategories) ? 0 : this.showCategories.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            final ShowCategoryEn showCategoryEn = this.showCategories.get(position);
            holder.categoryTitle.setText(showCategoryEn.getTitle());
            // The icon is a drawable resource chosen by the category's show type.
            holder.categoryIcon.setImageResource(ShowTypeEnum.getImageId(showCategoryEn.getShowType()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Reports the position bound here along with its category. Until a
                        // listener is set, a click only does the tracking call.
                        onClickListener.onClick(position, showCategoryEn);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is passed for layout params, but attachToRoot is false because
            // RecyclerView attaches the item view itself.
            return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_show_category_item, viewGroup, false));
        }
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryTitle;
        private final ImageView categoryIcon;

        private CategoryViewHolder(View itemView) {
            super(itemView);
            this.categoryTitle = itemView.findViewById(R.id.categoryTv);
            this.categoryIcon = itemView.findViewById(R.id.categoryIv);
        }


    }


    private interface OnCategoryClickListener {
        void onClick(int categoryIndex, ShowCategoryEn showCategoryEn);

    }

    public void selectedTabByPosition(int categoryIndex, boolean isClick) {
        ShowCategoryEn showCategory = showCategories.get(categoryIndex);
        NMWAppTrackHelper.trackClickShowType(uiView.getActivity(), new TypeEn(showCategory.getTitle(), showCategory.getShowType()), "选择分类", isClick);
    }

}
