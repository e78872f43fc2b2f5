/*
 * One language name that Gson reads from the language key of a state list entry.
 */
package com.quick.news.telugunews.model.state;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("language")
    private String language;

    public String getLanguage() {
        return language;
    }
}
