/*
 * Opens HTTP connections for the configuration service against a base URL that can be overridden
 * and falls back to the constructor's default. Relative paths are prefixed with the base URL,
 * while absolute ones pass through unchanged.
 */
package com.brasario.px.mobile;

import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigEndpoint {
    /**
     * The %s takes the API key; the OS SDK level, SDK version and OS release are fixed once, when
     * the class loads.
     */
    public static final String CONFIG_PATH =  "/rte/v2/mobile/config?apiKey=%s&p=ANDROID&pv=" + Build.VERSION.SDK_INT
            + "&sdk=" + "1.5.2" + "&r=" + Build.VERSION.RELEASE;
    public final String defaultBaseUrl;
    public String baseUrl;
    /**
     * Both timeouts start at 0, which HttpURLConnection treats as no timeout, until they are
     * assigned.
     */
    public int connectTimeout;
    public int readTimeout;



    public ConfigEndpoint(String baseUrl) {
        this.defaultBaseUrl = baseUrl;
        this.baseUrl = defaultBaseUrl;
    }

    public HttpURLConnection openConnection2(String url) throws IOException {
        // Any string starting with "http" counts as absolute, which covers "https" too.
        if(!url.startsWith("http")) {
            url = baseUrl + url;
        }
        URL u = new URL(url);
        HttpURLConnection con = (HttpURLConnection) u.openConnection();
        con.setConnectTimeout(connectTimeout);
        con.setReadTimeout(readTimeout);
        con.setRequestProperty("Content-Type", "application/json");
        con.setDoInput(true);
        return con;
    }
    public ConfigEndpoint setBaseUrl(String baseUrl) {
        if(TextUtils.isEmpty(baseUrl)) {
            baseUrl = defaultBaseUrl;
        }
        if(!baseUrl.startsWith("http")) {
            baseUrl = "https://" + baseUrl;
        }
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;

        return this;
    }


}
