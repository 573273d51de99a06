/*
 * Drives the city picker. initData requests the city groups through HomeApi, and showCities
 * flattens them into one row list of initial headers and cities. The list, its adapter, the index
 * bar and the click handler all read that shared list. Tapping a city finishes the activity with
 * RESULT_OK, while tapping a header does nothing. A failure only shows the reason as a toast.
 */
package com.weltavan.niumowang.user.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.entity.SiteCityEn;
import com.weltavan.module.api.entity.SiteCityGroupEn;
import com.weltavan.module.api.entity.SiteSelectResultDataEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.module.view.widget.QuickIndexBar;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.home.common.data.api.HomeApi;
import com.weltavan.niumowang.user.databinding.UserActivityCityListBinding;
import com.weltavan.niumowang.user.databinding.UserCityListItemBinding;
import com.weltavan.niumowang.user.databinding.UserCityListLetterItemBinding;
import com.weltavan.niumowang.user.view.DataBindingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cities grouped by initial into the city list, with the initials on the index bar; a
 * tapped city is returned to the caller (extras "cityOID" and "cityName").
 */
public class CityListPresenter extends NMWPresenter<DataBindingView<UserActivityCityListBinding>, IBaseModel> {

    /**
     * Created with a null context and reused for every loadCities call.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /** Rows of the list: a String is an initial's header, a SiteCityEn a city. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * The index bar's letters, in group order; each one also appears in rows as its header.
     */
    private final List<String> letters = new ArrayList<>();

    public CityListPresenter(DataBindingView<UserActivityCityListBinding> uiView) {
        super(uiView, null);
    }

    public void initData() {
        HomeApi.INSTANCE.loadCities(httpNet, new MFRespListener<SiteSelectResultDataEn>() {
            @Override
            public void onSuccess(@Nullable SiteSelectResultDataEn data) {
                // A null result or a null city list leaves the screen as it was.
                if (data != null && data.getAllCities() != null) {
                    showCities(data.getAllCities());
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                // After the base listener's handling, the server's reason is shown as given.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void showCities(List<SiteCityGroupEn> groups) {
        // Both lists are cleared first, so a repeated load rebuilds the rows instead of
        // duplicating them.
        rows.clear();
        letters.clear();
        for (SiteCityGroupEn group : groups) {
            letters.add(group.getTitle());
            // For example, group A with one city and group B with two give rows A, city, B, city,
            // city at positions 0 to 4, and letters A and B.
            rows.add(group.getTitle());
            // A group without cities still gets its header row.
            if (group.getCities() != null) {
                rows.addAll(group.getCities());
            }
        }
        final UserActivityCityListBinding binding = uiView.getDataBinding();
        binding.userCityListView.setAdapter(new CityAdapter());
        binding.userCityListView.setOnItemClickListener((parent, view, position, id) -> {
            // Header rows are Strings and are ignored; only SiteCityEn rows answer the caller.
            if (rows.get(position) instanceof SiteCityEn) {
                SiteCityEn city = (SiteCityEn) rows.get(position);
                Activity activity = uiView.getActivity();
                activity.setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("cityOID", city.getCityOID()).putExtra("cityName", city.getCityName()));
                activity.finish();
            }
        });
        binding.userCityQuckIndexBar.setLetterList(letters);
        binding.userCityQuckIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(@Nullable String letter, int position) {
                binding.letterTv.setText(letter);
                binding.letterTv.setVisibility(View.VISIBLE);
                // indexOf finds the first row equal to the letter, which is its header, for
                // example B at position 2 in the example above.
                binding.userCityListView.setSelection(rows.indexOf(letter));
            }

            @Override
            public void onReset() {
                // Hides the letter overlay again once the bar reports a reset.
                binding.letterTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adapter over the shared rows with two view types, so ListView hands a recycled header view
     * only to a header row and a city view only to a city row.
     */
    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // 0 for headers and 1 for cities; both must stay below getViewTypeCount.
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Object row = rows.get(position);
            if (row instanceof String) {
                // A recycled view is rebound instead of inflated, which relies on getItemViewType
                // matching its layout.
                UserCityListLetterItemBinding letterBinding = convertView == null
                        ? UserCityListLetterItemBinding.inflate(inflater, parent, false) : UserCityListLetterItemBinding.bind(convertView);
                letterBinding.letterTv.setText((String) row);
                return letterBinding.getRoot();
            }
            UserCityListItemBinding cityBinding = convertView == null
                    ? UserCityListItemBinding.inflate(inflater, parent, false) : UserCityListItemBinding.bind(convertView);
            cityBinding.cityNameTv.setText(((SiteCityEn) row).getCityName());
            return cityBinding.getRoot();
        }
    }
}
