/*
 * One media entry in the Chennallist data list, filled by Gson from the keys in each
 * SerializedName and also buildable by hand through its setters.
 */
package com.quick.news.telugunews.model.channellist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    /**
     * mediaId, description, language and mediaDetail have setters but no getters in this class.
     */
    @SerializedName("media_id")
    private String mediaId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("logo")
    private String logo;

    @SerializedName("language")
    private String language;

    /**
     * The rating stays a string, so Gson keeps the text of a number such as 4.5 as "4.5" without
     * numeric parsing.
     */
    @SerializedName("avg_rating")
    private String avgRating;

    @SerializedName("media_detail")
    private List<mediadetails> mediaDetail;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setMediaDetail(List<mediadetails> mediaDetail) {
        this.mediaDetail = mediaDetail;
    }
}
