/*
 * Read-only name and URL pair that Gson fills from one element of a media_detail array.
 */
package com.quick.news.telugunews.model.list;

import com.google.gson.annotations.SerializedName;

public class MediaDetailItem {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
