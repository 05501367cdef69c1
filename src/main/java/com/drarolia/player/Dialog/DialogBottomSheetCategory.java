/*
 * Bottom-sheet dialog listing sixteen video categories from string resources in a vertical
 * RecyclerView. RecyclerBottomSheetCategoryAdapter receives the list together with this dialog and
 * the caller's TextView. The close icon cancels the sheet, and show() does nothing once the owning
 * activity is finishing.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetCategoryAdapter;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetCategory extends BottomSheetDialog {

    TextView sheetCategoryRateText;
    ImageView sheetCategoryRateCloseImage;
    RecyclerView sheetCategoryRateRecycler;

    Activity activity;

    public DialogBottomSheetCategory(@NonNull Context context, TextView videoCategoryText) {
        super(context);
        // The context must be an Activity, since it is cast here; it is kept for the isFinishing
        // check in show().
        activity = (Activity)context;
        setContentView(R.layout.bottom_sheet_category_rate);
        sheetCategoryRateText = findViewById(R.id.sheet_category_rate_text);
        sheetCategoryRateCloseImage = findViewById(R.id.sheet_category_rate_close_image);
        sheetCategoryRateRecycler = findViewById(R.id.sheet_category_rate_recycler);

        // The layout's title view is set to the category label.
        sheetCategoryRateText.setText(context.getString(R.string.category));

        sheetCategoryRateCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it can skip re-measuring.
        sheetCategoryRateRecycler.setHasFixedSize(true);
        sheetCategoryRateRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Row order follows the order of these adds, so a row's position equals its index in this
        // list.
        ArrayList<String> categoryList = new ArrayList<>();
        categoryList.add(context.getString(R.string.movie_animation));
        categoryList.add(context.getString(R.string.music));
        categoryList.add(context.getString(R.string.animal));
        categoryList.add(context.getString(R.string.sports));
        categoryList.add(context.getString(R.string.game));
        categoryList.add(context.getString(R.string.fashion_beauty));
        categoryList.add(context.getString(R.string.people_blog));
        categoryList.add(context.getString(R.string.entertainment));
        categoryList.add(context.getString(R.string.news));
        categoryList.add(context.getString(R.string.kids_toy));
        categoryList.add(context.getString(R.string.concert_travel));
        categoryList.add(context.getString(R.string.education));
        categoryList.add(context.getString(R.string.science));
        categoryList.add(context.getString(R.string.food));
        categoryList.add(context.getString(R.string.finance));
        categoryList.add(context.getString(R.string.social_movement));

        RecyclerBottomSheetCategoryAdapter adapter = new RecyclerBottomSheetCategoryAdapter(context, categoryList, this, videoCategoryText);
        sheetCategoryRateRecycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        // A finishing activity is about to lose its window, so the call returns without attaching
        // the dialog to it.
        if(activity.isFinishing())
            return;

        super.show();
    }
}
