package com.weltavan.android.libnet;

/**
 * Parses response bodies with the parser set on NetLibManager.
 */
public class ResponseParseManager {
    private static final ResponseParseManager INSTANCE = new ResponseParseManager();

    public static ResponseParseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Throws IllegalStateException when no parser has been set; the requests then keep the body
     * as an NMWStringResponse.
     */
    public NMWResponse parse(String data) {
        IResponseDataParser parser = NetLibManager.getInstance().responseDataParser;
        if (parser == null) {
            throw new IllegalStateException("no response data parser");
        }
        return parser.parseData(data);
    }
}
