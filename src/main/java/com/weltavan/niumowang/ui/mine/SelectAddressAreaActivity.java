/*
 * Lists one level of address areas loaded from the URL in the "url" extra, and can open another
 * copy of itself for the next level. prepare reads the "url" and "location" extras.
 * startSelectAddressArea passes a new URL and the same location to a child under request code 101.
 * When a child returns RESULT_OK, its "location" is handed to this screen's caller and this screen
 * finishes, so one choice unwinds every stacked area screen at once.
 */
package com.weltavan.niumowang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.CommonListAdapter;
import com.weltavan.niumowang.entity.AddressEn;
import com.weltavan.niumowang.entity.LocationEn;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;

import java.util.List;

public class SelectAddressAreaActivity extends NMWSwipeBackActivity {

    ListView listView;

    CommonListAdapter<AddressEn> adapter;

    String url;

    LocationEn location;

    List<AddressEn> addressList;

    private void loadAddressArea() {
        AddressAreaLoader.load(url, new AddressAreaCallback(this));

    }


    final void startSelectAddressArea(String url) {
        Intent intent = new Intent(this, SelectAddressAreaActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("location", location);
        startActivityForResult(intent, 101);
    }

    @Override
    public void prepare() {
        url = getIntent().getStringExtra("url");
        location = (LocationEn) getIntent().getSerializableExtra("location");
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AddressAreaItemClickListener(this));
    }

    @Override
    public void setupData() {
        loadAddressArea();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled whatever the request code, and data is expected to be non-null
        // then.
        if (resultCode == Activity.RESULT_OK) {
            LocationEn location = (LocationEn) data.getSerializableExtra("location");
            Intent intent = new Intent();
            intent.putExtra("location", location);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address_area);
        initToolbar();
    }
}
