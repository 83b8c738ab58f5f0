/*
 * Shows a list of Content items as RecyclerView rows, each with a title and an image from the
 * app's assets. A tap on a row is passed as the tapped Content to an IClickVideo listener. This
 * differs from the category list, which starts an activity itself. The listener may be null, and
 * then taps do nothing. The adapter keeps the caller's list object itself rather than a copy.
 */
package com.obvotro.dubsmashh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.Utils.SquareImageView;
import com.obvotro.dubsmashh.entities.Content;
import com.obvotro.dubsmashh.interfaces.IClickVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {

    private ArrayList<Content> videoDataList;
    private Context mContext;
    /**
     * May be null; the click handler checks for null before every call.
     */
    private IClickVideo listener;

    public VideosAdapter(ArrayList<Content> videoDataList, Context context, IClickVideo listener) {
        this.videoDataList = videoDataList;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_videos, parent, false);
        return new VideosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideosViewHolder holder, int position) {

        holder.txt_title_video.setText(videoDataList.get(position).getName());
        try{
            // Any exception during image loading, for example a null image name, is caught so
            // that the title still binds and the row shows the placeholder.
            Picasso.with(mContext).load("file:///android_asset/img/"+videoDataList.get(position).getImage().replace("\n","").replace("\r","")).placeholder(R.drawable.place_holder).into(holder.imageView);
        }catch (Exception ex){
            // A null path makes Picasso set the placeholder, so a recycled row does not keep the
            // previous item's picture.
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.place_holder).into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        // Equal to the list size.
        return videoDataList.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Non-static so the click handler can read the adapter's list and listener.
     */
    public class VideosViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView txtDuration,txt_title_video;
        SquareImageView imageView;

        public VideosViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            txt_title_video = itemView.findViewById(R.id.txt_title_video);
            imageView = itemView.findViewById(R.id.imageView);


            // Set once per holder. The position is read when the tap happens, so the item passed
            // matches the row's current place in the list.
            itemView.setOnClickListener(view -> {
                if(listener != null)
                    listener.onClickVideo(videoDataList.get(getAdapterPosition()));
            });


        }

    }

}
