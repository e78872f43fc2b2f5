/*
 * Lets a user propose a media entry (a name, state, description, media type, language and one or
 * more name/URL pairs), all sent to the server in a single request. onCreate wires the views and
 * ads and starts loadSpinnerData, which fills the language spinner from the server. Pairs collect
 * in newlist through the add button and leave it through onDeleteClick. The submit button checks
 * the form and hands off to loadJSON, which serializes newlist with Gson, posts every field and
 * shows the server's message in a dialog whose OK closes the screen. Leaving by back shows a
 * loaded interstitial first, and its close listener finishes the activity.
 */
package com.quick.news.telugunews;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.quick.news.telugunews.Aadapter.Adaptor4;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.Network.NetworkRequestNew;
import com.quick.news.telugunews.Network.RestApi;
import com.quick.news.telugunews.Network.RestApiBuilder;
import com.quick.news.telugunews.New.ServiceGenerator;
import com.quick.news.telugunews.model.Mymedia.Datum2;
import com.quick.news.telugunews.model.addmedias.addMedia;
import com.quick.news.telugunews.model.channellist.mediadetails;
import com.quick.news.telugunews.model.dataadd.dataforadd;
import com.quick.news.telugunews.model.state.DataItem;
import com.quick.news.telugunews.model.state.Statelist;
import com.quick.news.telugunews.servieces.interfaces;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMedia extends AppCompatActivity implements Adaptor4.Deletitem {
    EditText media_detail, media_detail2;
    Button btnaddmedia, addnmurl;
    Spinner media_type, language;
    EditText state, name, description;
    ProgressDialog pd;
    String langtype;

    /**
     * Backs the language spinner with state2, so adding to state2 and then calling
     * notifyDataSetChanged is how the server's languages appear.
     */
    ArrayAdapter<String> spinnerArrayAdapter;
    GridLayoutManager linearLayoutManager;
    ArrayList<mediadetails> data1;
    ArrayList<Datum2> data2;
    ArrayList<String> state2;
    /**
     * Pending name/URL pairs in the order they were added; the same list is shown by adaptor and
     * serialized as media_detail at submission.
     */
    ArrayList<dataforadd> newlist;
    static ArrayList<String> namelist;
    static ArrayList<String > urllist;
    byte[] Newimg;
    RestApi restApi;
    PreferenceHelper preferenceHelper;
    InterstitialAd interstitial;
    public AdRequest adRequest1;
    /**
     * Created anew on each add, so it stays null until the first pair has been added.
     */
    Adaptor4 adaptor;
    /**
     * Parsed server reply for the current submission, cleared to null at the start of each
     * loadJSON call.
     */
    addMedia answer;
    private RecyclerView recyclerView;
    private Adapter adapter;
    private ArrayList<Object> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_media);
        preferenceHelper = new PreferenceHelper(this);
        restApi = RestApiBuilder.buildRetrofitService();
        language = findViewById(R.id.language);

        state2 = new ArrayList<>();
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, state2);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        language.setAdapter(spinnerArrayAdapter);

        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                // Records the chosen label; submission itself reads the spinner directly through
                // getSelectedItem.
                langtype = language.getItemAtPosition(language.getSelectedItemPosition()).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Banner ad placed in the adMobView container, its unit id read from preferences.
        RelativeLayout relativeLayout = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(preferenceHelper.getAd1());
        relativeLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial unit id comes from getAd2; the ad is requested here and again in
        // onResume.
        MobileAds.initialize(this, preferenceHelper.getAd2());
        adRequest1 = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(AddMedia.this);
        interstitial.setAdUnitId(preferenceHelper.getAd2());
        interstitial.loadAd(adRequest1);
        // Closing the interstitial ends the activity, which is how onBackPressed leaves the screen
        // after an ad has been shown.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });


        // Labels here map to the media_type codes set in loadJSON: Newspaper is 1, Media is 2,
        // Other is 3.
        final List<String> categories = new ArrayList<>();
        categories.add("Newspaper");
        categories.add("Media");
        categories.add("Other");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        media_type = findViewById(R.id.media_type);
        media_type.setAdapter(dataAdapter);
        state = findViewById(R.id.state);
        name = findViewById(R.id.name);

        description = findViewById(R.id.description);
        media_detail = findViewById(R.id.media_detail);
        media_detail2 = findViewById(R.id.media_detail2);
        btnaddmedia = findViewById(R.id.btnaddmedia);
        recyclerView = findViewById(R.id.rvnameurl);
        addnmurl = findViewById(R.id.addnmurl);

        linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();

        // All lists start empty; newlist must exist before either click handler or onDeleteClick
        // can run.
        namelist = new ArrayList<>();
        data1 = new ArrayList<>();
        data2 = new ArrayList<>();
        newlist = new ArrayList<>();
        urllist = new ArrayList<>();


        // Starts the asynchronous language request; until it answers, the language spinner is
        // empty and submission is refused.
        loadSpinnerData();

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addnmurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String s = media_detail2.getText().toString();
                if (media_detail.getText().toString().equals("")
                        || media_detail2.getText().toString().equals("")) {
                    Toast.makeText(AddMedia.this, "Refer Name And URL Can Not Blank...", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Patterns.WEB_URL.matcher(s).matches() && URLUtil.isValidUrl(s)) {
                    dataforadd dataforadd = new dataforadd();
                    dataforadd.setName(media_detail.getText().toString());
                    dataforadd.setUrl(media_detail2.getText().toString());
                    newlist.add(dataforadd);
                    Log.v("dfshfgj", "" + newlist);
                    // A new adapter is built over the whole list on each add, so the grid shows
                    // every pair so far; duplicate pairs are accepted.
                    adaptor = new Adaptor4(newlist, R.layout.listofname, getApplicationContext(), AddMedia.this);
                    recyclerView.setAdapter(adaptor);
                    // Clearing both fields readies the form for the next pair.
                    media_detail.setText("");
                    media_detail2.setText("");
                } else {
                    Toast.makeText(AddMedia.this, "Media URL Must Web URL of media...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        if (getIntent().getExtras() != null) {
            BitmapFactory.decodeByteArray(getIntent().getByteArrayExtra("byteArray"), 0, getIntent().getByteArrayExtra("byteArray").length);
        }


        data = new ArrayList<Object>();

        btnaddmedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs non-empty name, state and description, at least one name/URL
                // pair and a loaded language list.
                if (!name.getText().toString().equals("")
                        && !state.getText().toString().equals("")
                        && !description.getText().toString().equals("") && newlist.size() != 0
                        && language.getSelectedItem() != null) {


                    loadJSON();


                } else {
                    Toast.makeText(AddMedia.this, "fields can not be blank", Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    /**
     * Requests the state list from the server and copies its language names into state2, behind a
     * leading placeholder entry.
     */
    private void loadSpinnerData() {
        // The dialog is removed once an answer has come, or when the call fails.
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        interfaces anInterface = ServiceGenerator.createService(interfaces.class, "YOUR_USERNAME", "YOUR_PASSWORD");
        Call<Statelist> call = anInterface.statelist(new HashMap<>());
        call.enqueue(new Callback<Statelist>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<Statelist> call, Response<Statelist> response) {
                if (response.isSuccessful()) {
                    List<DataItem> data = new ArrayList<>();
                    data.addAll(response.body().getData());
                    Andyutil.removeCustomProgressDialog();



                    // With an empty data list the loop never runs, so not even the placeholder is
                    // added; getSelectedItem then stays null and the submit check fails.
                    for (int i = 0; i < data.size(); i++) {
                        // The placeholder entry goes first in the spinner
                        if (i == 0) {
                            state2.add(getString(R.string.language));
                        }
                        try {
                            if (!data.get(i).getLanguage().equals(null)) {
                                // Entries equal to the placeholder text are skipped, so it appears
                                // only once, at position 0; an entry whose language is null throws
                                // inside the try and is dropped by the catch.
                                if (!data.get(i).getLanguage().equals(getString(R.string.language))) {
                                    state2.add(data.get(i).getLanguage());
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }
                    // Tells the spinner that state2 has changed; without this call the added
                    // languages would not show.
                    spinnerArrayAdapter.notifyDataSetChanged();

                } else {
                    Andyutil.removeCustomProgressDialog();
                    // An unsuccessful status leaves the spinner empty, which keeps submission
                    // blocked.
                    Toast.makeText(AddMedia.this, "All Languages Will Load soon", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Statelist> call, Throwable t) {
                Log.d("response_f", "fmewkojmro");
                Toast.makeText(AddMedia.this, "CAN'T CONNECT", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        });
    }

    /**
     * Builds the submission from the form and newlist and posts it through restApi. The success
     * lambda parses the reply with LoganSquare and shows its message; the error lambda removes the
     * progress dialog.
     */
    private void loadJSON() {
        answer = null;

        Gson gson = new Gson();
        Type listType = new TypeToken<List<dataforadd>>() {
        }.getType();
        // Gson turns newlist into a JSON array with one element per pair, sent as a string; a list
        // of two pairs becomes a two-element array.
        JsonElement json = gson.toJsonTree(newlist, listType);
        JsonArray myCustomArray = json.getAsJsonArray();
        HashMap<String, String> params = new HashMap<>();
        // app_id comes from a static field on WelcomeActivity and user_id from stored preferences.
        params.put("app_id", WelcomeActivity.id);
        params.put("user_id", preferenceHelper.getUserId());

        Log.d("userid1", preferenceHelper.getUserId());
        // Default code, replaced below; each of the three spinner labels matches one branch, so
        // the final value follows the selection.
        params.put("media_type", "1");

        // Media type codes expected by the server
        String text = media_type.getSelectedItem().toString();
        if (text.equals("Newspaper")) {
            params.put("media_type", "1");
        }
        if (text.equals("Media")) {
            params.put("media_type", "2");
        }
        if (text.equals("Other")) {
            params.put("media_type", "3");
        }

        params.put("name", name.getText().toString());
        params.put("description", description.getText().toString());
        // The logo is always sent as an empty string.
        params.put("logo", "");

        params.put("state", state.getText().toString());
        params.put("language", language.getSelectedItem().toString());

        params.put("media_detail", String.valueOf(myCustomArray));
        Log.v("dhgfb", String.valueOf(myCustomArray));
        NetworkRequestNew.performAsyncRequest(restApi.getJSON(params),
                (response) -> {

                    Log.d("ID", " > > " + response);
                    try {
                        // If LoganSquare cannot parse the response, the IOException path removes
                        // the progress dialog and shows a message.
                        answer = LoganSquare.parse(response, addMedia.class);

                        String message = answer.getMsg().toString();


                        // Only the OK button is handled; it closes the dialog and ends the
                        // activity.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        finish();
                                        break;

                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", dialogClickListener);
                        // Because the dialog is cancelable, dismissing it by back or an outside
                        // touch keeps the activity open, unlike OK.
                        builder.setCancelable(true);
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (IOException e) {
                        Andyutil.removeCustomProgressDialog();
                        Toast.makeText(this, "CAN'T CONNECT", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }, (error) -> {
                    Andyutil.removeCustomProgressDialog();
                    Log.d("ERROR_s ", "" + error);
                    // answer holds the server's reply to this submission when it was read before the
                    // failure. It is cleared at each submission, so no earlier reply is shown.
                    if (answer != null) {
                        Toast.makeText(this, "" + answer.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    }

                });
    }


    private byte[] imageViewToByte(ImageView image) {
        Log.d("sendimg", "sendimg");
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }


    /**
     * Removes the pair at pos from newlist and refreshes adaptor. pos must lie within newlist, and
     * adaptor is set only once a pair has been added.
     */
    @Override
    public void onDeleteClick(int pos) {
        newlist.remove(pos);
        adaptor.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests another interstitial whenever the activity resumes, including right after
        // creation.
        interstitial.loadAd(adRequest1);
    }

    @Override
    public void onBackPressed() {
        // If an ad is ready it is shown, and finishing waits for its close listener; otherwise the
        // activity ends at once.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }
}
