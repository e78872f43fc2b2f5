/*
 * Holds one entry of the data list in MyMediaModel. Gson fills it by reflection: each field takes
 * the JSON key named in its SerializedName, and a key missing from the response leaves the field
 * null. There are only getters, so an instance stays as parsed.
 */
package com.quick.news.telugunews.model.Mymedia;

import com.google.gson.annotations.SerializedName;
import com.quick.news.telugunews.model.channellist.mediadetails;

import java.util.List;

public class Datum2 {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("logo")
    private String logo;

    @SerializedName("language")
    private String language;

    @SerializedName("avg_rating")
    private String avgRating;

    @SerializedName("state")
    private String state;

    @SerializedName("status")
    private String status;

    /**
     * Each element is the channellist package's mediadetails, a name and url pair.
     */
    @SerializedName("media_detail")
    private List<mediadetails> mediaDetail;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getLanguage() {
        return language;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public List<mediadetails> getMediaDetail() {
        return mediaDetail;
    }
}
