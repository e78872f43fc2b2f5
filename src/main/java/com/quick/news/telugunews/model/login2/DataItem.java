/*
 * One user record of a login response; Gson reads the user_id, name and email keys, and a key left
 * out stays null.
 */
package com.quick.news.telugunews.model.login2;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
