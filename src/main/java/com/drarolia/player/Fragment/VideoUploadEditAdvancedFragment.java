/*
 * Builds the advanced settings screen for uploading or editing a video and writes each choice
 * straight into the shared CM.get().contentPutModel. newInstance packs channel, role and agency
 * arguments into a Bundle, and onCreateView reads them back before it sets the seek bar range,
 * shows or hides the user and manager sections and seeds the category and check boxes. The seek
 * bar splits income between creator and viewers. A static listener lets other classes apply a
 * chosen rate or reopen the category picker. Network calls fetch the agency rate and the channel's
 * manager list. context is assigned in onAttach, which the fragment lifecycle runs before
 * onCreateView uses it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.SelectManagerActivity;
import com.drarolia.player.Activity.VideoEditActivity;
import com.drarolia.player.Activity.VideoUploadActivity;
import com.drarolia.player.Dialog.DialogBottomSheetCategory;
import com.drarolia.player.Dialog.DialogBottomSheetRate;
import com.drarolia.player.Listener.AdvancedFragmentListener;
import com.drarolia.player.Model.IncomeRateModel;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.Model.MyAgencyModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements AdvancedFragmentListener so that the static advancedFragmentListener handle can route
 * rate choices and category requests back into the visible instance.
 */
public class VideoUploadEditAdvancedFragment extends Fragment implements AdvancedFragmentListener {
    /**
     * Set in onAttach and used by every string lookup, toast, dialog and tooltip below; the
     * tooltip calls cast it to Activity, so the host must be an Activity.
     */
    Context context;

    TextView editAdvancedCategoryText;
    ImageView editAdvancedAgeCheckImage;
    ImageView editAdvancedAllowCheckImage;
    TextView editAdvancedPriorityText;
    CustomTextView editAdvancedCreatorText;
    CustomTextView editAdvancedViewersText;
    SeekBar editAdvancedSeekBar;
    LinearLayout editAdvancedNormalUser;
    LinearLayout editAdvancedMegaFlixerUser;
    TextView editAdvancedNormalUserText;
    TextView editAdvancedMegaFlixerNotice;
    ImageView editAdvancedRestrictionQuestion;
    RelativeLayout editAdvancedRestrictionLayout;
    RelativeLayout editAdvancedManagerLayout;
    TextView editAdvancedSaveText,editAdvancedStorageText;
    RelativeLayout editAdvancedManagerTitleLayout;
    ImageView editAdvancedManagerHelpImage;
    boolean megaFlixer;      //메가플릭서 여부
    boolean manager;          //매니저 여부
    boolean getManager;      // 나에게 매니저 권한 주었는지
    boolean addRate;        //커스텀 레이트 추가할 것인지
    /**
     * Saved custom income rates, matched by creator percentage in onProgressChanged; the same list
     * object is handed to DialogBottomSheetRate, and this class itself only clears it.
     */
    ArrayList<IncomeRateModel> incomeRateModels=new ArrayList<>();
    String className, channelId;
    /**
     * Last rate picked from a dialog or matched by the seek bar; it is stored here but not read in
     * this class.
     */
    IncomeRateModel selectIncomeRateModel;
    /**
     * Request code that onActivityResult compares against before clearing the saved rates.
     */
    int request = 3;
    /**
     * Agency id from the arguments; zero means no agency, so GetAgency is skipped.
     */
    int agent;
    DialogBottomSheetCategory dialogBottomSheetCategory;
    DialogBottomSheetRate dialogBottomSheetRate;
    /**
     * Static so that code without a reference to this fragment can reach it; onCreateView sets it
     * and onDestroyView clears it only if it still points here.
     */
    public static AdvancedFragmentListener advancedFragmentListener;
    /**
     * Only Bundle arguments survive fragment recreation, so every value goes through setArguments
     * rather than fields; onCreateView reads them back under the same keys.
     */
    public static VideoUploadEditAdvancedFragment newInstance(String className, String channelId, boolean megaFlixer, boolean manager, boolean getManager, int agent) {
        VideoUploadEditAdvancedFragment advancedFragment = new VideoUploadEditAdvancedFragment();

        Bundle bundle = new Bundle();
        bundle.putString("className", className);
        bundle.putString("channelId", channelId);
        bundle.putBoolean("megaFlixer", megaFlixer);
        bundle.putBoolean("manager", manager);
        bundle.putBoolean("getManager", getManager);
        bundle.putInt("agent", agent);

        advancedFragment.setArguments(bundle);

        return advancedFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_upload_edit_advanced, container, false);

