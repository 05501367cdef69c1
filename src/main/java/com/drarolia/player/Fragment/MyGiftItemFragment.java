/*
 * Shows the received item total, converted by CommonUtil.changeUnit and followed by the candy
 * label, plus a transfer fee notice built with a fixed rate. The fragment also offers links to two
 * list screens and a help page. Values arrive through newInstance arguments. Later, while the view
 * exists, they can be replaced through the static liveItemListener, whose updateLiveData redraws
 * the total. The list links open LiveItemListActivity with a default range from six days ago to
 * today.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.drarolia.player.Activity.HelpFaqDetailActivity;
import com.drarolia.player.Activity.LiveItemListActivity;
import com.drarolia.player.Listener.LiveItemListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.FragmentMyGiftItemBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MyGiftItemFragment extends Fragment implements LiveItemListener {

    /**
     * Set in onCreateView and cleared in onDestroyView only while it still points at this
     * instance.
     */
    public static LiveItemListener liveItemListener;
    Activity activity;
    FragmentMyGiftItemBinding binding;
    /**
     * Inserted into the transfer fee notice string; nothing in this class changes it.
     */
    String rate = "20";

    /**
     * Both values are stored, but only receiveLiveItem is shown, by setReceiveItem.
     */
    String liveItem,receiveLiveItem;

    /**
     * Stores both values under the keys that onCreateView reads, so they survive fragment
     * recreation.
     */
    public static MyGiftItemFragment newInstance(String liveItem, String receiveLiveItem) {
        MyGiftItemFragment fragment = new MyGiftItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveItem",liveItem);
        bundle.putString("receiveLiveItem",receiveLiveItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_gift_item,container,false);
        liveItemListener = this;


        // Without arguments both fields keep their current values, which are null on a new
        // instance.
        if(getArguments()!=null){

            liveItem = getArguments().getString("liveItem");
            receiveLiveItem = getArguments().getString("receiveLiveItem");
        }
        // onAttach runs before onCreateView, so activity is already set here.
        binding.noticeRateText.setText(Html.fromHtml(activity.getString(R.string.transfer_cfxt_amount_rate_fee,rate)));
        setReceiveItem();
        Click();

        return binding.getRoot();
    }

    void Click(){
        // Both layouts open the same list screen and differ only in the LiveItemList type they
        // pass.
        binding.takeItemListLayout.setOnClickListener(v -> moveList(CommonEnum.LiveItemList.Receive));

        binding.transferCfxtListLayout.setOnClickListener(v -> moveList(CommonEnum.LiveItemList.Translate));

        binding.noticeLiveItemPolicy.setOnClickListener(v -> {
            // The extras select the help entry "main5"/"main5_4"; open is false.
            Intent in = new Intent(activity, HelpFaqDetailActivity.class);
            in.putExtra("mainCode","main5");
            in.putExtra("subCode","main5_4");
            in.putExtra("subTitle",activity.getString(R.string.security_and_verify));
            in.putExtra("open",false);
            startActivity(in);
            activity.overridePendingTransition(R.anim.slide_right_to_left_enter,R.anim.slide_right_to_left_exit);
        });
    }

    void setReceiveItem(){
        // Needs binding and activity, so it must not run before onCreateView; updateLiveData
        // depends on that too.
        String amountUnit = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence,receiveLiveItem)+" "+activity.getString(R.string.CANDY);
        binding.totalAmountText.setText(amountUnit);
    }

    void moveList(CommonEnum.LiveItemList liveItemList){
        // The start date is six days before today and the end date is today, so the range covers
        // seven days counting both ends.
        Calendar cal = Calendar.getInstance();
        cal.add(cal.DATE, (-6));// <= 얘를 이용하면 년 월 주 일 시 분 초 모두 가감 가능
        Calendar cal2 = Calendar.getInstance();
        cal2.add(cal2.DATE, 0);// <= 얘를 이용하면 년 월 주 일 시 분 초 모두 가감 가능
        // Date 포맷으로 만드는 부분입니다.
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        // Both dates are formatted as yyyyMMdd and passed as strings.
        String defaultStartTime = date.format(cal.getTime());
        String defaultEndTime = date.format(cal2.getTime());
        Intent in = new Intent(activity, LiveItemListActivity.class);
        in.putExtra("type",liveItemList);
        in.putExtra("start",defaultStartTime);
        in.putExtra("end",defaultEndTime);
        // refund is always false from this screen.
        in.putExtra("refund",false);
        startActivity(in);
        activity.overridePendingTransition(R.anim.slide_right_to_left_enter,
                R.anim.slide_right_to_left_exit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveItemListener == this) {
            liveItemListener = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host as an Activity; a host context that is not an Activity makes this cast
        // throw ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void updateLiveData(String updateLiveItem, String updateReceiveLiveItem) {
        // Replaces both values and redraws the total; calling it before the view exists would fail
        // on the binding.
        liveItem = updateLiveItem;
        receiveLiveItem = updateReceiveLiveItem;
        setReceiveItem();
    }
}
