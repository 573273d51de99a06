/*
 * View binding for the e-ticket bind detail layout, holding an agree icon, a RecyclerView of
 * ticket entries and two notice texts under a LinearLayout root. bind resolves the four children
 * in order and throws naming the first one that is absent, and the inflate overloads inflate the
 * layout and then call bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class EticketBindDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivAgree;
    @NonNull
    public final RecyclerView rvTicketInfos;
    @NonNull
    public final TextView tvBindImportantNotify;
    @NonNull
    public final TextView tvBindNotify;

    private EticketBindDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree, @NonNull RecyclerView rvTicketInfos, @NonNull TextView tvBindImportantNotify, @NonNull TextView tvBindNotify) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.rvTicketInfos = rvTicketInfos;
        this.tvBindImportantNotify = tvBindImportantNotify;
        this.tvBindNotify = tvBindNotify;
    }

    @NonNull
    public static EticketBindDetailBinding bind(@NonNull View rootView) {
        // The lookup order is ivAgree, rv_ticket_infos, tv_bind_important_notify, tv_bind_notify;
        // id always holds the ID of the view just searched for, so it is the one reported on
        // failure.
        int id = R.id.ivAgree;
        ImageView ivAgree = (ImageView)rootView.findViewById(id);
        if (ivAgree != null) {
            id = R.id.rv_ticket_infos;
            RecyclerView rvTicketInfos = (RecyclerView)rootView.findViewById(id);
            if (rvTicketInfos != null) {
                id = R.id.tv_bind_important_notify;
                TextView tvBindImportantNotify = (TextView)rootView.findViewById(id);
                if (tvBindImportantNotify != null) {
                    id = R.id.tv_bind_notify;
                    TextView tvBindNotify = (TextView)rootView.findViewById(id);
                    if (tvBindNotify != null) {
                        return new EticketBindDetailBinding((LinearLayout)rootView, ivAgree, rvTicketInfos, tvBindImportantNotify, tvBindNotify);
                    }
                }
            }
        }

        // Converts the failing ID to its resource name so the NullPointerException says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EticketBindDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static EticketBindDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate and then adding the view by hand gives the root the parent's
        // layout params without binding against the parent.
        View root = inflater.inflate(R.layout.eticket_bind_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
