/*
 * Gson wrapper for a response whose data key holds a list of language entries.
 */
package com.quick.news.telugunews.model.state;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Statelist {

    @SerializedName("data")
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }
}
