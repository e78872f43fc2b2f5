/*
 * Shows one media entry passed in as JSON, lists its media detail items, shows a banner and an
 * interstitial ad, and lets a logged-in user rate and review the entry. onCreate parses the entry,
 * sets the shared mediaid and starts ViewReviews, which loads the user's saved review so the
 * rating dialog opens prefilled. Three int fields coordinate the flow: statereview records that
 * the review fetch has finished, reviewclick records a pending request to open the dialog, and
 * flag picks what happens after the interstitial closes. Submitting the dialog calls AddRate,
 * which posts the rating and review and sets statereview back to 0.
 */
package com.quick.news.telugunews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.quick.news.telugunews.Aadapter.recycleAdaptor;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.Network.NetworkRequestNew;
import com.quick.news.telugunews.Network.RestAPIBuilderlogin;
import com.quick.news.telugunews.Network.RestApi;
import com.quick.news.telugunews.interfacepk.webclass;
import com.quick.news.telugunews.model.list.Datum;
import com.quick.news.telugunews.model.list.MediaDetailItem;
import com.quick.news.telugunews.model.list.Response;
import com.quick.news.telugunews.model.review.Datas;
import com.quick.news.telugunews.model.review.MyReviewItem;
import com.quick.news.telugunews.model.review.OtherReviewItem;
import com.quick.news.telugunews.model.review.RateandReview;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements RatingDialogListener to receive the rating dialog's button results, and webclass,
 * whose callback opens a given link in webview1Activity.
 */
