/*
 * Lets the user buy a pack of live items with their CFXT balance. Once the tile container has been
 * measured, it fetches the product list and builds one tile per product, padding the grid to a
 * multiple of three. Tapping a tile stores that product's price, quantity and id, using the tile's
 * index tag to read three parallel lists, and enables refill only if the stored balance covers the
 * price. Refill opens the password screen, then the OTP screen when the OTP preference is set,
 * then sends the purchase. On success it opens the completion screen, whose OK result makes this
 * screen return OK to its own caller.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drarolia.player.Model.LiveProduct;
import com.drarolia.player.Model.LiveProductBuy;
import com.drarolia.player.Model.LiveProductList;
import com.drarolia.player.Model.LiveWallet;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ActivityChargingLiveItemBinding;
import com.google.android.flexbox.FlexboxLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Response;

public class ChargingLiveItemActivity extends AppCompatActivity {

    Activity activity;
    ActivityChargingLiveItemBinding binding;

    /**
     * amountLayouts and amountViews hold real product tiles only, in the same order, so index i of
     * one pairs with index i of the other; filler cells are never added.
     */
    ArrayList<LinearLayout> amountLayouts = new ArrayList<>();
    ArrayList<TextView> amountViews = new ArrayList<>();
    /**
     * prices, quantityList and pIds are parallel lists filled in product order, and a tile's tag
     * is its index into all three.
     */
    ArrayList<Integer> prices = new ArrayList<>();
    ArrayList<Integer> quantityList = new ArrayList<>();
    ArrayList<String> pIds = new ArrayList<>();

    /**
     * Price and quantity of the selected tile; both stay 0 until a tile is tapped, and both are
     * passed to the completion screen.
     */
    int payAmount = 0;
    int resultQuantity = 0;
    /**
     * myCFXT and myKLAY are stored balances passed through WeyToEther at scale 4, and myCFXT must
     * parse as a BigDecimal in refillAmount; limit, fee and myLiveItem are caller extras; pId
     * stays null until a tile is selected.
     */
    String myCFXT, myKLAY, limit, fee, myLiveItem, pId;
    /**
     * isPossible gates the refill button; it stays false until a tile is chosen whose price the
     * balance covers.
     */
    boolean feePossible, isPossible;
    /**
     * Kept from the password screen's result until buyLiveItem sends it with the optional OTP.
     */
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_charging_live_item);
        activity = this;
        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White);
        getLifecycle().addObserver(new AppObserver(activity, "ChargingLiveItemActivity"));

        // Product tiles are sized from the layout width, so load them once it is measured
        binding.flexBuyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; otherwise every later layout
                // pass would fetch the list again and append a second set of tiles.
                binding.flexBuyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = binding.flexBuyLayout.getWidth();
                // Each tile starts at a quarter of the container width, so three fit per row and
                // flex grow shares out the rest; for a 1080 px container, tiles start at 270 px.
                getProduct(width/4);
            }
        });

        myCFXT = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_CFXT",""), 4);
        myKLAY = CommonStatic.WeyToEther(CM.get().pref.getString("COLD_KLAY",""), 4);

        myLiveItem = getIntent().getStringExtra("liveItem");
        limit = getIntent().getStringExtra("limit");
        fee = getIntent().getStringExtra("fee");

        // Formatted strings go through Html.fromHtml so that any markup in the resource text is
        // applied.
        binding.todayPossibleAmount.setText(Html.fromHtml(getString(R.string.today_possible_refill, limit)));
        String temp = fee + getString(R.string.KLAY);
        binding.klayFeeText.setText(temp);
        binding.klayMyAmount.setText(Html.fromHtml(getString(R.string.wallet_amount_klay, myKLAY)));

        BigDecimal klay_fee = new BigDecimal(fee);
        BigDecimal klay_my = new BigDecimal(myKLAY);

        setCfxt();
        getLiveItem();

        Click();
    }

    void Click() {
        binding.closeImage.setOnClickListener(v-> finish());

        binding.liveItemRefill.setOnClickListener(v->{
            // Taps are ignored before any tile is selected or while the balance is below the
            // selected price.
            if(!isPossible) return;

            checkPassword();
        });
    }

    /**
     * Completion-screen launcher; that screen returns RESULT_OK from close, confirm and back
     * alike, so a finished purchase always closes this screen with RESULT_OK.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    finish();
                }
            });

    /**
     * Fetches the wallet and caches buy_quantity and receive_quantity under FLEX and RECEIVE_FLEX;
     * the amount shown comes from the liveItem extra, not from the response, and is set only when
     * result_code is "1".
     */
    void getLiveItem() {
        RetrofitSender.getClient().live_get_wallet("candy").enqueue(new RetrofitCallBack<LiveWallet>() {
            @Override
            protected void onSuccess(Response<LiveWallet> response) {
                LiveWallet value = response.body();
                if(value == null) return;
                if(!value.result_code.equals("1")) return;

                CM.get().editor.putString("FLEX", value.body.buy_quantity);
                CM.get().editor.putString("RECEIVE_FLEX", value.body.receive_quantity);
                CM.get().editor.apply();

                binding.myLiveItemAmountText.setText(Html.fromHtml(activity.getString(R.string.my_live_item_amount_text, myLiveItem)));
            }
        });
    }

    /**
     * Shows the CFXT balance formatted with the Dot_2 unit.
     */
    void setCfxt() {
        String text = CommonUtil.changeUnit(CommonEnum.NumberUnit.Dot_2, myCFXT);
        binding.myCfxtAmountText.setText(Html.fromHtml(getString(R.string.my_amount, text)));
    }

    /**
     * The loading overlay is shown as the password screen opens; the password and OTP callbacks
     * hide it when they get no result data, and buyLiveItem hides it when the purchase responds.
     */
    void checkPassword() {
        Intent intent = new Intent(activity, InputPasswordActivity.class);
        intent.putExtra("specialUser", false);
        intent.putExtra("status", CommonEnum.PasswordStatus.CHECK);
        launcherPassword.launch(intent);
        overridePendingTransition(R.anim.slide_right_to_left_enter, R.anim.slide_right_to_left_exit);
        binding.loading.setVisibility(View.VISIBLE);
    }

    ActivityResultLauncher<Intent> launcherPassword = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), passwordResult -> {
                Intent data = passwordResult.getData();
                if(data == null) {
                    binding.loading.setVisibility(View.GONE);
                    return;
                }

                if (passwordResult.getResultCode() == Activity.RESULT_OK) {
                    password = data.getStringExtra("password");
                    if(CM.get().pref.getBoolean("OTP", false)) moveOTP();
                    else buyLiveItem("");
                }
            });

    void moveOTP() {
        Intent intent = new Intent(activity, SettingOtpEnterActivity.class);
        // The type extra tells the OTP screen which screen launched it.
        intent.putExtra("type", "ChargingLiveItemActivity");
        launcherOTP.launch(intent);
    }

    ActivityResultLauncher<Intent> launcherOTP = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if(data == null) {
                    binding.loading.setVisibility(View.GONE);
                    return;
                }

                if (result.getResultCode() == Activity.RESULT_OK) {
                    String otp = data.getStringExtra("otp");
                    buyLiveItem(otp);
                }
            });

    void buyLiveItem(String otp) {
        // Sends the selected product id with the password and OTP; if no tile had been chosen, pId
        // would still be null, but the refill button blocks that.
        RetrofitSender.getClient().live_buy_product(pId, password, otp).enqueue(new RetrofitCallBack<LiveProductBuy>() {
            @Override
            protected void onSuccess(Response<LiveProductBuy> response) {
                // The overlay is hidden before the body is checked, so it also clears when the
                // body is null.
                binding.loading.setVisibility(View.GONE);

                if(response.body() == null) return;
                LiveProductBuy value = response.body();
                // result_code is parsed as an int; 1 opens the completion screen, and any other
                // code is passed with its message to WalletCommonError.
                int code = Integer.parseInt(value.result_code);
                if(code == 1) {
                    Intent intent = new Intent(activity, ChargingLiveItemCompleteActivity.class);
                    intent.putExtra("liveItem", String.valueOf(resultQuantity));
                    intent.putExtra("klay", fee);
                    // The completion screen receives quantity, fee and price as strings for
                    // display.
                    intent.putExtra("cfxt", String.valueOf(payAmount));
                    launcher.launch(intent);
                }
                else CommonStatic.WalletCommonError(activity, value.result_code, value.error_message, "");
            }
        });
    }

    void getProduct(int width) {
        // Requests the candy product list with arguments 0 and 10.
        RetrofitSender.getClient().live_product_list("candy", "", 0, 10).enqueue(new RetrofitCallBack<LiveProductList>() {
            @Override
            protected void onSuccess(Response<LiveProductList> response) {
                LiveProductList value = response.body();
                if(value == null) return;
                if(value.result_code.equals("1")) {
                    // The parallel lists are cleared before refilling, so tile indexes start at 0
                    // again.
                    prices.clear();
                    quantityList.clear();
                    pIds.clear();
                    ArrayList<LiveProduct> items = value.body.items;
                    View view;
                    // Pad with empty cells so the last row of three is full
                    int add = items.size() % 3;
                    // Example: 7 items give 7 % 3 = 1, so add = 2 and the loop builds 9 cells; 6
                    // items give 0 and need no padding.
                    if(add != 0) add = 3 - add;

                    for (int i = 0; i < items.size() + add; i++) {
                        // Once i passes the last item, items.get throws IndexOutOfBoundsException,
                        // which is caught to build a filler cell instead; real items reach the
                        // list adds only inside the try, so each tile's index matches its list
                        // position.
                        try {
                            int price = Integer.parseInt(items.get(i).price);
                            int quantity = Integer.parseInt(items.get(i).quantity);
                            String icon = items.get(i).icon;

                            view = addLiveItem(icon, quantity, i, width);
                            prices.add(price);
                            quantityList.add(quantity);
                            pIds.add(items.get(i).p_id);
                        } catch (IndexOutOfBoundsException e) {
                            view = addNone(width);
                        }
                        binding.flexBuyLayout.addView(view);
                    }
                }
            }
        });
    }

    /**
     * Highlights a tile with the primary background and white text, or restores the neutral
     * background and black text.
     */
    void amountSelected(boolean selected, LinearLayout layout, TextView text) {
        if (selected) {
            layout.setBackgroundResource(R.drawable.shape_primary_radius8);
            text.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        } else {
            layout.setBackgroundResource(R.drawable.shape_f3f3f5_radius8);
            text.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
        }
    }

    /**
     * When true, gives the button its active colours, hides the error and greys the balance text;
     * when false, greys the button, shows the error and turns the balance red.
     */
    void refillButton(boolean b) {
        int fontColor;
        int backgroundColor;
        if(b) {
            fontColor = ContextCompat.getColor(activity, R.color.draroliaFontWhite);
            backgroundColor = ContextCompat.getColor(activity, R.color.draroliaPrimary);
            binding.errorMessage.setVisibility(View.GONE);
            binding.myCfxtAmountText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaLightGray));
        }
        else {
            fontColor = ContextCompat.getColor(activity, R.color.draroliaFontGray);
            backgroundColor = ContextCompat.getColor(activity, R.color.colorWhite);
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.myCfxtAmountText.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontRed));
        }
        binding.liveItemRefill.setTextColor(fontColor);
        binding.liveItemRefill.setBackgroundColor(backgroundColor);
    }

    void refillAmount(String tag) {
        // The tag is the tile index as a string, for example "2" for the third product.
        int index = Integer.parseInt(tag);
        payAmount = prices.get(index);
        resultQuantity = quantityList.get(index);
        pId = pIds.get(index);

        String pay = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(payAmount));
        String result = CommonUtil.changeUnit(CommonEnum.NumberUnit.Essence, String.valueOf(resultQuantity));
        String temp = pay + " CFXT";
        binding.paymentAmount.setText(temp);
        binding.liveItemRefill.setText(Html.fromHtml(activity.getString(R.string.do_refill, result)));

        BigDecimal my = new BigDecimal(myCFXT);
        BigDecimal pay_big = new BigDecimal(payAmount);

        // compareTo returns -1, 0 or 1, so a balance equal to the price is enough: with a balance
        // of 150.0000, a price of 150 gives 0 and enables refill, while 200 gives -1 and disables
        // it.
        isPossible = my.compareTo(pay_big) > -1;
        refillButton(isPossible);
    }

    View addLiveItem(String imageUri, int quantity, int index, int width) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_f3f3f5_radius8);
        // The index tag links the tile to the price, quantity and id lists, and it is compared in
        // clickListener.
        linearLayout.setTag(index);

        ImageView imageView = new ImageView(activity);
        Glide.with(activity).load(imageUri).into(imageView);
        // Sizes are given in dp and converted to pixels by getDp.
        int imageSize = CommonUtil.getDp(activity, 56.0f);
        int topBottomMargin = CommonUtil.getDp(activity, 12.0f);
        LinearLayout.LayoutParams imageViewParam = new LinearLayout.LayoutParams(imageSize, imageSize);
        imageViewParam.gravity = Gravity.CENTER;
        imageViewParam.topMargin = topBottomMargin;
        imageViewParam.leftMargin = topBottomMargin;
        imageViewParam.rightMargin = topBottomMargin;
        imageView.setLayoutParams(imageViewParam);
        linearLayout.addView(imageView);

        TextView textView = new TextView(activity);
        // Groups thousands, for example 12000 becomes "12,000".
        DecimalFormat format = new DecimalFormat("###,###");
        textView.setText(format.format(quantity));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView.setPadding(CommonUtil.getDp(activity, 12.0f), CommonUtil.getDp(activity, 4.0f), CommonUtil.getDp(activity, 12.0f), CommonUtil.getDp(activity, 4.0f));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontBlack));
        textView.setGravity(Gravity.CENTER);
        int height = CommonUtil.getDp(activity, 48.0f);
        textView.setMinHeight(height);
        textView.setWidth(width);
        linearLayout.addView(textView);

        FlexboxLayout.LayoutParams layoutParam = params();
        layoutParam.width = width;
        linearLayout.setLayoutParams(layoutParam);
        linearLayout.setOnClickListener(clickListener());

        amountLayouts.add(linearLayout);
        amountViews.add(textView);
        return linearLayout;
    }

    /**
     * Filler cell with tag -1 and no click listener; it is not put in amountLayouts, so it can
     * never be selected.
     */
    TextView addNone(int width) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView.setPadding(CommonUtil.getDp(activity, 12.0f), CommonUtil.getDp(activity, 4.0f), CommonUtil.getDp(activity, 12.0f), CommonUtil.getDp(activity, 4.0f));
        textView.setTextColor(ContextCompat.getColor(activity, R.color.draroliaFontWhite));
        textView.setGravity(Gravity.CENTER);
        int height = CommonUtil.getDp(activity, 48.0f);
        textView.setHeight(height);
        textView.setWidth(width);
        textView.setTag(-1);

        FlexboxLayout.LayoutParams layoutParam = params();
        textView.setLayoutParams(layoutParam);
        return textView;
    }

    FlexboxLayout.LayoutParams params() {
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // Each cell gets a 4 dp right and bottom gap, and flex grow 1 lets the cells in a row
        // stretch to share any width left over.
        layoutParams.setMargins(0, 0, CommonUtil.getDp(activity, 4.0f), CommonUtil.getDp(activity, 4.0f));
        layoutParams.setFlexGrow(1f);
        return layoutParams;
    }

    private View.OnClickListener clickListener() {
        return v -> {
            // Updates the selection from this tile, then compares tags as strings so that only the
            // tapped tile is highlighted and every other real tile is reset.
            String tag = v.getTag().toString();
            refillAmount(tag);

            for (int i=0; i<amountLayouts.size(); i++) {
                amountSelected(tag.equals(amountLayouts.get(i).getTag().toString()), amountLayouts.get(i), amountViews.get(i));
            }
        };
    }
}
