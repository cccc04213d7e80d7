/*
 * Builds a URL with a query string: addParam collects name-value pairs, and get appends each one
 * UTF-8 encoded as name=value after a '?', joined by '&'.
 */
package com.cyvatro.sdk;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class URLWithEncodedParams {
    private static final String TAG = "Cyvatro SDK";
    private final Map<String, String> params;
    private final String url;

    URLWithEncodedParams(String url) {
        if (url == null) {
            throw new IllegalArgumentException("url is null!");
        }
        this.url = url;
        // LinkedHashMap keeps insertion order, so parameters appear in the query in the order they
        // were added.
        this.params = new LinkedHashMap<>(7);
    }

    /**
     * A null name or value, or a name already present, is only logged and ignored, so the first
     * value given for a name wins.
     */
    void addParam(String name, String value) {
        if (name == null || value == null) {
            Log.e(TAG, "name and value can't be null");
        } else if (this.params.containsKey(name)) {
            Log.e(TAG, "param already added");
        } else {
            this.params.put(name, value);
        }
    }

    public String get() {
        StringBuilder builder = new StringBuilder(1024);
        builder.append(this.url).append('?');
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            try {
                String name = URLEncoder.encode(entry.getKey(), "UTF-8");
                // Example: name "q" with value "a b" appends "q=a+b&", since URLEncoder turns
                // spaces into '+'.
                builder.append(name).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "could not encode a parameter", e);
            }
        }
        // drops the trailing '&', or the '?' when there are no params
        builder.setLength(builder.length() - 1);
        return builder.toString();
    }
}
