/*
 * Lets the user report content (type 0) or a comment (type 1), or a live stream when VideoFragment
 * reported one at construction. getIndictList builds the localized reason labels. The adapter
 * reports the tapped row through ListenerBottomSheetReport into selectPosition. The submit button
 * turns that label back into a server code with IndictType. The code is sent with live_indict,
 * content_indict or comment_report, or, for two content reasons, handed to
 * MainActivity.mainProcessListener instead. A response with a body cancels the sheet, usually
 * after a toast. A missing body or a read or parse error leaves the sheet open.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Adapter.RecyclerBottomSheetReportAdapter;
import com.drarolia.player.Listener.BottomSheetReportListener;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DialogBottomSheetReport extends BottomSheetDialog implements BottomSheetReportListener {
    Activity activity;

    ImageView sheetReportCloseImage;
    TextView sheetReportText;
    RecyclerView sheetReportRecycler;
    TextView sheetReportButton;

    BottomSheetReportListener bottomSheetReportListener;
    String title;
    String contentId;
    int type;
    boolean grade;
    /**
     * liveStreaming and streamingId are copied once in the constructor. A stream that starts or
     * ends while the sheet is open does not change which request is sent.
     */
    boolean liveStreaming;
    String streamingId;
    String commentId;
    //신고 항목 목록
    ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * -1 means no reason has been chosen yet. The submit button does nothing until the adapter
     * sets a row index.
     */
    int selectPosition = -1;

    /**
     * context must be an Activity because it is cast below; any other Context throws
     * ClassCastException.
     */
    public DialogBottomSheetReport(@NonNull Context context,String title,String contentId,String commentId, int type, boolean grade) {
        super(context);
        setContentView(R.layout.bottom_sheet_report);

        sheetReportText = findViewById(R.id.sheet_report_text);
        sheetReportCloseImage = findViewById(R.id.sheet_report_close_image);
        sheetReportRecycler = findViewById(R.id.sheet_report_recycler);
        sheetReportButton = findViewById(R.id.sheet_report_button);

        activity = (Activity) context;
        this.title = title;
        this.contentId = contentId;
        this.commentId = commentId;
        this.type = type;
        this.grade = grade;
        liveStreaming = VideoFragment.liveStreaming;
        streamingId = liveStreaming ? VideoFragment.getStreamingId() : "";
        // This must be assigned before Recycler() passes it to the adapter; otherwise the adapter
        // would receive null.
        bottomSheetReportListener = this;

        // Any type other than 0 or 1 keeps the layout's own heading text.
        if(type == 0)
            sheetReportText.setText(activity.getString(R.string.report));
        else if(type == 1)
            sheetReportText.setText(activity.getString(R.string.report_comment));

        // Recycler() runs last because getIndictList reads liveStreaming, type and grade, which
        // are all set above.
        Click();
        Recycler();
    }

    void Click(){
        sheetReportCloseImage.setOnClickListener(view -> cancel());

        sheetReportButton.setOnClickListener(view -> {
            if (selectPosition == -1)
                return;

            if(liveStreaming) {
                String indictType = IndictType(stringArrayList.get(selectPosition));
                if(indictType.equals("report"))
                    indictType = "copyright";

                RetrofitSender.getClient().live_indict(getStreamingId(), indictType).enqueue(new RetrofitCallBack<ResponseBody>(){
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            if(response.body() == null)
                                return;

                            String json = response.body().string();
                            JSONObject jsonObject = new JSONObject(json);

                            // result_code is compared to the string "1" through Object.equals, so
                            // it matches only when the JSON holds it as a string.
                            if (jsonObject.get("result_code").equals("1")) {
                                //신고 성공
                                CommonUtil.CustomToast(activity, activity.getString(R.string.report_complete), Toast.LENGTH_LONG);
                            } else if(jsonObject.get("result_code").equals("-1010")) {
                                // Any other result code shows no toast, but the sheet is still
                                // cancelled below.
                                CommonUtil.CustomToast(activity, activity.getString(R.string.need_wait_one_minutes), Toast.LENGTH_LONG);
                            }
                            DialogBottomSheetReport.this.cancel();
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                if (type == 0) {
                    if (IndictType(stringArrayList.get(selectPosition)).equals("right")) {
                        MainActivity.mainProcessListener.ListenerMainProcess(7, title, contentId);
                        cancel();
                    } else if(IndictType(stringArrayList.get(selectPosition)).equals("report")){
                        MainActivity.mainProcessListener.ListenerMainProcess(23, "", contentId);
                        cancel();
                    } else {
                        //컨텐츠 신고
                        RetrofitSender.getClient().content_indict(contentId, IndictType(stringArrayList.get(selectPosition))).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                try {
                                    if (response.body() == null)
                                        return;
                                    String json = response.body().string();
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (jsonObject.get("result_code").equals("1")) {
                                        CommonUtil.CustomToast(activity, activity.getString(R.string.report_complete), Toast.LENGTH_LONG);
                                    } else {
                                        // On failure the server's own error_message text is shown.
                                        CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                    }
                                    DialogBottomSheetReport.this.cancel();
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (type == 1) {
                    // Comment reports have no special cases. For example,
                    // violation_rights_repetitive maps to "right" and is sent as is, together with
                    // contentId and commentId.
                    RetrofitSender.getClient().comment_report(contentId, commentId, IndictType(stringArrayList.get(selectPosition))).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            try {
                                if (response.body() == null)
                                    return;

                                String json = response.body().string();
                                JSONObject jsonObject = new JSONObject(json);

                                if (jsonObject.get("result_code").equals("1"))
                                    CommonUtil.CustomToast(activity, activity.getString(R.string.report_complete), Toast.LENGTH_LONG);
                                else
                                    CommonUtil.CustomToast(activity, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);

                                DialogBottomSheetReport.this.cancel();
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    void Recycler(){
        sheetReportRecycler.setHasFixedSize(true);
        sheetReportRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // This list replaces the initial empty one, and the same reference goes to the adapter, so
        // selectPosition indexes it directly.
        stringArrayList = getIndictList();
        RecyclerBottomSheetReportAdapter recyclerBottomSheetReportAdapter = new RecyclerBottomSheetReportAdapter(activity, stringArrayList,bottomSheetReportListener);
        sheetReportRecycler.setAdapter(recyclerBottomSheetReportAdapter);
    }

    /**
     * List sizes: 7 labels for a live stream, 6 for content when grade is true and 8 when it is
     * false, and 4 for a comment. For any other type off-stream the list is empty and nothing can
     * be chosen.
     */
    ArrayList<String> getIndictList(){
        ArrayList<String> stringArrayList = new ArrayList<>();
        if(liveStreaming){
            stringArrayList.add(activity.getString(R.string.porn_sexually));
            stringArrayList.add(activity.getString(R.string.violent_disgusting));
            stringArrayList.add(activity.getString(R.string.Hatred_malicious));
            stringArrayList.add(activity.getString(R.string.Harmful_dangerous));
            stringArrayList.add(activity.getString(R.string.spam_deceptive));
            stringArrayList.add(activity.getString(R.string.child_abuse));
            stringArrayList.add(activity.getString(R.string.report_question_category));
        } else {
            if(type == 0){
                stringArrayList.add(activity.getString(R.string.porn_sexually));
                stringArrayList.add(activity.getString(R.string.violent_disgusting));
                stringArrayList.add(activity.getString(R.string.Hatred_malicious));
                stringArrayList.add(activity.getString(R.string.Harmful_dangerous));
                stringArrayList.add(activity.getString(R.string.spam_deceptive));
                stringArrayList.add(activity.getString(R.string.child_abuse));
                if(!grade){
                    stringArrayList.add(activity.getString(R.string.report_question_category));
                    stringArrayList.add(activity.getString(R.string.copyright_violation_video));
                }
            } else if(type == 1){
                stringArrayList.add(activity.getString(R.string.unwanted_advertising));
                stringArrayList.add(activity.getString(R.string.porno_sexual_comment));
                stringArrayList.add(activity.getString(R.string.hatred_expression));
                stringArrayList.add(activity.getString(R.string.violation_rights_repetitive));
            }
        }

        return stringArrayList;
    }

    /**
     * Compares the label with each localized resource in turn, and the first equal one wins. If
     * two resources share the same text, the earlier mapping applies. Several labels share a code:
     * both sexual labels give "sexual", and hatred_expression gives "violent". Text that matches
     * no resource returns null.
     */
    String IndictType(String string){
        String indictType = null;
        if(string.equals(activity.getString(R.string.porn_sexually)))
            indictType = "sexual";
        else if(string.equals(activity.getString(R.string.violent_disgusting)))
            indictType = "violent";
        else if(string.equals(activity.getString(R.string.Hatred_malicious)))
            indictType = "hatred";
        else if(string.equals(activity.getString(R.string.Harmful_dangerous)))
            indictType = "danger";
        else if(string.equals(activity.getString(R.string.spam_deceptive)))
            indictType = "spam";
        else if(string.equals(activity.getString(R.string.child_abuse)))
            indictType = "child";
        else if(string.equals(activity.getString(R.string.copyright_violation_video)))
            indictType = "right";
        else if(string.equals(activity.getString(R.string.unwanted_advertising)))
            indictType = "spam";
        else if(string.equals(activity.getString(R.string.porno_sexual_comment)))
            indictType = "sexual";
        else if(string.equals(activity.getString(R.string.hatred_expression)))
            indictType = "violent";
        else if(string.equals(activity.getString(R.string.violation_rights_repetitive)))
            indictType = "right";
        else if(string.equals(activity.getString(R.string.report_question_category)))
            indictType = "report";

        return indictType;
    }

    String getStreamingId(){
        // Returns an empty string when no stream was live when the sheet opened.
        return streamingId;
    }

    @Override
    public void ListenerBottomSheetReport(int position) {
        // position is the adapter's row index. It is read later against stringArrayList and is not
        // checked here.
        selectPosition = position;
    }

    @Override
    public void show() {
        // Skips showing once the activity is finishing, since adding a window for it can fail with
        // BadTokenException.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
