/*
 * Lists the media entries the backend returns for this app and user, lets the user filter them by
 * state from the search box, and opens MyMediaDetail for a chosen entry. onCreate sets up the
 * views, the ads and empty lists, then calls getNewspaper, whose Retrofit callback fills data and
 * installs Adaptor2. The flag field ties user actions to the shared interstitial: a back press
 * sets 1 and an item choice sets 2, and the value set when the ad closes decides whether to finish
 * or open the detail screen. The request reads WelcomeActivity.id, so WelcomeActivity must have
 * fetched it earlier in the process.
 */
package com.quick.news.telugunews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.quick.news.telugunews.Aadapter.Adaptor2;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.New.ServiceGenerator;
import com.quick.news.telugunews.interfacepk.mymedias;
import com.quick.news.telugunews.model.Mymedia.Datum2;
import com.quick.news.telugunews.model.Mymedia.MyMediaModel;
import com.quick.news.telugunews.model.channellist.mediadetails;
import com.quick.news.telugunews.servieces.interfaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMedias extends AppCompatActivity implements mymedias {

    InterstitialAd interstitial;
    public AdRequest adRequest1;
    Adaptor2 adaptor;
    GridLayoutManager linearLayoutManager;
    RecyclerView recyclerView;
    /**
     * 0 before any action, 1 after a back press, 2 after an item is chosen; read by the
     * interstitial's onAdClosed.
     */
    int flag = 0;
    ArrayList<Datum2> data;
    ProgressBar progressBar;
    Datum2 itemdata;
    ArrayList<mediadetails> data1;
    /**
     * Static so MyMediaDetail can read them; each run of onCreate replaces them with new empty
     * lists.
     */
    static ArrayList<String> urllists;
    static ArrayList<String> namelists;
    private PreferenceHelper preferenceHelper;
    String productname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medias);

        recyclerView = findViewById(R.id.mymedia_recycler_view);
        preferenceHelper = new PreferenceHelper(this);
        // With a span count of 1 the grid lays items out as a single vertical column.
        linearLayoutManager = new GridLayoutManager(this, 1);

        RelativeLayout adContainer = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);
        // While flag is still 0, closing an ad does nothing, because onAdClosed acts only for 1
        // (finish) or 2 (open the chosen item).
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                if (flag == 1) {
                    MyMedias.this.finish();
                } else if (flag == 2) {
                    nextflag();
                }

            }
        });


        recyclerView.setLayoutManager(linearLayoutManager);

        data = new ArrayList<Datum2>();
        namelists = new ArrayList<>();
        data1 = new ArrayList<mediadetails>();
        urllists = new ArrayList<>();

        getNewspaper();

    }

    public void getNewspaper() {

        Andyutil.showCustomProgressDialog(MyMedias.this, "Loading...", false);
        final interfaces service = ServiceGenerator.createService(interfaces.class, "admin", "password");

        Map<String, String> jsonParams = new HashMap<String, String>();

        // app_id comes from the static WelcomeActivity.id, which is null if WelcomeActivity never
        // received it.
        jsonParams.put("app_id", WelcomeActivity.id);
        jsonParams.put("user_id", preferenceHelper.getUserId());
        Call<MyMediaModel> call1 = service.getjoblist2(jsonParams);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so these callbacks can touch the views.
        call1.enqueue(new Callback<MyMediaModel>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onResponse(Call<MyMediaModel> call, Response<MyMediaModel> response) {


                // Status is compared as the string "true". Any other value, or an error answer,
                // shows "Media not Available", and OK closes the screen.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    // The search listener loops over this same list, so every filter starts from
                    // the full response.
                    data.addAll(response.body().getData());

                    Log.d("allmymedias>>", "" + data);
                    adaptor = new Adaptor2(data, R.layout.listofmymedia, getApplicationContext(), MyMedias.this);
                    recyclerView.setAdapter(adaptor);

                    Log.v("response", response.message());
                    Andyutil.removeCustomProgressDialog();
                } else {
                    Log.d("jdfh4", "empty");

                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            switch (which) {

                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // Only BUTTON_POSITIVE is handled, so cancelling the alert
                                    // with back or an outside touch skips this listener and leaves
                                    // the screen and progress dialog as they are.
                                    Andyutil.removeCustomProgressDialog();
                                    MyMedias.this.finish();
                                    Andyutil.removeCustomProgressDialog();
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyMedias.this);
                    builder.setMessage("Media not Available");
                    builder.setPositiveButton("OK", dialogClickListener);
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }

            @Override
            public void onFailure(Call<MyMediaModel> call, Throwable t) {
                // On a network or conversion failure the screen stays open with an empty list, and
                // only a toast is shown.
                Andyutil.removeCustomProgressDialog();
                Toast.makeText(MyMedias.this, "CAN'T CONNECT", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchitem = menu.findItem(R.id.search);
        // The query listener is attached each time the options menu is created.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchitem);
        search(searchView);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                Log.d("searchstring", newText);
                // Both the query and each state are lowercased, so matching ignores case, and an
                // empty query is contained in every state and selects every item. Example: typing
                // "Tel" gives "tel", which keeps an entry whose state is "Telangana".
                String userInput = newText.toLowerCase();
                ArrayList<Datum2> newList = new ArrayList<>();

                // filter by state
                for (Datum2 name : data) {
                    if (name.getState().toLowerCase().contains(userInput)) {
                        newList.add(name);
                    }
                }
                adaptor.setFilter(newList);
                return true;
            }
        });
    }


    @Override
    public void callback(Datum2 obj) {

        itemdata = obj;
        flag = 2;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // With no ad ready the detail screen opens at once, and flag stays 2 until the next
            // back press.
            nextflag();

        }
    }

    public void nextflag() {
        Intent intent = new Intent(MyMedias.this, MyMediaDetail.class);
        // The whole item goes through Gson and is parsed back by MyMediaDetail from "intentData2";
        // there "from2" is only logged.
        String intentData2 = new Gson().toJson(itemdata);
        intent.putExtra("intentData2", intentData2);
        Log.d("intentData2", intentData2);
        intent.putExtra("from2", "main");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Set before the ad is shown so that onAdClosed finishes the screen instead of opening an
        // item.
        flag = 1;

        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial can be shown once per load, so a fresh request is made whenever the
        // screen comes back to the foreground, for example after the detail screen or the ad
        // itself closes.
        interstitial.loadAd(adRequest1);
    }
}
