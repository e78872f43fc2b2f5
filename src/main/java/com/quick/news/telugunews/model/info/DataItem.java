/*
 * Holds one record with ten JSON properties, which Gson, through SerializedName, and LoganSquare,
 * through JsonField, map under the same snake_case keys. Three properties are strings, and the
 * other seven are declared as Object so their JSON shape stays open. Each property has a plain
 * getter and setter, which the LoganSquare mapper calls. toString prints every property in a key =
 * 'value' form.
 */
package com.quick.news.telugunews.model.info;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * JsonObject marks the class for LoganSquare, which pairs it with DataItem$$JsonObjectMapper; that
 * mapper calls new DataItem(), so the class must keep a no-argument constructor.
 */
@JsonObject
public class DataItem {

    /**
     * Both annotations must carry the same key, or Gson and LoganSquare would read different JSON
     * fields into this property.
     */
    @SerializedName("app_name")
    @JsonField(name = "app_name")
    private String appName;

    /**
     * Declared as Object: under Gson the runtime type follows the JSON value, such as String,
     * Double, Boolean, List or Map.
     */
    @SerializedName("other")
    @JsonField(name = "other")
    private Object other;

    @SerializedName("more1")
    @JsonField(name = "more1")
    private Object more1;

    @SerializedName("unit1")
    @JsonField(name = "unit1")
    private Object unit1;

    @SerializedName("more2")
    @JsonField(name = "more2")
    private Object more2;

    @SerializedName("unit2")
    @JsonField(name = "unit2")
    private Object unit2;

    @SerializedName("more3")
    @JsonField(name = "more3")
    private Object more3;

    /**
     * Typed String even when the JSON sends a number, so the LoganSquare mapper stores 42 as "42".
     */
    @SerializedName("id")
    @JsonField(name = "id")
    private String id;

    @SerializedName("unit3")
    @JsonField(name = "unit3")
    private Object unit3;

    @SerializedName("application_id")
    @JsonField(name = "application_id")
    private String applicationId;

    /**
     * Setters store the reference exactly as given, with no validation or copying.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public Object getOther() {
        return other;
    }

    public void setMore1(Object more1) {
        this.more1 = more1;
    }

    public Object getMore1() {
        return more1;
    }

    public void setUnit1(Object unit1) {
        this.unit1 = unit1;
    }

    public Object getUnit1() {
        return unit1;
    }

    public void setMore2(Object more2) {
        this.more2 = more2;
    }

    public Object getMore2() {
        return more2;
    }

    public void setUnit2(Object unit2) {
        this.unit2 = unit2;
    }

    public Object getUnit2() {
        return unit2;
    }

    public void setMore3(Object more3) {
        this.more3 = more3;
    }

    public Object getMore3() {
        return more3;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUnit3(Object unit3) {
        this.unit3 = unit3;
    }

    public Object getUnit3() {
        return unit3;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * A null property prints as the text null inside the quotes, so id = 'null' cannot be told
     * apart from the string "null".
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "app_name = '" + appName + '\'' +
                        ",other = '" + other + '\'' +
                        ",more1 = '" + more1 + '\'' +
                        ",unit1 = '" + unit1 + '\'' +
                        ",more2 = '" + more2 + '\'' +
                        ",unit2 = '" + unit2 + '\'' +
                        ",more3 = '" + more3 + '\'' +
                        ",id = '" + id + '\'' +
                        ",unit3 = '" + unit3 + '\'' +
                        ",application_id = '" + applicationId + '\'' +
                        "}";
    }
}
