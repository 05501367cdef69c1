/*
 * Runs a timed number-entry check on top of the video player: the user combines on-screen digits
 * into an answer of up to two digits and submits it with a sequence id. onCreateView reads the
 * arguments, shows three characters of the question, shuffles ten digit buttons and starts a
 * five-minute CountDownTimer, then Click wires every button. InputAnswer builds submitNumber,
 * ResetNumber and ResetTextColor clear it and the button styles, and the submit handler branches
 * on the server's result_code. One DialogDefaultOne instance is shared by the timeout path and the
 * submit paths, and each path rewrites its texts and confirm listener before showing it.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Dialog.DialogDefaultOne;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.OnSingleClickListener;
import com.drarolia.player.views.video.VideoFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Must be created through newInstance so that "seq" and "question" are present before onCreateView
 * reads them.
 */
public class AbusingFragment extends Fragment {

    /**
     * Host context stored in onAttach; every later use of context depends on onAttach having run
     * first, which the fragment lifecycle ensures before onCreateView.
     */
    Context context;

    /**
     * Set to null once a submit result ends the check, so onDestroy and the later result branches
     * cancel it only while it is still running.
     */
    CountDownTimer countDownTimer;
    /**
     * Holds the strings "0" to "9" after onCreateView; ResetNumber shuffles it in place and reads
     * indexes 0 to 9, so it needs all ten entries.
     */
    List<String> numberList = new ArrayList<>();

    /**
     * Single dialog reused for the timeout, correct and incorrect outcomes; the texts and confirm
     * listener from the last outcome remain until another path overwrites them.
     */
    DialogDefaultOne dialogDefaultOne;
    TextView dialogDefaultOneText, dialogDefaultOneTwo, dialogDefaultOneConfirm;

    RelativeLayout quizTotalLayout, quizQuestionLayout;
    TextView quizMainTitle, quizMainDetail, quizTimer, quizSelectOne, quizSelectTwo, quizSelectThree, quizSelectFour, quizSelectFive, quizSelectSix, quizSelectSeven, quizSelectEight, quizSelectNine, quizSelectTen, quizSelectRetry, quizSelectSubmit,
            quizContentOne, quizContentTwo, quizContentThree, quizContentFour, quizContentResult, quizMainText;

    /**
     * The answer typed so far, at most two characters; ResetNumber sets it to "" before any click
     * can reach InputAnswer.
     */
    String submitNumber;

    /**
     * Five minutes in milliseconds (5 × 60 × 1000).
     */
    int countDownTime = 300000;

    String TAG = "Abusing", seq, question;

    public AbusingFragment() {

    }

    /**
     * Packs the two values into the argument Bundle so they survive fragment re-creation; question
     * must be at least five characters long, because onCreateView reads it through index 4.
     */
    public static AbusingFragment newInstance(String _seq, String _question) {
        AbusingFragment fragment = new AbusingFragment();
        Bundle args = new Bundle();

        args.putString("seq", _seq);
        args.putString("question", _question);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abusing, container, false);
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every view lookup has to finish before ResetNumber and Click, which call methods on
        // these fields without null checks.
        quizTotalLayout = view.findViewById(R.id.quiz_total_layout);
        quizMainTitle = view.findViewById(R.id.quiz_main_title);
        quizMainDetail = view.findViewById(R.id.quiz_main_detail);
        quizTimer = view.findViewById(R.id.quiz_timer);
        quizContentOne = view.findViewById(R.id.quiz_content_one);
        quizContentTwo = view.findViewById(R.id.quiz_content_two);
        quizContentThree = view.findViewById(R.id.quiz_content_three);
        quizContentFour = view.findViewById(R.id.quiz_content_four);
        quizContentResult = view.findViewById(R.id.quiz_content_result);
        quizQuestionLayout = view.findViewById(R.id.quiz_question_layout);
        quizSelectOne = view.findViewById(R.id.quiz_select_one);
        quizSelectTwo = view.findViewById(R.id.quiz_select_two);
        quizSelectThree = view.findViewById(R.id.quiz_select_three);
        quizSelectFour = view.findViewById(R.id.quiz_select_four);
        quizSelectFive = view.findViewById(R.id.quiz_select_five);
        quizSelectSix = view.findViewById(R.id.quiz_select_six);
        quizSelectSeven = view.findViewById(R.id.quiz_select_seven);
        quizSelectEight = view.findViewById(R.id.quiz_select_eight);
        quizSelectNine = view.findViewById(R.id.quiz_select_nine);
        quizSelectTen = view.findViewById(R.id.quiz_select_ten);
        quizSelectRetry = view.findViewById(R.id.quiz_select_retry);
        quizSelectSubmit = view.findViewById(R.id.quiz_select_submit);
        quizMainText = view.findViewById(R.id.quiz_main_text);

