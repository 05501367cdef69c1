/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each abstract method stands for
 * one request whose verb, relative path and encoding come from its annotations. Nothing here holds
 * state. Every method returns a Call that the caller must execute or enqueue. The reply is either
 * converted into a model type by the converter registered on the Retrofit instance, or handed back
 * raw as a ResponseBody. Paths are relative and resolve against that instance's base URL, except
 * in the {url} methods, where the caller supplies the path. Each parameter becomes a query, a form
 * field, a multipart part, a header or a converted body, and any null value among these is omitted
 * from the request.
 */
package com.drarolia.player.Retrofit;

import com.drarolia.player.Model.AccountNickNameGetModel;
import com.drarolia.player.Model.AdultModel;
import com.drarolia.player.Model.AgencyModel;
import com.drarolia.player.Model.AlarmListModel;
import com.drarolia.player.Model.CategoryListModel;
import com.drarolia.player.Model.ChannelCommentGetModel;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChatBlockListModel;
import com.drarolia.player.Model.ChattingListModel;
import com.drarolia.player.Model.ColdGasModel;
import com.drarolia.player.Model.ColdWalletModel;
import com.drarolia.player.Model.CommentLikeModel;
import com.drarolia.player.Model.CommentListModel;
import com.drarolia.player.Model.CommentSendModel;
import com.drarolia.player.Model.CommunityCommentListModel;
import com.drarolia.player.Model.CommunityListModel;
import com.drarolia.player.Model.CommunityModel;
import com.drarolia.player.Model.ContentGetModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentVideoGetModel;
import com.drarolia.player.Model.CopyrightListModel;
import com.drarolia.player.Model.CopyrightViolationModel;
import com.drarolia.player.Model.EventModel;
import com.drarolia.player.Model.FaqCategoryModel;
import com.drarolia.player.Model.FaqListModel;
import com.drarolia.player.Model.FlixerDuplicateModel;
import com.drarolia.player.Model.FlixerStatusModel;
import com.drarolia.player.Model.HistoryGetModel;
import com.drarolia.player.Model.HotWalletInfoModel;
import com.drarolia.player.Model.JoinSendModel;
import com.drarolia.player.Model.LiveBuyProductList;
import com.drarolia.player.Model.LiveCurrentCount;
import com.drarolia.player.Model.LiveDetailModel;
import com.drarolia.player.Model.LiveDonation;
import com.drarolia.player.Model.LiveListModel;
import com.drarolia.player.Model.LivePreInfoModel;
import com.drarolia.player.Model.LiveProductBuy;
import com.drarolia.player.Model.LiveProductList;
import com.drarolia.player.Model.LiveTicketListModel;
import com.drarolia.player.Model.LiveViewerGetModel;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.Model.LoginModel;
import com.drarolia.player.Model.MainEventListModel;
import com.drarolia.player.Model.ManagedModel;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.Model.MarketInfoModel;
import com.drarolia.player.Model.MarketRuleModel;
import com.drarolia.player.Model.MarketWithdrawGasModel;
import com.drarolia.player.Model.MyAgencyModel;
import com.drarolia.player.Model.MyLiveListModel;
import com.drarolia.player.Model.MyLiveModel;
import com.drarolia.player.Model.MyRecommenderModel;
import com.drarolia.player.Model.NewTransactionListModel;
import com.drarolia.player.Model.NoticeListModel;
import com.drarolia.player.Model.NotifyListModel;
import com.drarolia.player.Model.PlaylistEditGetModel;
import com.drarolia.player.Model.PlaylistGetModel;
import com.drarolia.player.Model.PlaylistUserGetModel;
import com.drarolia.player.Model.PreLiveListModel;
import com.drarolia.player.Model.RecommenderModel;
import com.drarolia.player.Model.SNSGetModel;
import com.drarolia.player.Model.SecurityInfoModel;
import com.drarolia.player.Model.SettingAlarmModel;
import com.drarolia.player.Model.SettingNotifyModel;
import com.drarolia.player.Model.ShortLinkModel;
import com.drarolia.player.Model.SnsConnectModel;
import com.drarolia.player.Model.SocketModel;
import com.drarolia.player.Model.StakingModel;
import com.drarolia.player.Model.StorageListModel;
import com.drarolia.player.Model.StorageManagerListModel;
import com.drarolia.player.Model.StorageTransactionListModel;
import com.drarolia.player.Model.TransactionListModel;
import com.drarolia.player.Model.WalletOtherListModel;
import com.drarolia.player.Model.WalletTransactionListModel;
import com.drarolia.player.views.shorts.models.ShortsHomeModel;
import com.drarolia.player.views.shorts.models.ShortsInfoModel;
import com.drarolia.player.views.shorts.models.ShortsViewModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestAPI {

    /**
     * The five strings become form fields in the body. Any null one is dropped rather than sent
     * empty, so a request without a device token carries only the remaining fields. The reply is
     * converted into LoginModel.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<LoginModel> login (@Field("email") String email,
                            @Field("password") String password,
                            @Field("device_type") String device_type,
                            @Field("device_uuid") String device_uuid,
                            @Field("token") String token);

    /**
     * This PUT shares its path with join below. The difference is the encoding: this one sends the
     * whole JoinSendModel as a body through the registered converter, while join sends separate
     * multipart parts.
     */
    @PUT("api/user")
    Call<ResponseBody> email_sign_up (@Body JoinSendModel joinSendModel);

    /**
     * The email travels in the query string, percent-encoded by Retrofit. The raw ResponseBody is
     * returned, so the caller parses the result itself.
     */
    @GET("api/user/check_email")
    Call<ResponseBody> check_email(@Query("email") String email);

    /**
     * The name goes as a query parameter; a null name sends the request with no parameter at all.
     */
    @GET("api/user/account_name_duplicate_check")
    Call<ResponseBody> duplicate_check(@Query("account_name") String account_name);

    /**
     * The reply is converted into AccountNickNameGetModel; the id is a String even where other
     * methods take numeric ids.
     */
    @GET("api/user/account_name")
    Call<AccountNickNameGetModel> account_nickname_get(@Query("account_id") String account_id);

    /**
     * A multipart PUT to the same path as email_sign_up. Each field is a separately built
     * RequestBody part named by its annotation, and a null RequestBody is skipped instead of
     * failing.
     */
    @Multipart
    @PUT("api/user")
    Call<ResponseBody> join (@Part("email") RequestBody email,
                             @Part("password") RequestBody password,
                             @Part("name") RequestBody name,
                             @Part("gender") RequestBody gender,
                             @Part("birthday") RequestBody birthday,
                             @Part("country") RequestBody country,
                             @Part("lang") RequestBody lang);

    /**
     * Form-encoded POST. The raw body comes back, so the new token must be read from it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/user/refresh_token")
    Call<ResponseBody> refresh_token(@Field("refresh_token") String refresh_token,
                                     @Field("device_type") String device_type,
                                     @Field("device_uuid") String device_uuid);

    /**
     * The language code is the only filter; the reply is converted into FaqCategoryModel.
     */
    @GET("api/customer/faq/category")
    Call<FaqCategoryModel> faq_category(@Query("lang") String lang);

    /**
     * main_code and sub_code are independent query filters. Either can be null to leave it off the
     * URL.
     */
    @GET("api/customer/faq/list")
    Call<FaqListModel> faq_list(@Query("lang") String lang,
                                @Query("main_code") String main_code,
                                @Query("sub_code") String sub_code);

    /**
     * Looks up one entry by number as a query string; the raw body is returned.
     */
    @GET("api/customer/faq")
    Call<ResponseBody> customer_faq(@Query("faq_num") String faq_num);

    /**
     * Multipart PUT with three named text parts and up to five unnamed image parts. Each
     * MultipartBody.Part carries its own headers and disposition, and null images are skipped. A
     * call where every argument is null fails at build time, because OkHttp refuses a multipart
     * body with no parts.
     */
    @Multipart
    @PUT("api/customer/contact")
    Call<ResponseBody> customer_contact(@Part("email") RequestBody email,
                                        @Part("type") RequestBody type,
                                        @Part("content") RequestBody content,
                                        @Part MultipartBody.Part image1,
                                        @Part MultipartBody.Part image2,
                                        @Part MultipartBody.Part image3,
                                        @Part MultipartBody.Part image4,
                                        @Part MultipartBody.Part image5);

    /**
     * The device type picks the variant on the server; the body is returned unconverted.
     */
    @GET("api/home/version")
    Call<ResponseBody> home_version(@Query("device_type") String device_type);

    /**
     * Takes no parameters, so repeated calls build an identical request.
     */
    @GET("api/home/category")
    Call<CategoryListModel> home_category();

    /**
     * A plain GET converted into MainEventListModel.
     */
    @GET("api/event/list")
    Call<MainEventListModel> event_list();

    /**
     * A plain GET converted into EventModel.
     */
    @GET("api/event/get_event_status")
    Call<EventModel> event_status();

    /**
     * start and page_size are primitives, so both always appear in the query even when zero. Only
     * lang can be omitted, by passing null.
     */
    @GET("api/home/event/content/list")
    Call<ContentListModel> api_home_event_list(@Query("start") int start,
                                               @Query("page_size") int page_size,
                                               @Query("lang") String lang);

    /**
     * The same paging triple as the event list, aimed at the banner path. It also converts into
     * ContentListModel, so one adapter shape can serve both.
     */
    @GET("api/home/banner")
    Call<ContentListModel> api_home_banner(@Query("start") int start,
                                               @Query("page_size") int page_size,
                                               @Query("lang") String lang);

    /**
     * Adds category and device_type to the paging triple. Null strings drop out, so a caller can
     * ask for every category by passing null.
     */
    @GET("api/home/app")
    Call<ContentListModel> api_home_app(@Query("start") int start,
                                        @Query("page_size") int page_size,
                                        @Query("lang") String lang,
                                        @Query("category") String category,
                                        @Query("device_type") String device_type);

    /**
     * Six optional string filters plus paging. With all strings null the query carries only start
     * and page_size, for example start=0&page_size=20.
     */
    @GET("api/content/list")
    Call<ContentListModel> content_list(@Query("search") String search,
                                        @Query("sort") String sort,
                                        @Query("mode") String mode,
                                        @Query("channel_id") String channel_id,
                                        @Query("content_id") String content_id,
                                        @Query("playlist_id") String playlist_id,
                                        @Query("start") int start,
                                        @Query("page_size") int page_size);

    /**
     * The content id is sent as a query string and the reply converted into ContentGetModel.
     */
    @GET("api/content/info")
    Call<ContentGetModel> content_info(@Query("content_id") String content_id);

    /**
     * Unlike most content calls here, the id is an int, written into the form as decimal text (42
     * becomes "42").
     */
    @FormUrlEncoded
    @POST("api/content/main")
    Call<ResponseBody> content_main(@Field("content_id") int content_id);

    /**
     * The content id comes with paging, and the reply converts into the shared ContentListModel.
     */
    @GET("api/content/featured")
    Call<ContentListModel> content_featured(@Query("content_id") String content_id,
                                            @Query("start") int start,
                                            @Query("page_size") int page_size);

    /**
     * The search text is percent-encoded into the query; spaces and non-ASCII characters need no
     * escaping by the caller.
     */
    @GET("api/content/search")
    Call<ContentListModel> content_search(@Query("search") String search,
                                          @Query("start") int start,
                                          @Query("page_size") int page_size);

    /**
     * Returns ManagerListModel for a channel id given as a string query.
     */
    @GET("api/manager/list")
    Call<ManagerListModel> manager_list(@Query("channel_id") String channel_id);

    /**
     * A form-encoded PUT; Retrofit allows form bodies on any verb that carries a body.
     */
    @FormUrlEncoded
    @PUT("api/manager/do_add")
    Call<ResponseBody> add_manager(@Field("nickname") String nickname,
                                   @Field("email") String email,
                                   @Field("type") String type,
                                   @Field("lang") String lang);

    /**
     * seq is a primitive int and is always sent; type and lang drop out when null.
     */
    @FormUrlEncoded
    @POST("api/manager/do_update")
    Call<ResponseBody> edit_manager(@Field("seq") int seq,
                                    @Field("type") String type,
                                    @Field("lang") String lang);

    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic HTTP annotation with
     * hasBody=true is used to send seq as a form field.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/manager/do_del", hasBody = true)
    Call<ResponseBody> delete_manager(@Field("seq") int seq);

    /**
     * Both values go in the form body; with one of them null only the other is sent.
     */
    @FormUrlEncoded
    @POST("api/manager/do_accept")
    Call<ResponseBody> accept_manager(@Field("email") String email,
                                      @Field("email_token") String emailToken);

    /**
     * A GET to api/content; content_get further down reads the same model type from a different
     * path.
     */
    @GET("api/content")
    Call<ContentVideoGetModel> content_video_get(@Query("content_id") String content_id);

    /**
     * The three boolean fields are written as the literal strings "true" or "false". The remaining
     * String fields drop out when null, so a partial update sends only what is set.
     */
    @FormUrlEncoded
    @POST("api/content")
    Call<ResponseBody> content_video_post(@Field("content_id") String content_id,
                                          @Field("title") String title,
                                          @Field("description") String description,
                                          @Field("category") String category,
                                          @Field("keywords") String keywords,
                                          @Field("playtime") String playtime,
                                          @Field("lang") String lang,
                                          @Field("adult") boolean adult,
                                          @Field("allow_comment") boolean allow_comment,
                                          @Field("oversea") boolean oversea,
                                          @Field("manager") String manager,
                                          @Field("manager_seq") String manager_seq,
                                          @Field("subtitle") String subtitle);

    /**
     * DELETE with a form body through the generic HTTP annotation, carrying just content_id.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/content", hasBody = true)
    Call<ResponseBody> content_video_delete(@Field("content_id") String content_id);

    /**
     * No parameters; the raw body is returned for the caller to read.
     */
    @GET("api/content/upload_key")
    Call<ResponseBody> content_key();

    /**
     * Sixteen parameters, each text value pre-wrapped as a RequestBody part and the thumbnail as a
     * ready-made MultipartBody.Part. adult, allow_comment and oversea are parts here, so their
     * text is whatever the caller put in the RequestBody, not Retrofit's boolean form.
     */
    @Multipart
    @PUT("api/content/v2/content_register")
    Call<ResponseBody> convert_register(@Part("session_id") RequestBody session_id,
                                   @Part("title") RequestBody title,
                                   @Part("description") RequestBody description,
                                   @Part("category") RequestBody category,
                                   @Part("keywords") RequestBody keywords,
                                   @Part("playtime") RequestBody playtime,
                                   @Part("lang") RequestBody lang,
                                   @Part("adult") RequestBody adult,
                                   @Part("allow_comment") RequestBody allow_comment,
                                   @Part("oversea") RequestBody oversea,
                                   @Part("filename") RequestBody filename,
                                   @Part MultipartBody.Part thumbnails,
                                   @Part("manager") RequestBody manager,
                                   @Part("manager_seq") RequestBody manager_seq,
                                   @Part("subtitle") RequestBody subtitle,
                                   @Part("channel_id") RequestBody channel_id);

    /**
     * playtime is an int and is always sent; title and channel_id drop out when null.
     */
    @FormUrlEncoded
    @POST("api/content/v2/upload_available_convert_server")
    Call<ResponseBody> convert_available(@Field("title") String title,
                                         @Field("playtime") int playtime,
                                         @Field("channel_id") String channel_id);


    /**
     * Takes the same three fields as convert_available but posts them to a different path.
     */
    @FormUrlEncoded
    @POST("api/content/v2/upload_available_count_check")
    Call<ResponseBody> convert_upload_available_check(@Field("title") String title,
                                         @Field("playtime") int playtime,
                                         @Field("channel_id") String channel_id);

    /**
     * Sends one int field; zero still goes out as "0".
     */
    @FormUrlEncoded
    @POST("api/content/convert_upload_extra_purchase")
    Call<ResponseBody> convert_upload_purchase(@Field("count") int count);

    /**
     * The path is supplied whole by the caller. encoded=true keeps slashes and existing escapes in
     * it, and a null value throws, since Retrofit refuses null path values. The two headers drop
     * out when null.
     */
    @GET("{url}")
    Call<ResponseBody> convert_upload_cancel(@Path(value = "url", encoded = true) String data,
                                             @Header("X-Session") String session,
                                             @Header("X-Converter-Key") String key);

    // 라이브 시작
    @GET("api/user/info")
    Call<LoginModel> user_info();

    /**
     * The streaming id travels as a query and the reply converts into MyLiveModel.
     */
    @GET("api/live/my")
    Call<MyLiveModel> get_live_data(@Query("streaming_id") String streaming_id);

    /**
     * No parameters; returns ManagedModel.
     */
    @GET("api/user/managed_channel")
    Call<ManagedModel> get_managed_list();

    /**
     * All ten values, flags and counts included, are Strings, so the caller decides their text
     * (for example "true" or "1"). Nulls drop out, so unset fields are left off the form.
     */
    @FormUrlEncoded
    @POST("api/live")
    Call<ResponseBody> apply_live(@Field("streaming_id") String streaming_id,
                                 @Field("title") String title,
                                 @Field("description") String description,
                                 @Field("streaming_category") String streaming_category,
                                 @Field("is_donation") String is_donation,
                                 @Field("streaming_limit_count") String streaming_limit_count,
                                 @Field("age_limit") String age_limit,
                                 @Field("chatting_is_open") String chatting_is_open,
                                 @Field("streaming_scheduled_at") String streaming_scheduled_at,
                                 @Field("is_schedule") String is_schedule);
    /**
     * A multipart PUT to the same path as apply_live's POST. The thumbnail part comes first, and
     * the twelve named parts follow in argument order; null parts are skipped.
     */
    @Multipart
    @PUT("api/live")
    Call<ResponseBody> register_live(@Part MultipartBody.Part thumbnails,
                                     @Part("title") RequestBody title,
                                     @Part("description") RequestBody description,
                                     @Part("streaming_category") RequestBody streaming_category,
                                     @Part("streaming_open_type") RequestBody streaming_open_type,
                                     @Part("streaming_type") RequestBody streaming_type,
                                     @Part("streaming_scheduled_at") RequestBody streaming_scheduled_at,
                                     @Part("age_limit") RequestBody age_limit,
                                     @Part("chatting_is_open") RequestBody chatting_is_open,
                                     @Part("live_password") RequestBody live_password,
                                     @Part("streaming_limit_count") RequestBody streaming_limit_count,
                                     @Part("is_donation") RequestBody is_donation,
                                     @Part("is_schedule") RequestBody is_schedule);

    /**
     * No parameters; converts into LiveListModel.
     */
    @GET("api/live/list")
    Call<LiveListModel> get_live_list();

    /**
     * No parameters; converts into MyLiveListModel.
     */
    @GET("api/live/list/my")
    Call<MyLiveListModel> get_my_live_list();

    /**
     * Reuses LiveListModel with paging. Both ints are always present in the query.
     */
    @GET("api/live/app/list")
    Call<LiveListModel> get_app_live_list(@Query("start") int start,
                                          @Query("page_size") int page_size);

    /**
     * No parameters; converts into LiveTicketListModel.
     */
    @GET("api/live/ticket_company")
    Call<LiveTicketListModel> get_live_ticket_list();

    /**
     * A POST that returns a model rather than a raw body. live_password can be null, and then only
     * streaming_id and device are sent.
     */
    @FormUrlEncoded
    @POST("api/live/info")
    Call<LiveDetailModel> enter_live(@Field("streaming_id") String streaming_id,
                                     @Field("device") String device,
                                     @Field("live_password") String live_password);

    /**
     * DELETE carrying both the streaming id and the password as form fields.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/live/password", hasBody = true)
    Call<ResponseBody> delete_live_password(@Field("streaming_id") String streaming_id,
                                            @Field("live_password") String live_password);

    /**
     * DELETE with a form body holding only streaming_id.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/live", hasBody = true)
    Call<ResponseBody> delete_live(@Field("streaming_id") String streaming_id);

    /**
     * Shares its path with start_live. With both password arguments null, the form reduces to
     * streaming_id alone, identical to what start_live sends.
     */
    @FormUrlEncoded
    @POST("api/live/do_update_start")
    Call<ResponseBody> edit_live_password(@Field("streaming_id") String streaming_id,
                                          @Field("old_live_password") String old_live_password,
                                          @Field("new_live_password") String new_live_password);

    /**
     * Returns LiveCurrentCount for one stream id.
     */
    @GET("api/live/get_current_count")
    Call<LiveCurrentCount> get_live_count(@Query("streaming_id") String streaming_id);

    /**
     * A form with a single field, streaming_id.
     */
    @FormUrlEncoded
    @POST("api/live/do_update_start")
    Call<ResponseBody> start_live(@Field("streaming_id") String streaming_id);


    /**
     * Returns LiveViewerGetModel for one stream id.
     */
    @GET("api/live/get_current_list")
    Call<LiveViewerGetModel> get_live_viewer_list(@Query("streaming_id") String streaming_id);

    /**
     * A form-encoded PUT with two fields.
     */
    @FormUrlEncoded
    @PUT("api/live/password")
    Call<ResponseBody> set_live_password(@Field("streaming_id") String streaming_id,
                                         @Field("live_password") String live_password);

    /**
     * A form with only streaming_id, posted to the stop path.
     */
    @FormUrlEncoded
    @POST("api/live/do_update_stop")
    Call<ResponseBody> stop_live(@Field("streaming_id") String streaming_id);

    // 라이브 대기방
    @GET("api/live/my/open")
    Call<LivePreInfoModel> get_open_live();

    /**
     * No parameters; shares LivePreInfoModel with get_open_live.
     */
    @GET("api/live/my/previous")
    Call<LivePreInfoModel> get_pre_live_info();

    /**
     * Only paging parameters, both always sent.
     */
    @GET("api/live/my/previous/list")
    Call<PreLiveListModel> get_pre_live_list(@Query("start") int start,
                                             @Query("page_size") int page_size);

    /**
     * quantity is a String, so the caller formats the amount; pin_code or otp_code drop out when
     * null, so an account using only one check can send just that one. The reply converts into
     * LiveProductBuy, the same type as live_buy_product.
     */
    @FormUrlEncoded
    @POST("api/live/wallet/withdraw")
    Call<LiveProductBuy> live_product_withdraw(@Field("coin_id") String coin_id,
                                               @Field("p_type") String p_type,
                                               @Field("quantity") String quantity,
                                               @Field("pin_code") String pin_code,
                                               @Field("otp_code") String otp_code);

    /**
     * Dates are plain strings in whatever format the caller builds. The reply uses the same
     * LiveBuyProductList as live_buy_product_list.
     */
    @GET("api/live/wallet/withdraw/list")
    Call<LiveBuyProductList> live_product_withdraw_list(@Query("p_type") String p_type,
                                                        @Query("start_date") String start_date,
                                                        @Query("end_date") String end_date,
                                                        @Query("start") int start,
                                                        @Query("page_size") int page_size);

    /**
     * Posts two string ids; the raw reply is returned.
     */
    @FormUrlEncoded
    @POST("api/live/event/do_event_participated")
    Call<ResponseBody> live_box_event(@Field("streaming_id") String streaming_id,
                                      @Field("schedule_id") String schedule_id);


    /** address is the one typed in wallet mode; null leaves it out. */
    @FormUrlEncoded
    @POST("api/live/event/do_event_agree")
    Call<ResponseBody> live_event_agree(@Field("streaming_id") String streaming_id,
                                        @Field("address") String address);

    /**
     * The reply converts into AdultModel, the same type used by check_adult and the community hide
     * and like calls.
     */
    @FormUrlEncoded
    @POST("api/live/event/do_event_final_agree")
    Call<AdultModel> live_event_final_agree(@Field("streaming_id") String streaming_id);

    /**
     * Same two fields as the chat block below but a different path.
     */
    @FormUrlEncoded
    @POST("api/live/do_block_account")
    Call<ResponseBody> live_ban(@Field("streaming_id") String streaming_id,
                                @Field("account_id") String account_id);


    /**
     * A block aimed at chat, sending the same field names as live_ban.
     */
    @FormUrlEncoded
    @POST("api/live/chat/do_block_account")
    Call<ResponseBody> live_block_chat(@Field("streaming_id") String streaming_id,
                                       @Field("account_id") String account_id);

    /**
     * Mirrors live_block_chat with the same two fields on the unblock path.
     */
    @FormUrlEncoded
    @POST("api/live/chat/do_unblock_account")
    Call<ResponseBody> live_unblock_chat(@Field("streaming_id") String streaming_id,
                                         @Field("account_id") String account_id);

    /**
     * Returns ChatBlockListModel for one stream id.
     */
    @GET("api/live/chat/get_chat_block_list")
    Call<ChatBlockListModel> live_block_chat_list(@Query("streaming_id") String streaming_id);

    /**
     * like is a String, not a boolean, so its text is entirely up to the caller.
     */
    @FormUrlEncoded
    @POST("api/live/like")
    Call<ResponseBody> live_like(@Field("streaming_id") String streaming_id,
                                 @Field("like") String like);

    /**
     * One method covers several chat kinds: amount and image are dropped when null, so a plain
     * message sends streaming_id, action and message only.
     */
    @FormUrlEncoded
    @POST("api/live/chat/do_send_message")
    Call<ResponseBody> live_send_chat(@Field("streaming_id") String streaming_id,
                                      @Field("action") String action,
                                      @Field("message") String message,
                                      @Field("amount") String amount,
                                      @Field("image") String image);

    /**
     * seq is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("api/live/chat/do_delete_message")
    Call<ResponseBody> live_delete_chat(@Field("streaming_id") String streaming_id,
                                        @Field("seq") int seq);

    /**
     * Returns ChattingListModel for one stream id.
     */
    @GET("api/live/chat/list")
    Call<ChattingListModel> live_chat_list(@Query("streaming_id") String streaming_id);

    /**
     * The freeze flag is a String whose text the caller picks.
     */
    @FormUrlEncoded
    @POST("api/live/chat/do_update_chatting_freeze")
    Call<ResponseBody> live_chat_freeze(@Field("streaming_id") String streaming_id,
                                        @Field("chatting_is_freeze") String chatting_is_freeze);

    /**
     * Three string fields; a null pin_code or otp_code is left out of the body.
     */
    @FormUrlEncoded
    @POST("api/live/product/buy")
    Call<LiveProductBuy> live_buy_product (@Field("p_id") String p_id,
                                           @Field("pin_code") String pin_code,
                                           @Field("otp_code") String otp_code);

    /**
     * tx_type and the two dates are optional strings; start and page_size are always sent.
     */
    @GET("api/live/product/transaction/list")
    Call<LiveBuyProductList> live_buy_product_list (@Query("tx_type") String tx_type,
                                               @Query("start_date") String start_date,
                                               @Query("end_date") String end_date,
                                               @Query("start") int start,
                                               @Query("page_size") int page_size);

    /**
     * p_type and coin_id are optional filters, and the paging ints are always present.
     */
    @GET("api/live/product/list")
    Call<LiveProductList> live_product_list(@Query("p_type") String p_type,
                                                    @Query("coin_id") String coin_id,
                                                    @Query("start") int start,
                                                    @Query("page_size") int page_size);

    // 방송 후원
    @FormUrlEncoded
    @POST("api/live/donation")
    Call<ResponseBody> live_donation(@Field("streaming_id") String streaming_id,
                                     @Field("p_type") String p_type,
                                     @Field("quantity") String quantity,
                                     @Field("message") String message,
                                     @Field("pin_code") String pin_code,
                                     @Field("otp_code") String otp_code);

    /**
     * Seven query parameters; sort_by and the filters drop out when null. It shares the
     * LiveDonation model with the rank call below.
     */
    @GET("api/live/donation/list")
    Call<LiveDonation> live_donation_list(@Query("tx_type") String tx_type,
                                          @Query("streaming_id") String streaming_id,
                                          @Query("start_date") String start_date,
                                          @Query("end_date") String end_date,
                                          @Query("start") int start,
                                          @Query("page_size") int page_size,
                                          @Query("sort_by") String sort_by);

    /**
     * Reuses LiveDonation, with paging and a stream id.
     */
    @GET("api/live/donation/rank")
    Call<LiveDonation> live_donation_rank_list(@Query("streaming_id") String streaming_id,
                                               @Query("start") int start,
                                               @Query("page_size") int page_size);

    /**
     * Returns LiveWallet filtered by p_type, which is left out when null.
     */
    @GET("api/live/wallet")
    Call<LiveWallet> live_get_wallet(@Query("p_type") String p_type);

    // 라이브 신고
    @FormUrlEncoded
    @POST("api/live/indict")
    Call<ResponseBody> live_indict(@Field("streaming_id") String streaming_id,
                                   @Field("indict_type") String indict_type);

    /**
     * The first field is named live_streaming_id, unlike the streaming_id used by the other live
     * calls, so the name must match exactly.
     */
    @FormUrlEncoded
    @POST("api/live/join_room")
    Call<ResponseBody> join_live(@Field("live_streaming_id") String live_streaming_id,
                                 @Field("ticket_company") String ticket_company,
                                 @Field("ticket_number") String ticket_number);

    /**
     * Three query strings. autoplay is a String, so its text form is chosen by the caller.
     */
    @GET("api/content/resolution")
    Call<ContentVideoGetModel> content_get(@Query("content_id") String content_id,
                                           @Query("device") String device,
                                           @Query("autoplay") String autoplay);

    /**
     * POST to a caller-given path, sending the RequestBody as is. No form or multipart wrapping is
     * applied, so its own content type is used. X-Content-Length is a long and is always sent as
     * decimal text. The other headers are skipped when null, and a null url throws.
     */
    @POST("{url}")
    Call<ResponseBody> content_upload(@Path(value = "url", encoded = true) String data,
                                         @Header("x-channel-id") String channel,
                                         @Header("X-Session") String session,
                                         @Header("X-File-Name") String X_File_name,
                                         @Header("X-Converter-Key") String x_converter_key,
                                         @Header("X-Content-Length") long X_Content_Length,
                                         @Header("X-Chunk-Id") String X_Chunk_Id,
                                         @Header("X-Chunk-Max-Size") String X_Chunk_Max_Size,
                                         @Body RequestBody body);

    /**
     * A GET to any caller-given path with no other parameters; the raw body is returned.
     */
    @GET("{url}")
    Call<ResponseBody> system_status(@Path(value = "url", encoded = true) String data);

    /**
     * No parameters; converts into HistoryGetModel.
     */
    @GET("api/search/list")
    Call<HistoryGetModel> search_list();

    /**
     * Removes one keyword through a single form field.
     */
    @FormUrlEncoded
    @POST("api/search/delete")
    Call<ResponseBody> search_delete(@Field("keyword") String keyword);

    /**
     * prev_comment_id is optional. When it is null the query has only content_id and the paging
     * ints.
     */
    @GET("api/comment/list")
    Call<CommentListModel> comment_list(@Query("content_id") String content_id,
                                        @Query("prev_comment_id") String prev_comment_id,
                                        @Query("start") int start,
                                        @Query("page_size") int page_size);

    /**
     * Same verb, path and fields as comment_like_result. It differs only in leaving the body raw.
     */
    @FormUrlEncoded
    @POST("api/comment/like")
    Call<ResponseBody> comment_like(@Field("content_id") String content_id,
                                    @Field("comment_id") String comment_id,
                                    @Field("type") String type);

    /**
     * The same request as comment_like, but with the reply converted into CommentLikeModel.
     */
    @FormUrlEncoded
    @POST("api/comment/like")
    Call<CommentLikeModel> comment_like_result(@Field("content_id") String content_id,
                                               @Field("comment_id") String comment_id,
                                               @Field("type") String type);

    /**
     * Three form fields; any null one is omitted.
     */
    @FormUrlEncoded
    @POST("api/comment/indict")
    Call<ResponseBody> comment_report(@Field("content_id") String content_id,
                                      @Field("comment_id") String comment_id,
                                      @Field("indict_type") String indict_type);

    /**
     * undo is a String flag whose text the caller chooses.
     */
    @FormUrlEncoded
    @POST("api/comment/hide")
    Call<ResponseBody> comment_hide(@Field("comment_id") String comment_id,
                                    @Field("undo") String undo);

    /**
     * Sends only comment_id in the form.
     */
    @FormUrlEncoded
    @POST("api/comment/block")
    Call<ResponseBody> comment_block(@Field("comment_id") String comment_id);

    /**
     * A PUT whose whole body is the converted CommentSendModel. comment_modify posts to the same
     * path as form fields instead.
     */
    @PUT("api/comment")
    Call<ResponseBody> comment_put(@Body CommentSendModel commentSendModel);

    /**
     * Edits a comment through a form-encoded POST on the path that comment_put writes to with PUT.
     */
    @FormUrlEncoded
    @POST("api/comment")
    Call<ResponseBody> comment_modify(@Field("content_id") String content_id,
                                      @Field("comment_id") String comment_id,
                                      @Field("comment") String comment);

    /**
     * DELETE through the generic HTTP annotation so the two ids can ride in a form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/comment", hasBody = true)
    Call<ResponseBody> comment_delete(@Field("content_id") String content_id,
                                      @Field("comment_id") String comment_id);

    /**
     * category can be null to drop the filter; the paging ints are always sent.
     */
    @GET("api/alarm/list")
    Call<AlarmListModel> alarm_list(@Query("category") String category,
                                    @Query("start") int start,
                                    @Query("page_size") int page_size);

    /**
     * The raw body is returned, so the count is read by the caller.
     */
    @GET("api/alarm/count")
    Call<ResponseBody> alarm_count(@Query("category") String category);

    /**
     * A GET with one query value; the state change rides on a GET request.
     */
    @GET("api/alarm/read")
    Call<ResponseBody> alarm_read(@Query("alarm_id") String alarm_id);


    /**
     * Same path prefix as alarm_read plus /all, filtered by category.
     */
    @GET("api/alarm/read/all")
    Call<ResponseBody> alarm_read_all(@Query("category") String category);


    /**
     * No parameters; converts into SettingAlarmModel.
     */
    @GET("api/setting/alarm")
    Call<SettingAlarmModel> alarm_get();

    /**
     * Seven primitive booleans, so every flag is always sent as "true" or "false". The caller must
     * supply the full set even to change one.
     */
    @FormUrlEncoded
    @POST("api/setting/alarm")
    Call<ResponseBody> alarm_post(@Field("allow_push") boolean allow_push,
                                  @Field("allow_service") boolean allow_service,
                                  @Field("allow_comment") boolean allow_comment,
                                  @Field("allow_channel") boolean allow_channel,
                                  @Field("allow_reward_coin") boolean allow_reward_coin,
                                  @Field("allow_receive_coin") boolean allow_receive_coin,
                                  @Field("allow_video_publish") boolean allow_video_publish);

    /**
     * Paging only; both ints always in the query.
     */
    @GET("api/notify/list")
    Call<NotifyListModel> notify_list(@Query("start") int start,
                                    @Query("page_size") int page_size);


  /**
   * No parameters; the raw body carries the count.
   */
  @GET("api/notify/unread")
  Call<ResponseBody> notify_unread_count();

    @FormUrlEncoded
    @POST("api/notify/read")
    Call<ResponseBody> notify_read_all(@Field("no_value") String no_value);

  /**
   * DELETE with seq as a String form field.
   */
  @FormUrlEncoded
  @HTTP(method = "DELETE", path = "api/notify", hasBody = true)
  Call<ResponseBody> notify_delete(@Field("seq") String seq);

    /**
     * No parameters; converts into SettingNotifyModel.
     */
    @GET("api/setting/notify")
    Call<SettingNotifyModel> notify_get();

    /**
     * method and notify_type are optional strings; allow is a primitive and always sent.
     */
    @FormUrlEncoded
    @POST("api/setting/notify/detail")
    Call<ResponseBody> notify_detail_post(@Field("method") String method,
                                          @Field("notify_type") String notify_type,
                                          @Field("allow") boolean allow);

  /**
   * channel_id drops out when null; allow is always sent.
   */
  @FormUrlEncoded
  @POST("api/setting/notify/channel")
  Call<ResponseBody> notify_channel(@Field("channel_id") String channel_id,
                                    @Field("allow") boolean allow);

    /**
     * Four primitive booleans, all always present in the body.
     */
    @FormUrlEncoded
    @POST("api/setting/notify")
    Call<ResponseBody> notify_post(@Field("allow_push") boolean allow_push,
                                  @Field("allow_email") boolean allow_email,
                                  @Field("channel_notify_push") boolean channel_notify_push,
                                  @Field("channel_notify_email") boolean channel_notify_email);

    /**
     * Four primitive booleans; every call states all four options.
     */
    @FormUrlEncoded
    @POST("api/setting/option")
    Call<ResponseBody> option_post(@Field("auto_next_video") boolean auto_next_video,
                                   @Field("show_mining_animation") boolean show_mining_animation,
                                   @Field("restricted_mode") boolean restricted_mode,
                                   @Field("save_history") boolean save_history);

    /**
     * No parameters; converts into FlixerStatusModel.
     */
    @GET("api/flixer/status")
    Call<FlixerStatusModel> flixer_status();

    /**
     * A POST with no parameters; Retrofit sends an empty request body because POST requires one.
     */
    @POST("api/flixer/recommend_duplicate_check")
    Call<FlixerDuplicateModel> flixer_recommend_duplicate();

    /**
     * Multipart POST with four named text parts and one unnamed image part. Any null part is
     * skipped.
     */
    @Multipart
    @POST("api/flixer/do_add")
    Call<ResponseBody> flixer_send (@Part("phone") RequestBody phone,
                             @Part("sns_url") RequestBody sns_url,
                             @Part("content") RequestBody content,
                             @Part MultipartBody.Part image,
                             @Part("recommend_account_name") RequestBody recommend_account_name);

    /**
     * DELETE with the password carried as a form field in the body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/user", hasBody = true)
    Call<ResponseBody> delete_account(@Field("password") String password);

    /**
     * No parameters; the raw body is returned.
     */
    @GET("api/user/signup/token")
    Call<ResponseBody> get_signup_token();

    /**
     * subscribe_only is a primitive boolean and is always in the query; search and sort drop out
     * when null.
     */
    @GET("api/channel/list")
    Call<ChannelListModel> channel_list(@Query("search") String search,
                                        @Query("sort") String sort,
                                        @Query("subscribe_only") boolean subscribe_only,
                                        @Query("start") int start,
                                        @Query("page_size") int page_size);

    /**
     * Paging only, converted into ChannelListModel.
     */
    @GET("api/channel/subscribe")
    Call<ChannelListModel> channel_my_subscribe_list(@Query("start") int start,
                                                     @Query("page_size") int page_size);

    /**
     * Searches with the same model and paging as channel_list.
     */
    @GET("api/channel/search")
    Call<ChannelListModel> channel_search(@Query("search") String search,
                                          @Query("start") int start,
                                          @Query("page_size") int page_size);

    /**
     * type is a primitive boolean sent as "true" or "false", so one method covers both directions.
     */
    @FormUrlEncoded
    @POST("api/channel/subscribe")
    Call<ResponseBody> channel_subscribe(@Field("channel_id") String channel_id,
                                         @Field("type") boolean type);

    /**
     * Returns ChannelGetModel for a string id.
     */
    @GET("api/channel")
    Call<ChannelGetModel> channel_get(@Query("channel_id") String channel_id);

    /**
     * Form-encoded POST to api/channel; channel_put uses PUT with multipart parts and a thumbnail.
     */
    @FormUrlEncoded
    @POST("api/channel")
    Call<ResponseBody> channel_post(@Field("channel_name") String channel_name,
                                    @Field("category") String category,
                                    @Field("description") String description);

    /**
     * Three named text parts plus an optional thumbnail part that is skipped when null.
     */
    @Multipart
    @PUT("api/channel")
    Call<ResponseBody> channel_put(@Part("channel_name") RequestBody channel_name,
                                   @Part("category") RequestBody category,
                                   @Part("description") RequestBody description,
                                   @Part MultipartBody.Part thumbnail);

    /**
     * The only part is the background. If it is null, no parts remain and building the multipart
     * body throws.
     */
    @Multipart
    @POST("api/channel/background")
    Call<ResponseBody> channel_background_edit(@Part MultipartBody.Part background);

    /**
     * Paging only; converts into ChannelCommentGetModel.
     */
    @GET("api/comment/list/channel")
    Call<ChannelCommentGetModel> channel_comment_get(@Query("start") int start,
                                                     @Query("page_size") int page_size);

    /**
     * agency_id is a primitive int and always sent.
     */
    @GET("api/channel/agency")
    Call<MyAgencyModel> get_agency(@Query("agency_id") int agency_id);

    /**
     * modify_mode is a primitive boolean and always sent; the filters drop out when null.
     */
    @GET("api/playlist/list")
    Call<PlaylistGetModel> playlist_list(@Query("channel_id") String channel_id,
                                         @Query("modify_mode") boolean modify_mode,
                                         @Query("search") String search,
                                         @Query("sort") String sort,
                                         @Query("start") int start,
                                         @Query("page_size") int page_size);

    /**
     * sort is optional; the paging ints are always present.
     */
    @GET("api/playlist/list/user")
    Call<PlaylistUserGetModel> playlist_user(@Query("sort") String sort,
                                         @Query("start") int start,
                                         @Query("page_size") int page_size);

    /**
     * Shares PlaylistUserGetModel with playlist_user.
     */
    @GET("api/playlist/search")
  Call<PlaylistUserGetModel> playlist_search(@Query("search") String search,
                                         @Query("start") int start,
                                         @Query("page_size") int page_size);

    /**
     * The same GET as playlist_edit_get; this variant leaves the body raw.
     */
    @GET("api/playlist")
    Call<ResponseBody> playlist_get(@Query("playlist_id") String playlist_id);

    /**
     * Identical request to playlist_get, but the reply converts into PlaylistEditGetModel.
     */
    @GET("api/playlist")
    Call<PlaylistEditGetModel> playlist_edit_get(@Query("playlist_id") String playlist_id);

    /**
     * DELETE with two form fields through the generic HTTP annotation.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/playlist", hasBody = true)
    Call<ResponseBody> playlist_delete(@Field("playlist_id") String playlist_id,
                                       @Field("channel_id") String channel_id);

    /**
     * Form-encoded POST; any null among the four fields is left out.
     */
    @FormUrlEncoded
    @POST("api/playlist")
    Call<ResponseBody> playlist_edit(@Field("playlist_id") String playlist_id,
                                     @Field("title") String title,
                                     @Field("description") String description,
                                     @Field("channel_id") String channel_id);

    /**
     * Two named text parts and a thumbnail part; null parts are skipped.
     */
    @Multipart
    @POST("api/playlist/thumb")
    Call<ResponseBody> playlist_thumbnail_edit(@Part("channel_id") RequestBody channel_id,
                                               @Part("playlist_id") RequestBody playlist_id,
                                               @Part MultipartBody.Part thumbnail);

    /**
     * Form-encoded PUT with title and description.
     */
    @FormUrlEncoded
    @PUT("api/playlist")
    Call<ResponseBody> playlist_create(@Field("title") String title,
                                       @Field("description") String description);

    /**
     * Posts the email and its token as form fields.
     */
    @FormUrlEncoded
    @POST("api/storage/confirm_email")
    Call<ResponseBody> storage_email_check(@Field("email") String email,
                                           @Field("email_token") String email_token);

    /**
     * No parameters; converts into StorageListModel.
     */
    @GET("api/storage/list")
    Call<StorageListModel> storage_list();

    /**
     * storage_id with paging, converted into StorageTransactionListModel.
     */
    @GET("api/storage/transaction")
    Call<StorageTransactionListModel> storage_transaction_list(@Query("storage_id") String storage_id,
                                                               @Query("start") int start,
                                                               @Query("page_size") int page_size);

    /**
     * The same parameters as storage_transaction_list, sent to a different path and converted into
     * StorageManagerListModel.
     */
    @GET("api/storage/daily/income")
    Call<StorageManagerListModel> storage_transaction_list_manager(@Query("storage_id") String storage_id,
                                                                   @Query("start") int start,
                                                                   @Query("page_size") int page_size);

    /**
     * No parameters; reuses ContentListModel.
     */
    @GET("api/content/list_for_storage")
    Call<ContentListModel> storage_video_get();

    /**
     * content_ids is a single String, so a group of ids must already be joined by the caller in
     * the format the server reads.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/playlist/content", hasBody = true)
    Call<ResponseBody> playlist_content_delete(@Field("playlist_id") String playlist_id,
                                               @Field("content_ids") String content_ids,
                                               @Field("channel_id") String channel_id);

    /**
     * Same three fields as playlist_content_delete, but sent with PUT.
     */
    @FormUrlEncoded
    @PUT("api/playlist/content")
    Call<ResponseBody> playlist_put(@Field("playlist_id") String playlist_id,
                                    @Field("content_ids") String content_ids,
                                    @Field("channel_id") String channel_id);

    /**
     * DELETE with one content_id in the form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/setting/history", hasBody = true)
    Call<ResponseBody> setting_history(@Field("content_id") String content_id);

    /**
     * offset is an int and always sent; the other four fields drop out when null.
     */
    @FormUrlEncoded
    @POST("api/playlist/content/sort")
    Call<ResponseBody> playlist_sort(@Field("playlist_id") String playlist_id,
                                     @Field("content_id") String content_id,
                                     @Field("mode") String mode,
                                     @Field("offset") int offset,
                                     @Field("channel_id") String channel_id);

    /**
     * type is a primitive boolean sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/playlist/save")
    Call<ResponseBody> playlist_save(@Field("playlist_id") String playlist_id,
                                     @Field("type") boolean type);

    /**
     * No parameters; converts into AdultModel.
     */
    @GET("api/user/is_adult")
    Call<AdultModel> check_adult();

    /**
     * No parameters; converts into AgencyModel.
     */
    @GET("api/user/agency")
    Call<AgencyModel> check_agency();

    /**
     * Single image part. A null part leaves the body with no parts, and building it throws.
     */
    @Multipart
    @POST("api/user/thumb")
    Call<ResponseBody> user_thumb(@Part MultipartBody.Part thumb);

    /**
     * Form-encoded POST to api/user, the path that sign-up reaches with PUT. Null fields are
     * omitted, so only non-null values are sent.
     */
    @FormUrlEncoded
    @POST("api/user")
    Call<ResponseBody> user_modify(@Field("name") String name,
                                  @Field("gender") String gender,
                                  @Field("birthday") String birthday,
                                  @Field("country") String country,
                                  @Field("lang") String lang);

    /**
     * Two form fields, refresh_token and uuid.
     */
    @FormUrlEncoded
    @POST("api/user/logout")
    Call<ResponseBody> user_logout(@Field("refresh_token") String refresh_token,
                                   @Field("uuid") String uuid);

    /**
     * Paging only, converted into ContentListModel.
     */
    @GET("api/home/popular/content")
    Call<ContentListModel> popular_content(@Query("start") int start,
                                  @Query("page_size") int page_size);

    /**
     * Two optional query strings; the raw body is returned.
     */
    @GET("api/customer/terms")
    Call<ResponseBody> notice_terms(@Query("lang") String lang,
                                    @Query("type") String type);

    /**
     * One optional language query; the raw body is returned.
     */
    @GET("api/customer/notice/home")
    Call<ResponseBody> notice_home(@Query("lang") String lang);

    /**
     * lang is optional; the paging ints are always sent.
     */
    @GET("api/customer/notice/list")
    Call<NoticeListModel> notice_list(@Query("lang") String lang,
                                      @Query("start") int start,
                                      @Query("page_size") int page_size);

    /**
     * The notice number is a String query; the raw body is returned.
     */
    @GET("api/customer/notice/view")
    Call<ResponseBody> notice_view(@Query("notice_num") String notice_num);

    /**
     * type is a primitive boolean, so each call states the direction explicitly.
     */
    @FormUrlEncoded
    @POST("api/content/later")
    Call<ResponseBody> content_later(@Field("content_id") String content_id,
                                     @Field("type") boolean type);

    /**
     * Two form fields; indict_type is a String code picked by the caller.
     */
    @FormUrlEncoded
    @POST("api/content/indict")
    Call<ResponseBody> content_indict(@Field("content_id") String content_id,
                                      @Field("indict_type") String indict_type);

    /**
     * Sends only content_id.
     */
    @FormUrlEncoded
    @POST("api/content/block")
    Call<ResponseBody> content_block(@Field("content_id") String content_id);

    /**
     * type is a String here, unlike the boolean type of content_later.
     */
    @FormUrlEncoded
    @POST("api/content/like")
    Call<ResponseBody> content_likes(@Field("content_id") String content_id,
                                     @Field("type") String type);

    /**
     * The phone number travels in the query string, percent-encoded by Retrofit.
     */
    @GET("api/user/phone")
    Call<ResponseBody> user_phone_get(@Query("phonenumber") String phonenumber);

    /**
     * The phone is posted as one form field.
     */
    @FormUrlEncoded
    @POST("api/user/kyc/phone_validate")
    Call<ResponseBody> check_phone(@Field("phone") String phone);

    /**
     * No parameters; converts into SNSGetModel.
     */
    @GET("api/user/sns")
    Call<SNSGetModel> user_sns();

    /**
     * link_type drops out when null; the reply converts into ShortLinkModel.
     */
    @GET("api/common/get_short_link")
    Call<ShortLinkModel> recommend_share_get(@Query("link_type") String link_type);

    /**
     * Paging only; converts into RecommenderModel.
     */
    @GET("api/user/recommender/for/me/list")
    Call<RecommenderModel> recommender_list(@Query("start") int start,
                                            @Query("page_size") int page_size);

    /**
     * No parameters; converts into MyRecommenderModel.
     */
    @GET("api/user/recommender/by/me")
    Call<MyRecommenderModel> my_recommender_user();


    /**
     * One form field, seq as a String.
     */
    @FormUrlEncoded
    @POST("api/event/do_not_participate_quiz")
    Call<ResponseBody> quiz_time_over(@Field("seq") String seq);

    /**
     * Two form fields; a null answer leaves only seq.
     */
    @FormUrlEncoded
    @POST("api/event/do_participate_quiz")
    Call<ResponseBody> quiz_abusing(@Field("seq") String seq,
                                    @Field("answer") String answer);

    /**
     * Same shape as customer_contact: three named text parts and up to five optional image parts,
     * posted to a different path.
     */
    @Multipart
    @POST("api/copyright/report_as_doubt")
    Call<ResponseBody> report_contact(@Part("content_id") RequestBody content_id,
                                     @Part("type") RequestBody type,
                                     @Part("content") RequestBody content,
                                     @Part MultipartBody.Part image1,
                                     @Part MultipartBody.Part image2,
                                     @Part MultipartBody.Part image3,
                                     @Part MultipartBody.Part image4,
                                     @Part MultipartBody.Part image5);

    /**
     * Posts the code as a single form field.
     */
    @FormUrlEncoded
    @POST("api/user/phone")
    Call<ResponseBody> user_phone_post(@Field("certify_code") String certify_code);

    /**
     * One form field naming the sns type.
     */
    @FormUrlEncoded
    @POST("api/user/sns_disconnect")
    Call<ResponseBody> sns_disconnect(@Field("sns_type") String sns_type);

    /**
     * The email and token travel as query parameters on a GET.
     */
    @GET("api/user/verify_email")
    Call<ResponseBody> verify_email_get(@Query("email") String email,
                                        @Query("email_token") String email_token);

    /**
     * A POST to the same path as verify_email_get, carrying only lang in the form.
     */
    @FormUrlEncoded
    @POST("api/user/verify_email")
    Call<ResponseBody> verify_email_post(@Field("lang") String lang);

    /**
     * The same GET as wallet_get, converted into HotWalletInfoModel.
     */
    @GET("api/wallet")
    Call<HotWalletInfoModel> wallet_info();

    /**
     * Identical request to wallet_info, with the body left raw.
     */
    @GET("api/wallet")
    Call<ResponseBody> wallet_get();

    /**
     * Paging only; converts into TransactionListModel.
     */
    @GET("api/wallet/list/transaction")
    Call<TransactionListModel> list_transaction(@Query("start") int start,
                                                @Query("page_size") int page_size);

    /**
     * One optional market_id query; converts into MarketRuleModel.
     */
    @GET("api/wallet/rule")
    Call<MarketRuleModel> wallet_market_rule(@Query("market_id") String market_id);

    /**
     * Same query as wallet_market_rule, converted into MarketInfoModel.
     */
    @GET("api/wallet/market")
    Call<MarketInfoModel> wallet_market(@Query("market_id") String market_id);

    /**
     * quantity is a String, so its number format is the caller's. A null pin or OTP is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("api/wallet/withdraw")
    Call<ResponseBody> hot_wallet_transfer(@Field("market_id") String market_id,
                                           @Field("pin_code") String pinCode,
                                           @Field("otp_code") String otpCode,
                                           @Field("quantity") String quantity);

    /**
     * Adds to_addr to the fields of hot_wallet_transfer and posts to the transfer path.
     */
    @FormUrlEncoded
    @POST("api/wallet/transfer")
    Call<ResponseBody> hot_wallet_token_transfer(@Field("market_id") String market_id,
                                           @Field("pin_code") String pinCode,
                                           @Field("otp_code") String otpCode,
                                           @Field("to_addr") String to_addr,
                                           @Field("quantity") String quantity);

    /**
     * Returns MarketWithdrawGasModel for one market id.
     */
    @GET("api/wallet/withdraw/gas")
    Call<MarketWithdrawGasModel> hot_wallet_gas(@Query("market_id") String market_id);

    /**
     * Old and new pin as form fields on the first pin path.
     */
    @FormUrlEncoded
    @POST("api/setting/pin/modify")
    Call<ResponseBody> pin_modify(@Field("old_pin_code") String old_pin_code,
                                  @Field("new_pin_code") String new_pin_code);

    /**
     * Same fields as pin_modify, sent to the v2 path.
     */
    @FormUrlEncoded
    @POST("api/setting/v2/pin/modify")
    Call<ResponseBody> pin_modify_v2(@Field("old_pin_code") String old_pin_code,
                                  @Field("new_pin_code") String new_pin_code);

    /**
     * The field is named pin_number here, while pin_put_v2 calls it pin_code.
     */
    @FormUrlEncoded
    @PUT("api/setting/pin")
    Call<ResponseBody> pin_put(@Field("pin_number") String pin_number);

    /**
     * One pin_code form field on the v2 path.
     */
    @FormUrlEncoded
    @PUT("api/setting/v2/pin")
    Call<ResponseBody> pin_put_v2(@Field("pin_code") String pin_code);

    /**
     * DELETE whose form body uses the pin_number field name.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/setting/pin", hasBody = true)
    Call<ResponseBody> pin_delete(@Field("pin_number") String pin_number);

    /**
     * One pin_code field on the first validation path.
     */
    @FormUrlEncoded
    @POST("api/setting/pin/valid")
    Call<ResponseBody> pin_check(@Field("pin_code") String pin_code);

    /**
     * Same field as pin_check, sent to the v2 validation path.
     */
    @FormUrlEncoded
    @POST("api/setting/v2/pin/valid")
    Call<ResponseBody> pin_check_v2(@Field("pin_code") String pin_code);

    /**
     * No parameters; converts into SecurityInfoModel.
     */
    @GET("api/setting/security")
    Call<SecurityInfoModel> confirm_security_info();

    /**
     * The password goes in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("api/user/check_password")
    Call<ResponseBody> check_password(@Field("password") String password);

    /**
     * No parameters; the raw body is returned.
     */
    @GET("api/setting/auth_method")
    Call<ResponseBody> auth_method();

    /**
     * Posts one otp_code field.
     */
    @FormUrlEncoded
    @POST("api/setting/otp/valid")
    Call<ResponseBody> otp_valid(@Field("otp_code") String otp_code);

    /**
     * Four String fields; security_type and security_number are passed as chosen by the caller.
     */
    @FormUrlEncoded
    @POST("api/wallet/transfer_security")
    Call<ResponseBody> transfer_security(@Field("to") String to,
                                         @Field("value") String value,
                                         @Field("security_type") String security_type,
                                         @Field("security_number") String security_number);

    /**
     * Form-encoded PUT with the secret and a current code.
     */
    @FormUrlEncoded
    @PUT("api/setting/otp")
    Call<ResponseBody> otp_put(@Field("otp_secret") String otp_secret,
                               @Field("otp_number") String otp_number);

    /**
     * DELETE with otp_number in the form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/setting/otp", hasBody = true)
    Call<ResponseBody> otp_delete(@Field("otp_number") String otp_number);

    /**
     * Email and token as query parameters on a GET.
     */
    @GET("api/user/remove/email")
    Call<ResponseBody> remove_email_get(@Query("email") String email,
                                        @Query("email_token") String email_token);

    /**
     * DELETE on the same path as remove_email_get, with lang in the form body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/user/remove/email", hasBody = true)
    Call<ResponseBody> remove_email_delete(@Field("lang") String lang);

    /**
     * Two form fields, email and lang.
     */
    @FormUrlEncoded
    @POST("api/user/password/email")
    Call<ResponseBody> password_email(@Field("email") String email,
                                      @Field("lang") String lang);

    /**
     * Three form fields; a null new_password is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/user/password/reset")
    Call<ResponseBody> password_reset(@Field("email") String email,
                                      @Field("email_token") String email_token,
                                      @Field("new_password") String new_password);

    /**
     * Returns LoginModel like login, but from the sns type, device type and an id token.
     */
    @FormUrlEncoded
    @POST("api/user/sns_login")
    Call<LoginModel> sns_login(@Field("sns_type") String sns_type,
                               @Field("device_type") String device_type,
                               @Field("id_token") String id_token);

    /**
     * A PUT with a converted SnsConnectModel body; sns_connect_post reaches the same path with a
     * POST and form fields.
     */
    @PUT("api/user/sns_connect")
    Call<ResponseBody> sns_connect(@Body SnsConnectModel snsConnectModel);

    /**
     * Four form fields posted to the path that sns_connect uses with PUT.
     */
    @FormUrlEncoded
    @POST("api/user/sns_connect")
    Call<ResponseBody> sns_connect_post(@Field("password") String password,
                                        @Field("sns_type") String sns_type,
                                        @Field("device_type") String device_type,
                                        @Field("id_token") String id_token);

    /**
     * Four form fields; type and token drop out when null.
     */
    @FormUrlEncoded
    @POST("api/user/password")
    Call<ResponseBody> change_password(@Field("old_password") String old_password,
                                       @Field("new_password") String new_password,
                                       @Field("type") String type,
                                       @Field("token") String token);

    /**
     * Like change_password without old_password, posted to the sns path.
     */
    @FormUrlEncoded
    @POST("api/user/password/sns")
    Call<ResponseBody> password_sns(@Field("new_password") String new_password,
                                    @Field("type") String type,
                                    @Field("token") String token);

    /**
     * Eight form fields; null ones are omitted, so only supplied values are sent.
     */
    @FormUrlEncoded
    @POST("api/user/sns_signup")
    Call<ResponseBody> sns_sign_up(@Field("name") String name,
                                  @Field("gender") String gender,
                                  @Field("birthday") String birthday,
                                  @Field("country") String country,
                                  @Field("lang") String lang,
                                  @Field("sns_type") String sns_type,
                                  @Field("id_token") String id_token,
                                  @Field("device_type") String device_type);

    /**
     * Eight named text parts and two unnamed image parts; null parts are skipped.
     */
    @Multipart
    @PUT("api/user/kyc")
    Call<ResponseBody> user_kyc(@Part("auth_type") RequestBody auth_type,
                                @Part("gender") RequestBody gender,
                                @Part("verification_value") RequestBody verification_value,
                                @Part("first_name") RequestBody first_name,
                                @Part("last_name") RequestBody last_name,
                                @Part("birthday") RequestBody birthday,
                                @Part("phone") RequestBody phone,
                                @Part("country") RequestBody country,
                                @Part MultipartBody.Part kyc_front,
                                @Part MultipartBody.Part kyc_back);

    /**
     * No parameters; the raw body is returned.
     */
    @GET("api/user/kyc/reason")
    Call<ResponseBody> user_kyc_rejected_reason();

    /**
     * One account_name form field.
     */
    @FormUrlEncoded
    @POST("api/user/sns_signup_recommender")
    Call<ResponseBody> sns_recommend(@Field("account_name") String account_name);

    /**
     * comment_id is an int here, unlike the String comment ids of the content comment calls.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/community/comment", hasBody = true)
    Call<ResponseBody> delete_comment_community(@Field("comment_id") int comment_id);

    /**
     * DELETE with the int community_num as a form field.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/community", hasBody = true)
    Call<ResponseBody> delete_community(@Field("community_num") int community_num);

    /**
     * Overloads edit_community by parameter list; Java chooses by argument types, and this form
     * (int, String) posts to the comment path.
     */
    @FormUrlEncoded
    @POST("api/community/comment")
    Call<ResponseBody> edit_community(@Field("comment_id") int comment_id,
                                      @Field("comment") String comment);

    /**
     * The four-argument edit_community posts to api/community. Each list element becomes a
     * repeated files[] field; an empty list adds none, and a null list omits the field.
     */
    @FormUrlEncoded
    @POST("api/community")
    Call<ResponseBody> edit_community(@Field("community_num") int community_num,
                                      @Field("content_type") String content_type,
                                      @Field("content") String content,
                                      @Field("files[]") List<String> files);

    /**
     * The int channel id is always in the query.
     */
    @GET("api/community/channel/comment/list")
    Call<CommunityCommentListModel> channel_community_dash_manage_list(@Query("channel_id") int channel_id);

    /**
     * This paging parameter is spelled pageSize, not page_size as on most list calls.
     */
    @GET("api/community/comment/list/all")
    Call<CommunityListModel> channel_community_manage_list(@Query("channel_id") int channel_id,
                                                           @Query("start") int start,
                                                           @Query("pageSize") int pageSize);

    /**
     * Same path as get_reply_community_list but with paging instead of prev_comment_id.
     */
    @GET("api/community/comment/list")
    Call<CommunityCommentListModel> get_comment_community_list(@Query("community_num") int community_num,
                                                               @Query("start") int start,
                                                               @Query("pageSize") int pageSize);

    /**
     * Same path as get_comment_community_list. prev_comment_id is a primitive and is always sent,
     * so zero still goes out as "0".
     */
    @GET("api/community/comment/list")
    Call<CommunityCommentListModel> get_reply_community_list(@Query("community_num") int community_num,
                                                             @Query("prev_comment_id") int prev_comment_id);

    /**
     * The id is a String here although the delete and edit calls use int; the reply converts into
     * CommunityListModel.
     */
    @GET("api/community/comment")
    Call<CommunityListModel> get_comment_community(@Query("comment_id") String comment_id);

    /**
     * Both values are ints, so the hide flag is sent as a number.
     */
    @FormUrlEncoded
    @POST("api/community/comment/hide")
    Call<ResponseBody> hide_community_comment(@Field("comment_id") int comment_id,
                                              @Field("hide") int hide);

    /**
     * Returns CommunityModel for an int community number.
     */
    @GET("api/community")
    Call<CommunityModel> get_community(@Query("community_num") int community_num);

    /**
     * Each element of files is added as its own part, and channel_id is a named text part before
     * them. A null list adds no file parts.
     */
    @PUT("api/community/upload")
    @Multipart
    Call<ResponseBody> upload_image_community(@Part("channel_id") RequestBody channel_id,
                                              @Part List<MultipartBody.Part>  files);

    /**
     * Form-encoded PUT; each list element repeats the files[] field, in list order.
     */
    @PUT("api/community")
    @FormUrlEncoded
    Call<ResponseBody> write_community(@Field("channel_id") String channel_id,
                                       @Field("content_type") String content_type,
                                       @Field("content") String content,
                                       @Field("files[]") List<String> files);

    /**
     * channel_id is optional; start and pageSize are always sent.
     */
    @GET("api/community/list")
    Call<CommunityListModel> get_community_list(@Query("channel_id") String channel_id,
                                                @Query("start") int start,
                                                @Query("pageSize") int pageSize);

    /**
     * A GET that converts into AdultModel.
     */
    @GET("api/community/hide")
    Call<AdultModel> hide_community(@Query("community_num") int community_num);

    /**
     * Both query values are ints and always present.
     */
    @GET("api/community/like")
    Call<AdultModel> get_community_like(@Query("community_num") int community_num,
                                        @Query("like") int like);

    /**
     * Two int form fields, always sent.
     */
    @FormUrlEncoded
    @POST("api/community/comment/like")
    Call<ResponseBody> set_like_comment_community(@Field("comment_id") int comment_id,
                                                  @Field("like") int like);

    /**
     * prev_comment_id is a primitive int, so a top-level comment still sends a value for it.
     */
    @PUT("api/community/comment")
    @FormUrlEncoded
    Call<ResponseBody> put_comment_community(@Field("community_num") int community_num,
                                             @Field("comment") String comment,
                                             @Field("prev_comment_id") int prev_comment_id);

    /**
     * Four named text parts and up to three optional file parts; null ones are skipped.
     */
    @Multipart
    @POST("api/copyright/report")
    Call<ResponseBody> copyright_report(@Part("content_id") RequestBody content_id,
                                        @Part("type") RequestBody type,
                                        @Part("name") RequestBody name,
                                        @Part("content") RequestBody content,
                                        @Part MultipartBody.Part file1,
                                        @Part MultipartBody.Part file2,
                                        @Part MultipartBody.Part file3);

    @GET("api/copyright/copyright_violation_list")
    Call<CopyrightViolationModel> copyright_violation(@Query("content_id") String content_id);

    @GET("api/common/copyright_violate_category")
    Call<CopyrightListModel> copyright_violate_category();

    /**
     * Two named text parts and up to three optional file parts.
     */
    @Multipart
    @POST("api/copyright/refutation")
    Call<ResponseBody> copyright_refutation(@Part("ticket_id") RequestBody ticket_id,
                                        @Part("feedback") RequestBody feedback,
                                        @Part MultipartBody.Part file1,
                                        @Part MultipartBody.Part file2,
                                        @Part MultipartBody.Part file3);

  /**
   * The generic HTTP annotation with method POST and hasBody=true behaves like a plain POST here.
   * Five form fields; a null pin or OTP is omitted.
   */
  @FormUrlEncoded
  @HTTP(method = "POST", path = "api/gift/cfx", hasBody = true)
  Call<ResponseBody> gift_cfx (@Field("content_id") String content_id,
                               @Field("quantity") String quantity,
                               @Field("message") String message,
                               @Field("pin_code") String pinCode,
                               @Field("otp_code") String otpCode);

  /**
   * The same five fields as gift_cfx, sent to the cfxt path.
   */
  @FormUrlEncoded
  @HTTP(method = "POST", path = "api/gift/cfxt", hasBody = true)
  Call<ResponseBody> gift_cfxt (@Field("content_id") String content_id,
                                @Field("quantity") String quantity,
                                @Field("message") String message,
                                @Field("pin_code") String pinCode,
                                @Field("otp_code") String otpCode);

    // cold wallet
    @GET("api/wallet/cold")
    Call<ColdWalletModel> get_cold_wallet();

    /**
     * Shares ColdWalletModel with get_cold_wallet but reads the rule path.
     */
    @GET("api/wallet/cold/rule")
    Call<ColdWalletModel> cold_wallet_rule();

    /**
     * A form with pin_code and otp_code; either drops out when null.
     */
    @FormUrlEncoded
    @POST("api/wallet/cold/create")
    Call<ResponseBody> create_cold_wallet(@Field("pin_code") String pin_code,
                                          @Field("otp_code") String otpCode);

    /**
     * The private key travels in the form body alongside pin and OTP.
     */
    @FormUrlEncoded
    @POST("api/wallet/cold/import")
    Call<ResponseBody> import_cold_wallet(@Field("private_key") String private_key,
                                          @Field("pin_code") String pinCode,
                                          @Field("otp_code") String otpCode);

  /**
   * Six form fields; transferspeed is a String whose text the caller picks.
   */
  @FormUrlEncoded
  @POST("api/wallet/cold/transfer")
  Call<ResponseBody> cold_wallet_transfer(@Field("pin_code") String pinCode,
                                          @Field("otp_code") String otpCode,
                                          @Field("coin_id") String coinId,
                                          @Field("quantity") String qty,
                                          @Field("to_addr") String toAddr,
                                          @Field("transferspeed") String transferspeed);

  /**
   * Same fields as cold_wallet_transfer, posted to the token path.
   */
  @FormUrlEncoded
  @POST("api/wallet/cold/token/transfer")
  Call<ResponseBody> cold_wallet_token_transfer(@Field("pin_code") String pinCode,
                                          @Field("otp_code") String otpCode,
                                          @Field("coin_id") String coinId,
                                          @Field("quantity") String qty,
                                          @Field("to_addr") String toAddr,
                                          @Field("transferspeed") String transferspeed);

  /**
   * No parameters; converts into ColdGasModel.
   */
  @GET("api/wallet/cold/gas")
  Call<ColdGasModel> cold_wallet_gas();

  /**
   * Reads info through a POST so pin and OTP go in the body.
   */
  @FormUrlEncoded
  @POST("api/wallet/cold/info")
  Call<ResponseBody> cold_wallet_info(@Field("pin_code") String pin_code,
                                      @Field("otp_code") String otpCode);

  /**
   * One pin_code field.
   */
  @FormUrlEncoded
  @POST("api/wallet/cold/update")
  Call<ResponseBody> cold_wallet_update(@Field("pin_code") String pin_code);

  /**
   * Posts pin and OTP to the staking storage path.
   */
  @FormUrlEncoded
  @POST("api/wallet/cold/staking/storage")
  Call<ResponseBody> cold_wallet_staking_storage(@Field("pin_code") String pin_code,
                                         @Field("otp_code") String otpCode);

    /**
     * type is an optional query; converts into StakingModel.
     */
    @GET("api/wallet/cold/staking")
    Call<StakingModel> get_storage_staking(@Query("type") String type);

    /**
     * Same field names as private_change_pin but sent to the v2 path.
     */
    @FormUrlEncoded
    @POST("api/wallet/cold/v2/pin")
    Call<ResponseBody> private_change_password(@Field("private_key") String private_key,
                                               @Field("new_pin_code") String new_pin_code);

    /**
     * private_key and new_pin_code posted to the original cold pin path.
     */
    @FormUrlEncoded
    @POST("api/wallet/cold/pin")
    Call<ResponseBody> private_change_pin(@Field("private_key") String private_key,
                                               @Field("new_pin_code") String new_pin_code);

    /**
     * Four optional string filters and always-present paging, converted into
     * WalletTransactionListModel.
     */
    @GET("api/wallet/cold/transaction/list")
    Call<WalletTransactionListModel> cold_transaction_list(@Query("coin_id") String coin_id,
                                                         @Query("tx_type") String tx_type,
                                                         @Query("start_date") String start_date,
                                                         @Query("end_date") String end_date,
                                                         @Query("start") int start,
                                                         @Query("page_size") int page_size);

  /**
   * The same path as cold_transaction_list with no parameters at all, converted into
   * ColdWalletModel instead.
   */
  @GET("api/wallet/cold/transaction/list")
  Call<ColdWalletModel> cold_wallet_transaction_list();

  /**
   * The same six parameters as cold_transaction_list, sent to the hot wallet path and converted
   * into the same model.
   */
  @GET("api/wallet/transaction/list")
    Call<WalletTransactionListModel> hot_transaction_list(@Query("coin_id") String coin_id,
                                                           @Query("tx_type") String tx_type,
                                                           @Query("start_date") String start_date,
                                                           @Query("end_date") String end_date,
                                                           @Query("start") int start,
                                                           @Query("page_size") int page_size);

  /**
   * Date strings drop out when null; paging ints are always sent.
   */
  @GET("api/wallet/transaction/mining/list")
    Call<NewTransactionListModel> hot_transaction_mining_list(@Query("start_date") String start_date,
                                                           @Query("end_date") String end_date,
                                                           @Query("start") int start,
                                                           @Query("page_size") int page_size);

    /**
     * Only three optional strings and no paging, so every filter may be absent.
     */
    @GET("api/wallet/transaction/mining/other/list")
    Call<WalletOtherListModel> hot_transaction_other_list(@Query("reward_type") String reward_type,
                                                              @Query("start_date") String start_date,
                                                              @Query("end_date") String end_date);

    /**
     * A form-encoded PUT with uuid and device_type.
     */
    @FormUrlEncoded
    @PUT("api/user/uuid")
    Call<ResponseBody> user_uuid(@Field("uuid") String uuid,
                                 @Field("device_type") String device_type);

    // 쇼츠
    @GET("api/shorts/home")
    Call<ShortsHomeModel> api_shorts_home(@Query("country") String country);

    /**
     * Both paging ints are always present; country drops out when null.
     */
    @GET("api/shorts/list")
    Call<ShortsHomeModel> api_shorts_list(@Query("start") int start,
                                              @Query("page_size") int page_size,
                                              @Query("country") String country);

    /**
     * The Java parameter is named shortsNum, but it is sent under the query name content_id.
     */
    @GET("api/shorts/info")
    Call<ShortsInfoModel> api_shorts_info(@Query("content_id") String shortsNum);

    /**
     * Shares the content_id query name with api_shorts_info but converts into ShortsViewModel.
     */
    @GET("api/shorts")
    Call<ShortsViewModel> api_shorts_view(@Query("content_id") String content_id);

    // socket API
    @GET("api/socket/get_socket_url")
    Call<SocketModel> socket_url_get();
}
