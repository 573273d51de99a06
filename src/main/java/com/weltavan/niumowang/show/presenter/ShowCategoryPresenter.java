/*
 * Loads show categories and displays them as a tappable list in a CategoryView. loadData asks
 * ShowCategoryModel for the categories and shows a toast with the message if that fails. On
 * success, initShowAdapters stores the list and gives the view a CategoryAdapter. Tapping a row
 * records the choice, returns the tapped index to the calling Activity as the categoryIndex extra
 * with RESULT_OK, and asks the view to finish.
 */
package com.weltavan.niumowang.show.presenter;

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
import com.weltavan.niumowang.app.model.IShowCategoryModel;
import com.weltavan.niumowang.app.model.impl.ShowCategoryModel;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.entity.base.ShowTypeEnum;
import com.weltavan.niumowang.show.model.impl.ShowCategoryModelImpl;
import com.weltavan.niumowang.show.view.widget.CategoryView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShowCategoryPresenter extends NMWPresenter {
    /**
     * Set only after loadData succeeds; selectedTabByPosition reads it, so that method needs a
     * loaded list.
     */
    List<ShowCategoryEn> categories;
    /**
     * Separate from the model passed to the superclass; in this class only this model loads
     * categories.
     */
    private IShowCategoryModel categoryModel;

    public ShowCategoryPresenter(CategoryView view) {
        super(view, new ShowCategoryModelImpl(view.getActivity()));
        categoryModel = new ShowCategoryModel(view.getContext());
    }

    private void initShowAdapters(List<ShowCategoryEn> categories) {
        this.categories = categories;
        CategoryAdapter adapter = new CategoryAdapter(categories);
        adapter.setOnClickListener(new OnCategoryClickListener() {
            @Override
            public void onClick(int position, ShowCategoryEn category) {
                // Tracking runs with userPressed true before the result is set.
                selectedTabByPosition(position, true);
                Intent intent = new Intent();
                intent.putExtra("categoryIndex", position);
                // With no Activity, the result is not set and the screen does not finish, although
                // the tap has already been tracked.
                if (((CategoryView) uiView).getActivity() != null) {
                    ((CategoryView) uiView).getActivity().setResult(Activity.RESULT_OK, intent);
                    ((CategoryView) uiView).finishActivity();
                }
            }
        });
        ((CategoryView) uiView).setCategoryAdapter(adapter);
    }

    /**
     * The show OID is passed straight through to the model.
     */
    public void loadData(String randomShowOid) {
        categoryModel.getShowCategoryData(randomShowOid, new ResponseListener<List<ShowCategoryEn>>() {
            @Override
            public void onFailure(int code, String message, Throwable t) {
                // No list is built on failure; only the failure message is shown.
                ToastUtils.show(NMWAppHelper.getContext(), message);
            }

            @Override
            public void onSuccess(List<ShowCategoryEn> result, String msg) {
                initShowAdapters(result);
            }
        });
    }

    public void selectedTabByPosition(int position, boolean userPressed) {
        // position must be a valid index into categories, which is null until a successful load.
        ShowTrackHelper.trackClickShowType(((CategoryView) uiView).getActivity(), categories.get(position), "选择分类", userPressed);
    }

    /**
     * Public, but its constructor is private, so only ShowCategoryPresenter creates instances.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        List<ShowCategoryEn> categories;
        private OnCategoryClickListener clickListener;

        private CategoryAdapter(List<ShowCategoryEn> categories) {
            this.categories = categories;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_show_category_item, parent, false));
        }

        public void setOnClickListener(OnCategoryClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            // Binds the title, and the icon that ShowTypeEnum picks from the category's show type.
            final ShowCategoryEn category = categories.get(position);
            holder.titleView.setText(category.getTitle());
            holder.iconView.setImageResource(ShowTypeEnum.getImgRes(category.getShowType()));
            // The click listener keeps the position it was given at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Without a listener, the tap is still reported to SensorsData auto-tracking.
                    if (clickListener != null) {
                        clickListener.onClick(position, category);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports zero rows when ArrayUtils finds the list empty; size() is read only
            // otherwise.
            return ArrayUtils.isEmpty(categories) ? 0 : categories.size();
        }
    }

    private interface OnCategoryClickListener {
        void onClick(int position, ShowCategoryEn category);
    }

    /**
     * Holds the title and icon views found in recycle_show_category_item.
     */
    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView iconView;

        private CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.categoryTv);
            iconView = itemView.findViewById(R.id.categoryIv);
        }
    }
}
