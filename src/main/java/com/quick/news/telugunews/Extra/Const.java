/*
 * Shared constants: photo request codes, the server base URL and endpoint addresses built from it,
 * sign-up type labels, a fragment tag, and the preferences file name used by PreferenceHelper.
 */
package com.quick.news.telugunews.Extra;

public class Const {
    public static int TAKE_PHOTO=110;
    public static int CHOOSE_PHOTO=111;
    public static String URL="http://api.newsapp.example/api/";

    public static final String SIGNUP_MANUAL = "manual";
    public static final String SIGNUP_GOOGLE = "google";
    /**
     * These strings are joined once when the class loads, so reassigning URL later leaves them
     * unchanged.
     */
    public static String LOGIN = URL + "login.php";
    public static String LOGIN_OTHER = URL + "signup_from_other_account.php";
    public static String SIGNUP = URL + "signup.php";
    public static String Forgot = URL + "reset_pass.php";

    public static String ADURL = "http://ads.newsapp.example/app_detail.php";
    /**
     * Holds only file names with no base address, unlike LOGIN and the entries after it.
     */
    public static String LISTPAPER = "newspapers_list.php";
    public static String PAPERDETAILS = "newspapers_desc.php";
    public static String LISTCHANEL = "channel_list.php";
    public static String CHANELDETAILS = "channel_desc.php";
    public static final String REGISTER_FRAGMENT_TAG = "registerFragment";
    public static String AppId = "YOUR_APP_ID";

    /**
     * Names the SharedPreferences file that PreferenceHelper opens, so changing it points the app
     * at a different, empty store.
     */
    public static String PREF_NAME = "Info Of Bengali News";


    public static final int PERSON = 2;
}
