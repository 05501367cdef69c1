/*
 * Abstract fragment base for video players offering three one-button notice dialogs, for a failed
 * load, a network error and a Wi-Fi-only setting, all built by one private helper.
 */
package com.drarolia.player.views.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarolia.player.Dialog.DialogDefaultOne2;
import com.drarolia.player.R;
import com.drarolia.player.views.commom.basic.BasicFragment;

public abstract class IVideoPlayer extends BasicFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Adds nothing; returns whatever BasicFragment creates.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private void showDialog(String primary, String secondary, View.OnClickListener listener){
        DialogDefaultOne2 dialog = new DialogDefaultOne2(mContext);

        TextView primaryText = dialog.findViewById(R.id.dialog_default_one2_text);
        TextView secondaryText = dialog.findViewById(R.id.dialog_default_one2_second_text);
        TextView confirm = dialog.findViewById(R.id.dialog_default_one2_confirm);
        primaryText.setText(primary);
        // A null secondary text hides that line entirely, as the network and Wi-Fi dialogs do.
        if (secondary != null){
            secondaryText.setText(secondary);
        }else{
            secondaryText.setVisibility(View.GONE);
        }

        dialog.show();

        // Tapping confirm closes the dialog first, then calls the listener with a null view, so
        // listeners must not use their view argument.
        confirm.setOnClickListener(v -> {
            dialog.cancel();
            listener.onClick(null);
        });
    }

    /**
     * The only dialog with both lines: the load failure message and a suggestion to pick another
     * video.
     */
    protected void showFailedLoadDialog(View.OnClickListener listener){
        showDialog(getString(R.string.can_not_load_video), getString(R.string.please_another_video), listener);
    }

    protected void showNetworkErrorDialog(View.OnClickListener listener){
        showDialog(getString(R.string.network_error_detail), null, listener);
    }

    protected void showWifiOnlyDialog(View.OnClickListener listener){
        showDialog(getString(R.string.only_wifi_moment_streaming_settings), null, listener);
    }
}
