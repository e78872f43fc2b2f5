/*
 * Name and URL pair for one media link, used by both channellist Datum and Datum2.
 */
package com.quick.news.telugunews.model.channellist;

import com.google.gson.annotations.SerializedName;

public class mediadetails {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    /**
     * With no no-argument constructor, Gson creates instances without running this one, so their
     * fields come only from the JSON.
     */
    public mediadetails(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
