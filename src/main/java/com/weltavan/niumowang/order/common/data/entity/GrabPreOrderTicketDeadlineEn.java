package com.weltavan.niumowang.order.common.data.entity;

import java.io.Serializable;

/**
 * One grab time slot offered in the grab pre-order (grabTicketDeadlineList): until when the agent
 * keeps trying to buy. relativeDeadline is what the order is created with ("relativeDeadline") and
 * tracked as focusTime; absoluteDeadline is the epoch-millis end shown in the grab guide.
 */
public class GrabPreOrderTicketDeadlineEn implements Serializable {
    private String deadlineDisplayName;
    private Long relativeDeadline;
    private Long absoluteDeadline;
    private String formattedAbsoluteDeadline;

    public String getDeadlineDisplayName() {
        return deadlineDisplayName;
    }

    public void setDeadlineDisplayName(String deadlineDisplayName) {
        this.deadlineDisplayName = deadlineDisplayName;
    }

    public Long getRelativeDeadline() {
        return relativeDeadline;
    }

    public void setRelativeDeadline(Long relativeDeadline) {
        this.relativeDeadline = relativeDeadline;
    }

    public Long getAbsoluteDeadline() {
        return absoluteDeadline;
    }

    public void setAbsoluteDeadline(Long absoluteDeadline) {
        this.absoluteDeadline = absoluteDeadline;
    }

    public String getFormattedAbsoluteDeadline() {
        return formattedAbsoluteDeadline;
    }

    public void setFormattedAbsoluteDeadline(String formattedAbsoluteDeadline) {
        this.formattedAbsoluteDeadline = formattedAbsoluteDeadline;
    }
}
