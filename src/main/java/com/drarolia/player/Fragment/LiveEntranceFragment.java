/*
 * Entry form for a live stream: the user picks a category from a ticket list fetched from the
 * server and types a booking number, then the button calls enter_live with the streaming id from
 * the arguments. newInstance packs streamingId, grade and isSecret into the arguments, and
 * onCreateView reads them, starts the ticket request and wires the listeners. The text watcher and
 * the category picker set inputCheck and categoryCheck, TextCheck recolors the button from those
 * flags, and the click handler refuses to go on until both are true. When isSecret is set, a
 * password dialog runs first and passes its password to enterLive, and a result code of 1 hands
 * the response and grade to CommonStatic.EnterDirect.
 */
package com.drarolia.player.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Dialog.DialogPassword;
import com.drarolia.player.Model.LiveDetailModel;
import com.drarolia.player.Model.LiveTicketListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomEditText;
import com.drarolia.player.common.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

// 라이브 입장 화면
public class LiveEntranceFragment extends Fragment {

    ImageView liveEntranceCloseImage;
    TextView liveEntranceCategoryTitle;
    TextView liveEntranceCategoryText;
    CustomEditText liveEntranceContentEdit;
    TextView liveEntranceErrorMessage;
    TextView liveEntranceButton;
    LinearLayout liveEntranceLayout;

    Context context;
    DialogBottomSheetDefault dialogBottomSheetDefault;
    /**
     * ticketList feeds the picker with ticket names in server order, and shopMap maps each name to
     * its seq; if a name is duplicated the list holds it twice while the map keeps the last seq.
     */
    ArrayList<String> ticketList = new ArrayList<>();
    Map<String, Integer> shopMap = new HashMap<>();

    /**
     * inputCheck is set by the text watcher and categoryCheck by the category picker; both start
     * false.
     */
    boolean inputCheck, categoryCheck;

    // bundle
    String streamingId;
    String company, shopNumber;
    int grade;
    boolean isSecret;

    /**
     * The three values travel in the arguments Bundle and are read back in onCreateView.
     */
    public static LiveEntranceFragment newInstance(String streamingId, int grade, boolean secret) {
        LiveEntranceFragment fragment = new LiveEntranceFragment();
        Bundle b = new Bundle();
        b.putString("streamingId", streamingId);
        b.putInt("grade", grade);
        b.putBoolean("isSecret", secret);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_entrance, container, false);

        liveEntranceCloseImage = view.findViewById(R.id.live_entrance_close_image);
        liveEntranceCategoryTitle = view.findViewById(R.id.live_entrance_category_title);
        liveEntranceCategoryText = view.findViewById(R.id.live_entrance_category_text);
        liveEntranceContentEdit = view.findViewById(R.id.live_entrance_content_edit);
        liveEntranceErrorMessage = view.findViewById(R.id.live_entrance_error_message);
        liveEntranceButton = view.findViewById(R.id.live_entrance_button);
        liveEntranceLayout = view.findViewById(R.id.live_entrance_layout);

        // Without arguments the fields keep their defaults: a null streamingId, grade 0 and
        // isSecret false.
        if(getArguments() != null) {
            streamingId = getArguments().getString("streamingId");
            grade = getArguments().getInt("grade");
            isSecret = getArguments().getBoolean("isSecret");
        }

        // The request is asynchronous, so until it returns the category picker opens with an empty
        // list.
        LiveTicketList();

        Click();
        EditText();
        Touch();

