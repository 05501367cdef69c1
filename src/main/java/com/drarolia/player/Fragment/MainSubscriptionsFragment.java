/*
 * Shows either the subscribed-content feed or a popular channel list, chosen by the code other
 * classes pass through the static subscribeChannelListener. Code 0 reveals the non-member panel,
 * code 1 loads content from offset 0, code 2 loads channels, and code 3 hides the swipe layout.
 * Content pages accumulate in contentListModel with an empty ContentModel at index 0. Paging stops
 * once the real item count reaches totalCount. Swipe-to-refresh fetches nothing itself: it clears
 * the adapter and sends code 19 to the main activity listener.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Activity.SignActivity;
import com.drarolia.player.Adapter.RecyclerMiddleRoundThumbnailAdapter;
import com.drarolia.player.Adapter.RecyclerThumbnailMiddleAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackChannelModel;
import com.drarolia.player.DiffCallback.DiffCallbackContentModel;
import com.drarolia.player.Listener.SubscribeChannelListener;
import com.drarolia.player.Model.ChannelListModel;
import com.drarolia.player.Model.ChannelModel;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.Model.ContentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.FragmentMainSubscriptionsBinding;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

public class MainSubscriptionsFragment extends Fragment implements SubscribeChannelListener {

    /**
     * Points at the instance whose view was created last; onDestroyView clears it only if it still
     * points here.
     */
    public static SubscribeChannelListener subscribeChannelListener;
    Context context;
    private FragmentMainSubscriptionsBinding binding;
    int pageSize = 20;
    int start;
    /**
     * Static and shared by every instance; it is passed as the channel argument of content_list.
     */
    public static String channelId;
    RecyclerThumbnailMiddleAdapter recyclerThumbnailMiddleAdapter;
    ContentListModel contentListModel;
    /**
     * Taken from total_count of the first content page, or from channel_count when the channel
     * list loads; the scroll listener compares the loaded count against it.
     */
    int totalCount;

    RecyclerMiddleRoundThumbnailAdapter recyclerMiddleRoundThumbnailAdapter;
    Map<String, UserModel> userModelMap;
    ArrayList<ChannelModel> channelModels;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_subscriptions, container, false);
        binding = FragmentMainSubscriptionsBinding.inflate(getLayoutInflater());

        subscribeChannelListener = this;

        binding.mainSubscriptionsContentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(binding.mainSubscriptionsContentRecycler.getLayoutManager()==null){
                    return;
                }
                int index = ((LinearLayoutManager)binding.mainSubscriptionsContentRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                // Index 0 holds the extra empty ContentModel, so size()-1 counts real items.
                // Example: totalCount 45 with 45 items loaded gives size 46, and 45 >= 45 stops
                // further requests.
                if(contentListModel==null||contentListModel.contents==null||contentListModel.contents.size()-1>=totalCount) return;
                // Example: with start 0 and pageSize 20, a first visible position of 6 or more
                // requests offset 20; the next request needs a position above 25.
                if(index> start+5){
                    start += pageSize;
                    BottomRecycler();
                }
            }
        });

        binding.mainSubscriptionsContentRecycler.setHasFixedSize(true);
        binding.mainSubscriptionsContentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.mainSubscriptionsContentRecycler.stopScroll();

        if(MainActivity.mainProcessListener!=null){
            MainActivity.mainProcessListener.ListenerMainProcess(21, "GONE","");
        }

        // Both compound drawables are passed as null, so the empty view shows only this text.
        binding.listEmptyView.setText(getString(R.string.oh_uploaded_videos_yet),null);

        // The refreshing spinner is turned off in the success callbacks of BottomRecycler or
        // DefaultRoundRecycler, not here.
        binding.mainSubscriptionsSwipeRefresh.setOnRefreshListener(() -> {
            MainActivity.mainProcessListener.ListenerMainProcess(10, "VISIBLE","");
            binding.mainSubscriptionsContentRecycler.setVisibility(View.GONE);
            start = 0;
            // Removing the adapter clears the old rows at once, before any new data has arrived.
            binding.mainSubscriptionsContentRecycler.setAdapter(null);
            if(MainActivity.mainProcessListener!=null){
                MainActivity.mainProcessListener.ListenerMainProcess(19,"","");
            }
        });


        Click();
        return binding.getRoot();
    }

    void Click(){
        // OnSingleClickListener is used so a quick double tap does not open the sign-in screen
        // twice.
        binding.mainSubscriptionsNonmemberIn.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View view) {
                startActivity(new Intent(context, SignActivity.class));
            }
        });

    }

    void BottomRecycler(){
        // Requests "created" ordering of "subscribed" content for channelId, starting at offset
        // start with pageSize items; the null arguments are left unset.
        RetrofitSender.getClient().content_list(null,
                "created","subscribed",channelId,
                null,null,start,
                        pageSize).enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                // Showing the list and swipe layout again undoes the GONE set by refresh or by
                // code 1, even when the body is null.
                binding.mainSubscriptionsSwipeRefresh.setRefreshing(false);
                binding.mainSubscriptionsContentRecycler.setVisibility(View.VISIBLE);
                binding.mainSubscriptionsSwipeRefresh.setVisibility(View.VISIBLE);
                if(response.body()==null) {
                    binding.listEmptyView.setVisibility(View.VISIBLE);
                    return;
                }

                ContentListModel model = response.body();
                if (model.result_code == 1) {
                    // Codes 10 with "GONE" and 20 go to the activity only for result_code 1; other
                    // result codes leave the indicator as it was.
                    MainActivity.mainProcessListener.ListenerMainProcess(
                            10,"GONE","");
                    MainActivity.mainProcessListener.ListenerMainProcess(
                            20,"","");
                    if (start == 0) {
                        totalCount = model.total_count;
                        contentListModel = model;
                        // The empty model shifts real items to position 1 or later. Example: an
                        // empty server list leaves size 1, which fails the size check, so only the
                        // empty view is shown and no adapter is created.
                        contentListModel.contents.add(0,new ContentModel());
                        if(contentListModel.contents.size()<2) {
                            binding.listEmptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.listEmptyView.setVisibility(View.GONE);
                        recyclerThumbnailMiddleAdapter =    new RecyclerThumbnailMiddleAdapter(
                                new DiffCallbackContentModel(),context, contentListModel,"MainSubscriptionsFragment",
                                null,"");
                        binding.mainSubscriptionsContentRecycler.setAdapter(recyclerThumbnailMiddleAdapter);
                    } else {
                        // The first page may have ended at the empty view without creating an
                        // adapter; then later pages are dropped.
                        if(recyclerThumbnailMiddleAdapter==null) return;
                        contentListModel.channels.putAll(model.channels);
                        contentListModel.contents.addAll(model.contents);
                    }
                    // Submitting a copy makes the adapter diff against a list distinct from the
                    // one it already holds.
                    recyclerThumbnailMiddleAdapter.submitList(new ArrayList<>(contentListModel.contents));

                }
            }
        });
    }

    void DefaultRoundRecycler(){
        binding.mainSubscriptionsContentRecycler.setVisibility(View.VISIBLE);
        // Fetches one page of 20 popular channels from offset 0; this list has no paging.
        RetrofitSender.getClient().channel_list(null,"popular",false,0,20)
                .enqueue(new RetrofitCallBack<ChannelListModel>() {
            @Override
            protected void onSuccess(Response<ChannelListModel> response) {
                binding.mainSubscriptionsSwipeRefresh.setRefreshing(false);
                ChannelListModel model = response.body();
                if(model!=null) {
                    if(model.result_code==1){
                        MainActivity.mainProcessListener.ListenerMainProcess(
                                10,"GONE","");
                        // totalCount is overwritten with the channel count and handed to the
                        // adapter together with the list.
                        totalCount = model.channel_count;
                        channelModels = model.channels;
                        // An empty ChannelModel is placed at index 0, in the same way the content
                        // list gets an empty ContentModel.
                        channelModels.add(0,new ChannelModel());
                        userModelMap = model.users;
                        recyclerMiddleRoundThumbnailAdapter =
                                new RecyclerMiddleRoundThumbnailAdapter(
                                        new DiffCallbackChannelModel(),context, channelModels,
                                userModelMap, totalCount,"MainSubscriptionsFragment");
                                binding.mainSubscriptionsContentRecycler.setAdapter(recyclerMiddleRoundThumbnailAdapter);
                        recyclerMiddleRoundThumbnailAdapter.submitList(new ArrayList<>(channelModels));
                    }

                }else{
                    // Only a null body reaches this branch; it hides the indicator and shows a
                    // long toast.
                    MainActivity.mainProcessListener.ListenerMainProcess(10,"GONE","");
                    CommonUtil.CustomToast(context,context.getString( R.string.can_not_load_data),Toast.LENGTH_LONG);
                }
            }
        });
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(subscribeChannelListener == this){
            subscribeChannelListener = null;
        }
    }


    @Override
    public void ListenerSubscribeChannel(int code) {

        // Codes other than 0 to 3 are ignored.
        switch (code){
            case 0:
                binding.mainSubscriptionsNonmemberLinear.setVisibility(View.VISIBLE);
                break;
            case 2:
                DefaultRoundRecycler();
                break;
            case 1:
                // Offset 0 makes the response rebuild the model and the adapter. The swipe layout
                // stays hidden until BottomRecycler's success callback shows it again.
                start = 0;
                binding.mainSubscriptionsSwipeRefresh.setVisibility(View.GONE);
                MainActivity.mainProcessListener.ListenerMainProcess(10,"VISIBLE","");
                BottomRecycler();
                break;
            case 3:
                binding.mainSubscriptionsSwipeRefresh.setVisibility(View.GONE);
                break;
        }
    }
}
