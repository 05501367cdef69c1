/*
 * Groups the app's shared enums as nested types of one holder class. Most are plain mode or state
 * markers; several map each constant to an Android resource id (color, string or drawable) through
 * a switch, so a screen can pick its text and images from a state value alone. Player instead
 * stores a string per constant and returns it from toString. Every mapping method is a pure lookup
 * whose default branch catches any constant without its own case.
 */
package com.drarolia.player.common;

import androidx.annotation.NonNull;

import com.drarolia.player.R;

import java.util.ArrayList;

public class CommonEnum {
    public enum StatusBar {
        White,
        Black,
        Primary,
        Transparent,
        DarkPrimary;

        /**
         * Returns a color resource id, not a color value, so callers must still resolve it through
         * resources. White has no case and reaches the default, which gives the same white as any
         * unmatched constant.
         */
        public int toColor(){
            switch (this){
                case Black:
                    return R.color.colorBlack;
                case Primary:
                    return R.color.draroliaPrimary;
                case Transparent:
                    return R.color.FullTransparent;
                case DarkPrimary:
                    return R.color.draroliaPrimarydark;
                default:
                    return R.color.colorWhite;
            }
        }
    }
    public enum CommentBase {
        VideoComment,VideoReply,ManageComment,ManageReply,Dashboard
    }

    public enum CommentModifyBase {
        Video,ManageComment,Dashboard,ManageReply
    }

    public enum PlayerStatus {
        Play,Pause,Replay
    }

    public enum VideoStatus
    {
        BEFORE,
        IDLE,
        READY,
        BUFFERING,
        ENDED
    }

    /**
     * Each constant carries a fixed action string that toString returns, so printing or
     * concatenating PLAY yields "action_play" rather than "PLAY"; valueOf still expects the
     * constant name.
     */
    public enum Player {
        PLAY("action_play"),
        PAUSE("action_pause"),
        STOP("action_stop"),
        COMPLETE("complete"),
        PROGRESS_25("progress_25"),
        PROGRESS_50("progress_50"),
        PROGRESS_75("progress_75");

        private final String action;

        Player(String action) {
            this.action = action;
        }

        @NonNull
        @Override
        public String toString() {
            return action;
        }
    }

    /**
     * States come in two groups, the P_ family with Personal and the C_ family with CFX, and each
     * method below turns a state into the string or drawable id shown for it.
     */
    public enum TokenState {
        Personal,
        P_Processing,
        P_Period,
        P_Fail,
        P_End,
        P_Impossible,
        P_Not_Period,
        P_After_Open,
        P_Lock,

        CFX,
        C_Processing,
        C_Period,
        C_Fail,
        C_End,
        C_Lock,
        C_After_Open,
        C_Send_Close;

        /**
         * CFX and the six C_ states with their own case share trade_cfx_wallet. Personal and all
         * P_ states except P_Impossible share trade_personal_wallet. C_Send_Close is the only
         * constant that reaches the default, send_cfx_title.
         */
        public int title(){
            switch (this){
                case CFX:
                    return R.string.trade_cfx_wallet;
                case C_After_Open:
                case C_End:
                case C_Lock:
                case C_Fail:
                case C_Period:
                case C_Processing:
                    return R.string.trade_cfx_wallet;
                case P_After_Open:
                case Personal:
                case P_Period:
                case P_End:
                case P_Fail:
                case P_Lock:
                case P_Not_Period:
                case P_Processing:
                    return R.string.trade_personal_wallet;
                case P_Impossible:
                    return R.string.now_can_not_use;
                default:
                    return R.string.send_cfx_title;

            }
        }

        /**
         * P_Impossible, C_Fail and C_Send_Close have no case and fall to the default
         * now_can_not_use, the same text CFX gets explicitly. Personal and P_Fail both map to
         * trade_fail.
         */
        public int contentTitle(){
            switch (this){
                case CFX:
                    return R.string.now_can_not_use;
                case C_After_Open:
                    return R.string.after_publish_open_service;
                case C_End:
                    return R.string.this_month_end;
                case C_Lock:
                    return R.string.wallet_features_lock;
                case Personal:
                    return R.string.trade_fail;
                case C_Period:
                    return R.string.not_today_trade_cfx;
                case C_Processing:
                    return R.string.previous_exchange_wait;
                case P_After_Open:
                    return R.string.after_publish_open_service;
                case P_End:
                    return R.string.end_month_trade;
                case P_Fail:
                    return R.string.trade_fail;
                case P_Lock:
                    return R.string.wallet_features_lock;
                case P_Period:
                    return R.string.now_can_not_date;
                case P_Not_Period:
                    return R.string.impossible_trade_date;
                case P_Processing:
                    return R.string.previous_trade_processing;
                default:
                    return R.string.now_can_not_use;

            }
        }

