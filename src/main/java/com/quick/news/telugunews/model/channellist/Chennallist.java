/*
 * Gson wrapper whose only mapped key is data, a list of channellist Datum entries.
 */
package com.quick.news.telugunews.model.channellist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chennallist {

    @SerializedName("data")
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
