/*
 * Lets the user pick a live-item package from a grid and buy it after PIN entry. Once the grid
 * first lays out, getProduct fetches the products and builds one tappable cell per product, padded
 * with blank cells. Tapping a cell runs refillAmount, which fills payAmount, resultQuantity, pId
 * and image from parallel lists by the cell's index and checks the price against the CFXT balance.
 * The refill button then opens the PIN sheet and buyLiveItem sends the purchase. A non-cancelable
 * result sheet then reports to the caller's listener before this sheet closes.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.MainActivity;
import com.drarolia.player.Listener.BuyLiveItemListener;
import com.drarolia.player.Model.LiveProduct;
import com.drarolia.player.Model.LiveProductBuy;
import com.drarolia.player.Model.LiveProductList;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.BottomSheetBuyLiveItemBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Response;

public class DialogBottomSheetBuyLiveItem extends BottomSheetDialogFragment {

    BottomSheetBuyLiveItemBinding binding;

    Activity activity;

    /**
     * Balances, daily limit and fee arrive as strings and are only displayed, except myCFXT, which
     * refillAmount also parses as a BigDecimal.
     */
    String myLiveItem;
    String myCFXT;
    String myKLAY;
    String limit;
    String fee;

    /**
     * addLiveItem fills both lists in the same order, so index i in each refers to the same cell.
     */
    ArrayList<LinearLayout> amountLayouts = new ArrayList<>();
    ArrayList<TextView> amountViews = new ArrayList<>();

    //필요한 값들
    ArrayList<Integer> prices = new ArrayList<>();
    /**
     * These four lists are parallel: entry i of each belongs to the product whose cell is tagged
     * i.
     */
    ArrayList<Integer> quantityList = new ArrayList<>();
    ArrayList<String> pIds = new ArrayList<>();
    ArrayList<String> images = new ArrayList<>();

    /**
     * payAmount stays 0 until a cell is chosen, and the refill button treats 0 as nothing
     * selected.
     */
    int payAmount = 0;
    int resultQuantity = 0;
    String pId;
    String image;

    boolean isPossible;

    BuyLiveItemListener buyLiveItemListener;


    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetBuyLiveItem() {
    }

    public DialogBottomSheetBuyLiveItem(Activity activity, String myLiveItem, String myCFXT, String myKLAY, String limit, String fee, BuyLiveItemListener buyLiveItemListener){
        this.activity = activity;
        this.myLiveItem = myLiveItem;
        this.myCFXT = myCFXT;
        this.myKLAY = myKLAY;
        this.limit = limit;
        this.fee = fee;
        this.buyLiveItemListener = buyLiveItemListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_buy_live_item, container, false);

        // Cell width depends on the screen size, so the fetch waits for the first layout pass; the
        // listener removes itself first so later passes do not fetch and add cells again.
        binding.flexBuyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.flexBuyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int margin = CommonUtil.getDp(activity, 16)*2;
                // Example: with screenSizeX 1080 and 16dp equal to 48px, margin is 96 and each
                // cell is (1080 - 96) / 4 = 246px wide.
                int size = (CM.get().screenSizeX-margin)/4;

                getProduct(size);
            }
        });

        binding.myLiveItemAmountText.setText(Html.fromHtml(activity.getString(R.string.my_live_item_amount_text, myLiveItem)));
        String cfxtAmount = CommonUtil.changeUnit(CommonEnum.NumberUnit.Dot_2, myCFXT);
        binding.myCfxtAmountText.setText(Html.fromHtml(activity.getString(R.string.my_amount, cfxtAmount)));
        binding.liveLimitTodayLimitAmount.setText(Html.fromHtml(activity.getString(R.string.today_possible_refill, limit)));
        String feeText = fee + activity.getString(R.string.KLAY);
        binding.klayFeeText.setText(feeText);
        binding.klayMyAmount.setText(Html.fromHtml(activity.getString(R.string.wallet_amount_klay, myKLAY)));
        // The button shows a quantity of 0 until refillAmount sets the chosen one.
        binding.liveItemRefill.setText(Html.fromHtml(activity.getString(R.string.do_refill, "0")));

        //full dialog 처리
        setFullDialog();

        //click
        Click();

        return binding.getRoot();
    }

    void setFullDialog(){
        // getDialog() is null when the fragment is not shown as a dialog, leaving nothing to
        // expand.
        if(getDialog() == null)
            return;

        CommonStatic.dialogBottomExpanded(getDialog(), VideoFragment.screenHorizontal);
    }

    void getProduct(int size){
        RetrofitSender.getClient().live_product_list("candy", "", 0, 10).enqueue(new RetrofitCallBack<LiveProductList>() {
            @Override
            protected void onSuccess(Response<LiveProductList> response) {
                LiveProductList item = response.body();
                if(item == null)
                    return;

                // Only result code "1" builds the grid; the lists are cleared first so their
                // indexes start at 0 in step with the new cell tags.
                if(item.result_code.equals("1")){
                    prices.clear();
                    quantityList.clear();
                    pIds.clear();
                    images.clear();

                    ArrayList<LiveProduct> list = item.body.items;

                    int add = 0;
                    //마지막 추가해 주어야 하는 갯수
                    int remainder = list.size() % 3;
                    if(remainder != 0){
                        add = 3 - remainder;
                    }

                    for(int i = 0; i < list.size()+add; i ++){
                        View layoutItem;
                        // Indexes past the last product make list.get throw
                        // IndexOutOfBoundsException, which is caught to add a blank cell. Blanks
                        // only follow every real product, so real cell i still matches entry i of
                        // the parallel lists.
                        try{
                            int amount = Integer.parseInt(list.get(i).price);
                            int quantity = Integer.parseInt(list.get(i).quantity);
                            String image = list.get(i).icon;
                            layoutItem = addLiveItem(image, quantity, i, size);

                            prices.add(amount);
                            quantityList.add(quantity);
                            pIds.add(list.get(i).p_id);
                            images.add(image);

                        }catch (IndexOutOfBoundsException e){
                            layoutItem = addNone(size);
                        }
                        binding.flexBuyLayout.addView(layoutItem);
                    }

                }
            }
        });
    }

    void Click(){
        binding.closeImage.setOnClickListener(view -> {
            dismiss();
        });

        binding.liveItemRefill.setOnClickListener(view -> {
            // A purchase starts only after a cell is picked and its price fits the balance.
            if(payAmount == 0 || !isPossible)
                return;

            doPasswordCheck();
        });
    }

    void doPasswordCheck(){
        DialogBottomSheetPin sheetPin = new DialogBottomSheetPin(activity, pId, (isComplete, password, salt) -> {
            // A password of "-1" ends the flow here: the spinner is hidden and nothing is sent.
            if(password.equals("-1")){
                binding.loading.setVisibility(View.GONE);
                return;
            }
            if(!isComplete){
                // An incomplete entry opens a fresh PIN sheet, repeating until it completes or
                // returns "-1".
                doPasswordCheck();
            }else{
                binding.loading.setVisibility(View.VISIBLE);
                buyLiveItem(password, salt);
            }
        });
        // The PIN sheet is shown through MainActivity's static fragment manager rather than this
        // fragment's own.
        sheetPin.show(MainActivity.fragmentManager, "bottomSheetPin");
    }

    void buyLiveItem(String password, String salt){
        RetrofitSender.getClient().live_buy_product(pId, password, salt).enqueue(new RetrofitCallBack<LiveProductBuy>() {
            @Override
            protected void onSuccess(Response<LiveProductBuy> response) {
                // The spinner is hidden before the body check, so a null body does not leave it
                // showing.
                binding.loading.setVisibility(View.GONE);

                if(response.body() == null)
                    return;


                LiveProductBuy item = response.body();

                // Other codes go to the shared wallet error handler with the server's message.
                if(Integer.parseInt(item.result_code) == 1){
                    showRefillDialog();
                }else{
                    CommonStatic.WalletCommonError(activity, item.result_code, item.error_message, "");
                }
            }
        });
    }

    void showRefillDialog(){
        // resultQuantity and image hold the values from the last refillAmount call and are passed
        // on to the result sheet and the listener.
        DialogBottomSheetRefill dialog = new DialogBottomSheetRefill(activity, String.valueOf(resultQuantity), image, result -> {
            buyLiveItemListener.buyComplete(result, resultQuantity);
            dismiss();
        });

        // Non-cancelable, so back presses and outside taps cannot close the result sheet.
        dialog.setCancelable(false);
        dialog.show(MainActivity.fragmentManager, "bottomSheetRefill");
    }

    void amountSelected(boolean select, LinearLayout itemLayout, TextView itemText){
        if(select){
            itemLayout.setBackgroundResource(R.drawable.shape_primary_radius8);
            itemText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        }else{
            itemLayout.setBackgroundResource(R.drawable.shape_f3f3f5_radius8);
            itemText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
        }
    }

    /**
     * An unaffordable price greys out the refill button, shows the error message and turns the
     * balance text red.
     */
    void checkPossible(boolean possible){
        if(possible){
            binding.liveItemRefill.setBackgroundResource(R.drawable.shape_primary_radius8);
            binding.liveItemRefill.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
            binding.errorMessage.setVisibility(View.GONE);
            binding.myCfxtAmountText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaLightGray));
        }else{
            binding.liveItemRefill.setBackgroundResource(R.drawable.shape_stroke_lightgray_radius8);
            binding.liveItemRefill.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontGray));
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.myCfxtAmountText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
        }
    }

    void refillAmount(String num){
        // The number is the tapped cell's tag, which addLiveItem set to the product's loop index.
        int position = Integer.parseInt(num);
        payAmount = prices.get(position);
        resultQuantity = quantityList.get(position);
        pId = pIds.get(position);
        image = images.get(position);

        String payAmountText = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(payAmount));
        String resultText = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(resultQuantity));

        String payText = payAmountText + " " + activity.getString(R.string.CFXT);
        binding.paymentAmount.setText(payText);
        binding.liveItemRefill.setText(Html.fromHtml(activity.getString(R.string.do_refill, resultText)));

        boolean possible = true;
        // BigDecimal compares the integer price with a balance string that may hold decimals; for
        // example price 500 against "499.5" compares greater, so the purchase is marked not
        // possible.
        BigDecimal price = new BigDecimal(payAmount);
        BigDecimal my = new BigDecimal(myCFXT);
        if(price.compareTo(my) > 0)
            possible = false;

        isPossible = possible;
        checkPossible(possible);
    }

    View addLiveItem(String image, int quantity, int position, int size){
        LinearLayout wrapLayout = new LinearLayout(activity);
        wrapLayout.setOrientation(LinearLayout.VERTICAL);
        wrapLayout.setBackgroundResource(R.drawable.shape_f3f3f5_radius8);
        wrapLayout.setTag(position);

        ImageView imageView = new ImageView(activity);
        Glide.with(activity).load(image).into(imageView);
        int dp56 = CommonUtil.getDp(activity, 56);
        int dp12 = CommonUtil.getDp(activity, 12);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp56, dp56);
        imageParams.gravity = Gravity.CENTER;
        imageParams.topMargin = dp12;
        imageParams.leftMargin = dp12;
        imageParams.rightMargin = dp12;
        imageView.setLayoutParams(imageParams);
        wrapLayout.addView(imageView);

        TextView amountView = new TextView(activity);
        String amountText = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(quantity));
        amountView.setText(amountText);
        amountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        amountView.setPadding(CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4), CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4));
        amountView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
        amountView.setGravity(Gravity.CENTER);
        amountView.setHeight(CommonUtil.getDp(activity, 48));
        amountView.setWidth(size);
        wrapLayout.addView(amountView);

        FlexboxLayout.LayoutParams parentParams = params();
        parentParams.width = size;
        wrapLayout.setLayoutParams(parentParams);
        wrapLayout.setOnClickListener(clickListener());

        amountLayouts.add(wrapLayout);
        amountViews.add(amountView);

        return wrapLayout;
    }

    TextView addNone(int size){
        TextView none = new TextView(activity);
        none.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        none.setPadding(CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4), CommonUtil.getDp(activity, 12), CommonUtil.getDp(activity, 4));
        none.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        none.setGravity(Gravity.CENTER);
        none.setHeight(CommonUtil.getDp(activity, 48));
        none.setWidth(size);
        // A tag of -1 and no click listener keep blank cells out of selection; they only fill out
        // the last row.
        none.setTag(-1);
        none.setLayoutParams(params());

        return none;
    }

    FlexboxLayout.LayoutParams params(){
        int right = CommonUtil.getDp(activity, 4);
        int bottom = CommonUtil.getDp(activity, 4);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, right, bottom);
        // Flex grow 1 lets the cells in a row stretch to share leftover width.
        params.setFlexGrow(1);
        return params;
    }

    private View.OnClickListener clickListener() {
        return v -> {
            // Only cells built by addLiveItem carry this listener, so the tag is always a product
            // index.
            String tag = v.getTag().toString();

            refillAmount(tag);

            // Every cell is repainted: the one whose tag matches the tapped tag is highlighted and
            // all others are reset.
            for(int i = 0; i < amountLayouts.size(); i ++){
                amountSelected(tag.equals(amountLayouts.get(i).getTag().toString()), amountLayouts.get(i), amountViews.get(i));
            }
        };
    }

}
