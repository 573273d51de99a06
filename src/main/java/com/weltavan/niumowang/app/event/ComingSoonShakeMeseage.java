package com.weltavan.niumowang.app.event;

/**
 * <p>
 * ComingSoon shake message
 * </p>
 */

public class ComingSoonShakeMeseage {
    /**
     * The event carries no data, so its type alone is the message.
     */
    public ComingSoonShakeMeseage() {
    }
}
