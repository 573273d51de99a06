/*
 * Collects request fields and builds the body bytes and the matching content type;
 * getBodyContentType and getBody check in the same order, so a JSON text wins over files and
 * fields, any file switches the body to multipart, and plain fields alone become a URL-encoded
 * form. The body is built afresh on each getBody call, reading any files at that moment.
 */
package com.weltavan.android.libnet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Body of a request: a JSON text (setJsonParams), or fields sent as a form, as multipart form
 * data once a file is added. Null values are left out.
 */
public class NetRequestParams {
    private static final String CHARSET = "UTF-8";

    /**
     * Keeps fields in the order first put; putting a key again replaces its value in place, so
     * put("a",1), put("b",2), put("a",3) sends a=3&b=2.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();
    private String jsonParams;
    /**
     * Random per instance, so the separator is unlikely to occur inside a field or file; the same
     * value goes into the content type and the body.
     */
    private final String boundary = "----NetRequestParams" + UUID.randomUUID().toString().replace("-", "");

    public void put(String key, Object value) {
        if (key != null && value != null) {
            // Values are stored as text, so put("n", 5) and put("n", "5") send the same.
            params.put(key, String.valueOf(value));
        }
    }

    public void put(String key, File file, String contentType) {
        if (key != null && file != null) {
            files.put(key, new FilePart(file, contentType));
        }
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    String getJsonParams() {
        return jsonParams;
    }

    String getBodyContentType() {
        // Must match getBody's order of checks, or the header would describe a different body than
        // the one sent.
        if (jsonParams != null) {
            return "application/json; charset=" + CHARSET;
        }
        if (!files.isEmpty()) {
            return "multipart/form-data; boundary=" + boundary;
        }
        return "application/x-www-form-urlencoded; charset=" + CHARSET;
    }

    byte[] getBody() throws IOException {
        if (jsonParams != null) {
            return jsonParams.getBytes(CHARSET);
        }
        if (!files.isEmpty()) {
            return getMultipartBody();
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Keys and values go through URLEncoder, so a space becomes + and & becomes %26.
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString().getBytes(CHARSET);
    }

    private byte[] getMultipartBody() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Plain fields come first, each as its own part, then the files.
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
            write(out, entry.getValue() + "\r\n");
        }
        for (Map.Entry<String, FilePart> entry : files.entrySet()) {
            FilePart part = entry.getValue();
            write(out, "--" + boundary + "\r\n");
            write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.file.getName() + "\"\r\n");
            write(out, "Content-Type: " + (part.contentType != null ? part.contentType : "application/octet-stream") + "\r\n\r\n");
            // Each file is read whole into memory; a missing or unreadable file throws IOException
            // to the caller.
            try (InputStream in = new FileInputStream(part.file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            write(out, "\r\n");
        }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(CHARSET));
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, CHARSET);
    }

    private static class FilePart {
        final File file;
        final String contentType;

        FilePart(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }
    }
}
