/*
 * Shows a checkable list of managers, each with a profile image, an account name, a role label
 * and, for subtitle managers, language chips. Row content comes from the submitted
 * ManagerListModel.Body items. The checked and is_open state comes from setManagerList at the same
 * index, so both lists must line up index for index. Clicks change that state in place and report
 * it to SelectManagerActivity.selectManagerListener. Public/private can be toggled only while a
 * row is checked, and unchecking a row forces it back to private.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.SelectManagerActivity;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.Model.ManagerPutModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.SelectManagerViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;

import java.util.ArrayList;

public class RecyclerSelectManagerAdapter extends ListAdapter<ManagerListModel.Body, RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<ManagerPutModel> setManagerList;

    public RecyclerSelectManagerAdapter(@NonNull DiffUtil.ItemCallback<ManagerListModel.Body> diffCallback, Activity activity, ArrayList<ManagerPutModel> setManagerList) {
        super(diffCallback);
        this.activity = activity;
        this.setManagerList = setManagerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recycler_select_manager, parent, false);
		return new SelectManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ManagerListModel.Body item = getItem(position);
        SelectManagerViewHolder viewHolder = (SelectManagerViewHolder)holder;
        // The bind-time position, captured by both click handlers below to find this row's state
        // in setManagerList.
        final int index = position;

        // SetPrivate runs second, so the look it paints from is_open replaces the private look
        // that SetCheckedImage paints for unchecked rows.
        SetCheckedImage(viewHolder, setManagerList.get(position).checked);
        SetPrivate(viewHolder, setManagerList.get(position).is_open.equals("Y"));

        //Profile
        CommonStatic.ThumbnailCircleSettingAddress(activity,item.thumb_bucket_url, item.thumb_img, viewHolder.recyclerSelectManagerProfileImage);

        //Nick name
        viewHolder.recyclerSelectManagerNickName.setText(item.manager_account_name);

        //Manager Type
        String type = item.type;
        String sortText = "";
        // The language layout is hidden and emptied on every bind, so a recycled row keeps no
        // chips from an earlier subtitle manager. Only case "2" shows it again.
        viewHolder.recyclerSelectManagerLangLayout.setVisibility(View.GONE);
        viewHolder.recyclerSelectManagerLangLayout.removeAllViews();
        // Type codes "1" to "4" pick the role label; any other value leaves the label empty.
        switch (type) {
            case "1": sortText = activity.getString(R.string.channel_manager); break;
            case "2":
                sortText = activity.getString(R.string.subtitle_manager);
                viewHolder.recyclerSelectManagerLangLayout.setVisibility(View.VISIBLE);

                //Lang
                if (!TextUtils.isEmpty(item.lang)) {
                    // lang is a comma-separated list. Each part is trimmed and becomes one chip,
                    // so "en, ja" gives two chips. When CM's lang is "ko", the Korean
                    // abbreviations are used.
                    String[] langArray = item.lang.split(",");

                    for (String s : langArray) {

                        String langShow;
                        if (CM.get().lang.equals("ko")) langShow = CommonStatic.LanguageAbbreviationKr(s.trim());
                        else langShow = CommonStatic.LanguageAbbreviation(s.trim());

                        viewHolder.recyclerSelectManagerLangLayout.addView(createView(activity, langShow));
                    }
                }

                break; //subtitle
            case "3": sortText = activity.getString(R.string.video_edit_manager); break; //video edit
            case "4": sortText = activity.getString(R.string.live_manager); break; //live
        }
        viewHolder.recyclerSelectManagerSortText.setText(sortText);

        viewHolder.recyclerSelectManagerCheckbox.setOnClickListener(v -> {
            // Unchecking also sets is_open to "N", so a row can be public only while checked.
            // Checking leaves is_open as it was.
            if (setManagerList.get(index).checked) {
                setManagerList.get(index).is_open = "N";
                setManagerList.get(index).checked = false;
            } else {
                setManagerList.get(index).checked = true;
            }

            SetCheckedImage(viewHolder, setManagerList.get(index).checked);

            // Both handlers pass 0 as the first argument, then the row index and the new is_open
            // and checked values.
            SelectManagerActivity.selectManagerListener.ListenerSelectManager(0, index, setManagerList.get(index).is_open, setManagerList.get(index).checked);
        });

        viewHolder.recyclerSelectManagerPrivateText.setOnClickListener(v -> {
            //check false
            if (!setManagerList.get(index).checked) return;

            // Reached only for checked rows. is_open flips between "Y" and "N", and setPrivate
            // records which look to paint.
            boolean setPrivate;
            if (setManagerList.get(index).is_open.equals("Y")) {
                setManagerList.get(index).is_open = "N";
                setPrivate = false;
            } else {
                setManagerList.get(index).is_open = "Y";
                setPrivate = true;
            }

            SetPrivate(viewHolder, setPrivate);

            SelectManagerActivity.selectManagerListener.ListenerSelectManager(0, index, setManagerList.get(index).is_open, setManagerList.get(index).checked);
        });
    }

    /**
     * A checked row only swaps the checkbox icon and keeps its public/private label. An unchecked
     * row also resets that label to the private text, color and border.
     */
    void SetCheckedImage(SelectManagerViewHolder viewHolder, boolean isChecked) {

        if (isChecked) {
            viewHolder.recyclerSelectManagerCheckbox.setImageResource(R.drawable.select_check_blue_icon_svg);

        } else {
            viewHolder.recyclerSelectManagerCheckbox.setImageResource(R.drawable.select_check_gray_icon_svg);

            viewHolder.recyclerSelectManagerPrivateText.setText(activity.getString(R.string.select_private));
            viewHolder.recyclerSelectManagerPrivateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaLightGray));
            viewHolder.recyclerSelectManagerPrivateText.setBackgroundResource(R.drawable.shape_stroke_whitegray_white_radius6);
        }
    }

    /**
     * isPublic paints the public label in the primary color; false paints the same private look
     * that SetCheckedImage uses.
     */
    void SetPrivate(SelectManagerViewHolder viewHolder, boolean isPublic) {

        if (isPublic) {
            viewHolder.recyclerSelectManagerPrivateText.setText(activity.getString(R.string.select_public));
            viewHolder.recyclerSelectManagerPrivateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaPrimary));
            viewHolder.recyclerSelectManagerPrivateText.setBackgroundResource(R.drawable.shape_stroke_primary_white_radius6);
        } else {
            viewHolder.recyclerSelectManagerPrivateText.setText(activity.getString(R.string.select_private));
            viewHolder.recyclerSelectManagerPrivateText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaLightGray));
            viewHolder.recyclerSelectManagerPrivateText.setBackgroundResource(R.drawable.shape_stroke_whitegray_white_radius6);
        }
    }

    /**
     * Builds one language chip: a horizontal LinearLayout with a rounded border holding a 10sp
     * TextView, tagged with its text. Sizes are dp converted to pixels by display density and
     * rounded. At density 2.75, 4dp gives 11 px for padding and top margin, and 8dp gives 22 px
     * for the right margin.
     */
    View createView(Activity activity, String text) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        int pixels = Math.round(4 * scale);
        int margin = Math.round(8 * scale);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.shape_stroke_whitegray_radius3);
        linearLayout.setTag(text);

        TextView textView = new TextView(activity);
        linearLayout.addView(textView);

        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
        textView.setPadding(pixels, pixels, pixels, pixels);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        linearLayout.setLayoutParams(layoutParams);

        // Reads back the params just set, adds the top margin, and sets them again.
        layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.topMargin = pixels;
        linearLayout.setLayoutParams(layoutParams);

        return linearLayout;
    }

    @Override
    public long getItemId(int position) {
        // Returns the base RecyclerView result, so rows have no stable ids.
        return super.getItemId(position);
    }
}
