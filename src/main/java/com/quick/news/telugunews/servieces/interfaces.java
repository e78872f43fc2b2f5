/*
 * Declares form-encoded POST endpoints for Retrofit; each method sends a string map as body fields
 * and returns a Call of a parsed model, except the last, which returns an RxJava Observable.
 */
package com.quick.news.telugunews.servieces;

import com.quick.news.telugunews.model.Mymedia.MyMediaModel;
import com.quick.news.telugunews.model.channellist.Chennallist;
import com.quick.news.telugunews.model.login2.Response;
import com.quick.news.telugunews.model.state.Statelist;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each map entry is sent as a form-encoded body field; Retrofit rejects null keys or values.
 * Paths resolve against the Retrofit base URL.
 */
public interface interfaces {
    @FormUrlEncoded
    @POST("signup.php")
    Call<Response> getJSONLogin(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("language_list.php")
    Call<Statelist> statelist(@FieldMap Map<String,String> map);
    /**
     * Shares the Chennallist reply type with getmedia, so both endpoints must return the same JSON
     * shape.
     */
    @FormUrlEncoded
    @POST("media.php")
    Call<Chennallist> getjoblist(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("language_wise_media.php")
    Call<Chennallist> getmedia(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("prefer_media.php")
    Call<MyMediaModel> getjoblist2(@FieldMap Map<String,String> map);
    /**
     * Needs an RxJava call adapter and a String-capable converter registered on Retrofit.
     */
    @FormUrlEncoded
    @POST("create_media.php")
    rx.Observable<String> getJSON(@FieldMap Map<String,String> map);
}
