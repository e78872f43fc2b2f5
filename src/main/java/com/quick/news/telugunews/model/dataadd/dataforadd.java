/*
 * Name and URL pair mapped by Gson from the name and url keys; url has a setter but no getter
 * here.
 */
package com.quick.news.telugunews.model.dataadd;

import com.google.gson.annotations.SerializedName;

public class dataforadd {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
