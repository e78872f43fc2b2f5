/*
 * Status and message pair readable both by Gson, through SerializedName, and by LoganSquare,
 * through JsonField and the setters its mapper calls; both map the same two keys.
 */
package com.quick.news.telugunews.model.addmedias;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class addMedia {

    @SerializedName("status")
    @JsonField(name = "status")
    private String status;

    @SerializedName("msg")
    @JsonField(name = "msg")
    private String msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
