/*
 * Picks the seat plan that starts out selected and sets the caller's buy count on every plan; a
 * list that ArrayUtils.isEmpty rejects, or one with no available plan, yields null.
 */
package com.weltavan.niumowang.show.common.helper;

import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;

import java.util.List;

public class BuyHelper {
    public static SeatPlanEn initSelectedBySeatPlan(List<SeatPlanEn> seatPlans,
                                                      int currentBuyCount,
                                                      SeatPlanEn preSelectedSeatPlan) {
        if (ArrayUtils.isEmpty(seatPlans)) {
            return null;
        }

        SeatPlanEn selectedSeatPlan = null;
        for (SeatPlanEn seatPlan : seatPlans) {
            seatPlan.currentBuyCount = currentBuyCount;
            // The first available plan is the fallback, and an available plan whose seatPlanOID
            // matches the earlier choice replaces it.
            if ((seatPlan.isAvaliable() && selectedSeatPlan == null)
                    || (preSelectedSeatPlan != null && TextUtils.equals(preSelectedSeatPlan.seatPlanOID, seatPlan.seatPlanOID)
                        && seatPlan.isAvaliable())
            ) {
                selectedSeatPlan = seatPlan;
            }

            // An available priority plan overrides the pick so far; e.g. A available, B previously
            // chosen, C priority, all available, gives C.
            if (seatPlan.isPriority()) {
                if (seatPlan.isAvaliable()) {
                    selectedSeatPlan = seatPlan;
                }
            }
        }
        return selectedSeatPlan;
    }
}
