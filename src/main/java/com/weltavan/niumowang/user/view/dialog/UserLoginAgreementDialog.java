/*
 * Presents a non-cancellable dialog in which the user must confirm or cancel an agreement prompt
 * before logging in. show() stores the agreement list and a callback, then adds the fragment with
 * a state-loss-tolerant commit. When the view is built, getClickableSpan joins a lead-in text with
 * each agreement name in book-title marks, and makes each name a link that routes to a web page
 * with that agreement's URL. The confirm and cancel buttons report through the callback and then
 * dismiss.
 */
package com.weltavan.niumowang.user.view.dialog;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.entity.api.AgreementsEn;
import com.weltavan.niumowang.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class UserLoginAgreementDialog extends DialogFragment {
    public static final String TAG = "UserLoginAgreementDialog";
    /**
     * Supplied through show(); each entry gives one linked name and its URL.
     */
    List<AgreementsEn.Agreements> agreementsEnList;
    /**
     * May be null, in which case the buttons only dismiss.
     */
    AgreementCallback callback;

    /**
     * Exactly one of these is called per button press, always before the dialog is dismissed.
     */
    public interface AgreementCallback{
        void onConfirm();
        void onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Dialog_CommonTheme);
        // With back and outside taps disabled, the two buttons are the only way the user can close
        // the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.user_dialog_login_agreement, container);
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback fires before dismiss, so it runs while the fragment is still
                // attached.
                if (callback != null)
                    callback.onConfirm();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null)
                    callback.onCancel();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        TextView aggreementTV = (TextView) contentView.findViewById(R.id.aggreement_tv);
        aggreementTV.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView would draw the spans but would not deliver taps
        // to them.
        aggreementTV.setMovementMethod(LinkMovementMethod.getInstance());

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * Builds the text in one pass while recording each link's character range, then applies the
     * spans afterwards. With a lead-in of length L and names A and B, A covers L to L+3 for its
     * marks, the separator sits at L+3, and B covers L+4 to L+7.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener userServiceAgrClick = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        View.OnClickListener userPrivacyAgrClick = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        StringBuffer stringBuffer = new StringBuffer("点击\"同意\"即表示您已阅读并理解");
        List<AgreementSpanInfo> agreementSpanInfoList = new LinkedList<>();
        // agreementsEnList is set by show() and is null when the fragment is restored. A null or
        // empty list leaves only the lead-in with no links.
        for(AgreementsEn.Agreements agreementsEn: agreementsEnList != null ? agreementsEnList : new LinkedList<AgreementsEn.Agreements>()){
            // One span record is added per agreement, so a non-empty list means this is not the
            // first name and a separator is needed.
            if(agreementSpanInfoList.size()>0)stringBuffer.append("、");
            // Offsets are taken right before and after the marked name so the link covers the name
            // and both marks but not the separator.
            int start = stringBuffer.length();
            stringBuffer.append("《" + agreementsEn.getAgreementName() + "》");
            int end = stringBuffer.length();
            agreementSpanInfoList.add(new AgreementSpanInfo(start, end, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Each listener captures its own loop item, so every link opens its own
                    // agreement's URL.
                    Router.build("home://web").with("data:url", agreementsEn.getAgreementUrl()).go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }));
        }

        SpannableString spannableString = new SpannableString(stringBuffer);
        for(AgreementSpanInfo agreementSpanInfo: agreementSpanInfoList) {
            // INCLUSIVE_EXCLUSIVE covers start up to end minus one, which matches the recorded
            // range exactly.
            spannableString.setSpan(new AgreementClickableSpan(agreementSpanInfo.clickListener), agreementSpanInfo.start, agreementSpanInfo.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public void show(FragmentManager manager, List<AgreementsEn.Agreements> agreementsEnList, AgreementCallback callback) {
        // A second call while the dialog is showing is logged and ignored, keeping the first list
        // and callback.
        if (isAdded() && isVisible()) {
            LogUtils.d(TAG, "fragment is visable");
        } else {
            this.agreementsEnList = agreementsEnList;
            this.callback = callback;
            showAllowingStateLoss(manager, "UserLoginAgreementDialog");
        }
    }

    /**
     * Adds the fragment itself rather than using DialogFragment.show, so the commit can tolerate
     * state loss.
     */
    void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this,tag);
        // Unlike commit, this does not throw if the host has already saved its state, but the
        // addition may be lost if the host is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Wraps a plain click listener as a text span so each linked name carries its own action.
     */
    class AgreementClickableSpan extends ClickableSpan implements View.OnClickListener{
        private final View.OnClickListener clickListener;

        public AgreementClickableSpan(View.OnClickListener clickListener){
            this.clickListener = clickListener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links are drawn in the app's link colour with an underline instead of the default
            // link style.
            ds.setColor(getActivity().getResources().getColor(R.color.appTextColor7));
            ds.setUnderlineText(true);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            // Runs the stored action first, then records the click for tracking.
            clickListener.onClick(widget);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    /**
     * Holds one link's character range and action between building the text and applying the
     * spans.
     */
    class AgreementSpanInfo{
        int start;
        int end;
        View.OnClickListener clickListener;
        AgreementSpanInfo(int start, int end, View.OnClickListener clickListener){
            this.start = start;
            this.end = end;
            this.clickListener = clickListener;
        }
    }
}
