/*
 * Shows the sub entries of one FAQ category as indented recycler_default_text rows, one per
 * element of subArrayList, each opening HelpFaqDetailActivity when clicked. The category's
 * mainCode, held for the adapter's lifetime, is sent together with each row's sub_code and
 * sub_title, so every launched screen receives both codes and the title.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.HelpFaqDetailActivity;
import com.drarolia.player.Model.FaqCategoryModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.HelpCenterDetailViewHolder;
import com.drarolia.player.common.OnSingleClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class RecyclerHelpFaqDetailAdapter extends RecyclerView.Adapter<HelpCenterDetailViewHolder> {

    Activity activity;
    ArrayList<FaqCategoryModel.Sub> subArrayList;
    /**
     * Shared by all rows; the parent adapter passes the category's main_code here.
     */
    String mainCode;

    public RecyclerHelpFaqDetailAdapter(
            Activity activity,
            ArrayList<FaqCategoryModel.Sub> subArrayList,
            String mainCode
    ){
        this.activity = activity;
        this.subArrayList = subArrayList;
        this.mainCode = mainCode;
    }

    @NotNull
    @Override
    public HelpCenterDetailViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_default_text, viewGroup, false);
        HelpCenterDetailViewHolder viewHolder = new HelpCenterDetailViewHolder(view);
        // Indents nested rows by doubling the inflated left padding once per view holder. Top, right
        // and bottom padding are set to 0.
        viewHolder.recyclerDefaultTextView.setPadding(viewHolder.recyclerDefaultTextView.getPaddingLeft() * 2, 0, 0, 0);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull HelpCenterDetailViewHolder viewHolder, int i) {
        // sub is captured by the click listener, so each bind installs a fresh listener tied to
        // the entry now shown in this holder.
        FaqCategoryModel.Sub sub = subArrayList.get(i);

        viewHolder.recyclerDefaultTextView.setText(sub.sub_title);
        // Launches the detail screen with extras mainCode, subCode, subTitle and open=false, then
        // calls overridePendingTransition right after startActivity so the right-to-left slide
        // applies to this launch.
        viewHolder.recyclerDefaultLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(activity, HelpFaqDetailActivity.class);
                intent.putExtra("mainCode", mainCode);
                intent.putExtra("subCode", sub.sub_code);
                intent.putExtra("subTitle", sub.sub_title);
                intent.putExtra("open", false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subArrayList.size();
    }
}