        editAdvancedCategoryText =  view.findViewById(R.id.edit_advanced_category_text);
        editAdvancedAgeCheckImage = view.findViewById(R.id.edit_advanced_age_check_image);
        editAdvancedAllowCheckImage = view.findViewById(R.id.edit_advanced_allow_check_image);
        editAdvancedPriorityText = view.findViewById(R.id.edit_advanced_priority_text);
        editAdvancedCreatorText = view.findViewById(R.id.edit_advanced_creator_text);
        editAdvancedViewersText =  view.findViewById(R.id.edit_advanced_viewers_text);
        editAdvancedSeekBar = view.findViewById(R.id.edit_advanced_seek_bar);
        editAdvancedSaveText = view.findViewById(R.id.edit_advanced_save_text);
        editAdvancedStorageText = view.findViewById(R.id.edit_advanced_storage_text);
        editAdvancedNormalUser = view.findViewById(R.id.edit_advanced_normal_user);
        editAdvancedMegaFlixerUser = view.findViewById(R.id.edit_advanced_mega_flixer_user);
        editAdvancedNormalUserText = view.findViewById(R.id.edit_advanced_normal_user_text);
        editAdvancedRestrictionQuestion = view.findViewById(R.id.edit_advanced_restriction_question);
        editAdvancedRestrictionLayout = view.findViewById(R.id.edit_advanced_restriction_layout);
        editAdvancedMegaFlixerNotice = view.findViewById(R.id.edit_advanced_mega_flixer_notice);
        editAdvancedManagerLayout = view.findViewById(R.id.edit_advanced_manager_layout);
        editAdvancedManagerTitleLayout = view.findViewById(R.id.edit_advanced_manager_title_layout);
        editAdvancedManagerHelpImage = view.findViewById(R.id.edit_advanced_manager_help_image);
        advancedFragmentListener=this;
        // Each check image keeps its current drawable id as its tag, and the click handlers read
        // that tag as on/off state. Setting it here, before any branch, means the later (int)
        // casts never see a null tag.
        editAdvancedAgeCheckImage.setTag(R.drawable.select_check_gray_icon_svg);
        editAdvancedAllowCheckImage.setTag(R.drawable.select_check_blue_icon_svg);
        // Without arguments every flag stays false, agent stays 0 and className stays null.
        if(getArguments() != null) {
            megaFlixer = getArguments().getBoolean("megaFlixer");
            manager = getArguments().getBoolean("manager");
            getManager = getArguments().getBoolean("getManager");
            className = getArguments().getString("className");
            agent = getArguments().getInt("agent");
            channelId = getArguments().getString("channelId");
        }
        // The seek bar maximum sets the range of the creator share: with progress+15, megaFlixer
        // users get 15 to 55 percent and others get 15 to 70 percent.
        if(megaFlixer){
            editAdvancedSeekBar.setMax(40);
            editAdvancedNormalUser.setVisibility(View.GONE);
            editAdvancedMegaFlixerUser.setVisibility(View.VISIBLE);
        }else{
            editAdvancedSeekBar.setMax(55);
            editAdvancedStorageText.setText(context.getText(R.string.fixedly_distributed_storage));
            editAdvancedNormalUser.setVisibility(View.VISIBLE);
            editAdvancedMegaFlixerUser.setVisibility(View.GONE);
        }
        if(manager){
            editAdvancedManagerLayout.setVisibility(View.VISIBLE);
        }else{
            editAdvancedManagerLayout.setVisibility(View.GONE);
        }

