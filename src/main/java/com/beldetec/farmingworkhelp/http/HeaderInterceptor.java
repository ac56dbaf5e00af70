/*
 * OkHttp interceptor that reads the stored token on every request and, when one exists, sends a
 * rebuilt request that carries it.
 */
package com.beldetec.farmingworkhelp.http;

import android.text.TextUtils;

import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器：登录后在每个请求上带上登录token
 */
public class HeaderInterceptor implements Interceptor {

    // Header name: X-Access-Token (value = the token LoginActivity stores via SharedPreferencesUtil.setToken)
    private static final String TOKEN_HEADER = "X-Access-Token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SharedPreferencesUtil.getToken();
        // A null or empty token, as before login, lets the request through unchanged.
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        // header() replaces any existing value of that name instead of adding a second one.
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
    }
}
