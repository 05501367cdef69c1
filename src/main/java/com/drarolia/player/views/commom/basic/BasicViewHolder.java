/*
 * Base for list row holders that keeps the host context, the same context as an Activity, and
 * three shared helper singletons, so subclasses can finish the screen or format strings without
 * reaching back to the adapter.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.views.utils.AccountUtils;
import com.drarolia.player.views.utils.GeneralUtils;
import com.drarolia.player.views.utils.PhoneUtils;

public abstract class BasicViewHolder extends RecyclerView.ViewHolder {

    protected final Context mContext;
    protected final Activity mActivity;
    protected final AccountUtils account;
    protected final GeneralUtils utils;
    protected final PhoneUtils mPhoneUtils;

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException
     * while the holder is being built.
     */
    public BasicViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        this.mActivity = (Activity) context;
        account = AccountUtils.getInstance();
        mPhoneUtils = PhoneUtils.getInstance();
        utils = GeneralUtils.getInstance();
    }

    public void finish() {
        mActivity.finish();
    }

    public String getString(int id, Object ...args) {
        return mActivity.getString(id, args);
    }
}
