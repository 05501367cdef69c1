/*
 * Loads a channel's managers from the server, lets the user tick them and set is_open, and returns
 * the ticked ones as a JSON string. The selection lives in the shared CM.get().setManagerList,
 * which ManagerRecycler fills with one ManagerPutModel per active manager and hands to the
 * adapter. ListenerSelectManager, reachable through the static selectManagerListener, writes row
 * changes into that list by position. On Complete, each checked entry becomes an object with seq
 * and is_open in a JSONArray, returned under "managerList" with RESULT_OK.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Adapter.RecyclerSelectManagerAdapter;
import com.drarolia.player.DiffCallback.DiffCallbackManagerModel;
import com.drarolia.player.Listener.SelectManagerListener;
import com.drarolia.player.Model.ManagerListModel;
import com.drarolia.player.Model.ManagerPutModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivitySelectManagerBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SelectManagerActivity extends AppCompatActivity implements SelectManagerListener {
    /* [0] 채널 관리자 선택 리스너 생성 라인] */
    public static SelectManagerListener selectManagerListener;

    Activity activity;
    ActivitySelectManagerBinding binding;
    /**
     * The channel whose managers are requested from manager_list.
     */
    String channelId;
    /**
     * When true, earlier selections in setManagerList are kept and only missing active managers
     * are added.
     */
    boolean getManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_manager);
        if (savedInstanceState != null) {
            finish();
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            activity = this;
            // 채널 관리 선택 리스너 업데이트 라인
            selectManagerListener = this;
            CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
            getLifecycle().addObserver(new AppObserver(activity, "SelectManagerActivity"));
            channelId = getIntent().getStringExtra("channelId");
            getManager = getIntent().getBooleanExtra("getManager", false);
            // The empty-state view is a shared layout, so its main text is set for managers and
            // its sub text is hidden.
            TextView main = binding.selectManagerEmpty.findViewById(R.id.no_result_main_text);
            TextView sub = binding.selectManagerEmpty.findViewById(R.id.no_result_text);
            main.setText(activity.getString(R.string.no_list_channel_manager));
            sub.setVisibility(View.GONE);
            binding.selectManagerRecycler.setHasFixedSize(true);
            binding.selectManagerRecycler.setLayoutManager(new LinearLayoutManager(activity));
            ManagerRecycler();
            Click();
        }
    }


    @Override
    protected void onDestroy() {
        // The static is cleared only if it still points at this instance, so a newer instance that
        // already registered itself is not unset.
        if (selectManagerListener == this) selectManagerListener = null;
        super.onDestroy();
    }

    void Click() {
        binding.selectManagerClose.setOnClickListener(v -> finish());
        binding.selectManagerComplete.setOnClickListener(v -> {
            // With an empty selection list the tap does nothing and the screen stays open.
            if (CM.get().setManagerList.size() != 0) {
                try {
                    JSONArray managerList = new JSONArray();
                    for (int i = 0; i < CM.get().setManagerList.size(); i++) {
                        // Only checked entries are returned. For example, with three entries and
                        // only the second checked, the array holds one object with that entry's
                        // seq and is_open.
                        if (CM.get().setManagerList.get(i).checked) {
                            JSONObject manager = new JSONObject();
                            manager.put("seq", CM.get().setManagerList.get(i).seq);
                            manager.put("is_open", CM.get().setManagerList.get(i).is_open);
                            managerList.put(manager);
                        }
                    }
                    Intent i = new Intent();
                    // The array is passed as a string, and the caller has to parse it back.
                    i.putExtra("managerList", managerList.toString());
                    setResult(RESULT_OK, i);
                    finish();
                } catch (JSONException e) {
                    Log.e("DraroliaLog", "Manager Select error " + e.toString());
                }
            }
        });
    }

    void ManagerRecycler() {
        RetrofitSender.getClient().manager_list(channelId)
                .enqueue(new RetrofitCallBack<ManagerListModel>() {
                    @Override
                    protected void onSuccess(Response<ManagerListModel> response) {
                        // The loading view is hidden before the null check, so it disappears even
                        // when no body arrived.
                        binding.selectManagerLoading.setVisibility(View.GONE);
                        if (response.body() == null) return;
                        binding.selectManagerRecycler.setVisibility(View.VISIBLE);
                        ManagerListModel managerListModel = response.body();
                        int code = Integer.parseInt(managerListModel.result_code);
                        if (code == 1) {
                            if (managerListModel.body == null || managerListModel.body.size() == 0) {
                                binding.selectManagerRecycler.setVisibility(View.GONE);
                                binding.selectManagerEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.selectManagerRecycler.setVisibility(View.VISIBLE);
                                binding.selectManagerEmpty.setVisibility(View.GONE);
                                List<ManagerListModel.Body> activeManagers = new ArrayList<>();
                                for (int i = 0; i < managerListModel.body.size(); i ++) {
                                    // Only managers with status 1 are listed and selectable.
                                    if (managerListModel.body.get(i).status == 1) {
                                        activeManagers.add(managerListModel.body.get(i));
                                    }
                                }
                                // Here the existing list is kept, and any active seq not already
                                // in it is appended unchecked with "N". For example, entries with
                                // seq 5 and 7 plus active seqs 5, 7 and 9 with getManager true
                                // append 9 only, and 5 and 7 keep their state.
                                if (getManager || CM.get().setManagerList.size() == activeManagers.size()) {
                                    for (int i = 0; i < activeManagers.size(); i++ ) {
                                        boolean found = false;
                                        for (int j = 0; j < CM.get().setManagerList.size(); j++) {
                                            if (activeManagers.get(i).seq == CM.get().setManagerList.get(j).seq) {
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) CM.get().setManagerList.add(new ManagerPutModel(false, activeManagers.get(i).seq, "N"));
                                    }
                                } else {
                                    // Earlier selections are dropped, and one unchecked "N" entry
                                    // is built per active manager, in activeManagers' order.
                                    CM.get().setManagerList.clear();
                                    for (int i = 0 ; i < activeManagers.size(); i++){
                                        CM.get().setManagerList.add(new ManagerPutModel(false, activeManagers.get(i).seq, "N"));
                                    }
                                }
                                // The adapter shares the live selection list, while its rows come
                                // from a copy of activeManagers.
                                RecyclerSelectManagerAdapter adapter = new RecyclerSelectManagerAdapter(new DiffCallbackManagerModel(), activity, CM.get().setManagerList);
                                binding.selectManagerRecycler.setAdapter(adapter);
                                adapter.submitList(new ArrayList<>(activeManagers));
                            }
                        } else {
                            // Any result code other than 1 is handed to ChannelManagerError along
                            // with the server's error message.
                            CommonStatic.ChannelManagerError(activity, code, managerListModel.error_message);
                        }
                    }
                });
    }

    @Override
    public void ListenerSelectManager(int type, int item, String isOpen, boolean check) {

        if (CM.get().setManagerList != null && CM.get().setManagerList.size() != 0 && type == 0) {
            CM.get().setManagerList.get(item).is_open =  isOpen;
            CM.get().setManagerList.get(item).checked = check;
        }
    }
}
