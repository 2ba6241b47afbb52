/*
 * Shows the category menu: a two-column vertical grid of eleven category buttons fed to
 * CategoryAdapter. Each button pairs a drawable with a display name at the same index of two
 * lists. onCreate hides the status bar and then calls initiate, which fills both lists and
 * attaches the adapter.
 */
package com.selneren.logoquiz;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selneren.logoquiz.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MainMenuActivity extends AppCompatActivity {

    private RecyclerView rViewCategorySelect;
    private CategoryAdapter categoryAdapter;
    private List<String> categories;
    private List<Integer> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // Hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API level 30) and above
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // Android 10 (API level 29) and below
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initiate();
    }

    private void initiate() {
        rViewCategorySelect = findViewById(R.id.rViewCategorySelect);
        categories = new ArrayList<String>();
        images = new ArrayList<Integer>();
        // Both lists are filled before setAdapter is called.
        categoryAdapter = new CategoryAdapter(this, categories, images);
        // images and categories are parallel lists: entry i of each describes the same button, so
        // additions must keep the same order in both. MainActivity switches on lower-case keys
        // such as "automobile", so these capitalized display names differ from those keys as
        // written.
        images.add(R.drawable.automobile_button);
        images.add(R.drawable.chemical_button);
        images.add(R.drawable.fashion_button);
        images.add(R.drawable.finance_button);
        images.add(R.drawable.food_button);
        images.add(R.drawable.health_button);
        images.add(R.drawable.hotel_button);
        images.add(R.drawable.manufacturing_button);
        images.add(R.drawable.retail_button);
        images.add(R.drawable.technology_button);
        images.add(R.drawable.transport_button);
        categories.add("Automobile");
        categories.add("Chemical");
        categories.add("Fashion");
        categories.add("Finance");
        categories.add("Food");
        categories.add("Health");
        categories.add("Hotels");
        categories.add("Manufacturing");
        categories.add("Retail");
        categories.add("Technology");
        categories.add("Transportation");
        // Two columns, vertical scrolling, not reversed. setHasFixedSize tells RecyclerView that
        // item changes do not change its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        rViewCategorySelect.setLayoutManager(gridLayoutManager);
        rViewCategorySelect.setHasFixedSize(true);
        rViewCategorySelect.setAdapter(categoryAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
