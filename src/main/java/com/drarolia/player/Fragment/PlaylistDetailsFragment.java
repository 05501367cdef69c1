/*
 * Shows the details screen for one playlist: its metadata, the owning channel's card, and a paged
 * list of its videos. onCreateView binds the views and reads the two ids stored by newInstance. It
 * then registers the click and scroll handlers and starts three independent network requests,
 * whose callbacks may arrive in any order. Pages accumulate in contentListModel, with an empty
 * header item at index 0. The save button's drawable tag encodes both the saved state and the
 * light or dark color variant; Click, Scroll, Playlist_Info and ListenerPlaylistDetailsFragment
 * all read and rewrite it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.PlaylistDetailsFragmentListener;
import com.drarolia.player.Model.ChannelGetModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Fragment that also serves as PlaylistDetailsFragmentListener, so other screens can push the
 * playlist's saved state back into its save button.
 */
public class PlaylistDetailsFragment extends Fragment implements PlaylistDetailsFragmentListener {

    /**
     * Set in onAttach and used for resources, Glide, toasts and starting activities; the scroll
     * handler checks it for null before touching resources.
     */
    Context context;

    public static PlaylistDetailsFragmentListener playlistDetailsFragmentListener;

    /**
     * Becomes true only when the first page returns at least one item, so contentListModel then
     * holds the header plus one or more videos; the Play all button does nothing until then.
     */
    boolean loadContent;

    String playlistId;
    String channelId;

    /**
     * Static so other classes can read the title of the most recently loaded playlist; it is
     * written in Playlist_Info.
     */
    public static String playlistName;

    /**
     * Either "saved" or "no_saved", and null until Playlist_Info answers or the user taps save; it
     * is passed to the list adapter when the adapter is created and to the video screen on Play
     * all.
     */
    String addPlaylist;

    /**
     * The merged result of every page loaded so far: contents grows by appending, and channels
     * grows by putAll so that later items can look up their channel's grade.
     */
    ContentListModel contentListModel;

    /**
     * Offset of the next page to request; it is 0 for the first page and grows by pageSize each
     * time the scroll listener asks for more.
     */
    int start;
    int pageSize = 20;

    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;

    LinearLayout playlistDetailsEmptyLinear,
            playlistDetailsBottomLinear,
            playlistDetailsSubscribesLinearButton,
            playlistDetailsPlayAll;
    RelativeLayout playlistDetailsRelative,
            playlistDetailsTopRelative,
            playlistDetailsContentRelative,
            playlistDetailsCenterLayout,
            playlistDetailsTitleLayout;
    NestedScrollView playlistDetailsScroll;
    ImageView playlistDetailsCloseImage,
            playlistDetailsShareImage,
            playlistDetailsPlaylistImage,
            playlistDetailsBigImage,
            playlistDetailsCenterImage,
            playlistDetailsCenterNotifyImage,
            playlistDetailsSubscribesImageButton,
            playlistDetailsArrowImage,
            playlistDetailsCenterPartnerIcon;

    TextView playlistDetailsTopText,
            playlistDetailsContentVideoCountText,
            playlistDetailsLastUpdatedText,
            playlistDetailsPostedText,
            playlistDetailsTwoContentText,
            playlistDetailsContentText,
            playlistDetailsTitleText,
            playlistDetailsNameText,
            playlistDetailsCenterNameText,
            playlistDetailsCenterCountText,
            playlistDetailsSubscribesTextButton;
    RecyclerView playlistDetailsRecycler;

