/*
 * Binds a list of channel managers into rows that each show a circular profile thumbnail and one
 * line of text joining the account name and a role label. onCreateViewHolder inflates the row
 * layout. onBindViewHolder reads the manager at the position from the list given to the
 * constructor, picks a label from its numeric type, and colours the name part and the role part
 * differently. The list is read directly on every bind and count, so changes to it reach the
 * screen only after the caller notifies the adapter.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.ContentVideoGetModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.VideoManagerViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;

import java.util.ArrayList;

public class RecyclerVideoManagerAdapter extends RecyclerView.Adapter<VideoManagerViewHolder> {
    Activity activity;
    ArrayList<ContentVideoGetModel.Manager> managerList;

    public RecyclerVideoManagerAdapter(Activity activity, ArrayList<ContentVideoGetModel.Manager> managerList) {
        this.activity = activity;
        this.managerList = managerList;
    }

    @NonNull
    @Override
    public VideoManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_video_manager, parent, false);
        return new VideoManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoManagerViewHolder viewHolder, int position) {
        ContentVideoGetModel.Manager managerModel = managerList.get(position);

        CommonStatic.ThumbnailCircleSettingAddress(activity, managerModel.manager_thumb_bucket_url, managerModel.manager_thumb_img, viewHolder.recyclerVideoManagerProfileImage);

        // Types other than 1 to 4 leave the role empty, which gives text such as "name · " with
        // nothing after the dot.
        String role = "";
        switch (managerModel.type) {
            case 1:
                role = activity.getString(R.string.channel_manager);
                break;

            case 2:
                // For subtitle managers the comma-separated lang codes are each trimmed and
                // converted with the Korean helper when the app language is "ko", or the default
                // helper otherwise. The results are joined with ", " and put in parentheses, so a
                // lang of "a, b" yields the label followed by "(A, B)", where A and B are the
                // helper results. An empty or null lang gives the bare label.
                if (!TextUtils.isEmpty(managerModel.lang)) {
                    String[] splitLang = managerModel.lang.split(",");
                    ArrayList<String> arrayLang = new ArrayList<>();
                    for (String s : splitLang) {
                        arrayLang.add(CM.get().lang.equals("ko") ?
                                CommonStatic.LanguageAbbreviationKr(s.trim()) :
                                CommonStatic.LanguageAbbreviation(s.trim()));
                    }

                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < arrayLang.size(); i++) {
                        builder.append(arrayLang.get(i));
                        if (i != arrayLang.size() - 1) {
                            builder.append(", ");
                        }
                    }
                    role = activity.getString(R.string.subtitle_manager) + "(" + builder + ")";
                } else {
                    role = activity.getString(R.string.subtitle_manager);
                }
                break;

            case 3:
                role = activity.getString(R.string.video_edit_manager);
                break;

            case 4:
                role = activity.getString(R.string.live_manager);
                break;
        }

        // The name range is black, and everything from its end to the end of the string, including
        // the " · " separator, is gray. For the name "Ann" and a 12-character role the string is
        // 18 long, so black covers 0–3 and gray covers 3–18.
        String string = managerModel.manager_account_name + " · " + role;
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.draroliaFontBlack)),
                0, managerModel.manager_account_name.length(), 0);

        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.draroliaFontGray)),
                managerModel.manager_account_name.length(), string.length(), 0);

        viewHolder.recyclerVideoManagerInfo.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return managerList.size();
    }
}
