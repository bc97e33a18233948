package com.taldetor.jzhf.data;

import android.text.TextUtils;

import com.taldetor.jzhf.data.interceptor.HeaderInterceptor;
import com.taldetor.jzhf.data.interceptor.HostSelectionInterceptor;
import com.taldetor.jzhf.data.interceptor.MyLogInterceptor;
import com.taldetor.jzhf.data.interceptor.ParamsInterceptor;
import com.taldetor.jzhf.data.repository.CommonRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit服务。Services are built on the placeholder base URL; HostSelectionInterceptor swaps
 * it for the Java server URL of the current api setting (CommonRepository.getCurrentApi, changed
 * by setJavaURL), so every service follows the host chosen at run time.
 */
public class RetrofitFactory {
    private static final String BASE_URL = "https://api.example/";
    private static final int TIMEOUT_SECONDS = 15;
    private static final int LONG_TIMEOUT_SECONDS = 60;

    private static final HostSelectionInterceptor hostSelectionInterceptor = new HostSelectionInterceptor();
    private static OkHttpClient client;
    private static OkHttpClient longClient;

    private RetrofitFactory() {
    }

    public static <T> T createTestService(Class<T> service) {
        return createTestService(service, false);
    }

    /**
     * @param longTimeout true for the order, pay, upload and report requests, which may take longer
     */
    public static <T> T createTestService(Class<T> service, boolean longTimeout) {
        return create(service, BASE_URL, longTimeout);
    }

    /**
     * A service on its own base URL; an empty URL falls back to the current host.
     */
    public static <T> T createCustomizeUrlService(Class<T> service, String url) {
        return create(service, TextUtils.isEmpty(url) ? BASE_URL : url, false);
    }

    private static <T> T create(Class<T> service, String baseUrl, boolean longTimeout) {
        String javaUrl = CommonRepository.getInstance().getCurrentApi().getJava_server_url();
        hostSelectionInterceptor.setHost(TextUtils.isEmpty(javaUrl) ? null : javaUrl);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient(longTimeout))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    private static synchronized OkHttpClient getClient(boolean longTimeout) {
        if (longTimeout) {
            if (longClient == null) {
                longClient = buildClient(LONG_TIMEOUT_SECONDS);
            }
            return longClient;
        }
        if (client == null) {
            client = buildClient(TIMEOUT_SECONDS);
        }
        return client;
    }

    private static OkHttpClient buildClient(int timeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(hostSelectionInterceptor)
                .addInterceptor(new ParamsInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new MyLogInterceptor())
                .build();
    }
}
