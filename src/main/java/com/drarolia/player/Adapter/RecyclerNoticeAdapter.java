/*
 * Binds notices to rows with a title, a posted date, an important marker and a "new" icon, and
 * opens the notice's detail screen on tap. The new icon depends on age: it is visible when the
 * notice's creation day is later than one month before now. For a signed-in account, which is a
 * non-empty ACCOUNT_ID preference, the icon also requires is_read "N". Guests see it by age alone.
 * A tap first reports the notice number to NoticeActivity's static listener, then starts the
 * detail activity.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.drarolia.player.Activity.NoticeActivity;
import com.drarolia.player.Activity.NoticeDetailActivity;
import com.drarolia.player.Model.NoticeListModel;
import com.drarolia.player.R;
import com.drarolia.player.ViewHolder.NoticeViewHolder;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RecyclerNoticeAdapter extends ListAdapter<NoticeListModel.Notices, NoticeViewHolder> {
    Activity activity;
    /**
     * Rewritten at the start of each bind and read within the same bind, so it carries no state
     * between rows.
     */
    boolean iconVisible;

    public RecyclerNoticeAdapter(DiffUtil.ItemCallback<NoticeListModel.Notices> diffCallback, Activity activity) {
        super(diffCallback);
        this.activity = activity;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        NoticeListModel.Notices notices = getItem(position);
        // Truncates the creation time to a day, so a notice is compared from midnight of its
        // creation date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Calendar c1 = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        // one month before now
        currentDate.add(Calendar.MONTH, -1);
        // If parsing fails, c1 keeps the current time, which is later than a month ago, so the new
        // icon shows.
        try {
            c1.setTime(simpleDateFormat.parse(CommonUtil.TimeMillisToDate(notices.created, 0)));
        } catch (ParseException e) {
            Log.e("DraroliaLog", "Date Parse Error " + e.toString());
        }
        // compareTo returns 1 only when c1 is later. Example: a notice created 10 days ago gives 1
        // and shows the icon, while one created 40 days ago gives -1 and hides it.
        this.iconVisible = c1.compareTo(currentDate) >= 1;
        if (notices.show_main == 0) {
            // The important marker shows for any non-zero show_main.
            holder.recyclerNoticeTitleImportant.setVisibility(View.GONE);
        } else {
            holder.recyclerNoticeTitleImportant.setVisibility(View.VISIBLE);
        }
        if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
            if (notices.is_read.equals("N")) {
                VisibleIcon(this.iconVisible, holder.recyclerNoticeTitleNewIcon);
            } else {
                holder.recyclerNoticeTitleNewIcon.setVisibility(View.GONE);
            }
        } else {
            VisibleIcon(this.iconVisible, holder.recyclerNoticeTitleNewIcon);
        }
        holder.recyclerNoticeTitleText.setText(notices.title);
        holder.recyclerNoticeDateText.setText(this.activity.getString(R.string.posted) + " " + CommonUtil.TimeMillisToDate(notices.created, 0));
        holder.recyclerNoticeRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // NoticeActivity.noticeListener is a static field and must be set before a row is
                // tapped.
                NoticeActivity.noticeListener.ListenerNotice(notices.notice_num);
                Intent intent = new Intent(RecyclerNoticeAdapter.this.activity, NoticeDetailActivity.class);
                intent.putExtra("noticeNum", notices.notice_num);
                RecyclerNoticeAdapter.this.activity.startActivity(intent);
                RecyclerNoticeAdapter.this.activity.overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
                // The icon is hidden only for signed-in users, matching the bind rule: for guests
                // it stays tied to age.
                if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                    holder.recyclerNoticeTitleNewIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps the boolean to VISIBLE or GONE. GONE also removes the view's space from the layout.
     */
    void VisibleIcon(boolean visible, View v) {
        if (visible) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
