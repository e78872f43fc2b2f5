/*
 * Main screen with the category buttons, a navigation drawer, a banner ad and an interstitial ad;
 * its login and logout controls depend on whether PreferenceHelper holds a user id. Each
 * navigation button records its destination in flag (and in type for Detail), then either shows a
 * loaded interstitial or starts the screen at once. When the interstitial closes, onAdClosed reads
 * flag and starts that same screen. onCreate creates interstitial before any click or onResume
 * uses it, and onResume requests a fresh ad each time the screen returns. Logout clears the stored
 * user and calls recreate, so onCreate rebuilds the labels and drawer menu for the logged-out
 * state.
 */
package com.quick.news.telugunews;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quick.news.telugunews.Extra.PreferenceHelper;

public class First extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Button btnchannel, btnmedia, btnother, btncreatemedia,btntop1,btntop2,btntop3;
    InterstitialAd interstitial;
    private PreferenceHelper preferenceHelper;
    DrawerLayout drawer;
    /**
     * Reused request for the interstitial; onResume loads it again with this same object.
     */
    public AdRequest adRequest1;
    /**
     * Category index set before every Detail start: 1 for btnchannel and btntop2, 2 for btnmedia
     * and btntop3, 3 for btnother. It is static, so every instance of this class shares one value.
     */
    static int type;
    /**
     * Destination to open when the interstitial closes: 1 to 3 open Detail with the matching type,
     * 4 opens AddMedia and 5 opens MyMedias. It starts at 0, and onAdClosed opens nothing for 0.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Supplies the stored user, the ad unit ids and the publisher name used further down.
        preferenceHelper = new PreferenceHelper(this);
        btntop1= findViewById(R.id.btntop1);
        btntop2= findViewById(R.id.btntop2);
        btntop3= findViewById(R.id.btntop3);

        // TextUtils.isEmpty treats a null or empty user id as logged out. The same test drives the
        // click handler and the drawer menu below.
        if(TextUtils.isEmpty(preferenceHelper.getUserId()))
        {
            btntop1.setText("LOGIN");
        }
        else {
            btntop1.setText("LOGOUT");
        }
        btntop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored user id is read again at click time instead of trusting the label, so
                // the action matches the current stored state.
                if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
                    Intent i = new Intent(First.this, LoginActivity.class);

                    startActivity(i);
                } else {
                    // Clearing the stored user and then recreating the activity reruns onCreate,
                    // which relabels this button and swaps in the logged-out drawer menu.
                    preferenceHelper.Logout();

                    recreate();
                    Toast.makeText(First.this, "Successfully Logged out..", Toast.LENGTH_SHORT).show();
                    btntop1.setText("LOGOUT");

                }
            }
        });
        btntop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Both type and flag are set before the choice below, so the direct path and the
                // onAdClosed path both open Detail for category 1.
                type = 1;
                flag=1;
                // If no ad has finished loading, the screen opens at once and no ad is shown.
                // Otherwise the start is left to onAdClosed after the user closes the ad.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(First.this, Detail.class);
                    startActivity(intent);


                }

            }
        });
        btntop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same flow as btntop2, but for category 2, the same pair that btnmedia sets.
                type = 2;
                flag=2;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(First.this, Detail.class);
                    startActivity(intent);
                }


            }
        });
        btnchannel = findViewById(R.id.btnchannel);
        btnmedia = findViewById(R.id.btnmedia);
        btnother = findViewById(R.id.btnother);
        btncreatemedia = findViewById(R.id.btncreatemedia);

        // A builder with no detections enabled yields a policy that checks nothing, and installing
        // it replaces whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // The banner view is created in code and added to the adMobView container; its ad unit id
        // is read from preferences.
        RelativeLayout layout = findViewById(R.id.adMobView);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferenceHelper.getAd1());
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The same preference value serves as the initialization argument here and as the
        // interstitial's ad unit id below.
        MobileAds.initialize(this, preferenceHelper.getAd2());


        // Kept in a field so that onResume can request another interstitial after one has been
        // shown and closed.
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);

        // Runs after the user dismisses a shown interstitial. Example: tapping btnother sets flag
        // to 3, the ad shows, and on close type is set to 3 again and Detail starts.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (flag == 1) {
                    type = 1;
                    Intent intent = new Intent(First.this,Detail.class);
                    startActivity(intent);
                }else if (flag == 2) {
                    type = 2;
                    Intent intent = new Intent(First.this,Detail.class);
                    startActivity(intent);
                }
               else if (flag == 3) {
                    type = 3;
                    Intent intent = new Intent(First.this,Detail.class);
                    startActivity(intent);
                }else if (flag == 4) {
                    Intent intent = new Intent(First.this,AddMedia.class);
                    startActivity(intent);
                }else if (flag == 5) {
                    Intent intent = new Intent(First.this,MyMedias.class);
                    startActivity(intent);
                }
            }
        });


        // Creating media needs a logged-in user. Without a stored user id the login screen opens,
        // flag is left unchanged and no ad is shown.
        btncreatemedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
                    Intent i = new Intent(First.this, LoginActivity.class);

                    startActivity(i);
                } else {
                    flag=4;
                    if (interstitial != null && interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        Intent intent = new Intent(First.this, AddMedia.class);
                        startActivity(intent);


                    }


                }
            }

        });

        // Category 1, the same pair of values as btntop2.
        btnchannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                type = 1;
                flag=1;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(First.this, Detail.class);
                    startActivity(intent);


                }

            }
        });

        btnmedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                type = 2;
                flag=2;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(First.this, Detail.class);
                    startActivity(intent);
                }


            }
        });

        // Category 3; in this screen only this button sets it.
        btnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                type = 3;
                flag=3;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(First.this, Detail.class);
                    startActivity(intent);
                }

            }
        });


        // The toggle ties the drawer to the toolbar's home icon, and syncState makes the icon
        // match whether the drawer is currently open.
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The menu is cleared before inflating so that only one of the two drawer menus is
        // present. The header's name and picture are filled in only for a logged-in user.
        if (TextUtils.isEmpty(preferenceHelper.getUserId())) {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_first_drawer);
        } else {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_home_drawer);
            View headerView = navigationView.getHeaderView(0);
            ImageView iv = headerView.findViewById(R.id.imageView);
            TextView username = headerView.findViewById(R.id.usernames);


            username.setText(preferenceHelper.getUserName());
            // Glide shows the logo drawable while the stored picture loads. With no stored
            // picture, the header keeps the image from its layout.
            if (preferenceHelper.getProfilePicture() != null) {
                Glide.with(First.this).load(preferenceHelper.getProfilePicture()).placeholder(R.drawable.logo).into(iv);
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it ask about
        // leaving.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exitdialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu; returning true makes it shown.
        getMenuInflater().inflate(R.menu.first, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action_settings item shares the app instead of opening settings. Other items fall
        // through to the default handling.
        if (id == R.id.action_settings) {
            shareapp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // nav_camera opens the login screen without checking whether a user is already stored.
        if (id == R.id.nav_camera) {

            Intent i = new Intent(First.this, LoginActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_gallery) {
            // nav_gallery and nav_slideshow reuse the interstitial flow with flags 4 and 5, so
            // onAdClosed opens AddMedia or MyMedias.
            flag=4;
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            } else {

                Intent i = new Intent(First.this, AddMedia.class);
                startActivity(i);

            }

        } else if (id == R.id.nav_slideshow) {
            flag=5;
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            } else {
                Intent i = new Intent(First.this, MyMedias.class);
                startActivity(i);
            }

        } else if (id == R.id.nav_manage) {
            // Same logout path as btntop1: the stored user is cleared, then recreate rebuilds the
            // screen in its logged-out state.
            preferenceHelper.Logout();
            recreate();

            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            // Here the NavigationView itself is passed to close the drawer. The common step at the
            // end closes GravityCompat.START again.
            if (drawerLayout.isDrawerOpen(findViewById(R.id.nav_view))) {
                drawerLayout.closeDrawer(findViewById(R.id.nav_view));
            }
            Toast.makeText(First.this, "Successfully Logged Out.", Toast.LENGTH_SHORT).show();


        } else if (id == R.id.nav_share) {
            shareapp();

        } else if (id == R.id.nav_send) {

            // The publisher name from preferences is appended to the store search query.
            String sMorePub = preferenceHelper.getmore();
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The market: scheme needs an installed store app. Without one, a message is shown.
            i.setData(Uri.parse("market://search?q=pub:" + sMorePub));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(First.this, "No store app found.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_manage1) {
            Intent i = new Intent(Intent.ACTION_VIEW);


            // The declaration text is shown in a cancelable dialog, so back or a tap outside
            // dismisses it.
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage("this app is only social media news app. this app just provide the comparison of all news provider we are given the platform for give the review and rating of news provider and base on that user can fined the best.This app does not own or host any content. our user just insert his media provider information for get the review and rating for trust.If you make use of this application you agree to respect the rights of the content owners.If you are owner of any news site and wish to add/remove your site from the app, then kindly contact us by email. “support@mail.example”\n" +
                    "\n" +
                    "\n" +
                    "This app does not own or host any content. It simply aggregates links in a convenient, user-friendly interface. It takes content available on the web, from official content holder's website. We do not provide news data ourselves. This application is designed to enable users of Android to easily find and access news content over the Internet.If you make use of this application you agree to respect the rights of the content owners. If not you should not download this application.\n" +
                    "\n" +
                    "\n" +
                    "If you are owner of any news site and wish to add/remove your site from the app, then kindly contact us by email.");
            alert.setTitle("Declaration");
            alert.setCancelable(true);


            alert.create().show();
        }
        else if (id == R.id.nav_manage2) {
           worldnews();

        }

        // Every branch ends here: the drawer closes and true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }



    /**
     * Builds a dialog whose first button starts webview1Activity with a link extra and whose
     * second button dismisses it. The first button leaves the dialog open behind the started
     * screen.
     */
    public void worldnews() {
        final Dialog dialog = new Dialog(First.this);
        dialog.setContentView(R.layout.dialogfirst);
        dialog.setTitle("All News Rating");


        Button visitworld = dialog.findViewById(R.id.visitworld);
        Button leterworld = dialog.findViewById(R.id.leterworld);

        visitworld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(First.this,
                        webview1Activity.class);
                intent.putExtra("link", "http://www.worldenewspaper.com/");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

        leterworld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shares a plain-text recommendation through a chooser titled Select Now. The text embeds the
     * app name and a store address built from this package name, so it follows the installed
     * package.
     */
    public void shareapp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me Recommend you this Application\n" + getString(R.string.app_name) + " is a Best News App for Telugu Live News & News Paper ! .\n" + "Install " + getString(R.string.app_name) + " now !\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n\n");
        Intent chooser = Intent.createChooser(sendIntent, "Select Now");
        startActivity(chooser);
    }

    /**
     * Asks about leaving with three buttons: Exit ends the process, Rate Us opens this package's
     * store page, and More Apps searches the store for the publisher stored in preferences.
     */
    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // System.exit(0) ends the whole process, not just this activity.
                        System.exit(0);
                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        String sMorePub = preferenceHelper.getmore();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://search?q=pub:" + sMorePub));
                        startActivity(i);
                        dialog.dismiss();
                        break;
                }
            }
        };


        new android.app.AlertDialog.Builder(this)
                .setMessage("Would You Like To Rate Us !!")
                .setPositiveButton("Exit", dialogClickListener).setTitle("")
                .setNegativeButton("More Apps", dialogClickListener)

                .setNeutralButton("Rate Us", dialogClickListener).show();


    }

    /**
     * Requests a new interstitial each time the screen comes to the front, including right after
     * onCreate, so an ad that was shown and closed is replaced before the next click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        interstitial.loadAd(adRequest1);
    }
}
