package com.quick.news.telugunews.New;

import android.text.TextUtils;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    public static final String API_BASE_URL = "http://backend.example/api//";

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder(); //(okhttp OkHttpClient.Builder) is web calling object  Using to Call or send the web service


    private static Retrofit.Builder builder = new Retrofit.Builder()  //(Retrofit.Buildr)is json request sent to Webservices Using to call Or send the web service
            .baseUrl(API_BASE_URL)  //base url of webservice
            .addConverterFactory(GsonConverterFactory.create()); //create will convert response in to model


    private static Retrofit retrofit = builder.build();  // BUild web service object;

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, null);
    }

    public static <S> S createService(
                                       Class<S> serviceClass, String username, String password) {
        if (!TextUtils.isEmpty(username)
                && !TextUtils.isEmpty(password)) {
            String authToken = Credentials.basic(username, password);
            return createService(serviceClass, authToken);
        }
        return createService(serviceClass, null);
    }

    public static <S> S createService(
            Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            AuthenticationInterceptor interceptor =
                    new AuthenticationInterceptor(authToken);

            if (!httpClient.interceptors().contains(interceptor)) {
                httpClient.addInterceptor(interceptor);

                builder.client(httpClient.build());
                retrofit = builder.build();
            }

        }
        return retrofit.create(serviceClass);  //here serviceClass is webservices interface
    }



}
