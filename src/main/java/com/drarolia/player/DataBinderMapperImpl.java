/*
 * Turns Android layout resource ids into data binding objects for 107 layouts, and turns root-view
 * tag strings back into layout ids. getDataBinder translates a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a dense internal number from 1 to 107. It rejects a root view
 * without a tag, then divides that number into blocks of 50 to choose one of three switch methods.
 * The chosen method compares the tag text with the layout's expected tag before constructing the
 * matching binding class. getLayoutId and convertBrIdToString read two tables held in nested
 * classes, and collectDependencies returns one further mapper. Every table is filled once in a
 * static initializer and afterwards only read.
 */
package com.drarolia.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.databinding.ActivityAddManagerBindingImpl;
import com.drarolia.player.databinding.ActivityChannelManageBindingImpl;
import com.drarolia.player.databinding.ActivityChannelManageRepliesBindingImpl;
import com.drarolia.player.databinding.ActivityChannelSettingsBindingImpl;
import com.drarolia.player.databinding.ActivityChargingLiveItemBindingImpl;
import com.drarolia.player.databinding.ActivityChargingLiveItemCompleteBindingImpl;
import com.drarolia.player.databinding.ActivityCheckWalletBindingImpl;
import com.drarolia.player.databinding.ActivityCommentMainBindingImpl;
import com.drarolia.player.databinding.ActivityCommunityCommentBindingImpl;
import com.drarolia.player.databinding.ActivityCompleteWalletBindingImpl;
import com.drarolia.player.databinding.ActivityConfirmWalletBindingImpl;
import com.drarolia.player.databinding.ActivityCreateNewPlaylistBindingImpl;
import com.drarolia.player.databinding.ActivityCreateWalletCompleteBindingImpl;
import com.drarolia.player.databinding.ActivityDetailCommunityBindingImpl;
import com.drarolia.player.databinding.ActivityDonationDetailBindingImpl;
import com.drarolia.player.databinding.ActivityEventAgreeBindingImpl;
import com.drarolia.player.databinding.ActivityEventAgreeEndBindingImpl;
import com.drarolia.player.databinding.ActivityGiftReceiptBindingImpl;
import com.drarolia.player.databinding.ActivityImageSlideBindingImpl;
import com.drarolia.player.databinding.ActivityInputKeyboardBindingImpl;
import com.drarolia.player.databinding.ActivityInputPasswordBindingImpl;
import com.drarolia.player.databinding.ActivityIntroBindingImpl;
import com.drarolia.player.databinding.ActivityItemManagerBindingImpl;
import com.drarolia.player.databinding.ActivityKycGuideBindingImpl;
import com.drarolia.player.databinding.ActivityKycPictureFaceGuideBindingImpl;
import com.drarolia.player.databinding.ActivityKycPictureGuideBindingImpl;
import com.drarolia.player.databinding.ActivityKycUploadFacePictureBindingImpl;
import com.drarolia.player.databinding.ActivityKycUploadPictureBindingImpl;
import com.drarolia.player.databinding.ActivityLiveItemFilterBindingImpl;
import com.drarolia.player.databinding.ActivityLiveItemListBindingImpl;
import com.drarolia.player.databinding.ActivityLiveSettingBindingImpl;
import com.drarolia.player.databinding.ActivityLiveStreamingBindingImpl;
import com.drarolia.player.databinding.ActivityLoadWalletBindingImpl;
import com.drarolia.player.databinding.ActivityMangerVideoBindingImpl;
import com.drarolia.player.databinding.ActivityMarketLoadBindingImpl;
import com.drarolia.player.databinding.ActivityPermissionBindingImpl;
import com.drarolia.player.databinding.ActivityPlaylistEditBindingImpl;
import com.drarolia.player.databinding.ActivityProtectWalletBindingImpl;
import com.drarolia.player.databinding.ActivityRecommendBindingImpl;
import com.drarolia.player.databinding.ActivityReferrerCompareBindingImpl;
import com.drarolia.player.databinding.ActivityReservationCompleteBindingImpl;
import com.drarolia.player.databinding.ActivityReservationEditLiveBindingImpl;
import com.drarolia.player.databinding.ActivityReservationLiveBindingImpl;
import com.drarolia.player.databinding.ActivitySelectManagerBindingImpl;
import com.drarolia.player.databinding.ActivitySelectVideoBindingImpl;
import com.drarolia.player.databinding.ActivitySelectWalletBindingImpl;
import com.drarolia.player.databinding.ActivitySetLiveThumbnailBindingImpl;
import com.drarolia.player.databinding.ActivitySettingAccountBindingImpl;
import com.drarolia.player.databinding.ActivityShortsPlayerBindingImpl;
import com.drarolia.player.databinding.ActivityTokenTransferBindingImpl;
import com.drarolia.player.databinding.ActivityTokenTransferCompleteBindingImpl;
import com.drarolia.player.databinding.ActivityTokenTransferConfirmBindingImpl;
import com.drarolia.player.databinding.ActivityTradeMarketWithdrawBindingImpl;
import com.drarolia.player.databinding.ActivityTransferLiveItem01BindingImpl;
import com.drarolia.player.databinding.ActivityTransferLiveItem02BindingImpl;
import com.drarolia.player.databinding.ActivityTransferLiveItem03BindingImpl;
import com.drarolia.player.databinding.ActivityTransferLiveItem04BindingImpl;
import com.drarolia.player.databinding.ActivityWalletConfirmBindingImpl;
import com.drarolia.player.databinding.ActivityWalletDepositBindingImpl;
import com.drarolia.player.databinding.ActivityWalletLoadBindingImpl;
import com.drarolia.player.databinding.ActivityWalletSearchBindingImpl;
import com.drarolia.player.databinding.ActivityWalletWithdrawalBindingImpl;
import com.drarolia.player.databinding.ActivityWalletWithdrawalPersonalBindingImpl;
import com.drarolia.player.databinding.ActivityWriteCommunityBindingImpl;
import com.drarolia.player.databinding.BottomSheetBuyLiveItemBindingImpl;
import com.drarolia.player.databinding.BottomSheetChatUserBindingImpl;
import com.drarolia.player.databinding.BottomSheetDonationBindingImpl;
import com.drarolia.player.databinding.BottomSheetDonationCompleteBindingImpl;
import com.drarolia.player.databinding.BottomSheetOtpBindingImpl;
import com.drarolia.player.databinding.BottomSheetPinBindingImpl;
import com.drarolia.player.databinding.BottomSheetRefillBindingImpl;
import com.drarolia.player.databinding.BottomSheetRejectedKycBindingImpl;
import com.drarolia.player.databinding.BottomSheetStreamingSettingBindingImpl;
import com.drarolia.player.databinding.DialogDefaultBindingImpl;
import com.drarolia.player.databinding.EmptyViewBindingImpl;
import com.drarolia.player.databinding.ExoPlayerControlViewBindingImpl;
import com.drarolia.player.databinding.FragmentChannelCommentManageBindingImpl;
import com.drarolia.player.databinding.FragmentChannelCommunityBindingImpl;
import com.drarolia.player.databinding.FragmentChannelDashboardBindingImpl;
import com.drarolia.player.databinding.FragmentChannelHomeBindingImpl;
import com.drarolia.player.databinding.FragmentChannelInformationBindingImpl;
import com.drarolia.player.databinding.FragmentChannelLiveManageBindingImpl;
import com.drarolia.player.databinding.FragmentChannelManagerManageBindingImpl;
import com.drarolia.player.databinding.FragmentChannelPlaylistBindingImpl;
import com.drarolia.player.databinding.FragmentChannelPlaylistManageBindingImpl;
import com.drarolia.player.databinding.FragmentChannelSettingsBindingImpl;
import com.drarolia.player.databinding.FragmentChannelVideoManageBindingImpl;
import com.drarolia.player.databinding.FragmentChannelVideosBindingImpl;
import com.drarolia.player.databinding.FragmentColdWalletBindingImpl;
import com.drarolia.player.databinding.FragmentCommentFirstBindingImpl;
import com.drarolia.player.databinding.FragmentCommentSecondBindingImpl;
import com.drarolia.player.databinding.FragmentGiftBindingImpl;
import com.drarolia.player.databinding.FragmentHotWalletBindingImpl;
import com.drarolia.player.databinding.FragmentMainSubscriptionsBindingImpl;
import com.drarolia.player.databinding.FragmentMyGiftItemBindingImpl;
import com.drarolia.player.databinding.FragmentMyItemBindingImpl;
import com.drarolia.player.databinding.FragmentProfileBindingImpl;
import com.drarolia.player.databinding.FragmentRepliesBindingImpl;
import com.drarolia.player.databinding.FragmentRepliesPageBindingImpl;
import com.drarolia.player.databinding.FragmentSearchBindingImpl;
import com.drarolia.player.databinding.FragmentVideoBindingImpl;
import com.drarolia.player.databinding.GiftPageViewBindingImpl;
import com.drarolia.player.databinding.GiftSelectViewBindingImpl;
import com.drarolia.player.databinding.ListEmptyViewBindingImpl;
import com.drarolia.player.databinding.ShortsPlayerControllerBindingImpl;
import com.drarolia.player.databinding.ViewHolderCommentFirstBindingImpl;
import com.drarolia.player.databinding.ViewHolderEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, and every table it consults is static, so any number of
 * instances give identical answers and can be created freely. Each override answers one kind of
 * query: resource id plus root view to binding, tag to resource id, numeric id to name, and the
 * list of extra mappers. A new layout has to be added consistently to the constant list, the id
 * lookup, one switch method and the tag table, or the queries stop agreeing with each other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "layout not handled here". The numbers run from 1 to 107
   * without gaps in the same order as the switch cases. Numbers 1 to 50 go to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYADDMANAGER = 1;

  private static final int LAYOUT_ACTIVITYCHANNELMANAGE = 2;

  private static final int LAYOUT_ACTIVITYCHANNELMANAGEREPLIES = 3;

  private static final int LAYOUT_ACTIVITYCHANNELSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYCHARGINGLIVEITEM = 5;

  private static final int LAYOUT_ACTIVITYCHARGINGLIVEITEMCOMPLETE = 6;

  private static final int LAYOUT_ACTIVITYCHECKWALLET = 7;

  private static final int LAYOUT_ACTIVITYCOMMENTMAIN = 8;

  private static final int LAYOUT_ACTIVITYCOMMUNITYCOMMENT = 9;

  private static final int LAYOUT_ACTIVITYCOMPLETEWALLET = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMWALLET = 11;

  private static final int LAYOUT_ACTIVITYCREATENEWPLAYLIST = 12;

  private static final int LAYOUT_ACTIVITYCREATEWALLETCOMPLETE = 13;

  private static final int LAYOUT_ACTIVITYDETAILCOMMUNITY = 14;

  private static final int LAYOUT_ACTIVITYDONATIONDETAIL = 15;

  private static final int LAYOUT_ACTIVITYEVENTAGREE = 16;

  private static final int LAYOUT_ACTIVITYEVENTAGREEEND = 17;

  private static final int LAYOUT_ACTIVITYGIFTRECEIPT = 18;

  private static final int LAYOUT_ACTIVITYIMAGESLIDE = 19;

  private static final int LAYOUT_ACTIVITYINPUTKEYBOARD = 20;

  private static final int LAYOUT_ACTIVITYINPUTPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYINTRO = 22;

  private static final int LAYOUT_ACTIVITYITEMMANAGER = 23;

  private static final int LAYOUT_ACTIVITYKYCGUIDE = 24;

  private static final int LAYOUT_ACTIVITYKYCPICTUREFACEGUIDE = 25;

  private static final int LAYOUT_ACTIVITYKYCPICTUREGUIDE = 26;

  private static final int LAYOUT_ACTIVITYKYCUPLOADFACEPICTURE = 27;

  private static final int LAYOUT_ACTIVITYKYCUPLOADPICTURE = 28;

  private static final int LAYOUT_ACTIVITYLIVEITEMFILTER = 29;

  private static final int LAYOUT_ACTIVITYLIVEITEMLIST = 30;

  private static final int LAYOUT_ACTIVITYLIVESETTING = 31;

  private static final int LAYOUT_ACTIVITYLIVESTREAMING = 32;

  private static final int LAYOUT_ACTIVITYLOADWALLET = 33;

  /**
   * The spelling of this constant matches both its R.layout name and its tag string
   * "layout/activity_manger_video_0". All three must change together, or the tag comparison in
   * internalGetViewDataBinding0 throws for this layout.
   */
  private static final int LAYOUT_ACTIVITYMANGERVIDEO = 34;

  private static final int LAYOUT_ACTIVITYMARKETLOAD = 35;

  private static final int LAYOUT_ACTIVITYPERMISSION = 36;

  private static final int LAYOUT_ACTIVITYPLAYLISTEDIT = 37;

  private static final int LAYOUT_ACTIVITYPROTECTWALLET = 38;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 39;

  private static final int LAYOUT_ACTIVITYREFERRERCOMPARE = 40;

  private static final int LAYOUT_ACTIVITYRESERVATIONCOMPLETE = 41;

  private static final int LAYOUT_ACTIVITYRESERVATIONEDITLIVE = 42;

  private static final int LAYOUT_ACTIVITYRESERVATIONLIVE = 43;

  private static final int LAYOUT_ACTIVITYSELECTMANAGER = 44;

  private static final int LAYOUT_ACTIVITYSELECTVIDEO = 45;

  private static final int LAYOUT_ACTIVITYSELECTWALLET = 46;

  private static final int LAYOUT_ACTIVITYSETLIVETHUMBNAIL = 47;

  private static final int LAYOUT_ACTIVITYSETTINGACCOUNT = 48;

  private static final int LAYOUT_ACTIVITYSHORTSPLAYER = 49;

  /**
   * This is the last number of the first block. Integer division gives (50 - 1) / 50 = 49 / 50 =
   * 0, so it still reaches internalGetViewDataBinding0 and its case must stay in that method.
   */
  private static final int LAYOUT_ACTIVITYTOKENTRANSFER = 50;

  /**
   * This is the first number of the second block: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1. Moving its case into internalGetViewDataBinding0 would make that
   * method fall through to its final null.
   */
  private static final int LAYOUT_ACTIVITYTOKENTRANSFERCOMPLETE = 51;

  private static final int LAYOUT_ACTIVITYTOKENTRANSFERCONFIRM = 52;

  private static final int LAYOUT_ACTIVITYTRADEMARKETWITHDRAW = 53;

  /**
   * The four layouts with suffixes 01 to 04 take consecutive numbers 54 to 57. Each has its own
   * tag string and binding class, so one of them can never stand in for another.
   */
  private static final int LAYOUT_ACTIVITYTRANSFERLIVEITEM01 = 54;

  private static final int LAYOUT_ACTIVITYTRANSFERLIVEITEM02 = 55;

  private static final int LAYOUT_ACTIVITYTRANSFERLIVEITEM03 = 56;

  private static final int LAYOUT_ACTIVITYTRANSFERLIVEITEM04 = 57;

  private static final int LAYOUT_ACTIVITYWALLETCONFIRM = 58;

  private static final int LAYOUT_ACTIVITYWALLETDEPOSIT = 59;

  private static final int LAYOUT_ACTIVITYWALLETLOAD = 60;

  private static final int LAYOUT_ACTIVITYWALLETSEARCH = 61;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAWAL = 62;

  private static final int LAYOUT_ACTIVITYWALLETWITHDRAWALPERSONAL = 63;

  private static final int LAYOUT_ACTIVITYWRITECOMMUNITY = 64;

  private static final int LAYOUT_BOTTOMSHEETBUYLIVEITEM = 65;

  private static final int LAYOUT_BOTTOMSHEETCHATUSER = 66;

  private static final int LAYOUT_BOTTOMSHEETDONATION = 67;

  private static final int LAYOUT_BOTTOMSHEETDONATIONCOMPLETE = 68;

  private static final int LAYOUT_BOTTOMSHEETOTP = 69;

  private static final int LAYOUT_BOTTOMSHEETPIN = 70;

  private static final int LAYOUT_BOTTOMSHEETREFILL = 71;

  private static final int LAYOUT_BOTTOMSHEETREJECTEDKYC = 72;

  private static final int LAYOUT_BOTTOMSHEETSTREAMINGSETTING = 73;

  private static final int LAYOUT_DIALOGDEFAULT = 74;

  private static final int LAYOUT_EMPTYVIEW = 75;

  /**
   * Number 76 falls in the second block: 75 / 50 = 1.
   */
  private static final int LAYOUT_EXOPLAYERCONTROLVIEW = 76;

  private static final int LAYOUT_FRAGMENTCHANNELCOMMENTMANAGE = 77;

  private static final int LAYOUT_FRAGMENTCHANNELCOMMUNITY = 78;

  private static final int LAYOUT_FRAGMENTCHANNELDASHBOARD = 79;

  private static final int LAYOUT_FRAGMENTCHANNELHOME = 80;

  private static final int LAYOUT_FRAGMENTCHANNELINFORMATION = 81;

  private static final int LAYOUT_FRAGMENTCHANNELLIVEMANAGE = 82;

  private static final int LAYOUT_FRAGMENTCHANNELMANAGERMANAGE = 83;

  private static final int LAYOUT_FRAGMENTCHANNELPLAYLIST = 84;

  private static final int LAYOUT_FRAGMENTCHANNELPLAYLISTMANAGE = 85;

  private static final int LAYOUT_FRAGMENTCHANNELSETTINGS = 86;

  private static final int LAYOUT_FRAGMENTCHANNELVIDEOMANAGE = 87;

  private static final int LAYOUT_FRAGMENTCHANNELVIDEOS = 88;

  /**
   * Number 89 is handled by internalGetViewDataBinding1, since 88 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTCOLDWALLET = 89;

  private static final int LAYOUT_FRAGMENTCOMMENTFIRST = 90;

  private static final int LAYOUT_FRAGMENTCOMMENTSECOND = 91;

  private static final int LAYOUT_FRAGMENTGIFT = 92;

  private static final int LAYOUT_FRAGMENTHOTWALLET = 93;

  private static final int LAYOUT_FRAGMENTMAINSUBSCRIPTIONS = 94;

  private static final int LAYOUT_FRAGMENTMYGIFTITEM = 95;

  private static final int LAYOUT_FRAGMENTMYITEM = 96;

  private static final int LAYOUT_FRAGMENTPROFILE = 97;

  private static final int LAYOUT_FRAGMENTREPLIES = 98;

  private static final int LAYOUT_FRAGMENTREPLIESPAGE = 99;

  /**
   * This is the last number of the second block: (100 - 1) / 50 = 99 / 50 = 1. Number 101 would be
   * the first to yield 2.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 100;

  /**
   * This opens the third block: (101 - 1) / 50 = 2, which selects internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTVIDEO = 101;

  private static final int LAYOUT_GIFTPAGEVIEW = 102;

  private static final int LAYOUT_GIFTSELECTVIEW = 103;

  private static final int LAYOUT_LISTEMPTYVIEW = 104;

  private static final int LAYOUT_SHORTSPLAYERCONTROLLER = 105;

  private static final int LAYOUT_VIEWHOLDERCOMMENTFIRST = 106;

  /**
   * This is the highest internal number, and it equals the capacity of INTERNAL_LAYOUT_ID_LOOKUP
   * and the size hint of the tag map. A new layout would take 108. It would need a put in the
   * static block below, a case in internalGetViewDataBinding2 because 107 / 50 = 2, and a tag
   * entry in InnerLayoutIdLookup. Number 151 would be the first to need a fourth method and a case
   * 3 in getDataBinder.
   */
  private static final int LAYOUT_VIEWHOLDEREMPTY = 107;

  /**
   * Keys are R.layout resource ids and values are internal numbers 1 to 107. The initial capacity
   * of 107 is enough to hold every entry added below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // Static initializers run in textual order, so this block runs after the field above has been
    // assigned its empty SparseIntArray. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so the order of these puts does not affect lookups. A repeated R.layout key
    // would silently replace the earlier internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_manager, LAYOUT_ACTIVITYADDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_manage, LAYOUT_ACTIVITYCHANNELMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_manage_replies, LAYOUT_ACTIVITYCHANNELMANAGEREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_settings, LAYOUT_ACTIVITYCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_live_item, LAYOUT_ACTIVITYCHARGINGLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_live_item_complete, LAYOUT_ACTIVITYCHARGINGLIVEITEMCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_wallet, LAYOUT_ACTIVITYCHECKWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_main, LAYOUT_ACTIVITYCOMMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_comment, LAYOUT_ACTIVITYCOMMUNITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_wallet, LAYOUT_ACTIVITYCOMPLETEWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_wallet, LAYOUT_ACTIVITYCONFIRMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_playlist, LAYOUT_ACTIVITYCREATENEWPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_wallet_complete, LAYOUT_ACTIVITYCREATEWALLETCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_community, LAYOUT_ACTIVITYDETAILCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_donation_detail, LAYOUT_ACTIVITYDONATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_agree, LAYOUT_ACTIVITYEVENTAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_agree_end, LAYOUT_ACTIVITYEVENTAGREEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_receipt, LAYOUT_ACTIVITYGIFTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_slide, LAYOUT_ACTIVITYIMAGESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_keyboard, LAYOUT_ACTIVITYINPUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_password, LAYOUT_ACTIVITYINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_manager, LAYOUT_ACTIVITYITEMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_guide, LAYOUT_ACTIVITYKYCGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_picture_face_guide, LAYOUT_ACTIVITYKYCPICTUREFACEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_picture_guide, LAYOUT_ACTIVITYKYCPICTUREGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_upload_face_picture, LAYOUT_ACTIVITYKYCUPLOADFACEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc_upload_picture, LAYOUT_ACTIVITYKYCUPLOADPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_item_filter, LAYOUT_ACTIVITYLIVEITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_item_list, LAYOUT_ACTIVITYLIVEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_setting, LAYOUT_ACTIVITYLIVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_streaming, LAYOUT_ACTIVITYLIVESTREAMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_wallet, LAYOUT_ACTIVITYLOADWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manger_video, LAYOUT_ACTIVITYMANGERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_load, LAYOUT_ACTIVITYMARKETLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_edit, LAYOUT_ACTIVITYPLAYLISTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protect_wallet, LAYOUT_ACTIVITYPROTECTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referrer_compare, LAYOUT_ACTIVITYREFERRERCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_complete, LAYOUT_ACTIVITYRESERVATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_edit_live, LAYOUT_ACTIVITYRESERVATIONEDITLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reservation_live, LAYOUT_ACTIVITYRESERVATIONLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_manager, LAYOUT_ACTIVITYSELECTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wallet, LAYOUT_ACTIVITYSELECTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_live_thumbnail, LAYOUT_ACTIVITYSETLIVETHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account, LAYOUT_ACTIVITYSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shorts_player, LAYOUT_ACTIVITYSHORTSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_transfer, LAYOUT_ACTIVITYTOKENTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_transfer_complete, LAYOUT_ACTIVITYTOKENTRANSFERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_transfer_confirm, LAYOUT_ACTIVITYTOKENTRANSFERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_market_withdraw, LAYOUT_ACTIVITYTRADEMARKETWITHDRAW);
    // Lines for items 01 to 04 map four distinct resource ids to 54, 55, 56 and 57. A copied line
    // that kept the old constant would send two layouts to the same case, and one of them would
    // then always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_live_item01, LAYOUT_ACTIVITYTRANSFERLIVEITEM01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_live_item02, LAYOUT_ACTIVITYTRANSFERLIVEITEM02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_live_item03, LAYOUT_ACTIVITYTRANSFERLIVEITEM03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_live_item04, LAYOUT_ACTIVITYTRANSFERLIVEITEM04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_confirm, LAYOUT_ACTIVITYWALLETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_deposit, LAYOUT_ACTIVITYWALLETDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_load, LAYOUT_ACTIVITYWALLETLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_search, LAYOUT_ACTIVITYWALLETSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdrawal, LAYOUT_ACTIVITYWALLETWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_withdrawal_personal, LAYOUT_ACTIVITYWALLETWITHDRAWALPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_community, LAYOUT_ACTIVITYWRITECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_buy_live_item, LAYOUT_BOTTOMSHEETBUYLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_chat_user, LAYOUT_BOTTOMSHEETCHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_donation, LAYOUT_BOTTOMSHEETDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_donation_complete, LAYOUT_BOTTOMSHEETDONATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_otp, LAYOUT_BOTTOMSHEETOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_pin, LAYOUT_BOTTOMSHEETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_refill, LAYOUT_BOTTOMSHEETREFILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rejected_kyc, LAYOUT_BOTTOMSHEETREJECTEDKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_streaming_setting, LAYOUT_BOTTOMSHEETSTREAMINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    // Three separate layouts have names that mention empty: this one maps to 75, list_empty_view
    // to 104 and view_holder_empty to 107. Each goes through a different switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_player_control_view, LAYOUT_EXOPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_comment_manage, LAYOUT_FRAGMENTCHANNELCOMMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_community, LAYOUT_FRAGMENTCHANNELCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_dashboard, LAYOUT_FRAGMENTCHANNELDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_home, LAYOUT_FRAGMENTCHANNELHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_information, LAYOUT_FRAGMENTCHANNELINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_live_manage, LAYOUT_FRAGMENTCHANNELLIVEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_manager_manage, LAYOUT_FRAGMENTCHANNELMANAGERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_playlist, LAYOUT_FRAGMENTCHANNELPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_playlist_manage, LAYOUT_FRAGMENTCHANNELPLAYLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_settings, LAYOUT_FRAGMENTCHANNELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_video_manage, LAYOUT_FRAGMENTCHANNELVIDEOMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_videos, LAYOUT_FRAGMENTCHANNELVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cold_wallet, LAYOUT_FRAGMENTCOLDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_first, LAYOUT_FRAGMENTCOMMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_second, LAYOUT_FRAGMENTCOMMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_wallet, LAYOUT_FRAGMENTHOTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_subscriptions, LAYOUT_FRAGMENTMAINSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_gift_item, LAYOUT_FRAGMENTMYGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_item, LAYOUT_FRAGMENTMYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replies, LAYOUT_FRAGMENTREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replies_page, LAYOUT_FRAGMENTREPLIESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_page_view, LAYOUT_GIFTPAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_select_view, LAYOUT_GIFTSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_empty_view, LAYOUT_LISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shorts_player_controller, LAYOUT_SHORTSPLAYERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_comment_first, LAYOUT_VIEWHOLDERCOMMENTFIRST);
    // This is the last entry. Every value 1 to 107 appears exactly once across these puts, which
    // is what lets the block division in getDataBinder always land in a method that has a case for
    // the number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_empty, LAYOUT_VIEWHOLDEREMPTY);
  }

  /**
   * This method serves internal numbers 1 to 50. Each case builds its binding from the component
   * and root view only if the tag equals that layout's expected string. Any other tag throws
   * IllegalArgumentException naming the expected layout and quoting the tag received, including
   * the tag of a different layout in this table. The final return is reached only for a number
   * outside 1 to 50, which getDataBinder's division never passes here.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int internalId, Object tag) {
    switch(internalId) {
      // Worked path: getDataBinder receives R.layout.activity_add_manager, the lookup yields 1,
      // and (1 - 1) / 50 = 0 selects this method. A root tagged "layout/activity_add_manager_0"
      // then produces the binding below.
      case  LAYOUT_ACTIVITYADDMANAGER: {
        // equals is called on the literal rather than on tag, so a null tag would simply fail the
        // match instead of raising NullPointerException. getDataBinder already rejects null tags,
        // so in practice only a non-null mismatch reaches the throw.
        if ("layout/activity_add_manager_0".equals(tag)) {
          return new ActivityAddManagerBindingImpl(component, view);
        }
        // The concatenation turns tag into text with String.valueOf, so a tag of any object type
        // still produces a readable message.
        throw new IllegalArgumentException("The tag for activity_add_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELMANAGE: {
        if ("layout/activity_channel_manage_0".equals(tag)) {
          return new ActivityChannelManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELMANAGEREPLIES: {
        if ("layout/activity_channel_manage_replies_0".equals(tag)) {
          return new ActivityChannelManageRepliesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_manage_replies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELSETTINGS: {
        if ("layout/activity_channel_settings_0".equals(tag)) {
          return new ActivityChannelSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGINGLIVEITEM: {
        if ("layout/activity_charging_live_item_0".equals(tag)) {
          return new ActivityChargingLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_live_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGINGLIVEITEMCOMPLETE: {
        if ("layout/activity_charging_live_item_complete_0".equals(tag)) {
          return new ActivityChargingLiveItemCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charging_live_item_complete is invalid. Received: " + tag);
      }
      // Number 7 gives 6 / 50 = 0 and arrives here. A root inflated from another layout carries a
      // different tag and fails this check even though the resource id matched.
      case  LAYOUT_ACTIVITYCHECKWALLET: {
        if ("layout/activity_check_wallet_0".equals(tag)) {
          return new ActivityCheckWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTMAIN: {
        if ("layout/activity_comment_main_0".equals(tag)) {
          return new ActivityCommentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMUNITYCOMMENT: {
        if ("layout/activity_community_comment_0".equals(tag)) {
          return new ActivityCommunityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_community_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEWALLET: {
        if ("layout/activity_complete_wallet_0".equals(tag)) {
          return new ActivityCompleteWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMWALLET: {
        if ("layout/activity_confirm_wallet_0".equals(tag)) {
          return new ActivityConfirmWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENEWPLAYLIST: {
        if ("layout/activity_create_new_playlist_0".equals(tag)) {
          return new ActivityCreateNewPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEWALLETCOMPLETE: {
        if ("layout/activity_create_wallet_complete_0".equals(tag)) {
          return new ActivityCreateWalletCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_wallet_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILCOMMUNITY: {
        if ("layout/activity_detail_community_0".equals(tag)) {
          return new ActivityDetailCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDONATIONDETAIL: {
        if ("layout/activity_donation_detail_0".equals(tag)) {
          return new ActivityDonationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_donation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTAGREE: {
        if ("layout/activity_event_agree_0".equals(tag)) {
          return new ActivityEventAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTAGREEEND: {
        if ("layout/activity_event_agree_end_0".equals(tag)) {
          return new ActivityEventAgreeEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_agree_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTRECEIPT: {
        if ("layout/activity_gift_receipt_0".equals(tag)) {
          return new ActivityGiftReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGESLIDE: {
        if ("layout/activity_image_slide_0".equals(tag)) {
          return new ActivityImageSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTKEYBOARD: {
        if ("layout/activity_input_keyboard_0".equals(tag)) {
          return new ActivityInputKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTPASSWORD: {
        if ("layout/activity_input_password_0".equals(tag)) {
          return new ActivityInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_password is invalid. Received: " + tag);
      }
      // Number 22 gives 21 / 50 = 0. This case only runs when both the resource id and the root
      // tag name activity_intro.
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMMANAGER: {
        if ("layout/activity_item_manager_0".equals(tag)) {
          return new ActivityItemManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYCGUIDE: {
        if ("layout/activity_kyc_guide_0".equals(tag)) {
          return new ActivityKycGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYCPICTUREFACEGUIDE: {
        if ("layout/activity_kyc_picture_face_guide_0".equals(tag)) {
          return new ActivityKycPictureFaceGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_picture_face_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYCPICTUREGUIDE: {
        if ("layout/activity_kyc_picture_guide_0".equals(tag)) {
          return new ActivityKycPictureGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_picture_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYCUPLOADFACEPICTURE: {
        if ("layout/activity_kyc_upload_face_picture_0".equals(tag)) {
          return new ActivityKycUploadFacePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_upload_face_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYCUPLOADPICTURE: {
        if ("layout/activity_kyc_upload_picture_0".equals(tag)) {
          return new ActivityKycUploadPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc_upload_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEITEMFILTER: {
        if ("layout/activity_live_item_filter_0".equals(tag)) {
          return new ActivityLiveItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEITEMLIST: {
        if ("layout/activity_live_item_list_0".equals(tag)) {
          return new ActivityLiveItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESETTING: {
        if ("layout/activity_live_setting_0".equals(tag)) {
          return new ActivityLiveSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTREAMING: {
        if ("layout/activity_live_streaming_0".equals(tag)) {
          return new ActivityLiveStreamingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_streaming is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADWALLET: {
        if ("layout/activity_load_wallet_0".equals(tag)) {
          return new ActivityLoadWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_wallet is invalid. Received: " + tag);
      }
      // The literal must match the entry for this layout in InnerLayoutIdLookup character for
      // character. getLayoutId and this check are driven by the same strings, so a change to one
      // without the other makes them disagree.
      case  LAYOUT_ACTIVITYMANGERVIDEO: {
        if ("layout/activity_manger_video_0".equals(tag)) {
          return new ActivityMangerVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manger_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETLOAD: {
        if ("layout/activity_market_load_0".equals(tag)) {
          return new ActivityMarketLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYLISTEDIT: {
        if ("layout/activity_playlist_edit_0".equals(tag)) {
          return new ActivityPlaylistEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playlist_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTECTWALLET: {
        if ("layout/activity_protect_wallet_0".equals(tag)) {
          return new ActivityProtectWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protect_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOMMEND: {
        if ("layout/activity_recommend_0".equals(tag)) {
          return new ActivityRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFERRERCOMPARE: {
        if ("layout/activity_referrer_compare_0".equals(tag)) {
          return new ActivityReferrerCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referrer_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONCOMPLETE: {
        if ("layout/activity_reservation_complete_0".equals(tag)) {
          return new ActivityReservationCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONEDITLIVE: {
        if ("layout/activity_reservation_edit_live_0".equals(tag)) {
          return new ActivityReservationEditLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_edit_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESERVATIONLIVE: {
        if ("layout/activity_reservation_live_0".equals(tag)) {
          return new ActivityReservationLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reservation_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMANAGER: {
        if ("layout/activity_select_manager_0".equals(tag)) {
          return new ActivitySelectManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTVIDEO: {
        if ("layout/activity_select_video_0".equals(tag)) {
          return new ActivitySelectVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTWALLET: {
        if ("layout/activity_select_wallet_0".equals(tag)) {
          return new ActivitySelectWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETLIVETHUMBNAIL: {
        if ("layout/activity_set_live_thumbnail_0".equals(tag)) {
          return new ActivitySetLiveThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_live_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGACCOUNT: {
        if ("layout/activity_setting_account_0".equals(tag)) {
          return new ActivitySettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHORTSPLAYER: {
        if ("layout/activity_shorts_player_0".equals(tag)) {
          return new ActivityShortsPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shorts_player is invalid. Received: " + tag);
      }
      // This is the last case of the first block, number 50. Its code was reached through (50 - 1)
      // / 50 = 0, the largest number integer division still maps to 0.
      case  LAYOUT_ACTIVITYTOKENTRANSFER: {
        if ("layout/activity_token_transfer_0".equals(tag)) {
          return new ActivityTokenTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_transfer is invalid. Received: " + tag);
      }
    }
    // This return is reached only when internalId has no case above, that is, a number outside 1
    // to 50.
    return null;
  }

  /**
   * This method serves internal numbers 51 to 100, reached when (number - 1) / 50 equals 1. Each
   * case follows the same rule as the first block: construct on an exact tag match, otherwise
   * throw IllegalArgumentException with the received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int internalId, Object tag) {
    switch(internalId) {
      // Number 51 is the first case here: (51 - 1) / 50 = 1.
      case LAYOUT_ACTIVITYTOKENTRANSFERCOMPLETE: {
        if ("layout/activity_token_transfer_complete_0".equals(tag)) {
          return new ActivityTokenTransferCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_transfer_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOKENTRANSFERCONFIRM: {
        if ("layout/activity_token_transfer_confirm_0".equals(tag)) {
          return new ActivityTokenTransferConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_token_transfer_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEMARKETWITHDRAW: {
        if ("layout/activity_trade_market_withdraw_0".equals(tag)) {
          return new ActivityTradeMarketWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_market_withdraw is invalid. Received: " + tag);
      }
      // Numbers 54 to 57 sit next to each other here. A root tagged
      // "layout/activity_transfer_live_item02_0" passed with the resource id of item01 reaches
      // this case by number and then throws, because the tag names a different layout.
      case  LAYOUT_ACTIVITYTRANSFERLIVEITEM01: {
        if ("layout/activity_transfer_live_item01_0".equals(tag)) {
          return new ActivityTransferLiveItem01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_live_item01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERLIVEITEM02: {
        if ("layout/activity_transfer_live_item02_0".equals(tag)) {
          return new ActivityTransferLiveItem02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_live_item02 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERLIVEITEM03: {
        if ("layout/activity_transfer_live_item03_0".equals(tag)) {
          return new ActivityTransferLiveItem03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_live_item03 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERLIVEITEM04: {
        if ("layout/activity_transfer_live_item04_0".equals(tag)) {
          return new ActivityTransferLiveItem04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_live_item04 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETCONFIRM: {
        if ("layout/activity_wallet_confirm_0".equals(tag)) {
          return new ActivityWalletConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETDEPOSIT: {
        if ("layout/activity_wallet_deposit_0".equals(tag)) {
          return new ActivityWalletDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_deposit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETLOAD: {
        if ("layout/activity_wallet_load_0".equals(tag)) {
          return new ActivityWalletLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETSEARCH: {
        if ("layout/activity_wallet_search_0".equals(tag)) {
          return new ActivityWalletSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAWAL: {
        if ("layout/activity_wallet_withdrawal_0".equals(tag)) {
          return new ActivityWalletWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETWITHDRAWALPERSONAL: {
        if ("layout/activity_wallet_withdrawal_personal_0".equals(tag)) {
          return new ActivityWalletWithdrawalPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_withdrawal_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWRITECOMMUNITY: {
        if ("layout/activity_write_community_0".equals(tag)) {
          return new ActivityWriteCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_community is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBUYLIVEITEM: {
        if ("layout/bottom_sheet_buy_live_item_0".equals(tag)) {
          return new BottomSheetBuyLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_buy_live_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCHATUSER: {
        if ("layout/bottom_sheet_chat_user_0".equals(tag)) {
          return new BottomSheetChatUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_chat_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDONATION: {
        if ("layout/bottom_sheet_donation_0".equals(tag)) {
          return new BottomSheetDonationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_donation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDONATIONCOMPLETE: {
        if ("layout/bottom_sheet_donation_complete_0".equals(tag)) {
          return new BottomSheetDonationCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_donation_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOTP: {
        if ("layout/bottom_sheet_otp_0".equals(tag)) {
          return new BottomSheetOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPIN: {
        if ("layout/bottom_sheet_pin_0".equals(tag)) {
          return new BottomSheetPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREFILL: {
        if ("layout/bottom_sheet_refill_0".equals(tag)) {
          return new BottomSheetRefillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_refill is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREJECTEDKYC: {
        if ("layout/bottom_sheet_rejected_kyc_0".equals(tag)) {
          return new BottomSheetRejectedKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rejected_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSTREAMINGSETTING: {
        if ("layout/bottom_sheet_streaming_setting_0".equals(tag)) {
          return new BottomSheetStreamingSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_streaming_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULT: {
        if ("layout/dialog_default_0".equals(tag)) {
          return new DialogDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
      }
      // Number 75 gives 74 / 50 = 1. Its tag differs from those of list_empty_view and
      // view_holder_empty, so those roots are rejected here.
      case  LAYOUT_EMPTYVIEW: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      // Number 76 gives 75 / 50 = 1, so this case lives in the second block even though the layout
      // name does not start with activity or fragment.
      case  LAYOUT_EXOPLAYERCONTROLVIEW: {
        if ("layout/exo_player_control_view_0".equals(tag)) {
          return new ExoPlayerControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELCOMMENTMANAGE: {
        if ("layout/fragment_channel_comment_manage_0".equals(tag)) {
          return new FragmentChannelCommentManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_comment_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELCOMMUNITY: {
        if ("layout/fragment_channel_community_0".equals(tag)) {
          return new FragmentChannelCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELDASHBOARD: {
        if ("layout/fragment_channel_dashboard_0".equals(tag)) {
          return new FragmentChannelDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELHOME: {
        if ("layout/fragment_channel_home_0".equals(tag)) {
          return new FragmentChannelHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELINFORMATION: {
        if ("layout/fragment_channel_information_0".equals(tag)) {
          return new FragmentChannelInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELLIVEMANAGE: {
        if ("layout/fragment_channel_live_manage_0".equals(tag)) {
          return new FragmentChannelLiveManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_live_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELMANAGERMANAGE: {
        if ("layout/fragment_channel_manager_manage_0".equals(tag)) {
          return new FragmentChannelManagerManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_manager_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELPLAYLIST: {
        if ("layout/fragment_channel_playlist_0".equals(tag)) {
          return new FragmentChannelPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELPLAYLISTMANAGE: {
        if ("layout/fragment_channel_playlist_manage_0".equals(tag)) {
          return new FragmentChannelPlaylistManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_playlist_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELSETTINGS: {
        if ("layout/fragment_channel_settings_0".equals(tag)) {
          return new FragmentChannelSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELVIDEOMANAGE: {
        if ("layout/fragment_channel_video_manage_0".equals(tag)) {
          return new FragmentChannelVideoManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_video_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELVIDEOS: {
        if ("layout/fragment_channel_videos_0".equals(tag)) {
          return new FragmentChannelVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDWALLET: {
        if ("layout/fragment_cold_wallet_0".equals(tag)) {
          return new FragmentColdWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cold_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTFIRST: {
        if ("layout/fragment_comment_first_0".equals(tag)) {
          return new FragmentCommentFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTSECOND: {
        if ("layout/fragment_comment_second_0".equals(tag)) {
          return new FragmentCommentSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTWALLET: {
        if ("layout/fragment_hot_wallet_0".equals(tag)) {
          return new FragmentHotWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSUBSCRIPTIONS: {
        if ("layout/fragment_main_subscriptions_0".equals(tag)) {
          return new FragmentMainSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGIFTITEM: {
        if ("layout/fragment_my_gift_item_0".equals(tag)) {
          return new FragmentMyGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYITEM: {
        if ("layout/fragment_my_item_0".equals(tag)) {
          return new FragmentMyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLIES: {
        if ("layout/fragment_replies_0".equals(tag)) {
          return new FragmentRepliesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLIESPAGE: {
        if ("layout/fragment_replies_page_0".equals(tag)) {
          return new FragmentRepliesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replies_page is invalid. Received: " + tag);
      }
      // This is the last case of the second block, number 100: 99 / 50 = 1.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
    }
    // This return is reached only for a number outside 51 to 100.
    return null;
  }

  /**
   * This method serves internal numbers 101 to 107, reached when (number - 1) / 50 equals 2. The
   * block holds seven layouts. Numbers up to 150 would still divide to 2 and belong here, so later
   * additions extend this switch until the block is full.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int internalId, Object tag) {
    switch(internalId) {
      // Number 101 gives 100 / 50 = 2 and is the first case of this block.
      case LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTPAGEVIEW: {
        if ("layout/gift_page_view_0".equals(tag)) {
          return new GiftPageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_page_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTSELECTVIEW: {
        if ("layout/gift_select_view_0".equals(tag)) {
          return new GiftSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_select_view is invalid. Received: " + tag);
      }
      // Number 104 gives 103 / 50 = 2. Only the tag "layout/list_empty_view_0" is accepted, even
      // though empty_view and view_holder_empty have similar names.
      case  LAYOUT_LISTEMPTYVIEW: {
        if ("layout/list_empty_view_0".equals(tag)) {
          return new ListEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTSPLAYERCONTROLLER: {
        if ("layout/shorts_player_controller_0".equals(tag)) {
          return new ShortsPlayerControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shorts_player_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERCOMMENTFIRST: {
        if ("layout/view_holder_comment_first_0".equals(tag)) {
          return new ViewHolderCommentFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_comment_first is invalid. Received: " + tag);
      }
      // Number 107, the largest, gives 106 / 50 = 2. It is the last value the division in
      // getDataBinder can currently produce.
      case  LAYOUT_VIEWHOLDEREMPTY: {
        if ("layout/view_holder_empty_0".equals(tag)) {
          return new ViewHolderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_empty is invalid. Received: " + tag);
      }
    }
    // This return is reached only for a number outside 101 to 107.
    return null;
  }

  /**
   * The result depends on both the resource id and the root view's tag. A layout id not in
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the view. A known id with a null tag
   * throws RuntimeException. A known id with a wrong tag throws IllegalArgumentException from the
   * chosen switch method. A known id with the right tag returns a new binding object on every
   * call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id it lacks. For example, a layout resource not
    // registered above gives 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 107 pass this check, because 0 marks an unknown id and no negative values
    // are stored.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so every switch method compares the same
      // object.
      final Object tag = view.getTag();
      // Rejecting null at this point means the per-layout IllegalArgumentException messages only
      // ever show non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into chunks of 50 per lookup method
      int translatedLayoutId = (localizedLayoutId - 1) / 50;
      // Integer division truncates, so numbers 1 to 50 give 0, 51 to 100 give 1, and 101 to 107
      // give 2. Examples: 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 107 gives 106 / 50 = 2.
      switch(translatedLayoutId) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Case 2 is the highest value the current range can produce, since (107 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This return is reached for an unknown layout id. It would also be reached for a block number
    // above 2, which the stored values 1 to 107 cannot produce.
    return null;
  }

  /**
   * This is the array form of the lookup. For a null or empty array it returns null. For any other
   * array it also ends in null, unless the layout is one of the 107 and the first view has no tag,
   * in which case it throws RuntimeException. It never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null test comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Views after index 0 are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id and returns 0 when there is no match. The first
   * call that reaches the map initializes InnerLayoutIdLookup and fills all of its entries. Later
   * calls only read the table. For example, "layout/fragment_gift_0" yields
   * R.layout.fragment_gift, while "layout/fragment_gift_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested class is touched, so a null query never causes the
    // tag table to be built.
    if (tag == null) {
      return 0;
    }
    // The value is read as an Integer and checked before unboxing, because unboxing a missing
    // key's null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id, or null if none is stored, because SparseArray.get
   * returns null for a missing key. Only id 0 is stored, so 0 yields "_all" and any other id, such
   * as 1 or -1, yields null. The caller receives that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list and a fresh mapper on each call. The list's capacity of 1 matches its
   * single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class is named in full because its simple name is the same as this class's. An import
    // would clash with DataBinderMapperImpl in this package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in its own nested class, so it is built the first time sKeys is read rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, which is why convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holding this map in a nested class delays building its entries until getLayoutId first reads
   * sKeys with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The size hint of 107 matches the number of put calls below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Keys are exactly the strings the switch methods accept, so a tag accepted by getDataBinder
      // maps back here to the same resource id. The round trip starts with
      // "layout/activity_add_manager_0", which yields R.layout.activity_add_manager.
      // INTERNAL_LAYOUT_ID_LOOKUP then turns that id into internal number 1.
      sKeys.put("layout/activity_add_manager_0", R.layout.activity_add_manager);
      sKeys.put("layout/activity_channel_manage_0", R.layout.activity_channel_manage);
      sKeys.put("layout/activity_channel_manage_replies_0", R.layout.activity_channel_manage_replies);
      sKeys.put("layout/activity_channel_settings_0", R.layout.activity_channel_settings);
      sKeys.put("layout/activity_charging_live_item_0", R.layout.activity_charging_live_item);
      sKeys.put("layout/activity_charging_live_item_complete_0", R.layout.activity_charging_live_item_complete);
      sKeys.put("layout/activity_check_wallet_0", R.layout.activity_check_wallet);
      sKeys.put("layout/activity_comment_main_0", R.layout.activity_comment_main);
      sKeys.put("layout/activity_community_comment_0", R.layout.activity_community_comment);
      sKeys.put("layout/activity_complete_wallet_0", R.layout.activity_complete_wallet);
      sKeys.put("layout/activity_confirm_wallet_0", R.layout.activity_confirm_wallet);
      sKeys.put("layout/activity_create_new_playlist_0", R.layout.activity_create_new_playlist);
      sKeys.put("layout/activity_create_wallet_complete_0", R.layout.activity_create_wallet_complete);
      sKeys.put("layout/activity_detail_community_0", R.layout.activity_detail_community);
      sKeys.put("layout/activity_donation_detail_0", R.layout.activity_donation_detail);
      sKeys.put("layout/activity_event_agree_0", R.layout.activity_event_agree);
      sKeys.put("layout/activity_event_agree_end_0", R.layout.activity_event_agree_end);
      sKeys.put("layout/activity_gift_receipt_0", R.layout.activity_gift_receipt);
      sKeys.put("layout/activity_image_slide_0", R.layout.activity_image_slide);
      sKeys.put("layout/activity_input_keyboard_0", R.layout.activity_input_keyboard);
      sKeys.put("layout/activity_input_password_0", R.layout.activity_input_password);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_item_manager_0", R.layout.activity_item_manager);
      sKeys.put("layout/activity_kyc_guide_0", R.layout.activity_kyc_guide);
      sKeys.put("layout/activity_kyc_picture_face_guide_0", R.layout.activity_kyc_picture_face_guide);
      sKeys.put("layout/activity_kyc_picture_guide_0", R.layout.activity_kyc_picture_guide);
      sKeys.put("layout/activity_kyc_upload_face_picture_0", R.layout.activity_kyc_upload_face_picture);
      sKeys.put("layout/activity_kyc_upload_picture_0", R.layout.activity_kyc_upload_picture);
      sKeys.put("layout/activity_live_item_filter_0", R.layout.activity_live_item_filter);
      sKeys.put("layout/activity_live_item_list_0", R.layout.activity_live_item_list);
      sKeys.put("layout/activity_live_setting_0", R.layout.activity_live_setting);
      sKeys.put("layout/activity_live_streaming_0", R.layout.activity_live_streaming);
      sKeys.put("layout/activity_load_wallet_0", R.layout.activity_load_wallet);
      sKeys.put("layout/activity_manger_video_0", R.layout.activity_manger_video);
      sKeys.put("layout/activity_market_load_0", R.layout.activity_market_load);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_playlist_edit_0", R.layout.activity_playlist_edit);
      sKeys.put("layout/activity_protect_wallet_0", R.layout.activity_protect_wallet);
      sKeys.put("layout/activity_recommend_0", R.layout.activity_recommend);
      sKeys.put("layout/activity_referrer_compare_0", R.layout.activity_referrer_compare);
      sKeys.put("layout/activity_reservation_complete_0", R.layout.activity_reservation_complete);
      sKeys.put("layout/activity_reservation_edit_live_0", R.layout.activity_reservation_edit_live);
      sKeys.put("layout/activity_reservation_live_0", R.layout.activity_reservation_live);
      sKeys.put("layout/activity_select_manager_0", R.layout.activity_select_manager);
      sKeys.put("layout/activity_select_video_0", R.layout.activity_select_video);
      sKeys.put("layout/activity_select_wallet_0", R.layout.activity_select_wallet);
      sKeys.put("layout/activity_set_live_thumbnail_0", R.layout.activity_set_live_thumbnail);
      sKeys.put("layout/activity_setting_account_0", R.layout.activity_setting_account);
      sKeys.put("layout/activity_shorts_player_0", R.layout.activity_shorts_player);
      sKeys.put("layout/activity_token_transfer_0", R.layout.activity_token_transfer);
      sKeys.put("layout/activity_token_transfer_complete_0", R.layout.activity_token_transfer_complete);
      sKeys.put("layout/activity_token_transfer_confirm_0", R.layout.activity_token_transfer_confirm);
      sKeys.put("layout/activity_trade_market_withdraw_0", R.layout.activity_trade_market_withdraw);
      // Each of the four transfer-item tags maps to its own resource id, keeping them in step with
      // numbers 54 to 57 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_transfer_live_item01_0", R.layout.activity_transfer_live_item01);
      sKeys.put("layout/activity_transfer_live_item02_0", R.layout.activity_transfer_live_item02);
      sKeys.put("layout/activity_transfer_live_item03_0", R.layout.activity_transfer_live_item03);
      sKeys.put("layout/activity_transfer_live_item04_0", R.layout.activity_transfer_live_item04);
      sKeys.put("layout/activity_wallet_confirm_0", R.layout.activity_wallet_confirm);
      sKeys.put("layout/activity_wallet_deposit_0", R.layout.activity_wallet_deposit);
      sKeys.put("layout/activity_wallet_load_0", R.layout.activity_wallet_load);
      sKeys.put("layout/activity_wallet_search_0", R.layout.activity_wallet_search);
      sKeys.put("layout/activity_wallet_withdrawal_0", R.layout.activity_wallet_withdrawal);
      sKeys.put("layout/activity_wallet_withdrawal_personal_0", R.layout.activity_wallet_withdrawal_personal);
      sKeys.put("layout/activity_write_community_0", R.layout.activity_write_community);
      sKeys.put("layout/bottom_sheet_buy_live_item_0", R.layout.bottom_sheet_buy_live_item);
      sKeys.put("layout/bottom_sheet_chat_user_0", R.layout.bottom_sheet_chat_user);
      sKeys.put("layout/bottom_sheet_donation_0", R.layout.bottom_sheet_donation);
      sKeys.put("layout/bottom_sheet_donation_complete_0", R.layout.bottom_sheet_donation_complete);
      sKeys.put("layout/bottom_sheet_otp_0", R.layout.bottom_sheet_otp);
      sKeys.put("layout/bottom_sheet_pin_0", R.layout.bottom_sheet_pin);
      sKeys.put("layout/bottom_sheet_refill_0", R.layout.bottom_sheet_refill);
      sKeys.put("layout/bottom_sheet_rejected_kyc_0", R.layout.bottom_sheet_rejected_kyc);
      sKeys.put("layout/bottom_sheet_streaming_setting_0", R.layout.bottom_sheet_streaming_setting);
      sKeys.put("layout/dialog_default_0", R.layout.dialog_default);
      // This empty-view tag is distinct from "layout/list_empty_view_0" and
      // "layout/view_holder_empty_0", and each maps to a different resource id.
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/exo_player_control_view_0", R.layout.exo_player_control_view);
      sKeys.put("layout/fragment_channel_comment_manage_0", R.layout.fragment_channel_comment_manage);
      sKeys.put("layout/fragment_channel_community_0", R.layout.fragment_channel_community);
      sKeys.put("layout/fragment_channel_dashboard_0", R.layout.fragment_channel_dashboard);
      sKeys.put("layout/fragment_channel_home_0", R.layout.fragment_channel_home);
      sKeys.put("layout/fragment_channel_information_0", R.layout.fragment_channel_information);
      sKeys.put("layout/fragment_channel_live_manage_0", R.layout.fragment_channel_live_manage);
      sKeys.put("layout/fragment_channel_manager_manage_0", R.layout.fragment_channel_manager_manage);
      sKeys.put("layout/fragment_channel_playlist_0", R.layout.fragment_channel_playlist);
      sKeys.put("layout/fragment_channel_playlist_manage_0", R.layout.fragment_channel_playlist_manage);
      sKeys.put("layout/fragment_channel_settings_0", R.layout.fragment_channel_settings);
      sKeys.put("layout/fragment_channel_video_manage_0", R.layout.fragment_channel_video_manage);
      sKeys.put("layout/fragment_channel_videos_0", R.layout.fragment_channel_videos);
      sKeys.put("layout/fragment_cold_wallet_0", R.layout.fragment_cold_wallet);
      sKeys.put("layout/fragment_comment_first_0", R.layout.fragment_comment_first);
      sKeys.put("layout/fragment_comment_second_0", R.layout.fragment_comment_second);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_hot_wallet_0", R.layout.fragment_hot_wallet);
      sKeys.put("layout/fragment_main_subscriptions_0", R.layout.fragment_main_subscriptions);
      sKeys.put("layout/fragment_my_gift_item_0", R.layout.fragment_my_gift_item);
      sKeys.put("layout/fragment_my_item_0", R.layout.fragment_my_item);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_replies_0", R.layout.fragment_replies);
      sKeys.put("layout/fragment_replies_page_0", R.layout.fragment_replies_page);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/gift_page_view_0", R.layout.gift_page_view);
      sKeys.put("layout/gift_select_view_0", R.layout.gift_select_view);
      sKeys.put("layout/list_empty_view_0", R.layout.list_empty_view);
      sKeys.put("layout/shorts_player_controller_0", R.layout.shorts_player_controller);
      sKeys.put("layout/view_holder_comment_first_0", R.layout.view_holder_comment_first);
      // This is the last entry. HashMap.put replaces the value of an existing key, so a repeated
      // tag string would keep only the later resource id.
      sKeys.put("layout/view_holder_empty_0", R.layout.view_holder_empty);
    }
  }
}
