package com.weltavan.niumowang.util.helper;

import com.weltavan.niumowang.entity.BaseValueEn;
import com.weltavan.niumowang.entity.SeatPlanEn;
import com.weltavan.niumowang.entity.ShowSessionEn;

import java.util.List;

/**
 * The picks of the old buy screens (a session, a seat plan).
 */
public final class OrderHelper {

    private OrderHelper() {
    }

    public static ShowSessionEn findSelectedSession(List<ShowSessionEn> sessions) {
        return findSelected(sessions);
    }

    public static SeatPlanEn findSelectedSeatPlan(List<SeatPlanEn> seatPlans) {
        return findSelected(seatPlans);
    }

    /**
     * The selected session; with none selected and onlySelected false, the first one that can be
     * bought, which then becomes the selected one.
     */
    public static ShowSessionEn findSession(List<ShowSessionEn> sessions, boolean onlySelected) {
        return find(sessions, onlySelected);
    }

    /**
     * Like findSession, for seat plans.
     */
    public static SeatPlanEn findSeatPlan(List<SeatPlanEn> seatPlans, boolean onlySelected) {
        return find(seatPlans, onlySelected);
    }

    private static <T extends BaseValueEn> T findSelected(List<T> values) {
        if (values == null) return null;
        for (T value : values) {
            if (value.isSelected()) return value;
        }
        return null;
    }

    private static <T extends BaseValueEn> T find(List<T> values, boolean onlySelected) {
        T selected = findSelected(values);
        if (selected != null || onlySelected || values == null) return selected;
        for (T value : values) {
            if (value.isAvaliable()) {
                value.isSelect = true;
                return value;
            }
        }
        return null;
    }

    /**
     * Makes the value the only selected one of its list.
     */
    public static <T extends BaseValueEn> void select(List<T> values, T picked) {
        if (values == null) return;
        for (T value : values) {
            value.isSelect = value == picked;
        }
    }
}
