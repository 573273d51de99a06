/*
 * A RecyclerView header holder that shows a grid of hot cities and reports which city the user
 * taps. setHotCityList wraps the given list in a new HotCityAdapter and sets it on the grid.
 * setCitySelectCallback installs an item click listener that reads the tapped city from that
 * adapter's list by position. The inner adapter inflates each grid cell with the holder's inflater
 * and reuses recycled cells through a tag holder. The click handler reads the adapter field at
 * click time, so a later setHotCityList call is seen by a listener that is already installed.
 */
package com.weltavan.niumowang.user.presenter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.entity.api.CityEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CityHotHeadViewHolder extends RecyclerView.ViewHolder {

    private GridView hotCityGridView;
    private LayoutInflater inflater;
    HotCityAdapter adapter;

    public CityHotHeadViewHolder(View itemView) {
        super(itemView);
        hotCityGridView = (GridView) itemView.findViewById(R.id.hot_city_gridView);
    }

    public CityHotHeadViewHolder(Context context, ViewGroup parent) {
        this(LayoutInflater.from(context).inflate(R.layout.user_city_head_view, parent, false));
        // The inflater field is set only by this constructor; HotCityAdapter.getView inflates new
        // cells with it.
        inflater = LayoutInflater.from(context);
    }

    public void setCitySelectCallback(final CitySelectCallback callback) {
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is read when the tap happens, so position indexes the list most recently
                // passed to setHotCityList. After the callback runs, the analytics helper records
                // the list click.
                callback.onCitySelect(adapter.cities.get(position));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    public void setHotCityList(List<CityEn> cityEnList) {
        // The adapter keeps the caller's list reference, and getCount and getView read from it
        // directly.
        adapter = new HotCityAdapter(cityEnList);
        hotCityGridView.setAdapter(adapter);
    }

    private class HotCityAdapter extends BaseAdapter {
        private List<CityEn> cities;

        HotCityAdapter(List<CityEn> cityEns) {
            cities = cityEns;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotCityItemHolder itemHolder;
            // A null convertView means there is no recycled cell to reuse. The item layout is then
            // inflated and its TextView is cached in a HotCityItemHolder stored as the view's tag.
            // Recycled cells read that tag back and skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.user_hot_city_item, parent, false);
                itemHolder = new HotCityItemHolder();
                itemHolder.cityNameTv = (TextView) convertView.findViewById(R.id.hot_city_name_tv);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (HotCityItemHolder) convertView.getTag();
            }
            itemHolder.cityNameTv.setText(cities.get(position).getName());
            return convertView;
        }
    }

    /**
     * Per-cell cache of the city name TextView, stored in the cell's tag.
     */
    class HotCityItemHolder {
        TextView cityNameTv;
    }

    public interface CitySelectCallback {
        void onCitySelect(CityEn city);
    }
}
