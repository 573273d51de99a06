package com.weltavan.niumowang.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.ShowTypeEnum;

/**
 * Holds the show type grid. The eight tiles do not change, so they are filled once here and never
 * rebound.
 */
public class HomeRecyclerAdapter$ShowTypeHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeRecyclerAdapter adapter;

    public HomeRecyclerAdapter$ShowTypeHolderView(HomeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        bindShowType(R.id.show_type_singing, ShowTypeEnum.SINGING_MEETING);
        bindShowType(R.id.show_type_concert, ShowTypeEnum.CONCERT);
        bindShowType(R.id.show_type_opera, ShowTypeEnum.OPERA);
        bindShowType(R.id.show_type_children, ShowTypeEnum.QINZI);
        bindShowType(R.id.show_type_outing, ShowTypeEnum.PE);
        bindShowType(R.id.show_type_ballet, ShowTypeEnum.BALLET);
        bindShowType(R.id.show_type_quyi, ShowTypeEnum.QUYI);
        bindShowType(R.id.show_type_display, ShowTypeEnum.DISPLAY);
    }

    void bindShowType(int id, ShowTypeEnum showType) {
        View view = this.itemView.findViewById(id);
        ((TextView) view.findViewById(R.id.show_type_text)).setText(showType.name);
        ((ImageView) view.findViewById(R.id.show_type_icon)).setImageResource(showType.imageId);
        // The tag carries the show type so a click can report which tile was hit.
        view.setTag(showType);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.showTypeClickListener != null) {
            this.adapter.showTypeClickListener.onShowTypeClick(v, (ShowTypeEnum) v.getTag());
        }
    }
}
