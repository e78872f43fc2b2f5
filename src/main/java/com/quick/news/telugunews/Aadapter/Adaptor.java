/*
 * Binds a list of Datum channel entries to RecyclerView rows: each row shows the entry's name as a
 * scrolling title, its average rating as text and as stars, and its logo loaded by Glide. Tapping
 * a row hands the tapped Datum to the allmedias listener given at construction. setFilter swaps in
 * a copy of a new list and redraws every row.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quick.news.telugunews.R;
import com.quick.news.telugunews.interfacepk.allmedias;
import com.quick.news.telugunews.model.channellist.Datum;

import java.util.ArrayList;
import java.util.List;

public class Adaptor extends RecyclerView.Adapter<Adaptor.AdaptorViewHolder> {
    allmedias listner;
    private Context context;
    private List<Datum> data;
    /**
     * Layout resource inflated for each row; it must contain every view id the holder looks up.
     */
    private int rowLayout;

    public Adaptor(List<Datum> data, int rowLayout, Context context, allmedias listner) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public Adaptor.AdaptorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new Adaptor.AdaptorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adaptor.AdaptorViewHolder holder, final int position) {

        holder.titles.setText(data.get(position).getName());
        holder.titles.setHorizontallyScrolling(true);
        // setSelected(true) is what makes a marquee-ellipsized TextView start scrolling, so long
        // names stay readable.
        holder.titles.setSelected(true);
        holder.avg_rating.setText(data.get(position).getAvgRating());
        // Only the exact string "0" counts as unrated, and then both rating views are hidden;
        // "0.0" or "4" take the else branch.
        if (holder.avg_rating.getText().toString().matches("0")) {
            Log.d("zero>>", "zero review");
            holder.avg_rating.setText("no rating yet");
            holder.avg_rating.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
        } else {
            Log.d("zero>>", data.get(position).getAvgRating());
            // recycled holders may have been hidden for an unrated item
            holder.avg_rating.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.VISIBLE);
        }
        holder.logoimages.setImageURI(Uri.parse(data.get(position).getLogo()));
      // The average is divided by 5 before it reaches the bar: "4" gives 4 / 5 = 0.8. parseFloat
      // throws NumberFormatException if the average is not numeric.
      float f = Float.parseFloat(data.get(position).getAvgRating())/5;
        holder.ratingBar.setRating(f);
        // Glide shows the giphy placeholder until the logo URL loads, and then replaces the image
        // set by setImageURI above.
        Glide.with(context).load(data.get(position).getLogo()).placeholder(R.drawable.giphy).into(holder.logoimages);
        holder.sayrilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound to pick the item.
                Datum p = data.get(position);


                listner.callback(p);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sayrilayout;
        TextView titles;
        ImageView logoimages;
        CardView cardView;
        RatingBar ratingBar;
        TextView avg_rating;

        public AdaptorViewHolder(View itemView) {
            super(itemView);
            sayrilayout = itemView.findViewById(R.id.sayri_layout);
            titles = itemView.findViewById(R.id.title);
            avg_rating = itemView.findViewById(R.id.avg_star);
            logoimages = itemView.findViewById(R.id.newslogo);
            ratingBar = itemView.findViewById(R.id.first_rating);
        }
    }

    public void setFilter(ArrayList<Datum> arrayList) {
        // Fills a fresh list, so later changes to the caller's list do not reach the rows;
        // notifyDataSetChanged then rebinds them all.
        data = new ArrayList<>();
        data.addAll(arrayList);
        notifyDataSetChanged();
    }
}
