package com.ralvario.network;

import android.text.TextUtils;

import com.ralvario.base.MyApplication;
import com.ralvario.bean.StorageUser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client behind RetrofitService and the helpers its requests share.
 */
public class RetrofitClient {

    /**
     * Base of the relative paths in RetrofitInterface; other hosts are passed in full through @Url.
     */
    private static final String BASE_URL = "https://mapi.edu-portal.example/";

    protected RetrofitInterface api;

    public RetrofitClient() {
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitInterface.class);
    }

    private OkHttpClient buildClient() {
        return toBackend(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)).build();
    }

    /**
     * The system property "ralvario.backend" (e.g. "http://127.0.0.1:8089") points every request,
     * full-URL ones included, at that server: scheme, host and port are replaced, path and query
     * stay. Every OkHttp client the app builds goes through here.
     */
    public static OkHttpClient.Builder toBackend(OkHttpClient.Builder builder) {
        String backend = System.getProperty("ralvario.backend");
        if (!TextUtils.isEmpty(backend)) {
            HttpUrl target = HttpUrl.get(backend);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            });
        }
        return builder;
    }

    /**
     * A null value is left out of the request: Retrofit's @FieldMap and @QueryMap reject nulls.
     */
    protected void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    protected void put(Map<String, String> map, String key, int value) {
        map.put(key, String.valueOf(value));
    }

    /**
     * Returns the map the request sends; call it after the last put.
     */
    protected Map<String, String> encryptionParm(Map<String, String> map) {
        return new HashMap<>(map);
    }

    /**
     * Runs the request on the IO scheduler and delivers to the observer on the main thread. With
     * no observer the result is dropped, failures included.
     */
    protected <T> void baseModelSubscribe(Observable<T> observable, Observer<T> observer) {
        Observable<T> source = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (observer == null) {
            source.subscribe(t -> {
            }, e -> {
            });
        } else {
            source.subscribe(observer);
        }
    }

    /**
     * The stored user's token, sent as the "cstk" header; "" when no one is logged in.
     */
    protected String getToken() {
        StorageUser user = MyApplication.getMyApplication().getUser_2();
        return user == null ? "" : user.getData();
    }

    protected boolean isLogin() {
        return MyApplication.getMyApplication().isLogin();
    }

    protected RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
