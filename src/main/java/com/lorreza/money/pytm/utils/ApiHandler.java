/*
 * Builds two cached Retrofit implementations of WebServices on OkHttp, both decoding replies with
 * Gson. getApiService adds AddHeaderInterceptor so every request carries JSON and API-key headers,
 * while getApiService1 sends requests unchanged. Each accessor creates its proxy on its first call
 * and returns that same instance afterwards.
 */
package com.lorreza.money.pytm.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHandler {


    private static WebServices apiService;

    private static final long HTTP_TIMEOUT = TimeUnit.SECONDS.toMillis(100000);


    private static WebServices apiService1;
    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;


    public static WebServices getApiService(String base) {
        // Add the interceptor to OkHttpClient

        OkHttpClient okClient = new OkHttpClient().newBuilder().connectTimeout(12000, TimeUnit.SECONDS).addInterceptor(new AddHeaderInterceptor()).readTimeout(12000, TimeUnit.SECONDS).writeTimeout(12000, TimeUnit.SECONDS).build();
        // Only the first call builds the proxy, so a later call with a different base still gets
        // the one bound to the first URL.
        if (apiService == null) {


            // A set api.base.url system property overrides the base argument; Retrofit rejects a
            // base URL without a trailing slash.
            retrofit = new Retrofit.Builder().client(okClient).baseUrl(System.getProperty("api.base.url", base)).addConverterFactory(GsonConverterFactory.create()).build();
            apiService = retrofit.create(WebServices.class);
            return apiService;
        } else {
            return apiService;
        }
    }


    public static class AddHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {

            // newBuilder copies the outgoing request, keeping its method, URL and body; addHeader
            // appends, so an existing Content-Type gets a second value.
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("X-API-KEY", "YOUR_API_KEY");

            return chain.proceed(builder.build());
        }
    }

    public static WebServices getApiService1(String base) {
        // Same client settings, without the header interceptor
        OkHttpClient okClient1 = new OkHttpClient().newBuilder().connectTimeout(12000, TimeUnit.SECONDS).readTimeout(12000, TimeUnit.SECONDS).writeTimeout(12000, TimeUnit.SECONDS).build();
        if (apiService1 == null) {

            retrofit1 = new Retrofit.Builder().client(okClient1).baseUrl(System.getProperty("api.base.url", base)).addConverterFactory(GsonConverterFactory.create()).build();
            apiService1 = retrofit1.create(WebServices.class);
            return apiService1;
        } else {


            return apiService1;
        }


    }

}
