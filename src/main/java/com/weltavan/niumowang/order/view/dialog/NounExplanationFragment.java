/*
 * Displays a bottom-anchored list of titled explanation entries, reached through the
 * "noun_explanation" route or a newInstance factory. onCreate turns the arguments into one
 * NounExplanationEn. viewType 11 takes a serialized object, viewType 2 with parcelable rules
 * builds from those rules, and any other case asks NounExplanationDataHelper by type. An optional
 * popTitle then overrides the title. onViewCreated shows or hides the title and hands the entry
 * list to Adapter, and onActivityCreated sizes the window to full width at the bottom and makes it
 * cancelable.
 */
package com.weltavan.niumowang.order.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.api.entity.ShowApRules;
import com.weltavan.niumowang.app.entity.NounExplanationEn;
import com.weltavan.niumowang.app.entity.api.NounDescResEn;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.helper.NounExplanationDataHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route("noun_explanation")
public class NounExplanationFragment extends BaseDialogFragment {
    private ShowApRules rules;
    /**
     * Stays null when there are no arguments or the helper returns null. The view code then hides
     * the title and gives the adapter a null list, which shows no rows.
     */
    private NounExplanationEn explanation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_fee, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.closeIv).setOnClickListener(v -> onCloseClicked(v));

        TextView titleView = view.findViewById(R.id.titleTv);
        // popTitle：用于展示传入的标题
        boolean titleNotEmpty = explanation != null && !TextUtils.isEmpty(explanation.getPopTitle());

        if (titleNotEmpty) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(explanation.getPopTitle());
        } else {
            // INVISIBLE keeps the title's space, unlike GONE, so the header height does not
            // change.
            titleView.setVisibility(View.INVISIBLE);
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // A null list is allowed; Adapter.getItemCount turns it into zero rows.
        Adapter adapter = new Adapter(explanation != null ? explanation.getList() : null);
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Full width with wrapped height, combined with bottom gravity, makes the dialog sit along
        // the bottom edge at its content's height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // Any exception from showing, for example one thrown after the host saved its state,
            // is caught and logged, and the dialog is simply not shown.
            super.show(fragmentManager, "NounExplanationFragment");
        } catch (Exception exception) {
            LogUtils.d("NounExplanationFragment", exception.getMessage());
            LogUtils.e("Exception", exception.getMessage());
        }
    }

    /**
     * 加载传入的参数
     */
    private void loadArguments() {
        if (getArguments() != null) {
            ShowApRules rules = getArguments().getParcelable("rules");
            // getBoolean gives false when the key is absent; the value is only used on the
            // viewType 2 path.
            Boolean showPreSale = getArguments().getBoolean("showPreSale");
            this.rules = rules;
            // getInt gives 0 when viewType is absent, so such a bundle goes to handleData(0).
            int type = getArguments().getInt("viewType");
            if (type == 11) {
                explanation = (NounExplanationEn) getArguments().getSerializable("nounExplanation");
            } else {
                // viewType 2 without parcelable rules falls through to handleData(2). None of the
                // newInstance factories here put rules, so only callers that fill the bundle
                // themselves reach initServiceGuaranteeData.
                if (rules != null && type == 2) {
                    explanation = NounExplanationDataHelper.initServiceGuaranteeData(rules, showPreSale);
                } else {
                    explanation = NounExplanationDataHelper.handleData(type);
                }
            }

            // The override runs after whichever path built the explanation. For example,
            // newInstance("Fees", 3) loads handleData(3) and then replaces its title with "Fees".
            // It is skipped when the explanation is null or the title is empty.
            String title = getArguments().getString("popTitle");
            if (explanation != null && !TextUtils.isEmpty(title)) {
                //修改标题
                explanation.setPopTitle(title);
            }
        }
    }

    /**
     * Only viewType is stored, so the content comes from handleData, or from a null serializable
     * when the type is 11.
     */
    public static NounExplanationFragment newInstance(int viewType) {
        NounExplanationFragment fragment = new NounExplanationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pair this with viewType 11; any other type ignores the passed object and builds from the
     * helper.
     */
    public static NounExplanationFragment newInstance(NounExplanationEn nounExplanation, int viewType) {
        NounExplanationFragment fragment = new NounExplanationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("nounExplanation", nounExplanation);
        bundle.putInt("viewType", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NounExplanationFragment newInstance(String popTitle, int viewType) {
        NounExplanationFragment fragment = new NounExplanationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        bundle.putString("popTitle", popTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds NounDescResEn entries to rows. items may be null, in which case getItemCount reports
     * zero, so onBindViewHolder is never called.
     */
    public static class Adapter extends RecyclerView.Adapter<NounViewHolder> {
        private List<NounDescResEn> items;

        public Adapter(List<NounDescResEn> items) {
            this.items = items;
        }

        @Override
        public NounViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NounViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_recycle_noun_explanation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NounViewHolder holder, int position) {
            NounDescResEn item = items.get(position);
            holder.contentView.setText(item.getDetail());
            holder.titleView.setText(item.getTitle());
            // An icon counts as present when either a nonzero resource id or a non-empty URL is
            // set. The URL wins when both exist, and the resource id is used only when the URL is
            // empty.
            boolean hasIcon = item.getIconRes() != 0 || !TextUtils.isEmpty(item.getIconUrl());
            if (!hasIcon) {
                // GONE removes the icon's space so the text moves over when there is no icon.
                holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                // The placeholder fills the slot while a remote URL loads, and for a resource id
                // until Glide finishes binding.
                Glide.with(holder.itemView.getContext())
                        .load(TextUtils.isEmpty(item.getIconUrl()) ? item.getIconRes() : item.getIconUrl())
                        .placeholder(R.drawable.show_detail_support_icon)
                        .into(holder.iconView);
            }
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    private static class NounViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView contentView;

        public NounViewHolder(View itemView) {
            super(itemView);
            // The ids are looked up once per row view and reused across rebinds.
            iconView = itemView.findViewById(R.id.iconIv);
            titleView = itemView.findViewById(R.id.titleTv);
            contentView = itemView.findViewById(R.id.contentTv);
        }
    }
}