    /**
     * onCreateView reads these two argument keys back through getArguments(), so the fragment must
     * be built this way (or with the same keys); otherwise getArguments() returns null and the
     * view cannot be created.
     */
    public static PlaylistDetailsFragment newInstance(String playlistId, String channelId) {
        PlaylistDetailsFragment fragment = new PlaylistDetailsFragment();
        Bundle args = new Bundle();
        args.putString("playlistId", playlistId);
        args.putString("channelId", channelId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_playlist_details, container, false);

        playlistDetailsRelative = v.findViewById(R.id.playlist_details_relative);
        playlistDetailsTopRelative = v.findViewById(R.id.playlist_details_top_relative);
        playlistDetailsCloseImage = v.findViewById(R.id.playlist_details_close_image);
        playlistDetailsShareImage = v.findViewById(R.id.playlist_details_share_image);
        playlistDetailsPlaylistImage = v.findViewById(R.id.playlist_details_playlist_image);
        playlistDetailsTopText = v.findViewById(R.id.playlist_details_top_text);
        playlistDetailsArrowImage = v.findViewById(R.id.playlist_details_arrow_image);
        playlistDetailsContentVideoCountText = v.findViewById(R.id.playlist_details_content_video_count_text);
        playlistDetailsLastUpdatedText = v.findViewById(R.id.playlist_details_last_updated_text);
        playlistDetailsPostedText = v.findViewById(R.id.playlist_details_posted_text);
        playlistDetailsScroll = v.findViewById(R.id.playlist_details_scroll);
        playlistDetailsBigImage = v.findViewById(R.id.playlist_details_big_image);
        playlistDetailsTitleText = v.findViewById(R.id.playlist_details_title_text);
        playlistDetailsContentText = v.findViewById(R.id.playlist_details_content_text);
        playlistDetailsTwoContentText = v.findViewById(R.id.playlist_details_two_content_text);
        playlistDetailsNameText = v.findViewById(R.id.playlist_details_name_text);
        playlistDetailsRecycler = v.findViewById(R.id.playlist_details_recycler);
        playlistDetailsContentRelative = v.findViewById(R.id.playlist_details_content_relative);
        playlistDetailsCenterImage = v.findViewById(R.id.playlist_details_center_image);
        playlistDetailsCenterNameText = v.findViewById(R.id.playlist_details_center_name_text);
        playlistDetailsCenterCountText = v.findViewById(R.id.playlist_details_center_count_text);
        playlistDetailsCenterNotifyImage = v.findViewById(R.id.playlist_details_center_notify_image);
        playlistDetailsSubscribesLinearButton = v.findViewById(R.id.playlist_details_subscribes_linear_button);
        playlistDetailsSubscribesImageButton = v.findViewById(R.id.playlist_details_subscribes_image_button);
        playlistDetailsSubscribesTextButton = v.findViewById(R.id.playlist_details_subscribes_text_button);
        playlistDetailsBottomLinear = v.findViewById(R.id.playlist_details_bottom_linear);
        playlistDetailsCenterLayout = v.findViewById(R.id.playlist_details_center_layout);
        playlistDetailsCenterPartnerIcon = v.findViewById(R.id.playlist_details_center_partner_icon);
        playlistDetailsPlayAll = v.findViewById(R.id.playlist_details_play_all);
        playlistDetailsTitleLayout = v.findViewById(R.id.playlist_details_title_layout);
        playlistDetailsEmptyLinear = v.findViewById(R.id.playlist_details_empty_linear);

        // channelId drives the channel card, subscribe, notify and channel navigation; playlistId
        // drives every playlist request and the save toggle.
        playlistId = getArguments().getString("playlistId");
        channelId = getArguments().getString("channelId");

        // This static reference points at the most recently created view of this fragment. Other
        // screens use it to call ListenerPlaylistDetailsFragment.
        playlistDetailsFragmentListener = this;

        // The title-layout click handler casts this tag to Integer on every tap, so it must be set
        // before any click; the down arrow means the full description is collapsed.
        playlistDetailsArrowImage.setTag(R.drawable.small_down_arrow_svg);

        // Infinite paging: when a scroll settles with the list far enough past the current offset,
        // the next page is requested.
        playlistDetailsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The layout manager is only set once the first non-empty page arrives, so earlier
                // scroll events are ignored.
                if (playlistDetailsRecycler.getLayoutManager() == null) return;

                // The cast relies on PlaylistDetailRecycler installing a LinearLayoutManager; the
                // method returns -1 when no item is fully visible, which never passes the check
                // below.
                final int lastVisibleItemPosition = ((LinearLayoutManager) playlistDetailsRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();


                if (contentListModel != null) {
                    if (contentListModel.contents != null) {
                        // Example: with start 0 and pageSize 20, the next page is requested once
                        // the last fully visible position is 6 or more; start becomes 20, and the
                        // following page needs a position above 25.
                        if (lastVisibleItemPosition > (start + 5)
                        ) {
                            start += pageSize;
                            PlaylistDetailRecycler();
                        }
                    }
                }
            }
        });

        // Listeners are registered first, then the requests start; Playlist_Info fills the header,
        // channel card and save tag, while PlaylistDetailRecycler loads the page at the current
        // start.
        Click();
        Scroll();
        Playlist_Info();
        PlaylistDetailRecycler();

        return v;
    }

    void Click() {

        // Back navigation pops MainActivity's shared fragment back stack instead of finishing an
        // activity.
        playlistDetailsCloseImage.setOnClickListener(v1 -> MainActivity.fragmentManager.popBackStack());

        playlistDetailsPlaylistImage.setOnClickListener(v -> {

            // An empty stored ACCOUNT_ID means no user is signed in, so the tap opens the sign-in
            // screen instead of toggling.
            if (!CM.get().pref.getString("ACCOUNT_ID", "").equals("")) {
                // The tag stays null until Playlist_Info or the listener sets it, so taps before
                // the playlist info loads are ignored.
                if (playlistDetailsPlaylistImage.getTag() == null) return;
                // The white variants are shown at scroll position 0 and the black or blue ones
                // when scrolled, and a toggle keeps the current variant. Example: the tag
                // playlist_add_black (scrolled, not saved) sends a save and switches to
                // playlist_check_blue.
                if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_white) {
                    //Save
                    CommonStatic.PlaylistSave(context, playlistId, true);
                    addPlaylist = "saved";

                    playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_check_white);
                    playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_white);
                } else if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_black) {
                    //Save
                    CommonStatic.PlaylistSave(context, playlistId, true);
                    addPlaylist = "saved";

                    playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_check_blue);
                    playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_blue);
                } else if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_check_white) {

                    //Delete saved
                    CommonStatic.PlaylistSave(context, playlistId, false);
                    addPlaylist = "no_saved";

                    playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_add_white);
                    playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_white);

                } else if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_check_blue) {

                    //Delete saved
                    CommonStatic.PlaylistSave(context, playlistId, false);
                    addPlaylist = "no_saved";

                    playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_add_black);
                    playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_black);
                }
            } else {
                context.startActivity(new Intent(context, SignActivity.class));
            }
        });

        // Expands or collapses the full description, guarded against rapid repeat taps by
        // OnSingleClickListener.
        playlistDetailsTitleLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Animates the visibility changes below within playlistDetailsBottomLinear.
                TransitionManager.beginDelayedTransition(playlistDetailsBottomLinear);

                // A down-arrow tag means collapsed: the tap hides the short description, shows the
                // full content block and flips the arrow up.
                if ((Integer) playlistDetailsArrowImage.getTag() == R.drawable.small_down_arrow_svg) {
                    playlistDetailsArrowImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.small_upper_arrow, null));
                    playlistDetailsArrowImage.setTag(R.drawable.small_upper_arrow);

                    playlistDetailsTwoContentText.setVisibility(View.GONE);
                    playlistDetailsContentRelative.setVisibility(View.VISIBLE);
                } else {
                    playlistDetailsArrowImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.small_down_arrow_svg, null));
                    playlistDetailsArrowImage.setTag(R.drawable.small_down_arrow_svg);

                    // The short description is shown again only when it has text, so an empty
                    // description set by Playlist_Info stays hidden.
                    if (!TextUtils.isEmpty(playlistDetailsTwoContentText.getText().toString()))
                        playlistDetailsTwoContentText.setVisibility(View.VISIBLE);

                    playlistDetailsContentRelative.setVisibility(View.GONE);
                }

                // On API 23 and above, any running transitions on the container are ended 300 ms
                // after the tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new Handler().postDelayed(() ->
                            TransitionManager.endTransitions(playlistDetailsBottomLinear), 300);
                }

            }
        });

        playlistDetailsCenterNotifyImage.setOnClickListener(v -> {
            // CommonStatic updates the notify icon passed in for this channel.
            CommonStatic.ChannelNotify(context, channelId, playlistDetailsCenterNotifyImage);
        });

        playlistDetailsSubscribesLinearButton.setOnClickListener(view -> {
            // The subscribe helper receives the button, its icon and label, the subscriber count
            // text and the notify icon, so it can update them together; context is cast to
            // Activity, so the host must be one.
            CommonStatic.Favorite((Activity) context, channelId, playlistDetailsSubscribesLinearButton, playlistDetailsSubscribesImageButton,
                    playlistDetailsSubscribesTextButton, playlistDetailsCenterCountText, playlistDetailsCenterNotifyImage);
        });

        playlistDetailsCenterLayout.setOnClickListener(view -> {

            CommonStatic.MoveChannelFragment(channelId);
        });

        // Starts playback from the first real video, passing the playlist id, that video's channel
        // grade and the saved state.
        playlistDetailsPlayAll.setOnClickListener(view -> {

            // This guard ensures contentListModel exists and has an entry at index 1.
            if (!loadContent) return;

            // index 0 holds the empty header item
            String content_id = contentListModel.contents.get(1).content_id;
            String channel_id = contentListModel.contents.get(1).channel_id;
            // The grade is looked up in the merged channels map by the video's channel_id.
            CommonStatic.MoveVideoFragment(content_id, playlistId, String.valueOf(contentListModel.channels.get(channel_id).grade), addPlaylist);
        });

    }

    void Scroll() {
        // Fires on every scroll change of the outer scroll view. At scroll position 0 the top bar
        // is transparent with white icons and no title. Anywhere else it turns white with dark
        // icons and the title shown.
        playlistDetailsScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {

            if (context != null) {

                if (playlistDetailsScroll.getScrollY() == 0) {

                    playlistDetailsTopRelative.setBackgroundColor(Color.parseColor("#00000000"));
                    playlistDetailsTopText.setVisibility(View.GONE);
                    playlistDetailsCloseImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.left_white_arrow_icon2_svg, null));
                    playlistDetailsShareImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.share_white, null));

                    // The save tag is remapped to the matching color variant: either "add" tag
                    // becomes the white or black add icon, and any other tag becomes the white or
                    // blue check icon.
                    if (playlistDetailsPlaylistImage.getTag() != null) {
                        if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_white || (int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_black) {
                            playlistDetailsPlaylistImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.playlist_add_white, null));
                            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_white);
                        } else {
                            playlistDetailsPlaylistImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.playlist_check_white, null));
                            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_white);
                        }
                    }
                } else {
                    playlistDetailsTopRelative.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                    playlistDetailsTopText.setVisibility(View.VISIBLE);
                    playlistDetailsCloseImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.left_black_arrow_icon2_svg, null));
                    playlistDetailsShareImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.share_black, null));

                    if (playlistDetailsPlaylistImage.getTag() != null) {
                        if ((int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_white || (int) playlistDetailsPlaylistImage.getTag() == R.drawable.playlist_add_black) {

                            playlistDetailsPlaylistImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.playlist_add_black, null));
                            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_black);
                        } else {
                            playlistDetailsPlaylistImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.playlist_check_blue, null));
                            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_blue);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests one page of the playlist's contents at offset start with pageSize items. A null
     * body shows the empty state. For result_code 1, the first page either shows the empty state
     * or sets up the list, and later pages are appended. Any other result_code leaves the view as
     * it is.
     */
    void PlaylistDetailRecycler() {

        RetrofitSender.getClient().content_list(null,
                "mode",
                "playlist_modify",
                null,
                null,
                playlistId,
                start, pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {

                // This local shadows the field; the accumulated model is always reached through
                // PlaylistDetailsFragment.this.
                ContentListModel contentListModel = response.body();

                if (contentListModel == null) {
                    playlistDetailsEmptyLinear.setVisibility(View.VISIBLE);
                    playlistDetailsRecycler.setVisibility(View.GONE);
                    return;
                }

                if (contentListModel.result_code == 1) {

                    // The first page is recognised by start still being 0, so the list and adapter
                    // are built only once.
                    if (start == 0) {

                        if (contentListModel.contents.size() == 0) {
                            playlistDetailsEmptyLinear.setVisibility(View.VISIBLE);
                            playlistDetailsRecycler.setVisibility(View.GONE);
                            return;
                        } else {

                            playlistDetailsEmptyLinear.setVisibility(View.GONE);
                            playlistDetailsRecycler.setVisibility(View.VISIBLE);
                            loadContent = true;

                            PlaylistDetailsFragment.this.contentListModel = contentListModel;

                            // The blank header item is inserted only here, so later pages appended
                            // below keep it at index 0, and real videos start at index 1.
                            PlaylistDetailsFragment.this.contentListModel.contents.add(0, new ContentModel());

                            playlistDetailsRecycler.setHasFixedSize(true);

                            playlistDetailsRecycler.setLayoutManager(new LinearLayoutManager(context));

                            // The adapter receives the addPlaylist value current at this moment;
                            // later toggles do not reach it through this call.
                            recyclerThumbnailMiddleAdapter = new RecyclerThumbnailMiddleAdapter(new DiffCallbackContentModel(), context, PlaylistDetailsFragment.this.contentListModel,
                                    "PlaylistDetailsFragment", playlistId, addPlaylist);
                            playlistDetailsRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                            // A fresh ArrayList copy is submitted each time, so the adapter gets a
                            // list separate from the one that later pages mutate.
                            recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(PlaylistDetailsFragment.this.contentListModel.contents));
                        }
                    } else {

                        // Channels are merged before contents are appended, so every appended
                        // item's channel_id can be looked up.
                        PlaylistDetailsFragment.this.contentListModel.channels.putAll(contentListModel.channels);
                        PlaylistDetailsFragment.this.contentListModel.contents.addAll(contentListModel.contents);

                        recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(PlaylistDetailsFragment.this.contentListModel.contents));
                    }
                }
            }
        });
    }

    void Playlist_Info() {

        // The playlist info comes back as a raw body and is parsed by hand. JSONObject.get throws
        // JSONException for a missing key, which lands in the catch below with a load-failure
        // toast.
        RetrofitSender.getClient().playlist_get(playlistId).enqueue(new RetrofitCallBack<ResponseBody>() {
            @Override
            protected void onSuccess(Response<ResponseBody> response) {

                try {
                    if (response.body() != null) {

                        String data = response.body().string();

                        JSONObject element = new JSONObject(data);

                        // get returns the raw JSON value, so only the string "1" matches here; a
                        // numeric 1 would not equal a String.
                        if (element.get("result_code").equals("1")) {

                            JSONObject element2 = new JSONObject(element.get("playlist").toString());

                            // With no thumbnail name, the placeholder is only centered; otherwise
                            // the image URL is the bucket URL plus "/thumbs/l/" plus the file
                            // name.
                            if (TextUtils.isEmpty(element2.get("thumb_img").toString())) {
                                playlistDetailsBigImage.setScaleType(ImageView.ScaleType.CENTER);
                            } else {
                                Glide.with(context).load(element2.get("thumb_bucket_url") + "/thumbs/l/" + element2.get("thumb_img")).into(playlistDetailsBigImage);
                            }

                            playlistName = element2.get("title").toString();
                            playlistDetailsTitleText.setText(playlistName);

                            playlistDetailsTopText.setText(element2.get("title").toString());

                            // The same description fills both the short collapsed text and the
                            // full expanded text.
                            String contents_tv = element2.get("description").toString();

                            // 설명이 없을 경우 설명칸 제거
                            if (TextUtils.isEmpty(contents_tv)) {
                                playlistDetailsTwoContentText.setVisibility(View.GONE);
                                playlistDetailsContentText.setVisibility(View.GONE);
                            } else {
                                playlistDetailsTwoContentText.setVisibility(View.VISIBLE);
                                playlistDetailsContentText.setVisibility(View.VISIBLE);
                            }

                            playlistDetailsTwoContentText.setText(contents_tv);
                            playlistDetailsContentText.setText(contents_tv);

                            // parseBoolean yields true only for the text "true", in any case, so
                            // any other value counts as not saved.
                            if (Boolean.parseBoolean((element2.get("is_saved").toString()))) {
                                addPlaylist = "saved";
                                // This always sets the white variant, matching scroll position 0;
                                // the scroll handler swaps it to blue or black once the view is
                                // scrolled.
                                playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_check_white);
                                playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_white);

                            } else {
                                addPlaylist = "no_saved";
                                playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_add_white);
                                playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_white);
                            }

                            playlistDetailsContentVideoCountText.setText(element2.get("content_count").toString());
                            // The modified and created values are passed as strings to
                            // TimeMillisToDate with mode 0.
                            playlistDetailsLastUpdatedText.setText((CommonUtil.TimeMillisToDate(element2.get("modified").toString(), 0)));
                            playlistDetailsPostedText.setText((CommonUtil.TimeMillisToDate(element2.get("created").toString(), 0)));

                        } else {
                            // The server's error message is shown through the activity held by CM,
                            // while the other failures use this fragment's context.
                            CommonUtil.CustomToast(CM.get().activity, element.get("error_message").toString(), Toast.LENGTH_LONG);
                        }
                    } else {
                        CommonUtil.CustomToast(context, context.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    CommonUtil.CustomToast(context, context.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                }
            }
        });

        // Fills the channel card: its name, avatar, subscriber count, grade badge and subscribe
        // and notify state. The request runs in parallel with the playlist request. A result_code
        // other than "1" changes nothing, and a null body shows a load-failure toast.
        RetrofitSender.getClient().channel_get(channelId).enqueue(new RetrofitCallBack<ChannelGetModel>() {
            @Override
            protected void onSuccess(Response<ChannelGetModel> response) {

                ChannelGetModel channelGetModel = response.body();

                if (channelGetModel != null) {
                    if (channelGetModel.result_code.equals("1")) {

                        playlistDetailsNameText.setText(channelGetModel.channel.channel_name);

                        CommonStatic.ThumbnailCircleSettingAddress(context, channelGetModel.user.thumb_bucket_url, channelGetModel.user.thumb_img, playlistDetailsCenterImage);

                        playlistDetailsCenterNameText.setText(channelGetModel.channel.channel_name);

                        playlistDetailsCenterCountText.setText(CommonUtil.viewCountConvert(channelGetModel.channel.subscriber_count));

                        // Grades 0 to 3 pick the partner badge, with 0 hiding it; any other grade
                        // leaves the badge as the layout defines it.
                        if (channelGetModel.channel.grade == 0) {
                            playlistDetailsCenterPartnerIcon.setVisibility(View.GONE);
                        } else if (channelGetModel.channel.grade == 1) {
                            playlistDetailsCenterPartnerIcon.setVisibility(View.VISIBLE);
                            playlistDetailsCenterPartnerIcon.setImageResource(R.drawable.ic_video_partner_name);
                        } else if (channelGetModel.channel.grade == 2) {
                            playlistDetailsCenterPartnerIcon.setVisibility(View.VISIBLE);
                            playlistDetailsCenterPartnerIcon.setImageResource(R.drawable.flixer_thumb_icon);
                        } else if (channelGetModel.channel.grade == 3) {
                            playlistDetailsCenterPartnerIcon.setVisibility(View.VISIBLE);
                            playlistDetailsCenterPartnerIcon.setImageResource(R.drawable.mega_flixer_12);
                        }

                        CommonStatic.UserSubscribe(context, channelGetModel.channel.user_subscribe, playlistDetailsSubscribesLinearButton,
                                playlistDetailsSubscribesImageButton, playlistDetailsSubscribesTextButton,
                                playlistDetailsCenterNotifyImage, channelGetModel.channel.allow_notify);

                        // The subscribe button is hidden when the channel belongs to the signed-in
                        // user, whose id is stored under CHANNEL_ID.
                        if (CM.get().pref.getString("CHANNEL_ID", "").equals(channelGetModel.channel.channel_id)) {
                            playlistDetailsSubscribesLinearButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    CommonUtil.CustomToast(context, context.getString(R.string.can_not_load_data), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void ListenerPlaylistDetailsFragment(String input) {

        if (input.equals("add")) {
            playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_check_white);
            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_check_white);
        } else {
            playlistDetailsPlaylistImage.setImageResource(R.drawable.playlist_add_white);
            playlistDetailsPlaylistImage.setTag(R.drawable.playlist_add_white);
        }
    }

}
