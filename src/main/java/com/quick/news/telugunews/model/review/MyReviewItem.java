/*
 * One review with the reviewer's name, the review text and the rating, all strings. Gson fills it
 * by the keys in SerializedName, and LoganSquare fills it by the matching JsonField names through
 * the setters. The rating stays text, e.g. "4", and missing keys leave fields null.
 */
package com.quick.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class MyReviewItem {

    @SerializedName("name")
    @JsonField(name = "name")
    private String name;

    @SerializedName("review")
    @JsonField(name = "review")
    private String review;

    @SerializedName("rating")
    @JsonField(name = "rating")
    private String rating;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getReview() {
        return review;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }
}
