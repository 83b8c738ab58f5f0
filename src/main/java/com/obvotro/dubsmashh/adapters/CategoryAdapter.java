/*
 * Shows a list of Category objects as RecyclerView rows, each with the category name and an image
 * loaded by Picasso from the app's bundled assets. Tapping a row opens AllVideosActivity and
 * passes the tapped Category as the "category" extra. The adapter keeps the caller's list object
 * itself rather than a copy, and uses the one stored context both to load images and to start the
 * activity.
 */
package com.obvotro.dubsmashh.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotro.dubsmashh.R;
import com.obvotro.dubsmashh.Utils.SquareImageView;
import com.obvotro.dubsmashh.activities.AllVideosActivity;
import com.obvotro.dubsmashh.entities.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The caller's list object, assigned without copying; row count and click lookups both read
     * it.
     */
    private ArrayList<Category> categoryDataList;
    /**
     * Used for Picasso and startActivity; starting an activity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    private Context mContext;

    public CategoryAdapter(ArrayList<Category> categoryDatas, Context context) {
        this.categoryDataList = categoryDatas;
        this.mContext = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_category, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        holder.categoryName.setText(categoryDataList.get(position).getName());
        Picasso.with(mContext).load("file:///android_asset/img/"+categoryDataList.get(position).getImage().replace("\n","").replace("\r","")).placeholder(R.drawable.place_holder).into(holder.categoryPhoto);

    }

    @Override
    public int getItemCount() {
        return categoryDataList.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Non-static so the click listener can reach the adapter's list and context.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView categoryName;
        SquareImageView categoryPhoto;
        CardView cv;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.cv);
            categoryName = itemView.findViewById(R.id.txt_title);
            categoryPhoto = itemView.findViewById(R.id.person_photo);



            // Set once per holder, not per bind, so a recycled holder keeps the same listener.
            itemView.setOnClickListener(view -> {
                Intent intent=new Intent(mContext, AllVideosActivity.class);
                // getAdapterPosition() is read at click time, not bind time, so the category sent
                // matches the row's current position.
                intent.putExtra("category", categoryDataList.get(getAdapterPosition()));
                mContext.startActivity(intent);
            });

        }

    }

}
