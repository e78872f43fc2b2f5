/*
 * Displays review entries as text-only rows, putting each OtherReviewItem's name, review and
 * rating into three TextViews. It takes no listener and has no filter method, so it shows the list
 * given at construction.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.model.review.OtherReviewItem;

import java.util.List;

public class NewAdaptor extends RecyclerView.Adapter<NewAdaptor.AdaptorViewHolder> {

    private Context context;
    private List<OtherReviewItem> data;

    private int rowLayout;

    public NewAdaptor(List<OtherReviewItem> data, int rowLayout, Context context) {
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
        // The rating is set as text, so the userrating view in this row layout must be a TextView,
        // unlike the RatingBar that ViewAdaptor binds to the same id.
        holder.rate.setText(data.get(i).getRating());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder looks these up once, so binding does not repeat findViewById.
         */
        TextView titles, rate, review;


        public AdaptorViewHolder(View itemView) {
            super(itemView);
            titles = itemView.findViewById(R.id.username);
            review = itemView.findViewById(R.id.userreview);
            rate = itemView.findViewById(R.id.userrating);

        }
    }
}
