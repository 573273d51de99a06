package com.weltavan.niumowang.ui.show;

import android.view.View;
import android.widget.AdapterView;

import com.weltavan.niumowang.entity.SelectItemBaseEn;
import com.weltavan.niumowang.entity.TypeEn;

/**
 * A tapped row of the sort panel selects that type (type list) or order (order list), closes the
 * panel and loads the first page again.
 */
class OnAddressClickListener implements AdapterView.OnItemClickListener {

    private final ShowFragment fragment;

    OnAddressClickListener(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectItemBaseEn item = (SelectItemBaseEn) parent.getItemAtPosition(position);
        ShowFilterState state = fragment.filterState;
        if (state.currentMode == ShowFragment.SORTBY_DATE) {
            state.selectedType = item.getId();
            fragment.sortLabel.setText(item.getText());
        } else {
            state.selectedOrder = new TypeEn(item.getText(), item.getId());
        }
        fragment.hideFilterPanel();
        state.reset();
        fragment.loadData();
    }
}
