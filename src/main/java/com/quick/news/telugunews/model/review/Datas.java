/*
 * Holds the two review lists of one response, my_review and other_review, under matching Gson and
 * LoganSquare keys. Either list may be null when its key is absent or its value is not an array.
 * The setters keep the list reference they are given.
 */
package com.quick.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonObject
public class Datas {

    @SerializedName("other_review")
    @JsonField(name = "other_review")
    private List<OtherReviewItem> otherReview;

    @SerializedName("my_review")
    @JsonField(name = "my_review")
    private List<MyReviewItem> myReview;

    public void setOtherReview(List<OtherReviewItem> otherReview) {
        this.otherReview = otherReview;
    }

    public List<OtherReviewItem> getOtherReview() {
        return otherReview;
    }

    public void setMyReview(List<MyReviewItem> myReview) {
        this.myReview = myReview;
    }

    public List<MyReviewItem> getMyReview() {
        return myReview;
    }

    /**
     * Each list prints through its own toString, and a null list shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "Datas{" +
                        "other_review = '" + otherReview + '\'' +
                        ",my_review = '" + myReview + '\'' +
                        "}";
    }
}
