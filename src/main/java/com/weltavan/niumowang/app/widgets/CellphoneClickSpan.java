/*
 * Clickable text span for a phone number. A tap passes the number to the app's dialing helper and
 * records a customer-service phone click with the page it came from. The span draws underlined in
 * a fixed color.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CellphoneClickSpan extends ClickableSpan {
    private Context mContext;
    private String mCellPhone;
    private String mFromPage;

    public CellphoneClickSpan(Context context, String cellPhone, String fromPage) {
        super();
        mContext = context;
        mCellPhone = cellPhone;
        mFromPage = fromPage;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        NMWUtils.cellNumber(mContext, mCellPhone);
        NMWAppTrackHelper.trackClickCustomerServicePhone(mCellPhone,mFromPage);
        // Also reports the click to the analytics library's auto-tracking for this widget,
        // alongside the app's own event above.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mContext.getResources().getColor(R.color.color_576BFF));
        ds.setUnderlineText(true);
    }
}
