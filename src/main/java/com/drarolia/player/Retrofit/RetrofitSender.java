/*
 * Builds the RestAPI clients, each a fresh OkHttp client whose interceptor chain is handed to
 * create. getClient checks the token's lifetime before each request and may log out or refresh
 * first. contentUpload, VideoUpload and nonTokenClient only attach a bearer header, and
 * tokenClient has just logging and serves the refresh calls. Every client except tokenClient also
 * runs AuthorizationInterceptor after the header is added, so a 401 triggers one refresh and
 * resend.
 */
package com.drarolia.player.Retrofit;

import android.content.Intent;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each factory builds a new OkHttp client and Retrofit instance on every call and overwrites the
 * shared static fields, so the last call wins. Each returns the RestAPI that it built, which
 * callers use.
 */
public class RetrofitSender {

    /**
     * Set by create to the most recently built instance.
     */
    private static Retrofit retrofit  = null;
    private static RestAPI endPoints;

    public static RestAPI tokenClient(){

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // No header interceptor here, so refresh calls carry no Authorization header and get no
        // 401 retry.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();

        return create(client);
    }

    public static RestAPI getClient(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder;
                    // On the intro screen, or when no ACCOUNT_ID is stored, the token-time checks
                    // are skipped and the request goes out with the stored bearer if one applies.
                    if (CM.get().introActivity || CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                        builder = chain.request().newBuilder();
                        // The header is added only when REFRESH_TOKEN is non-empty, but its value
                        // is ACCESS_TOKEN.
                        if (!CM.get().pref.getString("REFRESH_TOKEN", "").equals("")) {
                            builder.addHeader("Authorization", "Bearer " + CM.get().pref.getString("ACCESS_TOKEN", ""));
                        }

                        return chain.proceed(builder.build());
                    }

                    // tokenTime(true) is checked before tokenTime(false). When it holds, the user
                    // is logged out with the session-end message, and the request still falls
                    // through to be sent with the stored header below.
                    if (CommonUtil.tokenTime(true)) {
                        CM.get().setToken = true;
                        CommonStatic.LogOut(true, CM.get().activity.getString(R.string.login_session_end));
                    } else {
                        // With tokenTime(false), the token is refreshed first and the request is
                        // sent once with the new bearer header. If the refresh fails, the request
                        // is sent below with the stored token.
                        if (CommonUtil.tokenTime(false)) {
                            CM.get().setToken = true;

                            String res = "";

                            Request req = chain.request();
                            String refreshToken = CM.get().pref.getString("REFRESH_TOKEN", "");
                            retrofit2.Response<ResponseBody> gsonResponse;
                            // The refresh goes through tokenClient, so it does not pass back
                            // through this interceptor.
                            gsonResponse = tokenClient().refresh_token(refreshToken, "android", CommonUtil.getUuid(CM.get().activity)).execute();

                            if (gsonResponse.body() != null) {
                                // The bearer value comes from ChangeToken's return value, not from
                                // rereading ACCESS_TOKEN.
                                String accessToken = CommonStatic.ChangeToken(gsonResponse);

                                Request request = req.newBuilder()
                                        .header("Authorization", "Bearer " + accessToken)
                                        .method(req.method(), req.body())
                                        .build();
                                // This response still passes through AuthorizationInterceptor,
                                // which refreshes once more if it gets a 401.
                                return chain.proceed(request);
                            } else {
                                res = gsonResponse.errorBody().string();
                                // SignActivity is opened on an expired refresh token, yet the
                                // request is still sent below.
                                if (res.contains("REFRESH_TOKEN_EXPIRED")) {

                                    Intent intent = new Intent(CM.get().activity, SignActivity.class);
                                    CM.get().activity.startActivity(intent);
                                }
                            }
                        }
                    }


                    // Also reached when no refresh was needed. addHeader appends, so any
                    // Authorization header already on the call stays alongside this one.
                    builder = chain.request().newBuilder();
                    if (!CM.get().pref.getString("REFRESH_TOKEN", "").equals("")) {
                        builder.addHeader("Authorization", "Bearer " + CM.get().pref.getString("ACCESS_TOKEN", ""));
                    }

                    return chain.proceed(builder.build());
                })
                .addInterceptor(new AuthorizationInterceptor())
                .addInterceptor(logging).build();

        return create(client);
    }

    public static RestAPI contentUpload() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Uploads get five-minute connect, read and write timeouts.
        // retryOnConnectionFailure(false) stops OkHttp from resending a large body on its own
        // after a connection failure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5,  TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();

                        if (!CM.get().pref.getString("REFRESH_TOKEN", "").equals("")) {
                            builder.addHeader("Authorization", "Bearer " + CM.get().pref.getString("ACCESS_TOKEN", ""));
                        }

                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(new AuthorizationInterceptor())
                .addInterceptor(interceptor)
                .build();

        return create(client);
    }

    public static RestAPI VideoUpload(){
        // Unlike contentUpload, this client keeps OkHttp's default timeouts and adds no logging
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();

                        if (!CM.get().pref.getString("REFRESH_TOKEN", "").equals("")) {
                            builder.addHeader("Authorization", "Bearer " + CM.get().pref.getString("ACCESS_TOKEN", ""));
                        }

                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(new AuthorizationInterceptor())
                .build();

        return create(client);
    }

    public static RestAPI nonTokenClient(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Same chain as contentUpload without the long timeouts: the bearer is still attached
        // whenever a refresh token is stored.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();

                        if(!CM.get().pref.getString("REFRESH_TOKEN", "").equals("")){
                            builder.addHeader("Authorization", "Bearer " + CM.get().pref.getString("ACCESS_TOKEN", ""));
                        }

                        return chain.proceed(builder.build());
                    }
                })
                .addInterceptor(new AuthorizationInterceptor())
                .addInterceptor(logging).build();

        return create(client);
    }

    /**
     * Builds the Retrofit instance and RestAPI on the given client. The shared fields keep the
     * last one built; the caller gets its own.
     */
    private static RestAPI create(OkHttpClient client) {
        // baseAddress is read on each call, so a changed address applies only to clients built
        // afterwards, not to ones already returned.
        Retrofit clientRetrofit = new Retrofit.Builder()
                .baseUrl(CM.get().baseAddress)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        retrofit = clientRetrofit;

        // Retrofit.create returns a proxy that sends every RestAPI method through this client's
        // interceptor chain.
        RestAPI clientEndPoints = clientRetrofit.create(RestAPI.class);
        endPoints = clientEndPoints;

        return clientEndPoints;
    }

}
