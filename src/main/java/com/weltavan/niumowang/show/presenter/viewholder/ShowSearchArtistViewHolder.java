/*
 * Renders one artist row in search results: icon, name, a line summing up upcoming shows, and a
 * follow toggle. The toggle's selected state, label, text color and left icon all come from
 * hasFavorite. Taps on the toggle and on the row go to the OnArtistActionListener passed in at
 * construction. The holder never changes hasFavorite itself, so the toggle only shows a new state
 * after the row is bound again.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.api.ArtistEn;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseViewHolder;
import com.weltavan.niumowang.show.R;

/**
 * 搜索
 * > 艺人布局
 */
public class ShowSearchArtistViewHolder extends BaseViewHolder<ArtistEn> {
    SimpleDraweeView artistIconView;
    TextView artistNameView;
    TextView artistContentView;
    TextView favoriteCheckBox;

    OnArtistActionListener listener;

    public ShowSearchArtistViewHolder(LayoutInflater inflater, ViewGroup parent, OnArtistActionListener listener) {
        super(inflater, parent, R.layout.show_search_artist_item);
        this.artistIconView = itemView.findViewById(R.id.artist_icon_sdv);
        this.artistNameView = itemView.findViewById(R.id.artist_name_tv);
        this.artistContentView = itemView.findViewById(R.id.artist_content_tv);
        this.favoriteCheckBox = itemView.findViewById(R.id.artist_favorite_checkbox);

        this.listener = listener;
    }

    @Override
    protected void bindData(ArtistEn artist) {
        // An empty artist id is only logged, and binding carries on.
        if (TextUtils.isEmpty(artist.getArtistId())) MTLog.e("log_error", "艺人artistOID为空");
        // Both colors are resolved on each bind: white for the followed label, the app main color
        // for the unfollowed one.
        int colorWhite = itemView.getContext().getResources().getColor(R.color.white);
        int colorArtist = itemView.getContext().getResources().getColor(R.color.AppMainColor);

        String content;
        // The image is set only for a non-empty URL; otherwise it is cleared, so a recycled row
        // does not keep the previous artist's image.
        if (StringUtils.isNotEmpty(artist.artistIcon))
            artistIconView.setImageURI(Uri.parse(artist.artistIcon));
        else
            artistIconView.setImageURI((Uri) null);
        artistNameView.setText(artist.artistName);

        // For example, showCount 3 gives "近期有3场演出"; zero or a negative count gives the
        // no-recent-shows text.
        if(artist.showCount > 0){
            content = "近期有"+artist.showCount+"场演出";
        }else{
            content = "暂无近期演出";
        }
        artistContentView.setText(content);
        // 关注状态决定按钮的选中、文字、颜色和图标
        favoriteCheckBox.setSelected(artist.hasFavorite);
        favoriteCheckBox.setText(artist.hasFavorite ? "已关注" : "关注");
        favoriteCheckBox.setTextColor(artist.hasFavorite ? colorWhite : colorArtist);

        // Passing 0 as the left drawable removes the icon when followed; an unfollowed artist
        // shows the favourite icon.
        favoriteCheckBox.setCompoundDrawablesWithIntrinsicBounds(artist.hasFavorite ? 0 : R.drawable.ic_search_artist_favourite, 0, 0, 0);

        favoriteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the opposite of the current state. The listener is called without a
                // null check, so a non-null listener is required whenever a row can be clicked.
                listener.favourArtist(artist, !artist.hasFavorite);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onArtistItemClick(artist);
            }
        });

    }

    /**
     * Receives row taps and follow toggles. In favourArtist, hasFavor is the requested new state.
     */
    public interface OnArtistActionListener {
        void onArtistItemClick(ArtistEn artist);

        void favourArtist(ArtistEn artist, boolean hasFavor);
    }
}
