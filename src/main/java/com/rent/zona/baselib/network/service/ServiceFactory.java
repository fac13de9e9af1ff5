package com.rent.zona.baselib.network.service;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app (gson answers, RxJava 2 calls) against one server.
 * The server's address is the one setting {@link #SERVER_PROPERTY}, by default this machine.
 */
public class ServiceFactory {
    /** System property holding the server's base URL, ending in "/". */
    public static final String SERVER_PROPERTY = "besthouse.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8686/";

    private static ServiceFactory sInstance;
    private final Retrofit retrofit;

    private ServiceFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public static synchronized ServiceFactory getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceFactory();
        }
        return sInstance;
    }

    public static String getBaseUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    public <S> S forService(Class<S> service) {
        return retrofit.create(service);
    }
}
