/*
 * Review response with status, msg and a list of Datas, mapped by Gson through SerializedName and
 * by LoganSquare through JsonField and these setters. view_rate compares status with "true" before
 * it reads the first data entry, so a boolean true also passes, because the LoganSquare mapper
 * stores it as that text.
 */
package com.quick.news.telugunews.model.review;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonObject
public class RateandReview {

    @SerializedName("status")
    @JsonField(name = "status")
    private String status;

    @SerializedName("msg")
    @JsonField(name = "msg")
    private String msg;

    @SerializedName("data")
    @JsonField(name = "data")
    private List<Datas> data;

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

    public void setData(List<Datas> data) {
        this.data = data;
    }

    public List<Datas> getData() {
        return data;
    }
}
