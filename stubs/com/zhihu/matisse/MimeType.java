// Stand-in for Matisse's MimeType (com.zhihu.matisse): the media types a selection may take.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Fewer types than Matisse's MimeType, which also has BMP, THREEGPP2 and TS.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"),
    MPEG("video/mpeg"), MP4("video/mp4"), QUICKTIME("video/quicktime"), THREEGPP("video/3gpp"),
    MKV("video/x-matroska"), WEBM("video/webm"), AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    /**
     * Matisse's ofVideo also takes THREEGPP2 and TS, which this enum lacks.
     */
    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI);
    }

    /** The type with that name, or null. */
    public static MimeType fromName(String name) {
        for (MimeType type : values()) {
            if (type.mimeTypeName.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