        // Without arguments, question stays null and the substring calls below throw.
        if(getArguments() != null) {
            seq = getArguments().getString("seq");
            question = getArguments().getString("question");

        }

        // Shows the characters at positions 0, 2 and 4, skipping the characters at positions 1 and
        // 3; for a five-character question, index 4 is the last one.
        quizContentOne.setText(question.substring(0,1));
        quizContentTwo.setText(question.substring(2,3));
        quizContentThree.setText(question.substring(4,5));

        // Fills the list before the ResetNumber call below shuffles it and copies it onto the ten
        // buttons.
        for(int i = 0; i < 10; i++) {
            numberList.add(String.valueOf(i));
        }
        // The dialog and its three text views are built once here and reused by every outcome; the
        // second line is made visible because every path fills it.
        dialogDefaultOne = new DialogDefaultOne(context);
        dialogDefaultOneText= dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
        dialogDefaultOneTwo= dialogDefaultOne.findViewById(R.id.dialog_default_one_two);
        dialogDefaultOneConfirm= dialogDefaultOne.findViewById(R.id.dialog_default_one_confirm);
        dialogDefaultOneTwo.setVisibility(View.VISIBLE);


        // Ticks once per second for countDownTime ms; start() runs at once, so the countdown
        // begins as the view is created, not when the user first interacts.
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Builds mm:ss by removing whole hours from the minutes and whole minutes from the
                // seconds; for 125000 ms, toMinutes is 2 and toHours is 0, giving 2, and toSeconds
                // is 125 minus 120, giving 5, so the text is "02:05".
                String time = String.format(Locale.US, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );

