/*
 * Builds one OkHttpClient and one Retrofit at class load and exposes the two API interfaces built
 * from them as static fields. Every request passes through the interceptor, which rewrites the URL
 * onto the configured server and adds the token header. The Retrofit base URL is therefore only a
 * placeholder for resolving relative paths. The server is resolved lazily from the string resource
 * on first use, which requires BaseContext to have been created.
 */
package com.quanoto.redhat.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.network.EnvelopeConverterFactory;
import com.quanoto.redhat.base.BaseContext;

import java.io.IOException;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The app's one backend. Its address is the string resource api_base_url, unless
 * {@link #setBaseUrl} names another. Every request of the client, absolute URLs of other hosts
 * included, is sent to that server (scheme, host and port are replaced, the path is kept) with the
 * logged-in user's token. Calls run on the io scheduler.
 */
public class RetrofitClient {
    /**
     * volatile, so a server set on one thread is seen by interceptors running on io threads. It
     * stays null until setBaseUrl or the first request.
     */
    private static volatile HttpUrl server;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Example: a relative path user/login resolves against the placeholder host,
                    // and toServer keeps the path and query while taking scheme, host and port
                    // from the server.
                    Request.Builder builder = request.newBuilder().url(toServer(request.url()));
                    // Read per request, so a login or logout takes effect on the next call without
                    // rebuilding the client. A null or empty token sends no header.
                    String token = token();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("tokenid", token);
                    }
                    return chain.proceed(builder.build());
                }
            })
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(new EnvelopeConverterFactory(new Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build();

    public static ApiService apiService = retrofit.create(ApiService.class);
    public static ConstructionApi api = retrofit.create(ConstructionApi.class);

    /**
     * Points the app at another server, e.g. "http://127.0.0.1:8080/".
     */
    public static void setBaseUrl(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException on a malformed address, which leaves the
        // previous server in place.
        server = HttpUrl.get(baseUrl);
    }

    /**
     * The address at which the configured server answers a URL, for loaders that do not use
     * {@link #getClient()}.
     */
    public static String toServerUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // Input that does not parse as an HTTP URL is returned unchanged instead of throwing.
        return parsed == null ? url : toServer(parsed).toString();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    private static HttpUrl toServer(HttpUrl url) {
        HttpUrl target = server();
        // Path, query and fragment of url are kept; only the three address parts come from the
        // target.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * The logged-in user's token, sent with every request as the header "tokenid".
     */
    private static String token() {
        BaseContext context = BaseContext.getInstance();
        UserInfo user = context == null ? null : context.getUserInfo();
        return user == null || user.getResponseBody() == null ? null : user.getResponseBody().getTokenid();
    }

    private static HttpUrl server() {
        if (server == null) {
            Context context = BaseContext.getInstance();
            // Requires BaseContext.getInstance() to be non-null, that is, the application's
            // onCreate has run. Two threads racing here both compute the same value from the
            // resource.
            server = HttpUrl.get(context.getString(R.string.api_base_url));
        }
        return server;
    }
}
