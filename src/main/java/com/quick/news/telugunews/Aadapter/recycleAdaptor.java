/*
 * Lists MediaDetailItem entries as buttons labelled with their names; tapping one passes that
 * item's URL string to the webclass listener given at construction. The adapter opens nothing
 * itself and leaves what happens with the URL to the listener.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.interfacepk.webclass;
import com.quick.news.telugunews.model.list.MediaDetailItem;

import java.util.List;

public class recycleAdaptor extends RecyclerView.Adapter<recycleAdaptor.AdaptorViewHolder> {

    webclass listner;
    private Context context;
    private List<MediaDetailItem> urls;

    private int rowLayout;

    public recycleAdaptor(List<MediaDetailItem> urls, int rowLayout, Context context, webclass listner) {
        this.urls = urls;
        this.rowLayout = rowLayout;
        this.context = context;
        this.listner = listner;
    }

    @NonNull
    @Override
    public recycleAdaptor.AdaptorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new recycleAdaptor.AdaptorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final recycleAdaptor.AdaptorViewHolder holder, final int position) {

        holder.name.setText(urls.get(position).getName());
        holder.name.setHorizontallyScrolling(true);
        // Selecting the button lets its label scroll when the layout enables marquee ellipsizing,
        // as with long names.
        holder.name.setSelected(true);


        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the URL for the position bound to this row and hands the plain string to
                // the listener.
                String s = urls.get(position).getUrl();
                listner.callback(s);
            }
        });


    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public static class AdaptorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Must be a Button in the row layout under the name id, because the click listener is
         * attached to it.
         */
        Button name;


        public AdaptorViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

        }
    }
}