        // Editing shows the stored category and check states of the existing content. Uploading
        // only seeds the category and leaves the check images at their defaults, comments allowed
        // and adult off. Any other className sets neither.
        if(className.equals("VideoEditActivity")){
            editAdvancedCategoryText.setText(CommonStatic.CodeCategory(context,CM.get().contentPutModel.category));
            if(CM.get().contentPutModel.adult){
                editAdvancedAgeCheckImage.setImageResource(R.drawable.select_check_blue_icon_svg);
                editAdvancedAgeCheckImage.setTag(R.drawable.select_check_blue_icon_svg);
            }else {
                editAdvancedAgeCheckImage.setImageResource(R.drawable.select_check_gray_icon_svg);
                editAdvancedAgeCheckImage.setTag(R.drawable.select_check_gray_icon_svg);
            }
            if(CM.get().contentPutModel.allow_comment){
                editAdvancedAllowCheckImage.setImageResource(R.drawable.select_check_blue_icon_svg);
                editAdvancedAllowCheckImage.setTag(R.drawable.select_check_blue_icon_svg);
            }else {
                editAdvancedAllowCheckImage.setImageResource(R.drawable.select_check_gray_icon_svg);
                editAdvancedAllowCheckImage.setTag(R.drawable.select_check_gray_icon_svg);
            }
        }else if(className.equals("VideoUploadActivity")) {
            // An empty or missing CHANNEL_CATEGORY preference falls back to ch_entertainment.
            String initCategory = CM.get().pref.getString("CHANNEL_CATEGORY", "");
            if (TextUtils.isEmpty(CM.get().pref.getString("CHANNEL_CATEGORY", "")))
                initCategory = "ch_entertainment";
            editAdvancedCategoryText.setText(CommonStatic.CodeCategory(context, initCategory));
        }
        editAdvancedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the model and percentage texts. Programmatic setProgress
                // calls from ListenerAdvancedFragment set those themselves but still run the
                // visibility and matching code below.
                if(fromUser){
                    // Creator and viewer shares always sum to 70 for megaFlixer and 85 otherwise.
                    // For example, megaFlixer progress 10 gives creator 25 and viewers 45, and
                    // normal progress 20 gives creator 35 and viewers 50.
                    String creator = String.valueOf(progress + 15);
                    String viewers;
                    if(megaFlixer){
                        viewers = String.valueOf(55 - progress);
                    }else{
                        viewers = String.valueOf(70 - progress);
                    }
                    String creatorStr = creator + "%";
                    String viewersStr = viewers + "%";
                    editAdvancedCreatorText.setText(creatorStr);
                    editAdvancedViewersText.setText(viewersStr);
                    CM.get().contentPutModel.income_creator = creator;
                    CM.get().contentPutModel.income_viewer = viewers;
                }
                // The save text is hidden at progress 0 or 40 for megaFlixer and at 20 or 35
                // otherwise, and shown at every other position.
                if(megaFlixer) {
                    if (progress == 0 || progress == 40) editAdvancedSaveText.setVisibility(View.INVISIBLE);
                    else editAdvancedSaveText.setVisibility(View.VISIBLE);
                }else{
                    if (progress == 20 || progress == 35) editAdvancedSaveText.setVisibility(View.INVISIBLE);
                    else editAdvancedSaveText.setVisibility(View.VISIBLE);
                }
                // Saved rates are matched by their income_creator string against progress+15; the
                // first match switches the save text to delete mode and shows that rate's title.
                boolean exist = false;
                for (int i = 0; i < incomeRateModels.size(); i++) {
                    if(incomeRateModels.get(i).income_creator.equals(String.valueOf(progress + 15))) {
                        exist = true;
                        editAdvancedSaveText.setText(context.getString(R.string.delete_custom_values));
                        editAdvancedPriorityText.setText(incomeRateModels.get(i).title);
                        selectIncomeRateModel = incomeRateModels.get(i);
                        addRate = false;
                        break;
                    }
                }
                // With no saved rates the save text and addRate are left unchanged
                if(!exist && !incomeRateModels.isEmpty()){
                    editAdvancedSaveText.setText(context.getString(R.string.add_custom_value));
                    addRate = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // The agency rate is fetched only when an agency id was passed.
        if(agent != 0){
            GetAgency(agent);
        }
        Click();
        return view;
    }
    /**
     * Wires every click handler; it is called once from onCreateView, after the views and
     * arguments are in place.
     */
    void Click(){
        editAdvancedCategoryText.setOnClickListener(v -> {
            // A new category dialog is built on each tap, and it is given the category TextView.
            dialogBottomSheetCategory = new DialogBottomSheetCategory(context, editAdvancedCategoryText);
            dialogBottomSheetCategory.show();
        });
        editAdvancedAgeCheckImage.setOnClickListener(v -> {
            // While RESTRICTED_MODE is on, the adult box cannot be toggled. A missing preference
            // counts as on, so the box stays locked until the preference is explicitly false.
            if(CM.get().pref.getBoolean("RESTRICTED_MODE", true))
                return;
            // The tag flips between the gray and blue ids, and the model's adult flag follows it:
            // gray becomes true and blue becomes false.
            if ((int)editAdvancedAgeCheckImage.getTag() == R.drawable.select_check_gray_icon_svg) {
                CM.get().contentPutModel.adult = true;
                editAdvancedAgeCheckImage.setTag(R.drawable.select_check_blue_icon_svg);
                editAdvancedAgeCheckImage.setImageResource(R.drawable.select_check_blue_icon_svg);
            } else {
                CM.get().contentPutModel.adult = false;
                editAdvancedAgeCheckImage.setTag(R.drawable.select_check_gray_icon_svg);
                editAdvancedAgeCheckImage.setImageResource(R.drawable.select_check_gray_icon_svg);
            }
        });
        editAdvancedAllowCheckImage.setOnClickListener(v -> {
            // Same tag-based toggle as the adult box, driving allow_comment, but with no
            // restricted-mode guard.
            if ((int)editAdvancedAllowCheckImage.getTag() == R.drawable.select_check_gray_icon_svg) {
                CM.get().contentPutModel.allow_comment = true;
                editAdvancedAllowCheckImage.setTag(R.drawable.select_check_blue_icon_svg);
                editAdvancedAllowCheckImage.setImageResource(R.drawable.select_check_blue_icon_svg);
            } else {
                CM.get().contentPutModel.allow_comment = false;
                editAdvancedAllowCheckImage.setTag(R.drawable.select_check_gray_icon_svg);
                editAdvancedAllowCheckImage.setImageResource(R.drawable.select_check_gray_icon_svg);
            }
        });
        editAdvancedPriorityText.setOnClickListener(v -> {
            // The rate dialog receives the live incomeRateModels list and the megaFlixer flag.
            dialogBottomSheetRate = new DialogBottomSheetRate(context, incomeRateModels, megaFlixer);
            dialogBottomSheetRate.show();
        });
        editAdvancedRestrictionLayout.setOnClickListener(v -> {
            int help;
            // The tooltip text depends on the same RESTRICTED_MODE preference and default that
            // lock the adult box.
            if(CM.get().pref.getBoolean("RESTRICTED_MODE", true)) help = R.string.use_restricted_impossible_adult;
            else help = R.string.if_you_check_adult;
            CommonStatic.TooltipShow((Activity) context, editAdvancedRestrictionQuestion, help);
        });
        editAdvancedManagerTitleLayout.setOnClickListener(v -> CommonStatic.TooltipShowWhite((Activity) context, editAdvancedManagerHelpImage, R.string.join_manager_help_message));
        // One flag per Click() call. It blocks a second manager_list request while one is in
        // flight, and any reply or failure clears it.
        AtomicBoolean isLoading = new AtomicBoolean(false);
        editAdvancedManagerLayout.setOnClickListener(v -> {
            if(isLoading.get()) return;
            isLoading.set(true);
            RetrofitSender.getClient().manager_list(channelId).enqueue(new RetrofitCallBack<ManagerListModel>() {
                @Override
                public void onResponse(Call<ManagerListModel> call, Response<ManagerListModel> response) {
                    isLoading.set(false);
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ManagerListModel> call, Throwable t) {
                    isLoading.set(false);
                    super.onFailure(call, t);
                }

                @Override
                protected void onSuccess(Response<ManagerListModel> response) {
                    // result_code is parsed as an integer, so a non-numeric code throws here. An
                    // empty or null manager list and any code other than 1 both end in the same
                    // no-managers toast.
                    if(response.body() == null) return;
                    ManagerListModel model = response.body();
                    if(Integer.parseInt(model.result_code) == 1){
                        if(model.body == null || model.body.size() == 0)
                            CommonUtil.CustomToast(context, context.getString(R.string.no_list_channel_manager), Toast.LENGTH_SHORT);
                        else{
                            // The manager picker gets the channel id and the getManager flag, and
                            // its result is handled by selectManagerLauncher.
                            Intent intent = new Intent(context, SelectManagerActivity.class);
                            intent.putExtra("channelId", channelId);
                            intent.putExtra("getManager", getManager);
                            selectManagerLauncher.launch(intent);
                        }
                    }else {
                        CommonUtil.CustomToast(context, context.getString(R.string.no_list_channel_manager), Toast.LENGTH_SHORT);
                    }
                }
            });
        });
    }
    /**
     * Looks up the agency's rate and updates the model and notice texts for the user type. Any
     * exception thrown while reading the reply is logged rather than propagated.
     */
    void GetAgency(int agent){
        RetrofitSender.getClient().get_agency(agent).enqueue(new RetrofitCallBack<MyAgencyModel>() {
            @Override
            protected void onSuccess(Response<MyAgencyModel> response) {
                if(response.body() == null) return;
                MyAgencyModel myAgencyModel = response.body();
                try{
                    // megaFlixer users store the agency rate in income_agency and have it shown in
                    // both notices. Other users store "0" and see the rate only in the normal-user
                    // notice.
                    if(myAgencyModel.result_code.equals("1")) {
                        String rate = String.valueOf(myAgencyModel.info.rate);
                        if(megaFlixer) {
                            CM.get().contentPutModel.income_agency = rate;
                            editAdvancedStorageText.setText(Html.fromHtml(context.getString(R.string.fixedly_distributed_mega, rate)));
                            editAdvancedMegaFlixerNotice.setText(Html.fromHtml(context.getString(R.string.upload_video_auto_coin_rate, rate)));
                        }else{
                            CM.get().contentPutModel.income_agency = "0";
                            if (agent != 0)
                                editAdvancedNormalUserText.setText(Html.fromHtml(context.getString(R.string.upload_video_auto_flixer_coin_rate, rate)));
                        }
                        // After a successful lookup the edit screen, if present, is notified with
                        // type 2 and an empty string.
                        if (VideoEditActivity.videoEditListener == null) return;
                        VideoEditActivity.videoEditListener.EditVideoListener(2, "");
                    }else{
                        CommonUtil.CustomToast(context, myAgencyModel.error_message, Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    Log.e("DraroliaLog", "Get Agency Exception " + e.toString());
                }
            }
        });
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Every context use in this class depends on this assignment happening first.
        this.context=context;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps a newer instance from losing its registration when an older
        // view is destroyed later.
        if (advancedFragmentListener == this) advancedFragmentListener = null;
    }
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, before it is started.
     */
    ActivityResultLauncher<Intent> selectManagerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The picked managerList string goes to the upload screen as type 2 and to the
                // edit screen as type 3, whichever listener is currently set. A cancelled result
                // or missing data does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if(data == null) return;
                    if(VideoUploadActivity.videoUploadListener != null) VideoUploadActivity.videoUploadListener.UploadVideoListener(2, data.getStringExtra("managerList"));
                    if(VideoEditActivity.videoEditListener != null) VideoEditActivity.videoEditListener.EditVideoListener(3, data.getStringExtra("managerList"));
                }
            }
    );
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching OK result empties the saved rate list, so the seek bar finds no custom rates
        // until the list is filled again.
        if (requestCode == request && resultCode == Activity.RESULT_OK) {
            incomeRateModels.clear();
        }
    }
    @Override
    public void ListenerAdvancedFragment(int type, IncomeRateModel item){
        if (type == 0) {
            String creator = item.income_creator + "%";
            String viewers = item.income_viewer + "%";
            selectIncomeRateModel = item;
            CM.get().contentPutModel.income_creator = item.income_creator;
            CM.get().contentPutModel.income_viewer = item.income_viewer;
            editAdvancedPriorityText.setText(item.title);
            editAdvancedCreatorText.setText(creator);
            editAdvancedViewersText.setText(viewers);
            // Moves the thumb to the rate's creator value minus 15. For example, creator "30"
            // gives progress 15. A non-numeric income_creator throws here.
            editAdvancedSeekBar.setProgress(Integer.parseInt(item.income_creator) - 15);
            // The label is set after setProgress, so it overrides whatever onProgressChanged
            // chose. An id of -1 marks a rate that is not saved yet, which gets the add label.
            if (item.income_rate_id == -1)
                editAdvancedSaveText.setText(context.getString(R.string.add_custom_value));
            else
                editAdvancedSaveText.setText(context.getString(R.string.delete_custom_values));
        } else if (type == 1) {
            // Reuses the category click handler, so the same fresh dialog opens as on a tap.
            editAdvancedCategoryText.performClick();
        }
    }
}
