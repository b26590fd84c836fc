/*
 * Builds one Retrofit instance with Gson conversion and RxJava2 call adapters, and exposes the
 * APIService proxy it creates; getInstance makes it on first use.
 */
package com.mibelix.face.net;

import com.mibelix.face.app.AppConst;
import com.mibelix.face.glide.UnsafeOkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static volatile RetrofitClient instance;
    private APIService apiService;

    private RetrofitClient() {
        // The base URL can be pointed elsewhere with the system property "face.base_url".
        String baseUrl = System.getProperty("face.base_url", AppConst.BASE_URL);
        // Retrofit rejects a base URL whose path does not end in '/', so an override given through
        // the property must keep that slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(UnsafeOkHttpClient.getUnsafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        // Double-checked locking: the volatile field lets another thread see a fully built client,
        // and the lock stops two from being created.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return apiService;
    }
}
