/*
 * Wraps one private SharedPreferences file named by Const.PREF_NAME, with a put/get pair for each
 * stored string: account fields, ad values, a "more" value and the sign-up type. Each put opens
 * its own editor and commits synchronously. Getters return "" for ads, "more" and the user id when
 * a value is missing, and null for name, email, password, picture and sign-up type. Logout clears
 * the account fields one by one and then records logged_in as false.
 */
package com.quick.news.telugunews.Extra;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final String USER_ID = "user_id";
    private final String USER_NAME = "user_name";
    private final String EMAIL = "email";
    private final String PASSWORD = "password";
    private final String PROFILE_PICTURE = "profile_picture";
    private final String AD = "ad";
    /**
     * These key names are public and static, so other classes can read the same entries without
     * using an instance.
     */
    public static final String AD1 = "ad1";
    public static final String AD2 = "ad2";
    public static final String AD3 = "ad3";
    private final String FONT_SIZE = "font_size";
    private final String Version_Code = "version_code";
    private final String Update_Version = "update_version";
    public static final String more1 = "more";
    public static final String FAVORITESNews = "Favoritenews";
    String FeeddataEng = "feedeng";

    private final String SIGNUP_TYPE = "signup_type";
    private final String USER_TYPE = "user_type";



    private Context context;
    /**
     * Every PreferenceHelper built with any context reads the same file, because the name comes
     * from Const.PREF_NAME.
     */
    private SharedPreferences app_prefs;

    public PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        this.context = context;
    }
    public void putmore(String put) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PreferenceHelper.more1, put);
        // commit writes to disk before returning, blocking the calling thread. Its boolean result
        // is ignored here.
        edit.commit();
    }
    public String getmore() {
        // Returns "" when nothing has been stored under this key.
        return app_prefs.getString(PreferenceHelper.more1, "");
    }
    public void putAd1(String ad) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PreferenceHelper.AD1, ad);
        edit.commit();
    }
    public String getAd1() {
        return app_prefs.getString(PreferenceHelper.AD1, "");
    }
    public void putAd2(String ad) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PreferenceHelper.AD2, ad);
        edit.commit();
    }
    public String getAd2() {
        return app_prefs.getString(PreferenceHelper.AD2, "");
    }
    public void putAd3(String ad) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PreferenceHelper.AD3, ad);
        edit.commit();
    }
    public String getAd3() {
        return app_prefs.getString(PreferenceHelper.AD3, "");
    }
    public void putAd(String ad) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(AD, ad);
        edit.commit();
    }
    public String getAd() {
        return app_prefs.getString(AD, "");
    }


    public void putProfilePicture(String profile_picture) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PROFILE_PICTURE, profile_picture);
        edit.commit();
    }
    public String getProfilePicture() {
        // Returns null when the key is absent.
        return app_prefs.getString(PROFILE_PICTURE, null);
    }
    public void putUserName(String name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(USER_NAME, name);
        edit.commit();
    }
    public String getUserName() {
        return app_prefs.getString(USER_NAME, null);
    }

    public void putUpdate_Version(String update_version) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(Update_Version, update_version);
        edit.commit();
    }

    public void putPassword(String password) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(PASSWORD, password);
        edit.commit();
    }
    public String getPassword() {
        return app_prefs.getString(PASSWORD, null);
    }
    public String getUserId() {
        // Defaults to "" rather than null. Storing null through putUserId removes the key, so
        // after Logout this returns "".
        return app_prefs.getString(USER_ID, "");
    }

    public void putUserId(String user_id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(USER_ID, user_id);
        edit.commit();
    }
    public void putEmail(String email) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(EMAIL, email);
        edit.commit();
    }
    public String getEmail() {
        return app_prefs.getString(EMAIL, null);
    }


    public void putSignup_type(String login_type) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(SIGNUP_TYPE, login_type);
        edit.commit();
    }
    public String getSignup_type() {
        return app_prefs.getString(SIGNUP_TYPE, null);
    }
    /**
     * Each put call commits on its own, giving several disk writes. A null value removes its key,
     * and the profile picture is cleared twice.
     */
    public void Logout() {

        putProfilePicture(null);
        putUserId(null);
        putUserName(null);
        putSignup_type(null);
        putEmail(null);
        putProfilePicture(null);
        putPassword(null);
        app_prefs.edit().clear();

        app_prefs = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = app_prefs.edit();
        // The logged_in flag is written as a boolean and only here; no getter in this class reads
        // it.
        edit.putBoolean("logged_in", false);
        edit.commit();

    }



}
