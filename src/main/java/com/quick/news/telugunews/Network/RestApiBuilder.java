/*
 * Builds a Retrofit implementation of RestApi backed by a new OkHttp client with five-minute
 * connect and read timeouts and Basic-auth headers. Response bodies go through
 * ToStringConverterFactory and are delivered as RxJava Observables. Each call creates a fresh
 * OkHttpClient with its own connection pool, so callers that keep the returned RestApi avoid
 * rebuilding it.
 */
package com.quick.news.telugunews.Network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RestApiBuilder {
    private static final String SERVER_URL ="http://api.newsapp.example/api/";

    public static RestApi buildRetrofitService() {
        OkHttpClient.Builder defaultHttpClient = new OkHttpClient().newBuilder();
        defaultHttpClient.readTimeout(5, TimeUnit.MINUTES);
        defaultHttpClient.connectTimeout(5, TimeUnit.MINUTES);
        defaultHttpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header overwrites any existing Authorization value, so exactly one credential is
                // sent with each request.
                Request newRequest = request.newBuilder()
                        .header("Authorization", Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD"))
                        .build();
                return chain.proceed(newRequest);
            }
        });

        OkHttpClient client = defaultHttpClient.build();
        // The base URL ends in "/", as Retrofit requires. Endpoint paths in RestApi are appended
        // to it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SERVER_URL)
                .client(client)
                .addConverterFactory(new ToStringConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // create returns a proxy whose methods become POST requests through this client.
        return retrofit.create(RestApi.class);
    }
}
