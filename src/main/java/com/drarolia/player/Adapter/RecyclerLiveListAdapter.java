/*
 * Shows a list of live broadcasts as 16:9 thumbnail cards sized from the screen width, and turns a
 * tap on a card into an entry attempt. onCreateViewHolder measures the screen and stores the width
 * and derived height in fields. The holder constructor and onBindViewHolder read those fields, so
 * a holder must be created before any bind. Each bind sets the picture, grade badge, info line and
 * live or scheduled status, then wires the picture and title to EnterLive and the avatar to the
 * channel screen. EnterLive checks sign-in and age and may ask for a password. LiveDirect then
 * calls the server and routes the reply to the adult dialog, enterAgree or direct entry.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarolia.player.Activity.EventAgreeActivity;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignInActivity;
import com.drarolia.player.Dialog.DialogDefault;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.Dialog.DialogPassword;
import com.drarolia.player.Fragment.LiveEntranceFragment;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.LiveDetailModel;
import com.drarolia.player.Model.LiveListModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomVideoLayout;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.flexbox.FlexboxLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

public class RecyclerLiveListAdapter extends ListAdapter<LiveListModel.LiveList, RecyclerLiveListAdapter.ThumbnailLiveBigViewHolder> {
    Activity activity;
    LiveListModel liveListModel;
    /**
     * Screen width in pixels. It is refreshed on every onCreateViewHolder call and halved to size
     * the Glide requests in onBindViewHolder.
     */
    int screenX;
    /**
     * Height of a 16:9 frame for screenX. It is set by onCreateViewHolder and applied to the
     * picture by the holder constructor.
     */
    int videoHeight;
    /**
     * Formats the current date as yyyyMMdd. EnterLive passes that date to the age check when no
     * birthday is stored.
     */
    SimpleDateFormat format;
    boolean staffAccount;
    /**
     * Streaming id saved by LiveDirect just before it calls showAdultDialog, which reads it back
     * from here instead of taking it as a parameter; a later adult reply overwrites it.
     */
    private String adultStreamingId;

    /**
     * diffCallback decides how lists submitted to the ListAdapter are compared. The date pattern
     * is built with the device's default locale.
     */
    public RecyclerLiveListAdapter(DiffUtil.ItemCallback<LiveListModel.LiveList> diffCallback, Activity activity, LiveListModel liveListModel) {
        super(diffCallback);
        this.activity = activity;
        this.liveListModel = liveListModel;
        staffAccount = false;
        format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position it was first built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the card's views once per holder, and fixes the picture's height from videoHeight,
     * which onCreateViewHolder sets just before constructing it.
     */
    class ThumbnailLiveBigViewHolder extends RecyclerView.ViewHolder {
        ImageView recyclerLiveThumbnailBigImageThumbnail;
        RelativeLayout recyclerLiveThumbnailBigRelative;
        TextView recyclerLiveThumbnailBigPeopleCount;
        TextView recyclerLiveThumbnailBigLiveStatus;
        ImageView recyclerLiveThumbnailBigImageCircle;
        RelativeLayout recyclerLiveThumbnailBigTitleRelative;
        TextView recyclerLiveThumbnailBigTitle;
        ImageView recyclerLiveThumbnailPartnerNameIcon;
        TextView recyclerLiveThumbnailBigNickname;
        TextView recyclerLiveThumbnailBigStatusText;
        TextView recyclerLiveThumbnailBigWillOpenText;
        FlexboxLayout recyclerLiveThumbnailBigEventLayout;

        ThumbnailLiveBigViewHolder(View view) {
            super(view);

            recyclerLiveThumbnailBigImageThumbnail = view.findViewById(R.id.recycler_live_thumbnail_big_image_thumbnail);
            // Only the height is overwritten here; the width stays as the layout declares it.
            ViewGroup.LayoutParams params = recyclerLiveThumbnailBigImageThumbnail.getLayoutParams();
            params.height = videoHeight;
            recyclerLiveThumbnailBigImageThumbnail.setLayoutParams(params);

            recyclerLiveThumbnailBigRelative = view.findViewById(R.id.recycler_live_thumbnail_big_relative);
            recyclerLiveThumbnailBigPeopleCount = view.findViewById(R.id.recycler_live_thumbnail_big_people_count);
            recyclerLiveThumbnailBigLiveStatus = view.findViewById(R.id.recycler_live_thumbnail_big_live_status);
            recyclerLiveThumbnailBigImageCircle = view.findViewById(R.id.recycler_live_thumbnail_big_image_circle);
            recyclerLiveThumbnailBigTitleRelative = view.findViewById(R.id.recycler_live_thumbnail_big_title_relative);
            recyclerLiveThumbnailBigTitle = view.findViewById(R.id.recycler_live_thumbnail_big_title);
            recyclerLiveThumbnailPartnerNameIcon = view.findViewById(R.id.recycler_live_thumbnail_partner_name_icon);
            recyclerLiveThumbnailBigNickname = view.findViewById(R.id.recycler_live_thumbnail_big_nickname);
            recyclerLiveThumbnailBigStatusText = view.findViewById(R.id.recycler_live_thumbnail_big_status_text);
            recyclerLiveThumbnailBigWillOpenText = view.findViewById(R.id.recycler_live_thumbnail_big_will_open_text);
            recyclerLiveThumbnailBigEventLayout = view.findViewById(R.id.recycler_live_thumbnail_big_event_layout);
        }
    }

    @NonNull
    @Override
    public ThumbnailLiveBigViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Recomputed for each new holder, so the size follows the current screen; onBindViewHolder
        // later reads both fields for the Glide request size.
        screenX = CommonUtil.ScreenSize(activity).x;
        // Dividing first truncates: a 1080 px wide screen gives 1080 / 16 = 67, then 67 * 9 = 603
        // px.
        videoHeight = ((screenX / 16) * 9);

        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_thumbnail_big_live, viewGroup, false);
        return new ThumbnailLiveBigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailLiveBigViewHolder holder, int position) {
        // owner, channel and live_info are used without null checks, so each item in the submitted
        // list must carry all three.
        LiveListModel.LiveList modelLiveList = getItem(position);
        UserModel modelUserModel = modelLiveList.owner;
        ChannelModel modelChannelModel = modelLiveList.channel;

        holder.recyclerLiveThumbnailBigNickname.setText(modelChannelModel.channel_name);
        // grade picks the badge below and is also captured by the click handlers, which pass it on
        // to every entry call.
        int grade = modelUserModel.grade;
        CommonStatic.ThumbnailCircleSettingAddress(activity, modelUserModel.thumb_bucket_url, modelUserModel.thumb_img, holder.recyclerLiveThumbnailBigImageCircle);

        // Only grades 0 to 3 are handled; any other value leaves the badge's visibility and image
        // as the layout or an earlier bind set them.
        switch (grade) {
            case 0://일반
                holder.recyclerLiveThumbnailPartnerNameIcon.setVisibility(View.GONE);

                break;
            case 1://파트너
                holder.recyclerLiveThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                holder.recyclerLiveThumbnailPartnerNameIcon.setImageResource(R.drawable.ic_main_partner_badge_name);

                break;
            case 2://프리미엄
                holder.recyclerLiveThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                holder.recyclerLiveThumbnailPartnerNameIcon.setImageResource(R.drawable.flixer_thumb_icon);

                break;
            case 3://메가프리미엄
                holder.recyclerLiveThumbnailPartnerNameIcon.setVisibility(View.VISIBLE);
                holder.recyclerLiveThumbnailPartnerNameIcon.setImageResource(R.drawable.mega_flixer_12);

                break;
        }

        // The realtime snapshot is preferred; when it is null or empty, the original image URL is
        // loaded instead.
        String realtime = modelLiveList.live_info.image.realtime;
        RequestBuilder<Drawable> glide;
        if (TextUtils.isEmpty(realtime)) {
            realtime = modelLiveList.live_info.image.origin;
        }
        glide = Glide.with(activity).load(realtime);
        // The request is sized to half the card and skips both the disk and memory caches, so each
        // bind fetches the snapshot again. A 1080 px screen requests 540 x 301.
        glide.override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.recyclerLiveThumbnailBigImageThumbnail);
        // A gray background shows behind the picture while it loads or if it fails; the
        // placeholders below switch it to white.
        holder.recyclerLiveThumbnailBigImageThumbnail.setBackgroundColor(ContextCompat.getColor(activity, R.color.draroliaWhiteGray));

        String ageLimit = modelLiveList.live_info.age_limit;

            // These three checks run in order, and each later match loads over the earlier one. An
            // adult secret room first gets the adult image, then the secret one, and ends on the
            // combined image.
            if (ageLimit.equals("19"))
            {
                int id;
                // Only the exact language value "ko" selects the Korean artwork; any other value
                // gets the English variant.
                if (CM.get().lang.equals("ko")) {
                    id = R.drawable.content_adult_thumbnail;
                } else
                    id = R.drawable.content_adult_thumbnail_en;
                Glide.with(activity).load(id).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(holder.recyclerLiveThumbnailBigImageThumbnail);
                holder.recyclerLiveThumbnailBigImageThumbnail.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            }
            if (modelLiveList.live_info.is_secret_room.equals("Y")) {
                int id;
                if (CM.get().lang.equals("ko")) {
                    id = R.drawable.private_content_thumbnail;
                } else
                    id = R.drawable.private_content_thumbnail_en;
                Glide.with(activity).load(id).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(holder.recyclerLiveThumbnailBigImageThumbnail);
                holder.recyclerLiveThumbnailBigImageThumbnail.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            }
            if (ageLimit.equals("19") && modelLiveList.live_info.is_secret_room.equals("Y")) {
                int id;
                if (CM.get().lang.equals("ko")) {
                    id = R.drawable.private_content_adult_thumbnail;
                } else
                    id = R.drawable.private_content_adult_thumbnail_en;
                Glide.with(activity).load(id).override((int) (screenX * 0.5), (int) (videoHeight * 0.5)).into(holder.recyclerLiveThumbnailBigImageThumbnail);
                holder.recyclerLiveThumbnailBigImageThumbnail.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            }

        // Title text.
        holder.recyclerLiveThumbnailBigTitle.setText(modelLiveList.live_info.title);

        // Any age limit other than "0" requires a signed-in user, and only exactly "19" counts as
        // adult. A limit of "15" therefore needs login and an age check but shows no adult
        // placeholder.
        boolean needLogin = !ageLimit.equals((String.valueOf(0)));
        boolean adult = ageLimit.equals((String.valueOf(19)));

        String infoText;
        String ageText;
        // A limit of "0" shows the no-limit text; any other value is inserted into the
        // viewers_over string, which is parsed as HTML and flattened to plain text.
        if (ageLimit.equals((String.valueOf(0))))
            ageText = activity.getString(R.string.no_limit_age);
        else
            ageText = String.valueOf(Html.fromHtml(activity.getString(R.string.viewers_over, ageLimit)));

        // The pattern groups thousands with the default locale's separator, so a limit of 12000
        // shows as 12,000 between the label and unit strings.
        DecimalFormat formatter = new DecimalFormat("###,###");
        String peopleCount = String.valueOf(modelLiveList.live_info.streaming_limit_count);
        // The int limit goes through a String and back. The String form is what the "0" check
        // below compares, and a limit of 0 replaces the whole count text with the no-limit string.
        String formatted = formatter.format(Integer.parseInt(peopleCount));
        formatted = activity.getString(R.string.number_of_people) + " " + formatted + activity.getString(R.string.people_count);

        if(peopleCount.equals("0")) formatted = activity.getString(R.string.no_limit);

        // The info line joins the normal-live label, the viewer limit text and the age text with
        // middle dots.
        infoText = activity.getString(R.string.live_normal) + " · " + formatted + " · " + ageText;
        holder.recyclerLiveThumbnailBigStatusText.setText(infoText);

        String liveStatus;

        // Status 2 is a scheduled broadcast: it shows the opening time and hides the viewer count.
        // Every other status value falls to the default and is shown as live.
        switch (modelLiveList.live_info.status) {
            case 2://라이브방송 예약
                String willOpen = CommonUtil.TimeMillisToDate(modelLiveList.live_info.streaming_scheduled_at, 6) + " " + activity.getString(R.string.live_open);
                holder.recyclerLiveThumbnailBigWillOpenText.setText(willOpen);
                holder.recyclerLiveThumbnailBigWillOpenText.setVisibility(View.VISIBLE);
                holder.recyclerLiveThumbnailBigPeopleCount.setVisibility(View.GONE);
                liveStatus = activity.getString(R.string.live_wait);
                holder.recyclerLiveThumbnailBigLiveStatus.setBackgroundResource(R.drawable.shape_gray_radius3);

                break;
            default://라이브방송 시작
                holder.recyclerLiveThumbnailBigWillOpenText.setVisibility(View.GONE);
                holder.recyclerLiveThumbnailBigPeopleCount.setVisibility(View.VISIBLE);
                // A live card shows streaming_join_count followed by the view-count label, and a
                // red status badge instead of the gray scheduled one.
                String viewCount = modelLiveList.live_info.streaming_join_count + " " + activity.getString(R.string.view_count);
                holder.recyclerLiveThumbnailBigPeopleCount.setText(viewCount);
                liveStatus = "LIVE ON";
                holder.recyclerLiveThumbnailBigLiveStatus.setBackgroundResource(R.drawable.shape_e12239_radius3);

                break;
        }

        holder.recyclerLiveThumbnailBigLiveStatus.setText(liveStatus);

        // These values are copied into effectively final locals so that the anonymous listeners
        // below can capture them.
        String streamingId = modelLiveList.live_info.streaming_id;
        boolean isSecret = modelLiveList.live_info.is_secret_room.equals("Y");

        // The picture and the title area both start the same entry flow with identical arguments.
        holder.recyclerLiveThumbnailBigImageThumbnail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EnterLive(ageLimit, streamingId, grade, needLogin, isSecret, adult);
            }
        });

        holder.recyclerLiveThumbnailBigTitleRelative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EnterLive(ageLimit, streamingId, grade, needLogin, isSecret, adult);
            }
        });

        // The avatar opens the owner's channel instead, using a plain click listener rather than
        // OnSingleClickListener.
        holder.recyclerLiveThumbnailBigImageCircle.setOnClickListener(view -> {
            CommonStatic.MoveChannelFragment(modelChannelModel.channel_id);
        });
    }

    /**
     * Gates entry in a fixed order and returns at the first step that takes over. The order is:
     * stream already playing, sign-in, age, then password dialog or direct entry.
     */
    void EnterLive(String ageLimit, String streamingId, int grade, boolean needLogin, boolean isSecret, boolean adult)
    {
        // If VideoFragment already holds this same stream, the video layout's animation listener
        // is triggered and no new entry request is made.
        if (!TextUtils.isEmpty(VideoFragment.getStreamingId()) && VideoFragment.getStreamingId().equals(streamingId)) {
            CustomVideoLayout.videoAnimListener.ListenerVideoAnim();
            return;
        }
        if (needLogin) {
            // An empty stored ACCOUNT_ID counts as signed out. The dialog offers the sign-in
            // screen, and entry stops here whatever the user chooses.
            if (TextUtils.isEmpty(CM.get().pref.getString("ACCOUNT_ID", ""))) {
                DialogDefault dialogDefault = new DialogDefault(activity);
                TextView textView1 = dialogDefault.findViewById(R.id.dialog_default_first_text);
                TextView textView2 = dialogDefault.findViewById(R.id.dialog_default_second_text);
                TextView okButton = dialogDefault.findViewById(R.id.dialog_default_confirm);
                TextView noButton = dialogDefault.findViewById(R.id.dialog_default_cancel);

                textView1.setText(activity.getString(R.string.info_login));
                textView2.setText(activity.getString(R.string.need_to_login_service));
                okButton.setText(activity.getString(R.string.do_login_service));
                noButton.setText(activity.getString(R.string.after_action));

                // Confirming opens SignInActivity and closes the dialog. No handler is set on the
                // cancel button here.
                okButton.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        activity.startActivity(new Intent(activity, SignInActivity.class));
                        dialogDefault.cancel();
                    }
                });
                dialogDefault.show();
                return;
            }
        }

        // When no BIRTHDAY is stored, today's date in the same yyyyMMdd form is passed to ageCheck
        // instead.
        String date = CM.get().pref.getString("BIRTHDAY", "");
        if (TextUtils.isEmpty(date))
            date = format.format(Calendar.getInstance().getTime());

        // The age check runs only for limits other than "0". parseInt requires ageLimit to be
        // numeric; a non-number throws NumberFormatException on tap.
        if (needLogin && !CommonUtil.ageCheck(date, Integer.parseInt(ageLimit))) {
            DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(activity);
            TextView textViewFirst = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
            textViewFirst.setText(Html.fromHtml(activity.getString(R.string.under_age_can_not, ageLimit)));
            dialogDefaultOne.show();
            return;
        }

        // Secret rooms ask for a password before calling the server; all other rooms call
        // LiveDirect with an empty password.
        if (isSecret) {
            showPasswordDialog(streamingId, grade, adult);
        }
        else
            LiveDirect(streamingId, grade, "", adult);
    }

    /**
     * The dialog is not cancelable, so it closes only through its own controls. An answer flagged
     * incorrect is dropped; otherwise LiveDirect runs with the typed password.
     */
    void showPasswordDialog(String streamingId, int grade, boolean adult)
    {
        DialogPassword passwordDialog = new DialogPassword(activity, (password, isCorrect) -> {
            if (!isCorrect)
                return;
            LiveDirect(streamingId, grade, password, adult);
        });
        passwordDialog.setCancelable(false);
        passwordDialog.show();
    }

    /**
     * Shown only after the server has accepted an adult stream. Confirming routes by
     * streaming_open_type the same way LiveDirect does for non-adult streams.
     */
    void showAdultDialog(LiveDetailModel liveDetailModel, int grade, String password)
    {
        // Read once when the dialog is built, so a later overwrite of adultStreamingId does not
        // change this dialog's confirm action.
        String streamingId = adultStreamingId;
        DialogDefault dialogDefault = new DialogDefault(activity);
        TextView textView1 = dialogDefault.findViewById(R.id.dialog_default_first_text);
        TextView textView2 = dialogDefault.findViewById(R.id.dialog_default_second_text);
        TextView okButton = dialogDefault.findViewById(R.id.dialog_default_confirm);

        textView1.setText(Html.fromHtml(activity.getString(R.string.adult_live)));
        textView2.setText(Html.fromHtml(activity.getString(R.string.only_possible_watch_adult)));
        okButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The comparison is written "1".equals(...), so a null open type also goes to
                // enterAgree. The wallet flag is true when COLD_WALLET is false or missing.
                if (!"1".equals(liveDetailModel.body.contents.streaming_open_type))
                    enterAgree(liveDetailModel, liveDetailModel.body.is_agree, !CM.get().pref.getBoolean("COLD_WALLET", false), streamingId, grade);
                else
                    CommonStatic.EnterDirect(liveDetailModel, grade);
                dialogDefault.cancel();
            }
        });
        dialogDefault.show();
    }

    /**
     * Sends the stream id, the platform string "android" and the password (empty for open rooms)
     * to enter_live. It acts on the reply asynchronously in the callback.
     */
    void LiveDirect(String streamingId, int grade, String password, boolean adult)
    {
        RetrofitSender.getClient().enter_live(streamingId, "android", password).enqueue(new RetrofitCallBack<LiveDetailModel>() {
            @Override
            protected void onSuccess(Response<LiveDetailModel> response) {
                // A reply without a body is ignored, with no message to the user.
                if (response.body() == null)
                    return;

                LiveDetailModel liveDetailModel = response.body();

                // result_code arrives as a string and must parse as an integer. Codes not listed
                // here end the switch with no feedback.
                switch (Integer.parseInt(liveDetailModel.result_code)) {
                    case 1://정상
                        // An accepted entry whose live_url list is empty shows the no-live-time
                        // message and goes no further.
                        if (liveDetailModel.body.live_url.size() == 0) {
                            CommonUtil.CustomToast(activity, activity.getString(R.string.no_live_time), Toast.LENGTH_SHORT);
                            break;
                        }
                        if (adult) {
                            // Saved here because showAdultDialog reads the streaming id from this
                            // field, not from its parameters.
                            adultStreamingId = streamingId;
                            showAdultDialog(liveDetailModel, grade, password);
                            break;
                        }
                        // A live with an event (open type 2 to 4) asks for the event's consent
                        // first; without a personal wallet, the consent takes an address.
                        if (!"1".equals(liveDetailModel.body.contents.streaming_open_type)) {
                            enterAgree(liveDetailModel, liveDetailModel.body.is_agree, !CM.get().pref.getBoolean("COLD_WALLET", false), streamingId, grade);
                            break;
                        }
                        // Only open type "1" reaches direct entry without an agreement step.
                        CommonStatic.EnterDirect(liveDetailModel, grade);

                        break;
                    case -1090://재입장 불가능
                        CommonUtil.CustomToast(activity, activity.getString(R.string.impossible_rejoin_room), Toast.LENGTH_SHORT);
                        break;
                    case -317://시청자수 가득
                        CommonUtil.CustomToast(activity, activity.getString(R.string.full_room_count), Toast.LENGTH_SHORT);
                        break;
                    case -1001://라이브 끝 or 회선없음
                        CommonUtil.CustomToast(activity, activity.getString(R.string.live_end_no_line), Toast.LENGTH_SHORT);
                        break;
                    // -1020 and -1022 both show the wrong-password message, using the long toast
                    // duration.
                    case -1020://비번틀림
                        CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                        break;
                    case -1022://비번틀림
                        CommonUtil.CustomToast(activity, activity.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                        break;
                }
            }
        });
    }

    /**
     * Enters at once if the user has already agreed. Otherwise it opens EventAgreeActivity with
     * the wallet flag, stream id, grade and the whole LiveDetailModel, so the model must be
     * storable as an Intent extra.
     */
    void enterAgree(LiveDetailModel liveDetailModel, boolean agreed, boolean wallet, String streamingId, int grade)
    {
        if (agreed) {
            CommonStatic.EnterDirect(liveDetailModel, grade);
        }
        else {
            Intent intent = new Intent(activity, EventAgreeActivity.class);
            intent.putExtra("wallet", wallet);
            intent.putExtra("streamingId", streamingId);
            intent.putExtra("grade", grade);
            intent.putExtra("liveDetailModel", liveDetailModel);
            activity.startActivity(intent);
        }
    }

    /**
     * Adds a LiveEntranceFragment over the main video frame and puts it on the back stack. If
     * commit throws IllegalStateException, as it does after state has been saved, the transaction
     * is rebuilt and committed allowing state loss.
     */
    void enterTicket(String streamingId,int grade,String password)
    {
        try {
            MainActivity.fragmentManager.beginTransaction().add(R.id.main_video_frame, LiveEntranceFragment.newInstance(streamingId, grade, false))
                    .addToBackStack(LiveEntranceFragment.class.getName()).commit();
        } catch (IllegalStateException exception) {
            MainActivity.fragmentManager.beginTransaction().add(R.id.main_video_frame, LiveEntranceFragment.newInstance(streamingId, grade, false))
                    .addToBackStack(LiveEntranceFragment.class.getName()).commitAllowingStateLoss();
        }
    }


    /**
     * Builds a tag chip: 12sp dark text on a light gray background with 4dp padding on each side.
     * It wraps its content and keeps 4dp of margin to its right and below, so chips stay spaced
     * inside a FlexboxLayout.
     */
    View createView(Activity activity, String tag) {
        int tagPadding = CommonUtil.getDp(activity, 4);
        TextView tagTextView = new TextView(activity);
        tagTextView.setText(tag);
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTextView.setTextColor(Color.parseColor("#2a2935"));
        tagTextView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        tagTextView.setBackgroundColor(Color.parseColor("#f3f3f5"));
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, CommonUtil.getDp(activity, 4), CommonUtil.getDp(activity, 4));
        tagTextView.setLayoutParams(params);
        return tagTextView;
    }
}
