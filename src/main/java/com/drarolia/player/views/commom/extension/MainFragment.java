/*
 * Fragment base giving subclasses three KYC navigation steps: showing the rejection bottom sheet,
 * or launching the start or in-progress KYC screens from the host activity; its click and close
 * handlers do nothing.
 */
package com.drarolia.player.views.commom.extension;

import android.content.Intent;
import android.view.View;

import com.drarolia.player.Activity.KycProcessingActivity;
import com.drarolia.player.Activity.StartKycActivity;
import com.drarolia.player.views.commom.basic.BasicFragment;
import com.drarolia.player.views.dialog.KycRejectedDialog;

public class MainFragment extends BasicFragment {

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void close() {
    }

    protected void doShowRejectedKYCDialog() {
        KycRejectedDialog frag = new KycRejectedDialog();
        // A fragment's tag is null until it is added, so the sheet is shown without a tag.
        frag.show(mFragmentManager, frag.getTag());
    }

    protected void doStartKycApplication() {
        Intent intent = new Intent(mActivity, StartKycActivity.class);
        mActivity.startActivity(intent);
    }

    protected void doStartKycProcessingView() {
        Intent intent = new Intent(mActivity, KycProcessingActivity.class);
        mActivity.startActivity(intent);
    }
}
