/*
 * Builds one Retrofit ApiService per hostType and caches it, each over its own OkHttp client with
 * fixed timeouts and a disk cache. It also picks a Cache-Control value from current connectivity.
 * getCacheControl reads AppApplication's static context, so it needs AppApplication.onCreate to
 * have run first.
 */
package com.brileto.www.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：每个 hostType 一个 ApiService，服务器地址读自资源 api_base_url
 */
public class Api {
    /** 有网络时不读缓存，无网络时读两天内的缓存 */
    private static final String CACHE_CONTROL_AGE = "max-age=0";
    /**
     * 172800 seconds is 48 hours. With only-if-cached, OkHttp answers from the cache and does not
     * use the network.
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=172800";
    /**
     * Keyed by hostType and never cleared, so the first service built for a key is reused for the
     * life of the process.
     */
    private static SparseArray<ApiService> sServices = new SparseArray<>();

    /**
     * The code argument isn't read here, and the base URL comes from one resource, so every
     * hostType reaches the same server.
     */
    public static ApiService getDefault(int hostType, Context ctx, String code) {
        ApiService service = sServices.get(hostType);
        if (service == null) {
            // The cache lives in the "http" folder under the app cache directory and is capped at
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cache(new Cache(new File(ctx.getCacheDir(), "http"), 10 * 1024 * 1024))
                    .build();
            // Gson converts JSON bodies, and the RxJava adapter lets ApiService methods return
            // Observables.
            service = new Retrofit.Builder()
                    .baseUrl(ctx.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sServices.put(hostType, service);
        }
        return service;
    }

    public static String getCacheControl() {
        ConnectivityManager cm = (ConnectivityManager) AppApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network, or it isn't connected, the cache-only value is chosen.
        return info != null && info.isConnected() ? CACHE_CONTROL_AGE : CACHE_CONTROL_CACHE;
    }
}
