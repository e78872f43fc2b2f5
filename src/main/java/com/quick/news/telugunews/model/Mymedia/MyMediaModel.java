/*
 * Gson shape of a response with a status string and a data list of Datum2 entries; either is null
 * when its key is absent.
 */
package com.quick.news.telugunews.model.Mymedia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMediaModel {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<Datum2> data;

    public String getStatus() {
        return status;
    }

    public List<Datum2> getData() {
        return data;
    }
}
