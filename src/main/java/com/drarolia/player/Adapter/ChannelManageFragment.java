/*
 * Hosts the channel management screen: a tab strip and a view pager whose pages depend on the
 * user's stored grade and live flag, plus a comment-edit bar that pages can open. onAttach stores
 * the context first, then onCreateView builds the tabs, registers this fragment as the static
 * channelSettingListener, wires the pager through TabLayout and installs the click handlers. Child
 * pages drive it back through ListenerChannelManage to switch pages, close the screen, hide the
 * loading view or open the edit bar for a comment. Sending an edit calls edit_community with the
 * stored comment id, and on success tells the comment management page to refresh through that
 * page's own static listener.
 */
package com.drarolia.player.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Fragment.ChannelCommentManageFragment;
import com.drarolia.player.Listener.ChannelManageListener;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.databinding.ActivityChannelManageBinding;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChannelManageFragment extends Fragment implements ChannelManageListener {
    ActivityChannelManageBinding binding;
    Context context;
    /**
     * Page index passed in through the newInstance arguments; 0 when the fragment is created
     * without arguments.
     */
    int page;
    /**
     * Static so child pages can reach the live instance; each onCreateView overwrites it with the
     * newest instance.
     */
    public static ChannelManageListener channelSettingListener;
    /**
     * manager becomes true only for a non-zero stored GRADE. Together with liveCreator it decides
     * both which tabs are added and which page layout the pager adapter uses.
     */
    boolean community, manager = false;
    boolean liveCreator;

    /**
     * Id of the comment being edited. Flag 3 sets it and the send button uses it; it keeps its
     * last value after the bar is hidden.
     */
    int commentId;

    public static ChannelManageFragment newInstance(int page) {
        ChannelManageFragment channelManageFragment = new ChannelManageFragment();

        Bundle args = new Bundle();
        args.putInt("page", page);
        channelManageFragment.setArguments(args);

        return channelManageFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_channel_manage, container, false);
        channelSettingListener = this;
        // Sends flag 10 with "GONE" to MainActivity when the screen opens; the close button and
        // flag 1 send the same pair when it closes.
        MainActivity.mainProcessListener.ListenerMainProcess(10,"GONE","");

        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }else page = 0;

        // community is true only for grades 2 and 3. Grade 0 is also the fallback when no GRADE is
        // stored.
        community = CM.get().pref.getInt("GRADE", 0) == 2 || CM.get().pref.getInt("GRADE", 0) == 3;
        liveCreator = CM.get().pref.getString("IS_LIVE", "").equals("Y");

        // Tabs are added in a fixed order: dashboard, videos, comments and playlists, then the
        // manager tab for a non-zero grade, the live tab when IS_LIVE is "Y", and settings last.
        // This gives 5, 6 or 7 tabs, and ChannelSettingTabPagerAdapter maps positions in this same
        // order.
        binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.channel_dashboard)));
        binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.management_video)));
        binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.management_comment)));
        binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.management_playlist)));

        if(CM.get().pref.getInt("GRADE", 0)!=0){
            manager = true;
            binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.manage_channel_manager)));
        }

        if(liveCreator){
            binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.live_manage)));
        }

        binding.channelSettingTabLayout.addTab(binding.channelSettingTabLayout.newTab().setText(context.getString(R.string.channel_settings)));

        // The jump is delayed 500 ms so it runs after TabLayout() below has given the pager its
        // adapter. Any non-zero page opens the tab at index 1, the video management page.
        if(page != 0){
            Handler handler = new Handler();
            handler.postDelayed(() -> binding.channelSettingViewPager.setCurrentItem(1), 500);
        }

        CommonStatic.ThumbnailCircleSettingAddress(context, CM.get().pref.getString("THUMBNAIL_URL",""), CM.get().pref.getString("THUMBNAIL",""),
                binding.channelManageCommentUserRoundImage);

        // TabLayout() reads getTabCount(), so it must run after every tab above has been added.
        TabLayout();
        Click();

        return binding.getRoot();
    }

    void Click(){
        // Pops the top entry of MainActivity's shared fragment back stack.
        binding.channelSettingCloseImage.setOnClickListener(v->{
            MainActivity.fragmentManager.popBackStack();
            MainActivity.mainProcessListener.ListenerMainProcess(10,"GONE","");
        });

        binding.channelSettingVideoUpload.setOnClickListener(v->{
            // Upload is handed to MainActivity with flag 22 and the stored CHANNEL_ID.
            MainActivity.mainProcessListener.ListenerMainProcess(22, CM.get().pref.getString("CHANNEL_ID",""), "");
        });

        // Tapping the input layout throws away the typed text and hides the bar.
        binding.channelManageAddInputTotalLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.channelManageCommentEdit.setText("");

                HideAddComment();
            }
        });

        binding.channelManageCommentSendImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Sends the text as typed, including an empty string. commentId must already have
                // been set through flag 3.
                Call<ResponseBody> call = RetrofitSender.getClient().edit_community( commentId ,  binding.channelManageCommentEdit.getText().toString());

                call.enqueue(new RetrofitCallBack<ResponseBody>(){
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {

                            // An empty body ends handling silently and leaves the bar open.
                            if (response.body() == null) return ;
                            String responseOBJ = response.body().string();

                            JSONObject jsonObject = new JSONObject(responseOBJ);

                            // result_code is converted to a string and parsed, so it works whether
                            // it arrives as a number or a numeric string. 1 means success; any
                            // other value shows the server's error_message as a long toast.
                            if (Integer.parseInt(jsonObject.get("result_code").toString()) == 1) {

                                binding.channelManageCommentEdit.setText("");
                                // Flag 2 with empty arguments tells the comment management page to
                                // update its list. This needs that page's static listener to have
                                // been set.
                                ChannelCommentManageFragment.channelManageCommentListener.ListenerChannelManageComment(2, "","", "", 0, false);

                                HideAddComment();
                            }else {
                                CommonUtil.CustomToast(context, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }


    void TabLayout(){
        // manager and liveCreator must be the same flags that decided which tabs were added,
        // because the adapter picks its page order from them.
        ChannelSettingTabPagerAdapter channelSettingTabPagerAdapter =
                new ChannelSettingTabPagerAdapter(getChildFragmentManager(), binding.channelSettingTabLayout.getTabCount(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, manager, liveCreator);
        binding.channelSettingViewPager.setAdapter(channelSettingTabPagerAdapter);
        // Swipes update the selected tab here, and the tab listener below moves the pager when a
        // tab is tapped, which keeps the two in step both ways.
        binding.channelSettingViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.channelSettingTabLayout));

        binding.channelSettingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.channelSettingViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void ShowComment(){

        // Asks for the keyboard twice: showSoftInput targets the edit field, and toggleSoftInput
        // with SHOW_FORCED forces it because the field only gets focus at the end of this method.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.channelManageCommentEdit,0);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        binding.channelManageAddInputTotalLayout.setVisibility(View.VISIBLE);
        binding.channelManageCommentEdit.requestFocus();
    }

    void HideAddComment(){
        // The keyboard is hidden before the bar collapses.
        CommonUtil.KeyboardShowHide(context, binding.channelManageCommentEdit, false);

        binding.channelManageAddInputTotalLayout.setVisibility(View.GONE);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Flag 0 selects page position. Flag 1 closes the screen the same way as the close button.
     * Flag 2 hides the loading view. Flag 3 opens the edit bar, with position as the comment id
     * and str as its current text. Other flags are ignored.
     */
    @Override
    public void ListenerChannelManage(int flag, int position, String str) {
        switch (flag){
            case 0 :
                binding.channelSettingViewPager.setCurrentItem(position);
                break;

            case 1 :
                MainActivity.fragmentManager.popBackStack();
                MainActivity.mainProcessListener.ListenerMainProcess(10,"GONE","");
                break;

            case 2: // loading gone
                binding.channelManageLoading.setVisibility(View.GONE);
                break;

            case 3: // 댓글 edit
                commentId = position;
                binding.channelManageCommentEdit.setText(str);
                ShowComment();

                break;

        }
    }
}