                quizTimer.setText(time);
                Log.e(TAG, time);
            }

            // Runs only if nothing cancelled the timer first, meaning a correct, already-correct
            // or not-applicable result, or onDestroy.
            public void onFinish() {
                // Reports the timeout for this seq; a result_code other than "1" only shows the
                // server's error_message, and any exception, such as a null body or missing key,
                // shows the failure dialog.
                RetrofitSender.getClient().quiz_time_over(seq).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.get("result_code").toString().equals("1")) {
                                CommonUtil.CustomToast(context, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);

                        }

                        } catch (Exception e) {
                            DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(context);
                            TextView dialogDefaultOneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                            dialogDefaultOneText.setText(context.getString(R.string.failed_server_accept));
                            dialogDefaultOne.show();
                        }
                    }
                });
                // The rest of onFinish runs right after enqueue, without waiting for the time-over
                // response above.
                countDownTimer.cancel();
                CommonUtil.CustomToast(context,  context.getString(R.string.quiz_time_over), Toast.LENGTH_LONG);
                dialogDefaultOneText.setText(context.getString(R.string.quiz_auto_wait_mode));
                dialogDefaultOneTwo.setText(context.getString(R.string.quiz_auto_wait_detail));
                dialogDefaultOneConfirm.setText(context.getString(R.string.confirm));
                // Confirm is the only way out, since the dialog is made non-cancelable below; it
                // sends event 13 to MainActivity and then ends the app's own process.
                dialogDefaultOneConfirm.setOnClickListener(view1 -> {
                    dialogDefaultOne.cancel();
                    // Event 13 is sent with empty strings here and after every outcome that leaves
                    // the check.
                    MainActivity.mainProcessListener.ListenerMainProcess(13, "", "");
                    Process.killProcess(Process.myPid());

                });
                dialogDefaultOne.setCancelable(false);
                dialogDefaultOne.show();


            }
        }.start();


        // First shuffle of the buttons; it also sets submitNumber to "", which InputAnswer needs
        // because it calls length() on it.
        ResetNumber();

        Click();

        return view;
    }


    /**
     * Attaches all click handlers; it must run after the views are found and after ResetNumber has
     * set submitNumber.
     */
    void Click() {
        // An empty listener makes the root layout clickable, so it consumes taps instead of
        // passing them to views behind it.
        quizTotalLayout.setOnClickListener(view -> {
        });

        // Each digit button passes itself, and InputAnswer reads the digit from its current text,
        // so the shuffled labels decide which value is entered.
        quizSelectOne.setOnClickListener(view -> InputAnswer(quizSelectOne));
        quizSelectTwo.setOnClickListener(view -> InputAnswer(quizSelectTwo));
        quizSelectThree.setOnClickListener(view -> InputAnswer(quizSelectThree));
        quizSelectFour.setOnClickListener(view -> InputAnswer(quizSelectFour));
        quizSelectFive.setOnClickListener(view -> InputAnswer(quizSelectFive));
        quizSelectSix.setOnClickListener(view -> InputAnswer(quizSelectSix));
        quizSelectSeven.setOnClickListener(view -> InputAnswer(quizSelectSeven));
        quizSelectEight.setOnClickListener(view -> InputAnswer(quizSelectEight));
        quizSelectNine.setOnClickListener(view -> InputAnswer(quizSelectNine));
        quizSelectTen.setOnClickListener(view -> InputAnswer(quizSelectTen));

        // Starts over on new digit positions: reshuffles, clears submitNumber, resets styles and
        // shows "?" as the result.
        quizSelectRetry.setOnClickListener(view -> {
            ResetNumber();
            ResetTextColor();
            quizContentResult.setText("?");

        });

        // Sends whatever submitNumber holds, which can be "", one digit or two digits.
        quizSelectSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                RetrofitSender.getClient().quiz_abusing(seq, submitNumber).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            // Each result_code gets its own branch; the "error_message" key is
                            // read only in the default branch, and any missing key, null body or
                            // parse error lands in the catch below.
                            switch (jsonObject.get("result_code").toString()) {
                                // Correct answer: the timer is stopped first, so onFinish cannot
                                // fire while the dialog is open.
                                case "1":
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    dialogDefaultOneText.setText(context.getString(R.string.quiz_correct));
                                    dialogDefaultOneTwo.setText(context.getString(R.string.quiz_correct_detail));
                                    dialogDefaultOneConfirm.setText(context.getString(R.string.confirm));
                                    // On confirm, resumes VideoFragment, restores landscape if the
                                    // video was horizontal or otherwise lets the user choose
                                    // orientation, notifies MainActivity, and removes this
                                    // fragment.
                                    dialogDefaultOneConfirm.setOnClickListener(view1 -> {
                                        dialogDefaultOne.cancel();
                                        VideoFragment.videoPlay();
                                        if(VideoFragment.screenHorizontal) {
                                            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                        } else {
                                            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                        }
                                        MainActivity.mainProcessListener.ListenerMainProcess(13, "", "");
                                        getActivity().getSupportFragmentManager().beginTransaction().remove(AbusingFragment.this).commit();
                                    });
                                    dialogDefaultOne.show();
                                    dialogDefaultOne.setCancelable(false);
                                    break;
                                // Wrong answer: the timer keeps running, and the buttons are
                                // reshuffled with submitNumber cleared, so the next try starts
                                // from an empty entry on new positions.
                                case "-316":
                                    dialogDefaultOneText.setText(context.getString(R.string.quiz_incorrect));
                                    dialogDefaultOneTwo.setText(context.getString(R.string.quiz_incorrect_detail));
                                    dialogDefaultOneConfirm.setText(context.getString(R.string.quiz_retry));
                                    dialogDefaultOneConfirm.setOnClickListener(view1 -> {
                                        dialogDefaultOne.cancel();

                                    });
                                    dialogDefaultOne.show();
                                    ResetNumber();
                                    ResetTextColor();
                                    quizContentResult.setText("?");
                                    submitNumber = "";
                                    break;
                                // Logs the user out on the server with the stored refresh token
                                // and device id, then logs out locally only if that call returns
                                // "1", "-200" or "-202"; any other code only shows its
                                // error_message.
                                case "-312": {
                                    RetrofitSender.getClient().user_logout(CM.get().pref.getString("REFRESH_TOKEN", ""), CommonUtil.getUuid(context)).enqueue(new RetrofitCallBack<ResponseBody>() {
                                        @Override
                                        protected void onSuccess(Response<ResponseBody> response) {
                                            try {
                                                String result = response.body().string();
                                                JSONObject jsonObject = new JSONObject(result);
                                                if (jsonObject.get("result_code").toString().equals("1") || jsonObject.get("result_code").toString().equals("-200") || jsonObject.get("result_code").toString().equals("-202")) {
                                                    CommonUtil.CustomToast(context,  context.getString(R.string.quiz_time_over), Toast.LENGTH_LONG);
                                                    CommonStatic.LogOut(false, "");

                                                } else {
                                                    CommonUtil.CustomToast(context, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                                }
                                            } catch (IOException | JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    break;

                                }
                                // Already answered: stops the timer, gives orientation back to the
                                // user and removes the fragment, with a toast and no dialog.
                                case "-309":
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    CommonUtil.CustomToast(context,  context.getString(R.string.quiz_already_correct), Toast.LENGTH_LONG);
                                    MainActivity.mainProcessListener.ListenerMainProcess(13, "", "");
                                    getActivity().getSupportFragmentManager().beginTransaction().remove(AbusingFragment.this).commit();
                                    break;
                                // Leaves the timer, the entered number and the fragment unchanged,
                                // so the user can still change the answer and submit again.
                                case "-100":
                                    CommonUtil.CustomToast(context, context.getString(R.string.check_submit_text), Toast.LENGTH_LONG);
                                    break;
                                // Handled like "-309", but with a different toast message.
                                case "-103":
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    CommonUtil.CustomToast(context, context.getString(R.string.not_abusing_people), Toast.LENGTH_LONG);
                                    MainActivity.mainProcessListener.ListenerMainProcess(13, "", "");
                                    getActivity().getSupportFragmentManager().beginTransaction().remove(AbusingFragment.this).commit();
                                    break;
                                // Any other code shows the server's error_message and logs out
                                // locally, without stopping the timer or removing this fragment.
                                default:
                                    ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                                    CommonUtil.CustomToast(context, jsonObject.get("error_message").toString(), Toast.LENGTH_LONG);
                                    CommonStatic.LogOut(false, "");
                                    break;
                            }

                        } catch (Exception e) {
                            // A new local dialog is used here, so the shared dialog's texts and
                            // listener stay untouched.
                            DialogDefaultOne dialogDefaultOne = new DialogDefaultOne(context);
                            TextView dialogDefaultOneText = dialogDefaultOne.findViewById(R.id.dialog_default_one_text);
                            dialogDefaultOneText.setText(context.getString(R.string.failed_server_accept));
                            dialogDefaultOne.show();
                        }
                    }
                });

            }
        });
    }


    /**
     * Highlights only the pressed button, because ResetTextColor clears all ten first, so a
     * highlight marks the last press and not the whole answer.
     */
    void InputAnswer(TextView view) {
        ResetTextColor();
        view.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontWhite));
        view.setBackgroundResource(R.drawable.shape_radius6);
        // Presses after two digits still move the highlight but do not change submitNumber.
        if(submitNumber.length() < 2) {
            // A single leading "0" is replaced and not extended: pressing 0 and then 7 gives "7",
            // pressing 0 and then 0 gives "0", and pressing 3 and then 0 gives "30".
            if(submitNumber.length() == 1 && submitNumber.substring(0,1).equals("0")) {
                submitNumber = view.getText().toString();
            } else {
                submitNumber += view.getText().toString();
            }
            quizContentResult.setText(submitNumber);
        }
    }

    /**
     * Returns all ten digit buttons to the unselected text color and background, which InputAnswer
     * and both reset paths depend on.
     */
    void ResetTextColor() {
        quizSelectOne.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectTwo.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectThree.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectFour.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectFive.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectSix.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectSeven.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectEight.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectNine.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectTen.setTextColor(ContextCompat.getColor(context, R.color.draroliaFontBlack));
        quizSelectOne.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectTwo.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectThree.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectFour.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectFive.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectSix.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectSeven.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectEight.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectNine.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
        quizSelectTen.setBackgroundResource(R.drawable.shape_f3f3f5_radius6);
    }



    /**
     * Clears the answer and gives every button a different digit; all ten digits appear once, in a
     * new random order on each call.
     */
    void ResetNumber() {
        submitNumber = "";
        Collections.shuffle(numberList);
        quizSelectOne.setText(numberList.get(0));
        quizSelectTwo.setText(numberList.get(1));
        quizSelectThree.setText(numberList.get(2));
        quizSelectFour.setText(numberList.get(3));
        quizSelectFive.setText(numberList.get(4));
        quizSelectSix.setText(numberList.get(5));
        quizSelectSeven.setText(numberList.get(6));
        quizSelectEight.setText(numberList.get(7));
        quizSelectNine.setText(numberList.get(8));
        quizSelectTen.setText(numberList.get(9));
    }





    /**
     * Stores the context before onCreateView, which casts it to Activity to lock portrait mode.
     */
    @Override
    public void onAttach(@NonNull Context hContext) {
        super.onAttach(hContext);
        this.context = hContext;
    }

    /**
     * Cancelling here keeps onFinish from firing after the fragment is gone, which would send the
     * timeout request and end the process.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("AbusingFragment", "onDestroy");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
