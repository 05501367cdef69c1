/*
 * Shows live viewers in a bottom sheet with a RecyclerView, passing the viewer list, a list of
 * flags and the streaming id unchanged to RecyclerBottomSheetFragmentChatUserAdapter. The public
 * constructor stores these values and puts the new instance in the static defaultListener, so code
 * holding that reference can close the sheet through defaultMethod. onCreateView builds the list,
 * expands the dialog and wires both close buttons. onDestroy clears the static reference again.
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

import com.drarolia.player.Adapter.RecyclerBottomSheetFragmentChatUserAdapter;
import com.drarolia.player.Listener.DefaultListener;
import com.drarolia.player.Model.LiveViewerGetModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.databinding.BottomSheetChatUserBinding;
import com.drarolia.player.views.video.VideoFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class DialogBottomSheetChatUser extends BottomSheetDialogFragment implements DefaultListener {

  BottomSheetChatUserBinding binding;
  Activity activity;
  ArrayList<LiveViewerGetModel.Body> arrayList;
  ArrayList<Boolean> blockList;
  String streamingId;
  /**
   * Static, so it can reach only the most recently built sheet, and it keeps that instance
   * referenced until onDestroy clears it.
   */
  public static DefaultListener defaultListener;

  /** For the system's restore only: the host then closes and the app starts again at IntroActivity. */
  public DialogBottomSheetChatUser() {
  }

  public DialogBottomSheetChatUser(Activity activity, ArrayList<LiveViewerGetModel.Body> arrayList, ArrayList<Boolean> blockList,
      String streamingId) {
    this.activity = activity;
    this.arrayList = arrayList;
    this.blockList = blockList;
    this.streamingId = streamingId;
    defaultListener = this;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_chat_user, container, false);
    binding.recycler.setHasFixedSize(true);
    // The layout manager and the title text use the Activity from the constructor, so the
    // no-argument constructor leaves nothing usable here.
    binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
    binding.title.setText(activity.getString(R.string.watch_viewer_list));
    binding.backImage.setVisibility(View.VISIBLE);
    RecyclerBottomSheetFragmentChatUserAdapter recyclerBottomSheetFragmentChatUserAdapter = new RecyclerBottomSheetFragmentChatUserAdapter(activity, arrayList, blockList, streamingId);
    binding.recycler.setAdapter(recyclerBottomSheetFragmentChatUserAdapter);
    setFullDialog();
    click();
    return binding.getRoot();
  }

  void setFullDialog() {
    // getDialog returns null when the fragment is not shown as a dialog, and the expansion step is
    // then skipped.
    if (getDialog() == null) return;
    CommonStatic.dialogBottomExpanded(getDialog(), VideoFragment.screenHorizontal);
  }

  void click() {
    binding.backImage.setOnClickListener(v -> {
      dismiss();
    });
    binding.close.setOnClickListener(v -> {
      dismiss();
    });
  }

  @Override
  public void defaultMethod() {
    dismiss();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The identity check matters when an older sheet is destroyed after a newer one has taken the
    // static slot: without it, the newer sheet would be unregistered.
    if (defaultListener == this) defaultListener = null;
  }
}
