/*
 * One media entry as Gson reads it from a list response: id, name, description, logo, rating and a
 * list of MediaDetailItem links, each taken from the key in its SerializedName and null when that
 * key is missing. Only getters exist, so an instance stays as parsed.
 */
package com.quick.news.telugunews.model.list;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("media_id")
    private String mediaId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("logo")
    private String logo;

    @SerializedName("avg_rating")
    private String avgRating;

    @SerializedName("media_detail")
    private List<MediaDetailItem> mediaDetail;

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public List<MediaDetailItem> getMediaDetail() {
        return mediaDetail;
    }
}
