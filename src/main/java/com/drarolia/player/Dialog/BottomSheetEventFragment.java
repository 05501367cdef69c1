/*
 * Shows a bottom-sheet dialog with a swipeable banner pager and a row of page-indicator dots.
 * newInstance packs the banner count and the id, image and link lists into arguments. onCreateView
 * reads them back, builds the dots and pager adapter in SetViewPager, then wires the two buttons
 * in Click. The pager starts near the middle of its position range and maps each selected position
 * back to a banner index with position % size, which lets swiping work in both directions and
 * widens the dot at that index.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.Adapter.EventBannerSliderAdapter;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetEventFragment extends BottomSheetDialogFragment {

    TextView eventNotToday;
    ImageView eventClose;

    //event banner
    ViewPager2 eventViewpager;
    LinearLayout eventIndexLayout;
    int size;
    ArrayList<View> dots = new ArrayList<>();
    ArrayList<String> eventIds;
    ArrayList<String> images;
    ArrayList<String> urls;
    int addSize = 1;

    Context context;

    /**
     * Arguments go in a Bundle rather than in fields, so the values are still there when the
     * system recreates the fragment.
     */
    public static BottomSheetEventFragment newInstance(int size, ArrayList<String> eventIds, ArrayList<String> images, ArrayList<String> urls) {
        BottomSheetEventFragment fragment = new BottomSheetEventFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putStringArrayList("eventIds", eventIds);
        bundle.putStringArrayList("images", images);
        bundle.putStringArrayList("urls", urls);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.SheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_event, container, false);

        eventNotToday = view.findViewById(R.id.event_not_today);
        eventClose = view.findViewById(R.id.event_close);
        eventIndexLayout = view.findViewById(R.id.event_index_layout);
        eventViewpager = view.findViewById(R.id.event_viewpager);

        // The lists must be read before SetViewPager runs below, since it counts and indexes them.
        if (getArguments() != null) {
            size = getArguments().getInt("size");
            eventIds = getArguments().getStringArrayList("eventIds");
            images = getArguments().getStringArrayList("images");
            urls = getArguments().getStringArrayList("urls");
        }

        // With fewer than two images there is nothing to page between, so the dot row is hidden.
        if (images.size() < 2)
            eventIndexLayout.setVisibility(View.GONE);
        else
            eventIndexLayout.setVisibility(View.VISIBLE);

        SetViewPager();
        Click();

        return view;
    }

    void Click() {
        eventNotToday.setOnClickListener(view -> {
            // Stores the click time in whole seconds under EVENT_BANNER and applies it
            // asynchronously, so the value persists after the sheet closes.
            long seconds = System.currentTimeMillis() / 1000;
            int currentDate = (int) seconds;
            CM.get().keepEdit.putString("EVENT_BANNER", String.valueOf(currentDate));
            CM.get().keepEdit.apply();

            dismiss();
        });

        eventClose.setOnClickListener(view -> dismiss());
    }

    void SetViewPager() {
        // A zero count or any empty list ends setup here, leaving no dots, no adapter and no page
        // callback.
        if (size == 0 || images.size() == 0 || eventIds.size() == 0 || urls.size() == 0)
            return;

        for (int i = 0; i < size; i++) {
            View dot = createDot(i == 0, i == images.size() - 1);
            dots.add(dot);
            eventIndexLayout.addView(dot);
        }
        eventViewpager.setAdapter(new EventBannerSliderAdapter((Activity) context, size, images, urls, "BottomSheetEventFragment"));
        // Keeping size pages alive on each side keeps every banner laid out, so swiping does not
        // rebuild them.
        eventViewpager.setOffscreenPageLimit(size);

        //최초 실행시 가운데 페이지의 0번부터 보이도록 한다
        if (size != 1) {
            // Example with size 4: Integer.MAX_VALUE / 2 is 1073741823, its remainder by 4 is 3,
            // and adding 4 - 3 gives 1073741824, whose remainder by 4 is 0. The first banner
            // therefore shows with room to swipe either way. When the remainder is 0, a whole size
            // is added, which still lands on banner 0.
            int currentItem = (Integer.MAX_VALUE / 2);
            int loopOffset = currentItem % size;
            currentItem += (size - loopOffset);
            eventViewpager.setCurrentItem(currentItem, false);

        }

        if (size > 2)
            addSize = (size - 3);

        eventViewpager.setClipToPadding(false);
        eventViewpager.setClipChildren(false);

        eventViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reduces the pager position to a banner index; with size 4, position 1073741826
                // becomes 2, so the third dot is highlighted.
                position = position % size;

                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setBackgroundResource(getDrawable(i == position));
                    // Each dot also gets new layout params, because the selected dot is 12dp wide
                    // and the others 6dp, all 6dp high; every dot but the last keeps a 4dp right
                    // margin.
                    dots.get(i).setLayoutParams(getParams(i == position, i == dots.size() - 1));
                }
            }
        });
    }

    View createDot(boolean checked, boolean last) {
        View view = new View(context);
        view.setBackgroundResource(getDrawable(checked));
        view.setLayoutParams(getParams(checked, last));
        return view;
    }

    LinearLayout.LayoutParams getParams(boolean checked, boolean last) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWidth(checked), CommonUtil.getDp((Activity) context, 6));
        if (!last)
            params.rightMargin = CommonUtil.getDp((Activity) context, 4);
        return params;
    }

    int getWidth(boolean checked) {
        if (checked) return CommonUtil.getDp((Activity) context, 12);
        else return CommonUtil.getDp((Activity) context, 6);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so context is set before any dot, size or adapter is
        // built from it.
        this.context = context;
    }

    int getDrawable(boolean checked) {
        if (checked) return R.drawable.shape_stroke_80000000_white_radius3;
        else return R.drawable.shape_oval_black_stroke_80000000;
    }
}