public class Alldetail extends AppCompatActivity implements RatingDialogListener, webclass {
    TextView medai_name, description, State, Language;
    LinearLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    List<MediaDetailItem> media_details;
    Datum jsonFavorites;
    recycleAdaptor adaptor;
    RestApi restApi;
    RatingBar myratingbar;
    RatingBar ratingbar2;
    Button addreview, viewmore, cancel, okay, update;
    Context context;
    /**
     * Static, so it is shared by every instance; onCreate overwrites it with the current entry's
     * id, which AddRate and ViewReviews both send.
     */
    static String mediaid;
    static ArrayList<String> name;
    List<String> data;
    Response response;
    RateandReview rateandReview;
    List<Datas> datas;
    List<MyReviewItem> myReviewItems;
    static List<OtherReviewItem> otherReviewItems;
    String reviews;
    String myname;
    String Nextflag;
    EditText review;
    InterstitialAd interstitial;
    List<Datas> infomore;
    PreferenceHelper preferenceHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alldetail);
        preferenceHelper = new PreferenceHelper(this);
        Intent intent = getIntent();
        datas = new ArrayList<>();
        restApi = RestAPIBuilderlogin.buildRetrofitService();
        infomore = new ArrayList<>();
        myReviewItems = new ArrayList<>();
        otherReviewItems = new ArrayList<>();
        ratingbar2 = findViewById(R.id.ratingBar2);
        RelativeLayout banner_container = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferenceHelper.getAd1());
        banner_container.addView(adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();

        adView.loadAd(bannerAdRequest);
        MobileAds.initialize(this,
                preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);
        // Runs when the interstitial is dismissed; flag is 1 after the reviews button and 2 after
        // back, and with flag 0 nothing follows.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (flag == 1) {
                    Intent intent = new Intent(Alldetail.this, view_rate.class);
                    startActivity(intent);
                }
                if (flag == 2) {
                    finish();
                }
            }
        });
        medai_name = findViewById(R.id.medai_name);
        description = findViewById(R.id.description);
        State = findViewById(R.id.state);
        addreview = findViewById(R.id.addreview);
        viewmore = findViewById(R.id.Reviews);
        Gson gson = new Gson();
        // The intent must carry the entry as a Datum JSON string under "intentData"; the name,
        // description, rating and detail list below all come from it.
        jsonFavorites = gson.fromJson(intent.getStringExtra("intentData"), Datum.class);
        Log.d("fromDetail", intent.getStringExtra("from"));
        mediaid = jsonFavorites.getMediaId();
        String name = jsonFavorites.getName();
        String desc = jsonFavorites.getDescription();
        String rating = jsonFavorites.getAvgRating();
        media_details = jsonFavorites.getMediaDetail();
        // The average rating arrives as a string, so "3.5" becomes 3.5 filled stars.
        ratingbar2.setRating(Float.parseFloat(rating));
        Log.v("jsfhdf", "" + media_details);
        medai_name.setText(name);
        getSupportActionBar().setTitle(name);
        description.setText(desc);

        // Starts the asynchronous fetch of the user's own review early, so the dialog values are
        // usually ready before Add Review is tapped.
        ViewReviews();
        recyclerView = findViewById(R.id.recycler_list);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adaptor = new recycleAdaptor(media_details, R.layout.url, getApplicationContext(), Alldetail.this);
        recyclerView.setAdapter(adaptor);
        viewmore.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View view) {
                flag = 1;
                // If an ad is ready it is shown and onAdClosed opens view_rate because flag is 1;
                // otherwise view_rate opens at once.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent1 = new Intent(Alldetail.this, view_rate.class);
                    startActivity(intent1);
                }
            }
        });

        addreview.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View view) {
                // A user with no stored id is sent to LoginActivity instead of the rating flow.
                if (TextUtils.isEmpty(preferenceHelper.getUserId()) || preferenceHelper.getUserId().equals("")) {
                    Intent intent = new Intent(Alldetail.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    // reviewclick marks a pending dialog; when statereview is 0 the fetch has not
                    // finished or was reset by a submit, so ViewReviews runs and opens the dialog
                    // itself when done.
                    reviewclick = 1;
                    if (statereview == 0) {
                        ViewReviews();
                    } else {
                        showRatingDialog();
                    }
                }
            }
        });
    }

    public AdRequest adRequest1;

    /**
     * Defaults used to prefill the rating dialog until a saved review replaces them; the rating is
     * kept as a string because it is sent as a request parameter and parsed in showRatingDialog.
     */
    String userreview = "Good News Media Provider...", userrating = "3";
    // flag: 1 opens the reviews screen, 2 finishes the activity once the interstitial closes
    int statereview = 0, reviewclick = 0, flag = 0;

    /**
     * Posts the user's rating and review for this media entry and shows the server message in an
     * alert; statereview returns to 0, so the next Add Review click fetches the saved review again
     * before the dialog opens.
     */
    private void AddRate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        params.put("media_id", mediaid);
        params.put("user_id", preferenceHelper.getUserId());
        params.put("rating", userrating);
        params.put("review", userreview);

        // The request runs asynchronously; the first lambda gets the response body as a JSON
        // string and the second gets the error.
        NetworkRequestNew.performAsyncRequest(restApi.addrating(params), (json) -> {
            Log.d("ID", " > > " + json);
            try {
                response = LoganSquare.parse(json, Response.class);
                String msg = response.getMsg();
                statereview = 0;
                DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    }
                };
                // Inside the lambda this is still the activity, so the alert is built on the
                // activity context.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("" + msg);
                builder.setPositiveButton("OK", dialogClickListener);
                builder.setCancelable(true);
                builder.create().show();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
                e.printStackTrace();
            }
        }, (err) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(this, "" + err, Toast.LENGTH_SHORT).show();
            Log.d("ERROR ", "" + err);
            Toast.makeText(this, "Problem To Load", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Fetches page 1 of reviews for this user and media entry behind a progress dialog, which both
     * the success and error paths remove.
     */
    private void ViewReviews() {
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        params.put("user_id", preferenceHelper.getUserId());
        params.put("media_id", mediaid);
        params.put("page", "1");
        NetworkRequestNew.performAsyncRequest(restApi.viewlist(params), (json) -> {
            Log.d("ID", " > > " + json);
            try {
                Andyutil.removeCustomProgressDialog();
                rateandReview = LoganSquare.parse(json, RateandReview.class);
                String rev = rateandReview.getStatus();
                // Status is compared as the string "true"; any other value skips the prefill but
                // still marks the fetch as finished.
                if (rev.equals("true")) {
                    datas.addAll(rateandReview.getData());

                    // Only the first data entry's own-review list is read, and its first item
                    // supplies the name, review and rating.
                    myReviewItems.addAll(datas.get(0).getMyReview());
                    if (!myReviewItems.isEmpty()) {
                        myname = myReviewItems.get(0).getName();
                        userreview = myReviewItems.get(0).getReview();
                        userrating = myReviewItems.get(0).getRating();
                        // Empty stored values fall back to the defaults. This keeps the dialog's
                        // comment prefilled and keeps Integer.parseInt in
                        // showRatingDialog from getting an empty string.
                        if(userreview.equals("")){
                            userreview = "Good News Media Provider...";
                        }
                        if(userrating.equals("")){
                            userrating = "3";
                        }
                    }
                    // Both lists are cleared after use so the next fetch starts empty; otherwise
                    // addAll would append, and get(0) would keep reading the earlier result.
                    datas.clear();
                    myReviewItems.clear();
                    statereview = 1;
                    // reviewclick is 1 only when this fetch came from an Add Review click, so the
                    // fetch started in onCreate just prefills and does not pop up the dialog.
                    if (reviewclick == 1) {
                        reviewclick = 0;
                        showRatingDialog();
                    }
                } else {
                    statereview = 1;
                    if (reviewclick == 1) {
                        reviewclick = 0;
                        showRatingDialog();
                    }
                }
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
                e.printStackTrace();
            }
        }, (err) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(this, "Problem To Load", Toast.LENGTH_SHORT).show();
        });
    }

    private void showRatingDialog() {

        // userrating "3" gives a default of three stars; the five note descriptions line up with
        // the five stars, and the chosen button comes back through the listener methods below.
        int rating = Integer.parseInt(userrating);
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Submit")
                .setNegativeButtonText("Cancel")
                .setNeutralButtonText("Later")
                .setNumberOfStars(5)
                .setDefaultRating(rating)
                .setTitle("Rate This Media Provider")
                .setTitleTextColor(R.color.titleTextColor)
                .setDescriptionTextColor(R.color.descriptionTextColor)
                .setNoteDescriptions(Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "Excellent !!!"))
                .setDefaultComment(userreview)
                .setCommentTextColor(R.color.matblack)
                .setCommentBackgroundColor(R.color.grey)
                .setWindowAnimation(R.style.MyDialogSlideVerticalAnimation)
                .create(Alldetail.this)
                .show();
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        // String.valueOf of an int is never empty, so only an empty comment triggers the toast;
        // for example a rating of 4 with comment "" shows the toast and sends nothing.
        userrating = String.valueOf(rating);
        userreview = comment;
        if (userreview.equals("") || userrating.equals("")) {
            Toast.makeText(this, "Rating And Review Compulsory.", Toast.LENGTH_SHORT).show();
        } else {
            AddRate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh interstitial each time the activity resumes, so one can be ready again
        // after an earlier one was shown.
        interstitial.loadAd(adRequest1);
    }

    @Override
    public void callback(String link) {

            // Passes the link as the "link" extra; FLAG_ACTIVITY_NEW_TASK lets the start succeed
            // from a caller holding a non-activity context.
            Intent intent = new Intent(this, webview1Activity.class);
            intent.putExtra("link", link);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);


    }

    @Override
    public void onBackPressed() {
        // flag 2 makes onAdClosed finish the activity after the ad, so leaving waits until the ad
        // is dismissed; with no ad loaded it finishes at once.
        flag = 2;
             if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            } else {
                finish();
            }
    }
}
