/*
 * Displays review entries with the name and review as text and the rating as stars in a RatingBar.
 * The userrating id must therefore be a RatingBar in this row layout, where NewAdaptor binds the
 * same id as text. Binding also holds a branch that builds an alert dialog when the list size is
 * zero, and logs in the other case.
 */
package com.quick.news.telugunews.Aadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.model.review.OtherReviewItem;

import java.util.List;

public class ViewAdaptor extends RecyclerView.Adapter<ViewAdaptor.AdaptorViewHolder> {

    private Context context;
    private List<OtherReviewItem> data;

    private int rowLayout;

    public ViewAdaptor(List<OtherReviewItem> data, int rowLayout, Context context) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;

    }

    @Override
    public AdaptorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new AdaptorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdaptorViewHolder holder, final int i) {


        holder.titles.setText(data.get(i).getName());
        holder.review.setText(data.get(i).getReview());
        // parseFloat turns the rating string into stars: "3.5" gives 3.5 stars, and a non-numeric
        // rating throws NumberFormatException.
        holder.rate.setRating(Float.parseFloat(data.get(i).getRating()));
        // The dialog is built on the stored context, which must be able to show windows, such as
        // an Activity.
        if (data.size() == 0) {
            Log.d("jdfh4","empty");
            // The OK button only dismisses the dialog; setCancelable(true) also lets the back key
            // close it.
            DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        dialog.dismiss();

                    }


                }
            };
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Data not Found");
            builder.setPositiveButton("OK", o);
            builder.setCancelable(true);
            final AlertDialog s = builder.create();
            s.show();

        } else {
            Log.v("dfjghfbvhfgh","not enmpty");
        }


    }

    @Override
    public int getItemCount() {
        Log.v("fhjkloiu",""+data.size());
        return data.size();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        TextView titles,review;
      RatingBar rate;


        public AdaptorViewHolder(View itemView) {
            super(itemView);
            titles = itemView.findViewById(R.id.username);
            review = itemView.findViewById(R.id.userreview);
            // Casts to RatingBar by the field type, so the layout's userrating view must be a
            // RatingBar.
            rate = itemView.findViewById(R.id.userrating);

        }
    }
}
