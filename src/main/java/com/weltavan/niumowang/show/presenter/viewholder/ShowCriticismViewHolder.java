/*
 * Binds a review card showing an avatar, nickname, VIP badge, title and summary. The card width is
 * computed into a static field as 92% of the screen width. Each holder applies that width as
 * RecyclerView params when it is built, so cards are narrower than the screen.
 */
package com.weltavan.niumowang.show.presenter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.api.ShowCriticismEn;

public class ShowCriticismViewHolder extends IRecyclerViewHolder<ShowCriticismEn> {
    public static final String TAG = "ShowCriticismViewHolder";
    SimpleDraweeView avatarView;
    TextView nickNameView;
    View vipView;
    TextView titleView;
    TextView contentView;
    static int cardWidth;

    public ShowCriticismViewHolder(View itemView) {
        super(itemView);
        // Static cache: the first holder computes the width and later holders reuse it. For
        // example, a 1080-pixel-wide screen gives (int)(1080 * 0.92) = 993.
        if (cardWidth <= 0) {
            cardWidth = (int) (MobileUtils.getScreenDisplayMetrics(itemView.getContext()).widthPixels * 0.92);
        }
        avatarView = itemView.findViewById(R.id.avatar);
        nickNameView = (TextView) findViewById(R.id.nickName);
        vipView = findViewById(R.id.vip);
        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(cardWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public ShowCriticismViewHolder(LayoutInflater inflater) {
        this(inflater.inflate(R.layout.show_crisiticsm_item, null));
    }

    @Override
    public void onBindViewData(ShowCriticismEn data, int position) {
        avatarView.setImageURI(data.getAvatarUri());
        nickNameView.setText(data.nickName);
        // INVISIBLE keeps the badge's space reserved whether or not the reviewer is a VIP.
        vipView.setVisibility(data.vip ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(data.criticismTitle);
        contentView.setText(data.criticismSummary);
    }
}
