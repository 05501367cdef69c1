/*
 * Shows a list of option strings in a bottom sheet fragment. The chosen adapter case number goes
 * to the caller's BottomSheetDefaultListener as a string. The constructor registers the new
 * instance in the static defaultCaseListener, and onDestroy clears that field only if it still
 * points to this instance. The adapter itself receives just the activity and the list. landscape
 * decides how CommonStatic expands the sheet.
 */
package com.drarolia.player.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarolia.player.Adapter.RecyclerBottomSheetFragmentDefaultAdapter;
import com.drarolia.player.Listener.BottomSheetDefaultListener;
import com.drarolia.player.Listener.DefaultCaseListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.databinding.BottomSheetStreamingSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class DialogBottomSheetStreamingSetting extends BottomSheetDialogFragment implements DefaultCaseListener {
    Activity activity;
    BottomSheetStreamingSettingBinding binding;
    boolean landscape;
    String title;
    ArrayList<String> arrayList;
    BottomSheetDefaultListener defaultListener;

    /**
     * Static field, so calls made through it reach the most recently constructed instance and its
     * listener until that instance is destroyed.
     */
    public static DefaultCaseListener defaultCaseListener;
    /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
    public DialogBottomSheetStreamingSetting() {
    }

    public DialogBottomSheetStreamingSetting(Activity activity, boolean landscape, ArrayList<String> arrayList, String title, BottomSheetDefaultListener defaultListener){
        this.activity = activity;
        this.landscape = landscape;
        this.arrayList = arrayList;
        this.title = title;
        this.defaultListener = defaultListener;
        // Each new instance replaces whichever sheet was registered before it, even if that one is
        // still showing.
        defaultCaseListener = DialogBottomSheetStreamingSetting.this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_streaming_setting,container, false);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The title comes from the constructor. A restored instance built through the empty
        // constructor has none.
        binding.title.setText(title);

        setFullDialog();
        setAdapter();
        click();

        return binding.getRoot();
    }

    void setFullDialog(){
        // getDialog() is null when the fragment is not shown as a dialog, and then the sheet keeps
        // its default size.
        if(getDialog() == null)
            return;

        CommonStatic.dialogBottomExpanded(getDialog(), landscape);
    }

    void click(){
        binding.close.setOnClickListener(view -> dismiss());
    }

    void setAdapter(){
        RecyclerBottomSheetFragmentDefaultAdapter recyclerBottomSheetFragmentDefaultAdapter = new RecyclerBottomSheetFragmentDefaultAdapter(activity, arrayList);
        binding.recycler.setAdapter(recyclerBottomSheetFragmentDefaultAdapter);
    }


    /**
     * The adapter's case number for the tapped row is sent as a string, e.g. 2 becomes "2". The
     * sheet is not dismissed here.
     */
    @Override
    public void defaultCaseMethod(int position) {
        defaultListener.BottomSheetListener(String.valueOf(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer sheet's registration when an older sheet is destroyed
        // after it.
        if (defaultCaseListener == this)
            defaultCaseListener = null;
    }
}
