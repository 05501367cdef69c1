/*
 * Base for server result-code handlers: subclasses implement handler to return on success or throw
 * ApiException, and the generic server error string serves as the fallback message.
 */
package com.drarolia.player.views.commom.error;

import android.content.Context;

import com.drarolia.player.R;

public abstract class IError {

    protected Context mContext;
    protected static int SUCCESS = 1;

    public static int SERVER_ERROR_STR_ID = R.string.error_server_message;

    public IError(Context context) {
        mContext = context;
    }

    protected abstract void handler(String code) throws ApiException;

    public String toServerErrorMessage() {
        return this.mContext.getString(SERVER_ERROR_STR_ID);
    }

}
