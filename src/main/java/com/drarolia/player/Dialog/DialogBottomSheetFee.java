/*
 * Shows a bottom sheet listing three fee amounts, each followed by ETH and paired with a speed
 * label, for choosing a withdrawal fee. The constructor inflates the layout and then calls init,
 * Click and initRecycler in that order, because each later step uses views that init looks up.
 * initRecycler builds two parallel lists and hands them to the adapter, together with this dialog
 * and the caller's TextView.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerBottomSheetFeeAdapter;
import com.drarolia.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class DialogBottomSheetFee extends BottomSheetDialog {
    Activity activity;

    RecyclerView sheetFeeRecycler;
    TextView sheetFeeText;
    ImageView sheetFeeCloseImage;

    String fast, normal, low;

    public DialogBottomSheetFee(Context context, TextView textView, String fast, String normal, String low) {
        super(context);
        // The cast throws ClassCastException if the context is not an Activity. The activity is
        // needed for string lookups and for the finishing check in show.
        activity = (Activity) context;

        this.fast = fast;
        this.normal = normal;
        this.low = low;

        // The content must be set before init runs, since findViewById searches this layout and
        // finds nothing before it is inflated.
        setContentView(R.layout.bottom_sheet_fee);

        init();
        Click();

        initRecycler(textView);
    }

    void init() {
        sheetFeeText = findViewById(R.id.sheet_fee_text);
        sheetFeeCloseImage = findViewById(R.id.sheet_fee_close_image);
        sheetFeeRecycler = findViewById(R.id.sheet_fee_recycler);

        sheetFeeText.setText(activity.getString(R.string.select_fee_withdraw));
        sheetFeeText.setVisibility(View.VISIBLE);
    }

    void Click() {
        sheetFeeCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    void initRecycler(TextView textView) {
        sheetFeeRecycler.setHasFixedSize(true);
        sheetFeeRecycler.setLayoutManager(new LinearLayoutManager(activity));

        // Index i of lists pairs with index i of speedLists: the fast fee with the very high speed
        // label, normal with high, and low with normal.
        ArrayList<String> lists = new ArrayList<>();
        lists.add(fast + " " + "ETH");
        lists.add(normal + " " + "ETH");
        lists.add(low + " " + "ETH");

        ArrayList<String> speedLists = new ArrayList<>();
        speedLists.add(activity.getString(R.string.very_high_speed));
        speedLists.add(activity.getString(R.string.high_speed));
        speedLists.add(activity.getString(R.string.normal_speed));

        RecyclerBottomSheetFeeAdapter adapter = new RecyclerBottomSheetFeeAdapter(activity, lists, speedLists, DialogBottomSheetFee.this, textView);
        sheetFeeRecycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing activity can throw a BadTokenException, so in that case
        // the call does nothing.
        if (!activity.isFinishing()) {
            super.show();
        }
    }
}
