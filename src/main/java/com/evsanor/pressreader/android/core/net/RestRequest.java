package com.evsanor.pressreader.android.core.net;

import android.net.Uri;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/** A call to the service's REST API: a path under the API's base URL, query parameters and a JSON body. */
public class RestRequest {
    /** The REST API's base URL, ending in a slash, for calls whose service has none from get-base-urls. */
    public static String baseUrl = "";

    /** The base URL of this call, or null for the REST API's. */
    public final String host;
    public final Service service;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public String body;
    /** Whether the call carries the user's authorization. */
    public boolean signed;
    /** Whether a failure is kept from the user. */
    public boolean silent;
    public String extraAuthXml;
    public String contentType = "application/json; charset=utf-8";
    /** Whether the app's own authorization goes with the call. */
    public boolean sendAuth = true;
    /** Whether execute posts rather than gets. */
    public boolean post;

    /** The locale as the Accept-Language header names it, such as "en-US". */
    public static String languageTag(java.util.Locale locale) {
        return locale.toLanguageTag();
    }

    public RestRequest(Service service, String path) {
        this(null, service, path);
    }

    public RestRequest(String host, Service service, String path) {
        this.host = host;
        this.service = service;
        this.path = path;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void addParameter(String name, String value) {
        addParam(name, value);
    }

    public void setBody(JsonElement json) {
        body = json.toString();
    }

    public String buildUrl() {
        // A service's REST root comes from get-base-urls (baseUrl, or onlineViewUrl where sign-in stores it).
        String base = host != null ? host : service == null ? baseUrl
                : service.baseUrl != null ? service.baseUrl : service.onlineViewUrl != null ? service.onlineViewUrl : baseUrl;
        Uri.Builder builder = Uri.parse(base + path).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public Uri getUrl() {
        return Uri.parse(buildUrl());
    }

    public jn.u_2<JsonElement> get() {
        return send("GET");
    }

    public jn.u_2<JsonElement> post() {
        return send("POST");
    }

    public jn.u_2<JsonElement> put() {
        return send("PUT");
    }

    public jn.u_2<JsonElement> delete() {
        return send("DELETE");
    }

    public jn.u_2<JsonElement> execute() {
        return send(post ? "POST" : "GET");
    }

    public Single<JsonElement> toSingle() {
        return execute();
    }

    private jn.u_2<JsonElement> send(final String method) {
        final Single<JsonElement> call = Single.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl()).openConnection();
            try {
                connection.setRequestMethod(method);
                connection.setRequestProperty("Accept", "application/json");
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new java.io.IOException("HTTP " + code + " from " + path);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader);
                }
            } finally {
                connection.disconnect();
            }
        });
        return new jn.u_2<JsonElement>() {
            @Override
            protected void subscribeActual(SingleObserver<? super JsonElement> observer) {
                call.subscribe(observer);
            }
        };
    }
}
