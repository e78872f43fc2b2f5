/*
 * Lists dataforadd entries by name in a RecyclerView, and each row carries a delete button.
 * Pressing it reports the row's bound position to the Deletitem callback passed at construction.
 * The adapter removes nothing itself, so the callback's owner must change the list and refresh the
 * rows, for example through setFilter. Row taps get an empty listener.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.model.dataadd.dataforadd;

import java.util.ArrayList;

public class Adaptor4 extends RecyclerView.Adapter<Adaptor4.Adaptor4ViewHolder> {

    /**
     * Receives delete presses; it must be non-null, or a delete click throws NullPointerException.
     */
    Deletitem deletitem;
    private Context context;
    private ArrayList<dataforadd> data;
    private int rowLayout;

    @NonNull
    @Override
    public Adaptor4ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new Adaptor4ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adaptor4ViewHolder holder, final int position) {

        holder.titles.setText(data.get(position).getName());

        holder.sayrilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.btndelte1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Passes the index bound into this row, for example 2 for the third row; the
                // receiver maps it back to its own list.
                deletitem.onDeleteClick(position);


            }
        });

    }

    @Override
    public int getItemCount() {
        Log.d("size5", "" + data.size());
        return data.size();
    }

    public Adaptor4(ArrayList<dataforadd> data, int rowLayout, Context context, Deletitem deletitem) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        this.deletitem = deletitem;
    }

    /**
     * Replaces the list with a copy of arrayList and rebinds all rows, which lets the callback
     * owner show the list again after a delete.
     */
    public void setFilter(ArrayList<dataforadd> arrayList) {
        data = new ArrayList<>();
        data.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen that holds the list; onDeleteClick receives the adapter position
     * of the pressed row.
     */
    public interface Deletitem {
        public void onDeleteClick(int position);
    }

    public static class Adaptor4ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sayrilayout;
        TextView titles;
        CardView cardView;
        Button btndelte1;

        public Adaptor4ViewHolder(View itemView) {
            super(itemView);
            sayrilayout = itemView.findViewById(R.id.lineear4);
            titles = itemView.findViewById(R.id.tvnames1);
            // ids4 must be a CardView in the row layout, or the implicit cast of the findViewById
            // result fails.
            cardView = itemView.findViewById(R.id.ids4);
            btndelte1 = itemView.findViewById(R.id.btndelte1);
        }
    }
}
