/*
 * Builds the review list screen. The RecyclerView is bound at once to the shared
 * Alldetail.otherReviewItems list. A review request then runs on an IO thread, and its reply,
 * parsed by LoganSquare, replaces that list's contents on the main thread before the adapter is
 * told to redraw.
 */
package com.quick.news.telugunews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.quick.news.telugunews.Aadapter.ViewAdaptor;
import com.quick.news.telugunews.Extra.Andyutil;
import com.quick.news.telugunews.Extra.PreferenceHelper;
import com.quick.news.telugunews.Network.NetworkRequestNew;
import com.quick.news.telugunews.Network.RestAPIBuilderlogin;
import com.quick.news.telugunews.model.review.RateandReview;

import java.io.IOException;
import java.util.HashMap;

/**
 * Lists the other users' reviews of the media that Alldetail shows (Alldetail.mediaid), in
 * Alldetail.otherReviewItems.
 */
public class view_rate extends AppCompatActivity {
    ViewAdaptor adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_rate);
        RecyclerView recyclerView = findViewById(R.id.review_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given Alldetail.otherReviewItems, and the reply callback changes that
        // same list before notifying it, so no new adapter is built.
        adaptor = new ViewAdaptor(Alldetail.otherReviewItems, R.layout.listofreview, this);
        recyclerView.setAdapter(adaptor);

        // The dialog is removed in both the success and the error callbacks; in the success path
        // it is removed before parsing, so a JSON parse failure still clears it.
        Andyutil.showCustomProgressDialog(this, "Loading...", false);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", WelcomeActivity.id);
        params.put("user_id", new PreferenceHelper(this).getUserId());
        params.put("media_id", Alldetail.mediaid);
        // Only the first page is asked for.
        params.put("page", "1");
        NetworkRequestNew.performAsyncRequest(RestAPIBuilderlogin.buildRetrofitService().ViewReview(params), (json) -> {
            Andyutil.removeCustomProgressDialog();
            try {
                RateandReview rateandReview = LoganSquare.parse(json, RateandReview.class);
                // The list is emptied before the status check, so a reply whose status is anything
                // but "true" leaves the screen with no reviews.
                Alldetail.otherReviewItems.clear();
                if (rateandReview.getStatus().equals("true")) {
                    Alldetail.otherReviewItems.addAll(rateandReview.getData().get(0).getOtherReview());
                }
                adaptor.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, (err) -> {
            Andyutil.removeCustomProgressDialog();
            Toast.makeText(this, "Problem To Load", Toast.LENGTH_SHORT).show();
        });
    }
}
