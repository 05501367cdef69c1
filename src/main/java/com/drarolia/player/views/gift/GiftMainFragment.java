/*
 * Bottom sheet for sending a gift to one user, with a pager whose pages 0 and 1 match the CFX and
 * CFXT tab buttons; swipes and button taps both go through didSelectTab to highlight the active
 * tab. onClickSend opens GiftReceiptActivity with the recipient attached, and when that screen
 * returns RESULT_OK the listener hears finished(true) and the sheet closes.
 */
package com.drarolia.player.views.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.drarolia.player.R;
import com.drarolia.player.constant.Coin;
import com.drarolia.player.databinding.FragmentGiftBinding;
import com.drarolia.player.views.commom.basic.BasicBottomSheetFragment70;

public class GiftMainFragment extends BasicBottomSheetFragment70 implements IGiftOnClickListener {

    public interface Listener {
        void finished(boolean hasSend);
        void doMoveToSettings();
    }

    private FragmentGiftBinding binding;
    private Listener listener;

    /**
     * Recipient attached to every outgoing gift; it is null when the sheet is built through the
     * no-argument constructor, which makes the sheet dismiss itself.
     */
    private final IGiftUser user;

    /** For the system's restore only: without its recipient and listener, the sheet closes. */
    public GiftMainFragment() {
        this(null, null);
    }

    public GiftMainFragment(IGiftUser user, Listener listener) {
        this.user = user;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without a recipient there is nothing to send, so the sheet dismisses and returns no
        // view.
        if (user == null) {
            dismiss();
            return null;
        }
        binding = FragmentGiftBinding.inflate(inflater);

        binding.viewPager.setAdapter(new GiftMainFragmentAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        binding.btnCfx.setOnClickListener(this);
        binding.btnCfxt.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.background.setOnClickListener(this);
        binding.container.setOnClickListener(this);

        // The first tab is highlighted up front because the pager starts on page 0.
        didSelectTab(Coin.CFX);

        // Consumes the back key on the root and exits through close, so the keyboard is hidden
        // first.
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                close();
                return true;
            } else {
                return false;
            }
        });

        return binding.getRoot();
    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Coin coin = Coin.getInstance(position);
            didSelectTab(coin);
        }
    };

    @Override
    public void onClick(View v) {
        // Taps on background and container also arrive here, match no id, and so do nothing.
        final int id = v.getId();
        if(id == R.id.btn_cfx) {
            binding.viewPager.setCurrentItem(0, true);
            didSelectTab(Coin.CFX);
        } else if(id == R.id.btn_cfxt) {
            binding.viewPager.setCurrentItem(1, true);
            didSelectTab(Coin.CFXT);
        } else if(id == R.id.btn_close) {
            close();
        }
    }

    public void didSelectTab(Coin coin) {
        // Both tabs are reset to gray before the chosen one turns accent, so exactly one stays
        // highlighted for CFX or CFXT.
        binding.btnCfx.setTextColor(ContextCompat.getColor(mActivity, R.color.draroliaFontGray));
        binding.btnCfxt.setTextColor(ContextCompat.getColor(mActivity, R.color.draroliaFontGray));
        switch (coin) {
            case CFX:
                binding.btnCfx.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                break;
            case CFXT:
                binding.btnCfxt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                break;
        }
    }

    @Override
    protected void close() {
        // The keyboard is hidden before dismissal so it does not outlive the sheet.
        hideKeyboardAll();
        dismiss();
    }

    @Override
    public void onClickSend(IGiftViewModel giftViewModel) {
        Intent intent = new Intent(mActivity, GiftReceiptActivity.class);
        // Stamps the recipient onto the gift before it is put in the intent under "data".
        giftViewModel.setTo(this.user);
        intent.putExtra("data", giftViewModel);
        startActivity(intent, mConfirmActivityLauncher);
    }

    /**
     * Registered as a field initializer, meeting the AndroidX rule that result launchers be
     * registered before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> mConfirmActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    // Any other result, such as a cancelled receipt, leaves the sheet open.
                    if(listener != null) listener.finished(true);
                    close();
                }
            });

    @Override
    public void onClickMoveToSetting() {
        close();
        if (listener != null) {
            listener.doMoveToSettings();
        }
    }
}
