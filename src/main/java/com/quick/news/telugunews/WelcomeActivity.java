/*
 * Shows a one-page welcome pager and fetches this app's configuration from the backend before
 * letting the user move on. getappid posts the package name. On a "true" status it stores the
 * first item's id in the static field id and four ad values through PreferenceHelper, sets
 * checkstatus, and only then builds the banner through addd. Past the last page, the Next button
 * opens First only if checkstatus is true, and otherwise retries the request. No network at start
 * gives a dialog that closes the screen, while a failed or rejected request offers Retry or
 * exiting the process.
 */
package com.quick.news.telugunews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.Network.NetworkRequestNew;
import com.quick.news.telugunews.Network.RestApi;
import com.quick.news.telugunews.Network.RestApiBuilder;
import com.quick.news.telugunews.model.info.DataItem;
import com.quick.news.telugunews.model.info.Infodata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    /**
     * Layout ids, one per pager page; its length drives the page count, the number of dots and the
     * last-page check.
     */
    private int[] layouts;
    private Button btnNext;
    private PreferenceHelper preferenceHelper;
    RelativeLayout adContainer;
    private MyViewPagerAdapter myViewPagerAdapter;
    private RestApi restApi;
    Infodata info;
    /**
     * Static so other screens can send it; MyMedias reads it as app_id.
     */
    static String id;

    /**
     * Becomes true only once getappid has stored the configuration, and it gates the move to the
     * home screen.
     */
    boolean checkstatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = new PreferenceHelper(this);
        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnNext = findViewById(R.id.btn_next);
        restApi = RestApiBuilder.buildRetrofitService();

        // layouts of all welcome sliders
        layouts = new int[]{
                R.layout.welcome_slide1
        };

        // adding bottom dots
        addBottomDots(0);
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // Without a connection no request is made, and the only way on is the dialog's OK, which
        // finishes the activity.
        if (isNetworkConnected()) {
            getappid();

        } else if (!isNetworkConnected()) {
            showAlertDialog(WelcomeActivity.this, "No Internet Connection",
                    "You don't have internet connection.Start Connection and Come Back.", false);
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = getItem(+1);
                if (current < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else if (checkstatus) {
                    launchHomeScreen();
                } else {
                    Toast.makeText(WelcomeActivity.this, "Weak internet connection please try again.", Toast.LENGTH_SHORT).show();
                    // A new request starts here, and if it succeeds checkstatus is set so the next
                    // press launches First.
                    getappid();

                }

            }
        });

    }


    /**
     * Must run after putAd1, because the banner's ad unit id is read from PreferenceHelper when
     * the view is built. The container is shown once an ad loads and hidden when loading fails.
     */
    public void addd() {


        adContainer = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferenceHelper.getAd1());
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }


        });

    }


    /**
     * Each page's key is its inflated view, which isViewFromObject compares by identity and
     * destroyItem removes from the container.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the view is added by hand on the next line, as
            // PagerAdapter expects.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // All dots are redrawn on each page change so that only the new page's dot has the
            // active color.
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Rebuilds all dots from scratch: each gets the inactive color for currentPage, and then the
     * dot at currentPage is recolored active. Both color arrays are indexed by page, so each needs
     * at least layouts.length entries. Example: currentPage 0 with one layout gives one bullet
     * colored colorsActive[0].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the index when layouts is empty.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    private int getItem(int i) {
        // Offset from the current pager position; a result equal to layouts.length means past the
        // last page.
        return viewPager.getCurrentItem() + i;
    }

    private void launchHomeScreen() {
        startActivity(new Intent(WelcomeActivity.this, First.class));
        finish();
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from Lollipop (API 21) on, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void getappid() {
        // The progress dialog is shown on every call, including retries, and each success or error
        // path below removes it.
        Andyutil.showCustomProgressDialog(WelcomeActivity.this, "Loading...", false);
        Map<String, String> params = new HashMap<>();
        // The backend looks up the configuration by this package name.
        params.put("application_id", "com.quick.news.telugunews");

        NetworkRequestNew.performAsyncRequest(restApi.getinfo(params),
                (data) -> {
                    Log.d("ID", " > > " + data);
                    try {
                        // A parse error throws IOException, which leads to the retry/exit dialog,
                        // as does a status other than "true".
                        info = LoganSquare.parse(data, Infodata.class);
                        if (info.getStatus().equals("true")) {

                            List<DataItem> dataItem = new ArrayList<DataItem>();
                            dataItem.addAll(info.getData());

                            // Only the first DataItem is read, so a "true" response must carry at
                            // least one entry in data.
                            id = dataItem.get(0).getId();
                            // Each stored value comes from a different field: unit3 goes to
                            // putmore, unit1 to putAd1 (the banner), unit2 to putAd2 (the
                            // interstitials in MyMedias and MyMediaDetail), and more1 to putAd3.
                            preferenceHelper.putmore(dataItem.get(0).getUnit3().toString());
                            preferenceHelper.putAd1(dataItem.get(0).getUnit1().toString());
                            preferenceHelper.putAd2(dataItem.get(0).getUnit2().toString());
                            preferenceHelper.putAd3(dataItem.get(0).getMore1().toString());
                            // Set before addd, so the Next button can proceed even if the banner
                            // then fails to load.
                            checkstatus = true;
                            addd();
                            Andyutil.removeCustomProgressDialog();
                        } else {
                            exitdialog();
                            Andyutil.removeCustomProgressDialog();
                        }
                    } catch (IOException e) {
                        exitdialog();
                        Andyutil.removeCustomProgressDialog();

                    }

                }, (error) -> {
                    // A failed request from performAsyncRequest takes the same Retry/Exit path as
                    // a bad status.
                    Andyutil.removeCustomProgressDialog();

                    exitdialog();
                }
        );
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network; otherwise the network must be both available and
        // connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * The dialog cannot be cancelled, so OK, which finishes the activity, is the only way to
     * dismiss it.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean between) {


        AlertDialog netDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        netDialog.setCancelable(false);
        netDialog.setTitle(title);

        // Setting Dialog Message
        netDialog.setMessage(message);

        netDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        netDialog.show();
    }

    /**
     * Retry calls getappid again, which shows a new progress dialog and may lead back here. Exit
     * ends the whole process with System.exit(0), not just this activity.
     */
    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        getappid();

                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        System.exit(0);

                        break;
                }
            }
        };
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(WelcomeActivity.this);
        builder.setMessage("Weak Internet Connection !!")
                .setPositiveButton("Retry", dialogClickListener)
                .setTitle("")
                .setNegativeButton("Exit", dialogClickListener).show();

    }
}
