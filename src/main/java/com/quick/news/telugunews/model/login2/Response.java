/*
 * Login response as Gson reads it: a message and the list of user records under data.
 */
package com.quick.news.telugunews.model.login2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<DataItem> data;

    public String getMsg() {
        return msg;
    }

    public List<DataItem> getData() {
        return data;
    }
}
