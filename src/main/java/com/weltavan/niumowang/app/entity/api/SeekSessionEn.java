/*
 * Session with an id, name, show time and seat-picking flag that can build a ShowSessionGrabEn;
 * both of its ValueEn getters return null.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class SeekSessionEn extends ValueEn implements Serializable {
    private String sessionId;
    private String sessionName;
    private long showTimeLong;
    private boolean supportSeatPicking;

    public SeekSessionEn() {
    }


    /**
     * Copies the id, name, show time and seat-picking flag into a new ShowSessionGrabEn and always
     * calls setTicketSeekEnable(true) on it.
     */
    public ShowSessionGrabEn convertToShowSession() {
        ShowSessionGrabEn showSession = new ShowSessionGrabEn();
        showSession.setShowSessionOID(getSessionId());
        showSession.sessionName = getSessionName();
        showSession.setShowTimeLong(getShowTimeLong());
        showSession.setSupportSeatPicking(isSupportSeatPicking());
        showSession.setTicketSeekEnable(true);
        return showSession;
    }


    public String getSessionId() {
        return this.sessionId;
    }

    public String getSessionName() {
        return this.sessionName;
    }

    public long getShowTimeLong() {
        return this.showTimeLong;
    }

    /**
     * Both ValueEn getters return null rather than text, so callers must handle null from this
     * type.
     */
    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getSubValue() {
        return null;
    }

    public boolean isSupportSeatPicking() {
        return this.supportSeatPicking;
    }
}
