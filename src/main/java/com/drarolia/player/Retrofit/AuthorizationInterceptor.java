/*
 * Resends a request once after the server answers 401. It proceeds with the call, and on a 401
 * while CM.get().activity is set it refreshes the token synchronously, stores the result with
 * CommonStatic.SetToken, and proceeds again with an access_token header. If the refresh returns no
 * body and its error text contains REFRESH_TOKEN_EXPIRED, SignActivity is started and the 401
 * response is returned as it is.
 */
package com.drarolia.player.Retrofit;

import android.content.Intent;

import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthorizationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String res = "";

        Request req = chain.request();
        String refreshToken = CM.get().pref.getString("REFRESH_TOKEN", "");

        if(response.code() == 401 && CM.get().activity != null){
            retrofit2.Response<ResponseBody> gsonResponse;
            // execute() blocks this interceptor's thread until the refresh returns. tokenClient
            // carries no AuthorizationInterceptor, so a 401 on the refresh call itself does not
            // loop back here.
            gsonResponse = RetrofitSender.tokenClient().refresh_token(refreshToken, "android", CommonUtil.getUuid(CM.get().activity)).execute();

            if(gsonResponse.body() != null) {
                CommonStatic.SetToken(gsonResponse);

                // header() replaces any access_token value already present. Its value is read from
                // ACCESS_TOKEN after SetToken has run. Method and body are copied from the first
                // request.
                Request request = req.newBuilder()
                        .header("access_token", CM.get().pref.getString("ACCESS_TOKEN", ""))
                        .method(req.method(), req.body())
                        .build();
                // The first response is closed before the call goes out again.
                response.close();
                response = chain.proceed(request);
            } else {
                // A failed refresh of any other kind leaves the original 401 response to be
                // returned below.
                res = gsonResponse.errorBody().string();
                if (res.contains("REFRESH_TOKEN_EXPIRED")) {

                    Intent intent = new Intent(CM.get().activity, SignActivity.class);
                    CM.get().activity.startActivity(intent);
                }
            }
        }

        return response;
    }

}
