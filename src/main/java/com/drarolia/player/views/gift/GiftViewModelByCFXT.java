/*
 * IGiftViewModel for CFXT gifts. It matches the CFX variant apart from the coin, the balance
 * endpoint get_cold_wallet and the send endpoint gift_cfxt. It lists the same six amounts, from 50
 * to 100000, and sends only to GiftUserByContent recipients.
 */
package com.drarolia.player.views.gift;

import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.constant.Coin;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class GiftViewModelByCFXT extends IGiftViewModel {
    @Override
    protected Coin getType() {
        return Coin.CFXT;
    }

    @Override
    protected ArrayList<ExDecimal> getSelectItems() {
        return new ArrayList<ExDecimal>() {{
            add(new ExDecimal(50));
            add(new ExDecimal(100));
            add(new ExDecimal(300));
            add(new ExDecimal(1000));
            add(new ExDecimal(10000));
            add(new ExDecimal(100000));
        }};
    }

    @Override
    protected void doSend(String password, String otp, RetrofitCallBack<ResponseBody> future) {
        final IGiftUser to = getTo();
        if (to instanceof GiftUserByContent) {
            final String contentId = ((GiftUserByContent)to).getContentId();
            final String amount = getAmount().toString();
            // Trimmed here, so a message set with surrounding whitespace is sent without it.
            final String message = getMessage().trim();

            RetrofitSender.getClient()
                    .gift_cfxt(contentId, amount, message, password, otp)
                    .enqueue(future);
        }
    }

    @Override
    protected void getBalance(RetrofitCallBack future) {
        // The CFXT page reads this response as ColdWalletModel and shows an empty view when its
        // wallet list is empty.
        RetrofitSender.getClient()
                .get_cold_wallet()
                .enqueue(future);
    }
}