        /**
         * Only P_Impossible, Personal, P_Period, P_End and P_Fail get the first personal notice;
         * every other state, including P_Processing and P_Lock, gets can_not_cancel.
         */
        public int noticeOne(){
            switch (this){
                case P_Impossible:
                case Personal:
                case P_Period:
                case P_End:
                case P_Fail:
                    return R.string.trade_please_note_one;
                default:
                    return R.string.can_not_cancel;

            }
        }
        /**
         * The personal set here differs from noticeOne: it adds P_Processing. Every other
         * constant, including every C_ state, gets can_not_rollback.
         */
        public int noticeTwo(){
            switch (this){
                case Personal:
                case P_Processing:
                case P_Period:
                case P_End:
                case P_Fail:
                case P_Impossible:
                    return R.string.trade_personal_warn;
                default:
                    return R.string.can_not_rollback;

            }
        }
        /**
         * C_Fail and C_Send_Close have no case, so the default gives them the same lock icon as
         * C_Lock. P_Processing and C_Processing share one waiting icon across both groups.
         */
        public int img(){
            switch (this){
                case Personal:
                    return R.drawable.wallet_withdraw_cold;
                case P_After_Open:
                case P_End:
                    return R.drawable.wallet_withdraw_cold_end;
                case P_Fail:
                case P_Lock:
                case P_Period:
                case P_Not_Period:
                case P_Impossible:
                    return R.drawable.wallet_withdraw_cold_impossible;
                case C_After_Open:
                case C_End:
                    return R.drawable.ic_transform_complete;
                case CFX:
                    return R.drawable.ic_transfer_token_possible;
                case C_Lock:
                    return R.drawable.ic_transfer_token_lock;
                case C_Period:
                    return R.drawable.ic_transfer_token_impossible;
                case P_Processing:
                case C_Processing:
                    return R.drawable.ic_previous_token_wait;
                default:
                    return R.drawable.ic_transfer_token_lock;
            }
        }

    }


    public enum Wallet {
        HOT,COLD;
        /**
         * Only COLD returns true; HOT and any later constant return false.
         */
        public boolean getVisible(){
            switch (this){
                case COLD:
                    return true;
                default:
                    return false;

            }
        }

        /**
         * Builds a new list on each call with five string ids in a fixed order, positions 0 to 4,
         * so callers that read by index depend on that order. Adding at index i on a list of size
         * i is a plain append.
         */
        public ArrayList<Integer> getData(){
            ArrayList<Integer> mArray = new ArrayList<>();
            switch (this){
                case COLD:
                    mArray.add(0, R.string.my_personal_address);
                    mArray.add(1, R.string.copy_qrcode_cfxt_klay);
                    mArray.add(2, R.string.wallet_address_only_cfxt_klay);
                    mArray.add(3, R.string.personal_warn_two);
                    mArray.add(4, R.string.only_cfxt_klay);
                    return mArray;
                default:
                    mArray.add(0, R.string.my_cfx_address);
                    mArray.add(1, R.string.copy_qrcode_cfx);
                    mArray.add(2, R.string.cfx_warn_one);
                    mArray.add(3, R.string.cfx_warn_two);
                    mArray.add(4, R.string.only_cfx);
                    return mArray;
            }
        }
    }

    public enum PinStatus {
        CREATE,
        RETRY,
        CONFIRM
    }

    public enum PasswordStatus {
        CREATE,
        CHECK,
        RESET,
        CHANGE,
        CONFIRM,
        ONLY_RESET
    }


    public enum LastLogin{
        Email("email"),
        Google("google"),
        Facebook("facebook"),
        Naver("naver"),
        Kakao("kakao");

        LastLogin(String type) {
        }

        /**
         * Maps each constant to its display string id; Email has no case and uses the default,
         * R.string.email.
         */
        public int getString() {
            switch (LastLogin.this){
                case Google:
                    return R.string.google;
                case Facebook:
                    return R.string.facebook;
                case Naver:
                    return R.string.naver;
                case Kakao:
                    return R.string.kakao;

                default:
                    return R.string.email;
            }
        }
    }





    public enum NumberUnit {
        Essence, Dot_2, Dot_3, Dot_8,Dot_16
    }

    public enum LiveItemDonation {
        live_item_none,
        live_item_500,
        live_item_1000,
        live_item_3000,
        live_item_5000,
        live_item_10000,
        live_item_50000;

        /**
         * live_item_none has no case, so it gets the same drawable as live_item_500 through the
         * default.
         */
        public int getBackground(){
            switch (this){
                case live_item_500:
                    return R.drawable.shape_ff6878_radius18;
                case live_item_1000:
                    return R.drawable.shape_f09f00_radius18;
                case live_item_3000:
                    return R.drawable.shape_5dac00_radius18;
                case live_item_5000:
                    return R.drawable.shape_1698e6_radius18;
                case live_item_10000:
                    return R.drawable.shape_716eff_radius18;
                case live_item_50000:
                    return R.drawable.shape_primary_radius18;
                default:
                    return R.drawable.shape_ff6878_radius18;
            }
        }
        /**
         * Mirrors getBackground constant for constant but returns the radius8 drawables;
         * live_item_none again shares live_item_500's shape.
         */
        public int getChatBackground(){
            switch (this){
                case live_item_500:
                    return R.drawable.shape_ff6878_radius8;
                case live_item_1000:
                    return R.drawable.shape_f09f00_radius8;
                case live_item_3000:
                    return R.drawable.shape_5dac00_radius8;
                case live_item_5000:
                    return R.drawable.shape_1698e6_radius8;
                case live_item_10000:
                    return R.drawable.shape_716eff_radius8;
                case live_item_50000:
                    return R.drawable.shape_primary_radius8;
                default:
                    return R.drawable.shape_ff6878_radius8;
            }
        }
    }

    public enum LiveItemList {
        Refill, Receive, Translate,Donation
    }
    public enum id {
        ID_card, Drive, Passport
    }
}
