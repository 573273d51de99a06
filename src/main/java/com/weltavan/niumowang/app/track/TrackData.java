/*
 * Holds two static tracking strings for the whole process; reset clears both to null.
 */
package com.weltavan.niumowang.app.track;

public class TrackData {
    public static String label;
    public static String keywordSource;

    public static void reset() {
        keywordSource = null;
        label = null;
    }

}
