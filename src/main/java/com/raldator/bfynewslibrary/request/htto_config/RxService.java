package com.raldator.bfynewslibrary.request.htto_config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the library: createApi for the news API, createBfyApi for the
 * config API.
 */
public class RxService {

    public static <T> T createApi(Class<T> service) {
        return create(withServer("https://route.showapi.com/"), service);
    }

    public static <T> T createBfyApi(Class<T> service) {
        return create(withServer("https://api.newsvendor.example/"), service);
    }

    private static <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * With the system property newsServer set (e.g. "http://127.0.0.1:18080"), it takes the place
     * of the scheme and host of url and the path stays; unset, url is returned as it is.
     */
    public static String withServer(String url) {
        String server = System.getProperty("newsServer");
        return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
    }
}
