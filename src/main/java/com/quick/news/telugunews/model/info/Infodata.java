/*
 * Response holding status, msg and a list of info DataItem entries, each field mapped to the same
 * key by Gson's SerializedName and LoganSquare's JsonField. LoganSquare fills it through these
 * setters in Infodata$$JsonObjectMapper; data is null when the key is missing or is not an array.
 */
package com.quick.news.telugunews.model.info;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonObject
public class Infodata {

    @SerializedName("status")
    @JsonField(name = "status")
    private String status;

    @SerializedName("msg")
    @JsonField(name = "msg")
    private String msg;

    @SerializedName("data")
    @JsonField(name = "data")
    private List<DataItem> data;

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

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public List<DataItem> getData() {
        return data;
    }
}
