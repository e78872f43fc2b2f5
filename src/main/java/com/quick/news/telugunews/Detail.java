/*
 * Shows a three-column grid of media entries for a chosen language, with a search box that filters
 * the grid by name and ads around navigation. Startup fills the language spinner from a server
 * call, and choosing a spinner row starts one of two list requests whose reply rebuilds the
 * adapter over the shared data list. A tapped entry arrives through callback. Both that and the
 * back button show the interstitial first when one is loaded, and flag tells the ad's close
 * handler whether to open the entry screen or finish. The media type sent with every list request
 * is fixed in onCreate from First.type.
 */
package com.quick.news.telugunews;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.quick.news.telugunews.Aadapter.Adaptor;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.New.ServiceGenerator;
import com.quick.news.telugunews.interfacepk.allmedias;
import com.quick.news.telugunews.model.channellist.Chennallist;
import com.quick.news.telugunews.model.channellist.Datum;
import com.quick.news.telugunews.model.channellist.mediadetails;
import com.quick.news.telugunews.model.state.DataItem;
import com.quick.news.telugunews.model.state.Statelist;
import com.quick.news.telugunews.servieces.interfaces;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Detail extends AppCompatActivity implements allmedias {
    Spinner spnstate;
    Adaptor adaptor;
    ProgressBar progressBar;
    GridLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    /**
     * Backing list for the grid. Both loaders clear and refill it, and the search listener reads
     * it, so it always holds the full unfiltered reply.
     */
    ArrayList<Datum> data;
    ArrayList<mediadetails> data1;
    /**
     * Spinner rows. After a non-empty language load, index 0 is the language string resource and
     * the server languages follow it.
     */
    ArrayList<String> state;
    ArrayAdapter<String> spinnerArrayAdapter;
    String langtype;
    private PreferenceHelper preferenceHelper;
    /**
     * Sent as media_type; onCreate replaces this default with "1", "2" or "3" from First.type.
     */
    String type = "1";
    static ArrayList<String> urllist;
    InterstitialAd interstitial;
    /**
     * Stays 0 until navigation starts; onBackPressed sets 1 and callback sets 2 just before the
     * interstitial may show.
     */
    int flag = 0;
    public AdRequest adRequest1;
    /**
     * Entry chosen in callback, read later by nextflag, which may run only after the ad closes.
     */
    Datum itemdata;
    String productname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);
        preferenceHelper = new PreferenceHelper(this);
        spnstate = findViewById(R.id.spnstate);
        state = new ArrayList<>();
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, state);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnstate.setAdapter(spinnerArrayAdapter);
        spnstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // The text of the selected row decides the request: the language resource string
                // at row 0 goes to getNewspaper, which filters by app and user, and any other row
                // goes to getdata, which filters by that language.
                langtype = spnstate.getItemAtPosition(spnstate.getSelectedItemPosition()).toString();
                if (langtype.equals(getString(R.string.language))) {
                    getNewspaper();
                } else
                    getdata();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        recyclerView = findViewById(R.id.sayri_recycler_view);
        // Three columns per row.
        linearLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();
        RelativeLayout adMobView = findViewById(R.id.adMobView);

        // The banner is built in code and added to the adMobView container, with its unit id read
        // from preferences.
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(preferenceHelper.getAd1());
        adMobView.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // getAd2 serves here as the initialize argument and again below as the interstitial unit
        // id.
        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        // Loaded once here and again in every onResume, so a shown ad can be replaced after
        // returning from the detail screen.
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // 1 = leaving the screen, 2 = opening the selected item
                if (flag == 1) {
                    finish();
                } else if (flag == 2) {
                    nextflag();
                }
            }
        });
        data1 = new ArrayList<>();

        urllist = new ArrayList<>();
        // Created here but not attached; the RecyclerView gets an adapter only when a list reply
        // arrives, and each reply swaps in a new one.
        adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext(), Detail.this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Values 1 and 2 pick newspapers and channels; any other value falls through to type "3".
        if (First.type == 1) {
            setTitle("News Papers List");
            type = "1";
        } else if (First.type == 2) {
            setTitle("News Channel List");
            type = "2";
        } else {
            setTitle("Daily Special");
            type = "3";
        }

        // Runs last, after views and ads exist, since its reply fills the spinner whose selection
        // starts the list load.
        loadSpinnerData();

    }

    /**
     * Fills the language spinner from the server. A failure or an unsuccessful response shows a
     * message, and every answer hides the progress dialog; the list load shows its own.
     */
    private void loadSpinnerData() {
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        interfaces mUserService = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> params = new HashMap<>();
        mUserService.statelist(params).enqueue(new Callback<Statelist>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<Statelist> call, Response<Statelist> response) {
                if (response.isSuccessful()) {
                    ArrayList<DataItem> jobslist = new ArrayList<>();
                    // The loop below builds the spinner rows. Example: server languages [A, null,
                    // R, B], where R equals the resource string, give rows [R, A, B].
                    jobslist.addAll(response.body().getData());
                    for (int i = 0; i < jobslist.size(); i++) {
                        // The resource string is added once, before the first server item, and
                        // only when the server list is non-empty; an empty list leaves the spinner
                        // without rows, so no list request is ever made.
                        if (i == 0) {
                            state.add(getString(R.string.language));
                        }
                        // A null language throws when equals is called on it, and the empty catch
                        // skips that entry. Entries equal to the resource string are dropped so it
                        // appears only at index 0. Duplicate languages are kept.
                        try {
                            if (!jobslist.get(i).getLanguage().equals(null))
                                if (!jobslist.get(i).getLanguage().equals(getString(R.string.language)))
                                    state.add(jobslist.get(i).getLanguage());
                        } catch (Exception e) {

                        }

                    }
                    // Without this the spinner keeps showing its earlier, empty row set.
                    spinnerArrayAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(Detail.this, "All Languages Will Load soon", Toast.LENGTH_SHORT).show();
                }
                Andyutil.removeCustomProgressDialog();
            }

            @Override
            public void onFailure(Call<Statelist> call, Throwable t) {
                Log.d("response_f", "fmewkojmro");
                Toast.makeText(Detail.this, "CAN'T CONNECT", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        });
    }


    /**
     * Loads the list for row 0 using the app id, media type and stored user id. The progress
     * dialog shown here is removed by both onResponse and onFailure, and a failure leaves the
     * previous grid on screen.
     */
    public void getNewspaper() {
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        interfaces mUserService = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        params.put("media_type", type);
        params.put("user_id", preferenceHelper.getUserId());
        Log.d("mmmm>>", WelcomeActivity.id + "," + type + "," + preferenceHelper.getUserId());

        mUserService.getjoblist(params).enqueue(new Callback<Chennallist>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                // Cleared before either branch, so entries from an earlier choice never mix with
                // this reply.
                data.clear();
                // When "more" is "0", only a single fixed entry is shown instead of the server list
                if (preferenceHelper.getmore().equals("0")) {
                    Datum datum = new Datum();
                    datum.setAvgRating("4");
                    datum.setDescription("Hello! Saurashtra has almost 30,00,000 (3 million) daily viewers. Channel is broadcast in 7 districts of Saurashtra region of Gujarat among over 100 villages for 365 days a year and 24 hours a day. The channel is into existence since last seventeen years. It was established in 1999 \u2013 2000.\u201d News is broadcast through 40 news centers all over Saurashtra.");
                    datum.setLanguage("Gujarati");
                    datum.setLogo("Hello Saurashtra");
                    datum.setName("Hello Saurashtra");
                    datum.setMediaId("1161");
                    // The entry carries a single detail link, set through the constructor and
                    // again through the setters.
                    ArrayList<mediadetails> dataitm = new ArrayList<>();
                    mediadetails itm = new mediadetails("Read All News for Rating", "http://www.hellosaurashtra.com/");
                    itm.setName("Read All News for Rating");
                    itm.setUrl("http://www.hellosaurashtra.com/");
                    dataitm.add(itm);

                    datum.setMediaDetail(dataitm);
                    data.add(datum);
                }
                else if (response.isSuccessful()) {
                    // This branch reads the body of a successful answer; an error answer leaves the
                    // list empty. The fixed-entry branch above never reads the response, so it
                    // shows the same entry whatever the server returned.
                    data.addAll(response.body().getData());
                }
                // The new adapter is attached and also replaces the field that the search listener
                // filters, so later searches act on this reply.
                adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext(), Detail.this);
                recyclerView.setAdapter(adaptor);
                Log.v("response", response.message());
                Andyutil.removeCustomProgressDialog();

            }

            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Andyutil.removeCustomProgressDialog();
            }
        });
    }

    /**
     * Loads the list for the chosen language and media type, for every spinner row other than row
     * 0.
     */
    public void getdata() {
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        interfaces mUserService = ServiceGenerator.createService(interfaces.class, "admin", "password");
        HashMap<String, String> params = new HashMap<>();
        // langtype holds the text of the selected spinner row, set just before this call.
        params.put("language", langtype);
        params.put("media_type", type);
        mUserService.getmedia(params).enqueue(new Callback<Chennallist>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<Chennallist> call, Response<Chennallist> response) {
                // Unlike getNewspaper, the dialog is removed before the list is rebuilt rather
                // than after.
                Andyutil.removeCustomProgressDialog();
                data.clear();
                // When "more" is "0", only a single fixed entry is shown instead of the server list
                if (preferenceHelper.getmore().equals("0")) {

                    Datum datum = new Datum();
                    datum.setAvgRating("4");
                    datum.setDescription("Hello! Saurashtra has almost 30,00,000 (3 million) daily viewers. Channel is broadcast in 7 districts of Saurashtra region of Gujarat among over 100 villages for 365 days a year and 24 hours a day. The channel is into existence since last seventeen years. It was established in 1999 \u2013 2000.\u201d News is broadcast through 40 news centers all over Saurashtra.");
                    datum.setLanguage("Gujarati");
                    datum.setLogo("Hello Saurashtra");
                    datum.setName("Hello Saurashtra");
                    datum.setMediaId("1161");
                    ArrayList<mediadetails> dataitm = new ArrayList<>();
                    mediadetails itm = new mediadetails("Read All News for Rating", "http://www.hellosaurashtra.com/");
                    itm.setName("Read All News for Rating");
                    itm.setUrl("http://www.hellosaurashtra.com/");
                    dataitm.add(itm);

                    datum.setMediaDetail(dataitm);
                    data.add(datum);
                } else if (response.isSuccessful()) {
                    data.addAll(response.body().getData());
                }
                adaptor = new Adaptor(data, R.layout.listofchennal, getApplicationContext(),Detail.this);
                recyclerView.setAdapter(adaptor);
                Log.v("response", response.message());


            }

            @Override
            public void onFailure(Call<Chennallist> call, Throwable t) {
                Andyutil.removeCustomProgressDialog();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view is wired to the name filter below.
        final MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        search(searchView);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Filtering always runs over the full data list, not the last filtered list, so deleting
     * characters widens the result again.
     */
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to the SearchView's default; filtering
                // already happened on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("searchstring", newText);
                // Both sides are lowercased, so matching ignores case. Example: with names "TV9"
                // and "NTV", "tv" keeps both, "n" keeps only "NTV", and an empty query keeps every
                // entry because every string contains "".
                newText = newText.toLowerCase();
                ArrayList<Datum> newList = new ArrayList<>();
                for (Datum datum : data) {
                    String name = datum.getName().toLowerCase();
                    if (name.contains(newText)) {
                        newList.add(datum);
                    }
                }
                // Hands the matches to the current adapter without touching data.
                adaptor.setFilter(newList);
                return true;
            }
        });
    }

    @Override
    public void callback(Datum data) {
        itemdata = data;
        // Setting 2 makes the ad close handler call nextflag; with no loaded ad, nextflag runs at
        // once.
        flag = 2;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            nextflag();
        }

    }

    /**
     * Serializes the chosen entry to JSON with Gson and sends it as the intentData extra, with
     * from set to main, so Alldetail can rebuild it.
     */
    public void nextflag() {
        Intent a = new Intent(this, Alldetail.class);
        Gson gson = new Gson();
        String inputString = gson.toJson(itemdata);
        a.putExtra("intentData", inputString);
        Log.d("intentData", inputString);
        a.putExtra("from", "main");
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh interstitial each time the screen returns, since a shown ad is not
        // loaded again on its own.
        interstitial.loadAd(adRequest1);
    }

    @Override
    public void onBackPressed() {
        // Setting 1 makes the ad close handler finish the activity; with no loaded ad it finishes
        // at once.
        flag = 1;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }


    }
