/*
 * Declares six form-encoded POST endpoints, resolved against the base URL set by the builders.
 * Each takes its form fields as a map and returns the response body as an Observable<String>. The
 * HTTP request runs only when the Observable is subscribed.
 */
package com.quick.news.telugunews.Network;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RestApi {
    @FormUrlEncoded
    @POST("create_media.php")
    Observable<String> getJSON(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("view_review.php")
    Observable<String> ViewReview(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("rating.php")
    Observable<String> addrating(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("get_appid.php")
    Observable<String> getinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("new-review-list.php")
    Observable<String> viewlist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("prefer_media.php")
    Observable<String> getinfolist(@FieldMap Map<String, String> map);
}
