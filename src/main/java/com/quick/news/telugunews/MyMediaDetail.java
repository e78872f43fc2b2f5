/*
 * Shows one media entry passed in from MyMedias as JSON. The entry's name and description fill two
 * text views, and its media detail list fills a recycler through recycleAdaptor2. A banner ad and
 * an interstitial both load at start. Pressing back shows the interstitial when it is ready, and
 * the activity finishes once the ad closes; otherwise it finishes at once. The caller must supply
 * the extra "intentData2", holding a Gson-serialized Datum2.
 */
package com.quick.news.telugunews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.quick.news.telugunews.Aadapter.recycleAdaptor2;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.model.Mymedia.Datum2;
import com.quick.news.telugunews.model.channellist.mediadetails;

import java.util.ArrayList;
import java.util.List;

public class MyMediaDetail extends AppCompatActivity {


    static ArrayList<String> rew;
    static ArrayList<String> name;
    static ArrayList<String> rating;

    Context context;
    String Rate;
    String reviews;


    TextView medai_name, description;

    boolean status;
    ImageView thumbnail_image_header;


    Datum2 jsonFavorites;

    recycleAdaptor2 adaptor;
    RecyclerView recyclerView;

    List<mediadetails> media_details;
    List<String> urls;
    List<String> data;
    String tag;
    PreferenceHelper preferenceHelper;

    public AdRequest adRequest1;
    InterstitialAd interstitial;

    LinearLayoutManager linearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_media_detail);

        Intent i = getIntent();

        // These point at the static lists MyMedias creates in its onCreate, so they are null if
        // MyMedias has not run in this process.
        data = MyMedias.namelists;
        urls = MyMedias.urllists;



        preferenceHelper = new PreferenceHelper(this);

        RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        // Ad unit ids come from PreferenceHelper, which WelcomeActivity fills through putAd1 and
        // putAd2 after its info request succeeds.
        adView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);
        // This listener is what finishes the screen after an ad was shown, since onBackPressed
        // calls finish only when no ad is shown.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                finish();
            }
        });

        rew = new ArrayList<>();
        name = new ArrayList<>();
        rating = new ArrayList<>();

        medai_name = findViewById(R.id.medai_name2);
        description = findViewById(R.id.description2);


        // The JSON is the Datum2 that MyMedias.nextflag serialized with Gson, so both sides must
        // use the same Datum2 type.
        jsonFavorites = new Gson().fromJson(i.getStringExtra("intentData2"), Datum2.class);
        Log.d("fromDetail2", i.getStringExtra("from2"));

        String name = jsonFavorites.getName();
        String desc = jsonFavorites.getDescription();
        List<mediadetails> mediadetailsList = jsonFavorites.getMediaDetail();

        medai_name.setText(name);
        description.setText(desc);

        recyclerView = findViewById(R.id.recycler_list2);
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Items come straight from the parsed Datum2, each drawn with layout url2, and the
        // application context is passed rather than the activity.
        adaptor = new recycleAdaptor2(mediadetailsList, R.layout.url2,this.getApplicationContext());
        recyclerView.setAdapter(adaptor);

    }

    @Override
    public void onBackPressed() {
        // While the ad is still loading, or if it failed, isLoaded is false and the screen closes
        // without an ad.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

}
