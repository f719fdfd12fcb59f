package com.privezo.bsh.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privezo.bsh.R;
import com.privezo.bsh.ui.activity.LoginActivity;
import com.privezo.bsh.utils.AppUtils;
import com.privezo.bsh.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the one ApiService (base URL from the base_url resource) and runs its calls. Every request
 * carries the stored "session" header; an answer with code 401 opens LoginActivity and still goes
 * on to the caller.
 */
public class RetrofitManager {

    private static ApiService apiService;

    public static synchronized ApiService getApiService(Context context) {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Context app = AppUtils.getContext();
                Response response = chain.proceed(chain.request().newBuilder()
                        .header("session", (String) SpUtils.getParam(app, "session", "")).build());
                JsonObject body = new Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), JsonObject.class);
                if (body != null && body.has("code") && body.get("code").getAsInt() == 401) {
                    new Handler(Looper.getMainLooper()).post(() -> app.startActivity(
                            new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
                }
                return response;
            }).build();
            apiService = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Runs the call on the io scheduler and answers the observer on the main thread.
     */
    public static <T> void run(Observable<T> call, DisposableObserver<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The JSON body of named arguments: name, value, name, value...
     */
    public static Map<String, Object> args(Object... namesAndValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return body;
    }
}
