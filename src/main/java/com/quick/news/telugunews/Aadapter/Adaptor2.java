/*
 * Shows each Datum2 entry's name in a RecyclerView row and passes the tapped Datum2 to the
 * mymedias listener given at construction. The caller chooses the row layout, which must hold the
 * mymedia_layout and title2 ids. setFilter replaces the shown items with a copy of a new list.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.interfacepk.mymedias;
import com.quick.news.telugunews.model.Mymedia.Datum2;

import java.util.ArrayList;
import java.util.List;

public class Adaptor2 extends RecyclerView.Adapter<Adaptor2.Adaptor2ViewHolder> {
    mymedias listner;
    private Context context;
    private List<Datum2> data;
    private int rowLayout;

    public Adaptor2(List<Datum2> data, int rowLayout, Context context, mymedias listner) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public Adaptor2.Adaptor2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new Adaptor2.Adaptor2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adaptor2.Adaptor2ViewHolder holder, final int position) {

        holder.titles.setText(data.get(position).getName());
        holder.sayrilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so the callback gets the item
                // that was at that index when the row was bound.
                Datum2 p = data.get(position);


                listner.callback(p);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the size each time RecyclerView asks for the count, which happens repeatedly during
        // layout.
        Log.d("size2", "" + data.size());
        return data.size();
    }

    public static class Adaptor2ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sayrilayout;
        TextView titles;

        public Adaptor2ViewHolder(View itemView) {
            super(itemView);
            sayrilayout = itemView.findViewById(R.id.mymedia_layout);
            titles = itemView.findViewById(R.id.title2);
        }
    }

    public void setFilter(ArrayList<Datum2> arrayList) {
        // Fills a new list instead of reusing the old one, so the caller's list stays separate
        // from the adapter.
        data = new ArrayList<>();
        data.addAll(arrayList);
        notifyDataSetChanged();
    }
}
