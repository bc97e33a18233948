/*
 * OkHttp interceptor that redirects requests by replacing a base URL prefix with a host chosen at
 * run time. setHost stores the host, and optionally the prefix to replace, in volatile fields that
 * intercept reads on network threads. While host is null, requests pass through unchanged.
 */
package com.taldetor.jzhf.data.interceptor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更改基本URL至动态主机
 */
@Singleton
public class HostSelectionInterceptor implements Interceptor {
    public volatile String host;
    private volatile String replace ="https://api.example/";

    @Inject
    public HostSelectionInterceptor() {
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHost(String host,String replace) {
        this.host = host;
        this.replace = replace;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Copied to a local so the null check and the replace use the same value even if setHost
        // runs meanwhile.
        String host = this.host;
        if (host != null) {
            HttpUrl newUrl = HttpUrl.parse(request.url().toString().replace(replace, host));
            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }
        return chain.proceed(request);

    }
}