        return view;
    }

    void LiveTicketList() {

        RetrofitSender.getClient().get_live_ticket_list().enqueue(new RetrofitCallBack<LiveTicketListModel>() {
            @Override
            protected void onSuccess(Response<LiveTicketListModel> response) {
                LiveTicketListModel body = response.body();

                if (body != null) {
                    // Here result_code is a string compared with "1", unlike enterLive, which
                    // parses it as a number.
                    if (body.result_code.equals("1")) {
                        for (int i=0; i<body.body.size(); i++) {
                            ticketList.add(body.body.get(i).name);
                            shopMap.put(body.body.get(i).name, body.body.get(i).seq);
                        }
                    } else
                        CommonUtil.CustomToast(context, body.error_message, Toast.LENGTH_LONG);
                } else
                    CommonUtil.CustomToast(context, context.getString(R.string.failed_server_accept), Toast.LENGTH_LONG);

            }
        });
    }

    void Click() {

        liveEntranceButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The category is checked before the booking number, so only one toast appears per
                // tap.
                if (!categoryCheck) {
                    CommonUtil.CustomToast(context, "카테고리를 선택해 주세요", Toast.LENGTH_LONG);
                    return;
                }
                if (!inputCheck) {
                    CommonUtil.CustomToast(context, "예매번호를을 입력해 주세요", Toast.LENGTH_LONG);
                    return;
                }

                // The keyboard is hidden before the password dialog opens or the request is sent.
                CommonUtil.KeyboardShowHide(context, liveEntranceContentEdit, false);

                if (isSecret) {
                    // The callback gets the typed password and a flag, and entry goes ahead only
                    // when the flag is true.
                    DialogPassword dialogPassword = new DialogPassword(context, (password, b) -> {
                        if (!b) return;

                        enterLive(password);
                    });

                    dialogPassword.setCancelable(false);
                    dialogPassword.show();
                } else {
                    enterLive("");
                }
            }
        });

        // Closing pops this fragment off the back stack and hides the progress shown through code
        // 10.
        liveEntranceCloseImage.setOnClickListener(v -> {
            CommonUtil.KeyboardShowHide(context, liveEntranceContentEdit, false);
            MainActivity.fragmentManager.popBackStack();
            MainActivity.mainProcessListener.ListenerMainProcess(10, "GONE", "");
        });

        liveEntranceCategoryText.setOnClickListener(v -> {
            // The sheet gets the current label text along with the ticket names; picking one sets
            // categoryCheck, recolors the button and stores the name and its seq.
            dialogBottomSheetDefault = new DialogBottomSheetDefault(context, ticketList, liveEntranceCategoryText.getText().toString(), company -> {
                categoryCheck = true;
                TextCheck();

                this.company = company;
                // A name missing from shopMap makes shopMap.get return null, and String.valueOf
                // then gives the text "null".
                shopNumber = String.valueOf(shopMap.get(company));

                liveEntranceCategoryText.setText(company);
                liveEntranceCategoryText.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
                liveEntranceCategoryText.setBackgroundResource(R.drawable.shape_stroke_whitegray);
                // The sheet is closed only after the choice has been applied to the fields and the
                // label.
                dialogBottomSheetDefault.cancel();
            });

            dialogBottomSheetDefault.show();
        });
    }

    // EditText Listener
    void EditText() {

        liveEntranceContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text counts as input, even spaces alone.
                inputCheck = s.length() != 0;

                TextCheck();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    void Touch() {

        // Returning true consumes every touch on the root layout, so touches do not reach views
        // behind this form.
        liveEntranceLayout.setOnTouchListener((v, event) -> true);
    }

    // 모든 조건을 체크하여 완료 버튼 색상 변경
    void TextCheck() {

        // Only the button colors change here; the click handler checks the two flags again itself.
        if (inputCheck && categoryCheck) {
            liveEntranceButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));
            liveEntranceButton.setBackgroundColor(ContextCompat.getColor(context, R.color.draroliaPrimary));
        } else {
            liveEntranceButton.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontGray));
            liveEntranceButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    void enterLive(String password) {

        // The platform string "android" is sent, and the password is empty when the stream is not
        // secret.
        RetrofitSender.getClient().enter_live(streamingId, "android", password).enqueue(new RetrofitCallBack<LiveDetailModel>() {
            @Override
            protected void onSuccess(Response<LiveDetailModel> response) {
                String result_code;
                try {
                    // A missing body ends the callback silently, with no toast.
                    if (response.body() == null)
                        return;

                    LiveDetailModel body = response.body();

                    result_code = body.result_code;

                    // A non-numeric or null result_code makes parseInt throw
                    // NumberFormatException, which the catch below logs. -1022 and -1020 share the
                    // wrong-password message, and codes not listed are ignored.
                    switch (Integer.parseInt(result_code)) {
                        case -1022:
                        case -1020:
                            CommonUtil.CustomToast(context, context.getString(R.string.wrong_password_check), Toast.LENGTH_LONG);
                            break;
                        case -1001:
                            CommonUtil.CustomToast(context, context.getString(R.string.live_end_no_line), Toast.LENGTH_SHORT);
                            break;
                        case -317:
                            CommonUtil.CustomToast(context, context.getString(R.string.full_room_count), Toast.LENGTH_SHORT);
                            break;
                        case -1090:
                            CommonUtil.CustomToast(context, context.getString(R.string.impossible_rejoin_room), Toast.LENGTH_SHORT);
                            break;
                        case 1:
                            CommonStatic.EnterDirect(body, grade);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.e("Drarolia", "live_streaming_join Exception" + e);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
