/*
 * Full-screen pager that plays shorts one at a time. It starts with the short passed in the intent
 * and appends pages requested from the server in blocks of mSize. A page change stops the previous
 * player and starts the new one, and landing on the last loaded page requests the next block.
 * Lifecycle callbacks come in pairs: the socket connects in onResume and closes in onPause, while
 * keep-screen-on and the preference listener last until onStop. Controller actions arrive through
 * onSelected, and a reward amount written to shared preferences is shown as a toast and then
 * removed.
 */
package com.drarolia.player.views.shorts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.Retrofit.SocketIO;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.ExDecimal;
import com.drarolia.player.databinding.ActivityShortsPlayerBinding;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.drarolia.player.views.gift.GiftMainFragment;
import com.drarolia.player.views.shorts.models.ShortsContentModel;
import com.drarolia.player.views.shorts.models.ShortsHomeModel;
import com.drarolia.player.views.utils.broadcaster.BroadCaster;
import com.drarolia.player.views.utils.broadcaster.BroadCasterAction;
import com.drarolia.player.views.utils.broadcaster.BroadCasterIntent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ShortsPlayerActivity extends BasicActivity implements ShortsPlayerAdapter.ShortsPlayerAdapterListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Last page seen by the page callback; its player is stopped on the next selection.
     */
    private int oldPos = 0;

    private ArrayList<ShortsContentModel> contents;
    private ShortsPlayerAdapter mAdapter;

    /**
     * Server offset of the next block to fetch. It advances by mSize only after a block has been
     * added, e.g. 0, then 10, then 20.
     */
    private int mStart = 0;
    private final int mSize = 10;

    private ActivityShortsPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityShortsPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final ShortsContentModel content = getIntent().getParcelableExtra("Shorts");
        // The tapped short goes first so that it is page 0 before any fetched block arrives;
        // fetched items are appended after it.
        contents = new ArrayList<ShortsContentModel>() {{
            add(content);
        }};

        initViews();

        doRequestShortContents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //화면꺼짐 방지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SocketIO.getInstance(this).doConnect();

        // findViewHolderForAdapterPosition returns null until the pager has laid out that page, so
        // on the first resume this can find no player.
        ShortsPlayerView playerView = getPlayer(binding.viewPager.getCurrentItem());
        if(playerView==null) return;
        playerView.play(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CM.get().pref.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SocketIO.getInstance(this).close();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ShortsPlayerView playerView = getPlayer(binding.viewPager.getCurrentItem());
        if(playerView!=null) playerView.stop();

        CM.get().pref.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void close() {
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    private void initViews() {
        setStatusBar(CommonEnum.StatusBar.Black);

        // The adapter keeps this same list instance, so items later appended to contents become
        // visible through notifyItemRangeInserted.
        mAdapter = new ShortsPlayerAdapter(contents, this);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // Clears any reward value left over from before, so the preference listener registered in
        // onStart reacts only to new writes.
        CM.get().editor.remove("KEY_ACK_REWARD_CFX");
        CM.get().editor.apply();
    }

    private void moveToSettings() {
        close();
        // Posted on the root view, so the settings broadcast goes out 200 ms after finish() was
        // requested.
        binding.getRoot().postDelayed(() -> {
            BroadCasterIntent intent = new BroadCasterIntent(BroadCasterAction.MOVE_SETTING);
            BroadCaster.getInstance().doSend(mContext, intent);
        }, 200);
    }

    @Override
    public void onSelected(ShortsPlayerController.ViewId viewId, ShortsContentModel content) {
        ShortsPlayerView playerView = getPlayer(binding.viewPager.getCurrentItem());
        // LIKE and UNLIKE have no case here and are ignored by this activity.
        switch (viewId) {
            case SHARED: {
                doShared(content.title, content.getThumbnailURL(), content.content_id, "shorts");
            } break;
            case COMMENT: {
                if(playerView!=null) playerView.pause();
                doShowCommentFragment(content.content_id);
            } break;
            // A gift needs a login and then a registered phone. A missing step stops here, after
            // the video has already been paused.
            case GIFT: {
                if(playerView!=null) playerView.pause();
                if(!account.isLogin()) {
                    startLoginActivity();
                    return;
                }
                if(!account.isRegsiterPhone()) {
                    new AlertDialog.Builder(mActivity)
                            .setTitle(mActivity.getString(R.string.gift_auth_dialog_title))
                            .setMessage(mActivity.getString(R.string.gift_auth_dialog_message))
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                dialog.dismiss();
                                moveToSettings();
                            })
                            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                    return;
                }
                doShowGiftFragment(content.channel.channel_name, content.content_id, new GiftMainFragment.Listener() {
                    @Override
                    public void finished(boolean donation) {
                        // Whatever the donation result, the comment sheet for the same short opens
                        // next.
                        doShowCommentFragment(content.content_id);
                    }
                    @Override
                    public void doMoveToSettings() {
                        moveToSettings();
                    }
                });
            } break;
            case CHANNEL: {
                Intent intent = new Intent();
                intent.putExtra("channel_id", content.channel.channel_id);
                // Returns the channel id to the caller as RESULT_OK data before closing.
                setResult(Activity.RESULT_OK, intent);
                close();

            } break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null || !key.equals("KEY_ACK_REWARD_CFX")) return;
        String value = CM.get().pref.getString(key, null);
        // Removing the key below makes this callback run again for the same key. getString then
        // gives null and this return ends that second pass, so each reward shows once.
        if (value == null) return;
        // remove data
        CM.get().editor.remove(key);
        CM.get().editor.apply();

        ExDecimal cfx = new ExDecimal(value);
        String klay = cfx.toKlay(4, true);

        ShortsRewardToast toast = new ShortsRewardToast(mActivity, getString(R.string.Rewarded_watching_video, klay));
        toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.BOTTOM, 100);
        toast.show();
    }

    public void doRequestShortContents() {
        final int requestStart = mStart;
        Call<ShortsHomeModel> api = RetrofitSender.getClient().api_shorts_list(mStart, mSize,account.getCountry());
        api.enqueue(new RetrofitCallBack<ShortsHomeModel>() {
            @Override
            protected void onSuccess(Response<ShortsHomeModel> res) {
                // A page for an offset that was already added is dropped.
                if(requestStart != mStart) return;
                if(res.body()==null) return;
                ArrayList<ShortsContentModel> s_contents = res.body().contents;
                if(s_contents==null) return;

                // New items go after everything already shown, and only that range is announced to
                // the pager. For example, 1 seed item plus 10 fetched become positions 1 to 10.
                int start = contents.size();
                contents.addAll(start, s_contents);

                mAdapter.notifyItemRangeInserted(start, s_contents.size());
                // Because mStart advances only after a successful add, a failed response or one
                // with an empty body leaves it unchanged, and the same offset is requested again
                // next time.
                mStart += mSize;
            }
        });
    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int pos) {
            super.onPageSelected(pos);

            // 재생중인 영상 정지
            ShortsPlayerView oldPlayerView = getPlayer(oldPos);
            if(oldPlayerView!=null) oldPlayerView.stop();

            // 새로운 영상 자동재생
            ShortsPlayerView newPlayerView  = getPlayer(pos);
            if(newPlayerView==null) return;
            newPlayerView.play(true);

            // With only the seed item, page 0 is also the last page. This return keeps that first
            // selection from sending a second request beside the one onCreate already sent.
            if(oldPos==0 && pos==0) return;

            oldPos = pos;

            int size = contents.size();
            // Only landing on the last loaded page requests more, e.g. page 10 of 11 items. The
            // requestStart check then drops a duplicate reply for the same offset.
            if(pos != size-1) return; // 끝까지 시청했으면
            doRequestShortContents();
        }
    };

    private ShortsPlayerView getPlayer(int pos) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child. The cast to
        // ShortsPlayerView holds because the adapter creates only that holder type.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        if (recyclerView == null) return null;
        return (ShortsPlayerView) recyclerView.findViewHolderForAdapterPosition(pos);
    }
}
