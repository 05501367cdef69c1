/*
 * Serializable state of one gift in progress, carried from the gift page to the confirmation
 * screen: amount, recipient and message. It also picks a random default message. Subclasses supply
 * the coin, the amount list, the balance request and the send request.
 */
package com.drarolia.player.views.gift;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.constant.Coin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.ResponseBody;

public abstract class IGiftViewModel implements Serializable {
    private ExDecimal mSentAmount;
    private IGiftUser mToUser;
    private String message;

    public void setAmount(ExDecimal amount) {
        mSentAmount = amount;
    }

    public ExDecimal getAmount() {
        return mSentAmount;
    }

    public void setTo(IGiftUser to) {
        mToUser = to;
    }

    public IGiftUser getTo() {
        return mToUser;
    }

    public void setMessage(String text) {
        message = text;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Holds string resource ids, not text; callers resolve them with getString.
     */
    private final ArrayList<Integer> mDefaultMessages = new ArrayList<Integer>() {{
        add(R.string.gift_message_01);
        add(R.string.gift_message_02);
        add(R.string.gift_message_03);
    }};

    /**
     * Picks one of the three ids uniformly; for example, nextInt(3) returning 2 gives
     * gift_message_03. A new Random is created on each call.
     */
    public int getDefaultMessage() {
        final Random rand = new Random();
        final int size = mDefaultMessages.size();
        return mDefaultMessages.get(rand.nextInt(size));
    }

    protected abstract Coin getType();
    protected abstract ArrayList<ExDecimal> getSelectItems();
    protected abstract void doSend(String password, String otp, RetrofitCallBack<ResponseBody> future);
    /**
     * The raw callback type lets each subclass deliver its own response model.
     */
    protected abstract void getBalance(RetrofitCallBack future);
}
