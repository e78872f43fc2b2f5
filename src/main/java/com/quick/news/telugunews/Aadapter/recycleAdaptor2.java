/*
 * Lists mediadetails entries as name buttons and opens each link directly: a tap starts
 * webview1Activity with the item's URL under the "link" extra. Unlike recycleAdaptor, it uses no
 * listener. The context given at construction is used to start that activity.
 */
package com.quick.news.telugunews.Aadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quick.news.telugunews.R;
import com.quick.news.telugunews.model.channellist.mediadetails;
import com.quick.news.telugunews.webview1Activity;

import java.util.List;

public class recycleAdaptor2 extends RecyclerView.Adapter<recycleAdaptor2.AdaptorViewHolder2> {

    private Context context;
    private List<mediadetails> urls;

    private int rowLayout;

    public recycleAdaptor2(List<mediadetails> urls, int rowLayout, Context context) {
        this.urls = urls;
        this.rowLayout = rowLayout;
        this.context = context;

    }

    @NonNull
    @Override
    public recycleAdaptor2.AdaptorViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new recycleAdaptor2.AdaptorViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final recycleAdaptor2.AdaptorViewHolder2 holder, final int position) {

        holder.name.setText(urls.get(position).getName());
        holder.name.setHorizontallyScrolling(true);
        holder.name.setSelected(true);


        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity must read the URL with the key "link".
                Intent i = new Intent(context, webview1Activity.class);
                i.putExtra("link", urls.get(position).getUrl());
                Log.d("link1>>", "" + urls.get(position).getUrl());

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity, such as an application context; without the flag that call throws.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, including the repeated calls made during layout.
        Log.v("posi2", "" + urls.size());
        return urls.size();
    }

    public static class AdaptorViewHolder2 extends RecyclerView.ViewHolder {
        Button name;


        public AdaptorViewHolder2(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name2);

        }
    }
}
