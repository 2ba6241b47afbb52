/*
 * Fills a grid with one category image per entry and, when a cell is tapped, starts MainActivity
 * with a "quiz" extra that names the category. The extra depends only on the tapped position,
 * through a fixed table of eleven keys, so the order of the images must match that table. The
 * number of cells comes from the categories list, and each picture comes from images at the same
 * index.
 */
package com.selneren.logoquiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selneren.logoquiz.MainActivity;
import com.selneren.logoquiz.R;
import com.selneren.logoquiz.common.Common;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategorySelectViewHolder> {

    //global Variable
    private Context context;
    private List<String> categories;
    /**
     * Holds drawable resource ids, read by position in onBindViewHolder. It needs at least as many
     * entries as categories.
     */
    private List<Integer> images;

    //Constructor
    public CategoryAdapter(Context context, List<String> categories, List<Integer> images) {
        this.context = context;
        this.categories = categories;
        this.images = images;
    }

    public class CategorySelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set on each tap, just before it is put into the intent.
         */
        private String userSelection;

        ImageView imageViewCategory;

        public CategorySelectViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewCategory = itemView.findViewById(R.id.imageViewCategory);
            // The whole grid cell takes the click, not only the image inside it.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Common.ButtonClickSound(v.getContext());
            // Maps position 0 to "automobile" through position 10 to "transportation". For
            // example, tapping the fifth cell, position 4, sends "food".
            switch (getAdapterPosition()) {
                case 0:
                    userSelection = "automobile";
                    break;
                case 1:
                    userSelection = "chemical";
                    break;
                case 2:
                    userSelection = "fashion";
                    break;
                case 3:
                    userSelection = "finance";
                    break;
                case 4:
                    userSelection = "food";
                    break;
                case 5:
                    userSelection = "health";
                    break;
                case 6:
                    userSelection = "hotels";
                    break;
                case 7:
                    userSelection = "manufacturing";
                    break;
                case 8:
                    userSelection = "retail";
                    break;
                case 9:
                    userSelection = "technology";
                    break;
                case 10:
                    userSelection = "transportation";
                    break;
            }
            Intent gamePlay = new Intent(context, MainActivity.class);
            gamePlay.putExtra("quiz", userSelection);
            context.startActivity(gamePlay);
        }
    }

    @NonNull
    @Override
    public CategorySelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item layout's params while leaving
        // RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_menu, parent, false);
        return new CategorySelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategorySelectViewHolder holder, int i) {
        holder.imageViewCategory.setImageResource(images.get(i));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
