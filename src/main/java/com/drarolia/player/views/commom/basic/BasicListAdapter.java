/*
 * Base ListAdapter that stores the context, that context cast to an Activity, and the account
 * singleton for subclasses, while ListAdapter handles the diffing. The diffing follows either the
 * item callback or a full AsyncDifferConfig, depending on which constructor is used.
 */
package com.drarolia.player.views.commom.basic;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.views.utils.AccountUtils;

public abstract class BasicListAdapter<T, VH extends RecyclerView.ViewHolder>  extends ListAdapter<T , VH> {

    protected final Context mContext;
    protected final Activity mActivity;
    protected final AccountUtils account;

    protected String TAG;

    protected BasicListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback, Context mContext) {
        super(diffCallback);

        TAG = getClass().getSimpleName();
        this.mContext = mContext;
        // The context must be an Activity, because any other context throws ClassCastException
        // here.
        this.mActivity = (Activity) mContext;
        this.account = AccountUtils.getInstance();
    }

    protected BasicListAdapter(@NonNull AsyncDifferConfig<T> config, Context mContext) {
        super(config);

        this.mContext = mContext;
        this.mActivity = (Activity) mContext;
        this.account = AccountUtils.getInstance();
    }

    /**
     * Looks strings up through the activity, so the activity's configuration and locale apply.
     */
    protected String getString(int resId){
        return mActivity.getString(resId);
    }
}
