/*
 * Placeholder view that inflates a message and a button and forwards button taps to a single
 * Listener; callers set the text and register the listener after construction.
 */
package com.drarolia.player.views.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarolia.player.R;
import com.drarolia.player.databinding.EmptyViewBinding;

public class EmptyView extends RelativeLayout implements View.OnClickListener {

    public interface Listener {
        void didSelected();
    }

    private EmptyViewBinding binding;
    private Listener listener;

    /**
     * Only this constructor exists, so the view is created in code rather than from layout XML.
     */
    public EmptyView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = EmptyViewBinding.bind(inflater.inflate(R.layout.empty_view, this, false));
        addView(binding.getRoot());
        binding.button.setCornerRadius(8);
        // Only taps on the button, not on the rest of the view, reach onClick.
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.didSelected();
        }
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }

    public void setButtonText(String text) {
        binding.button.setVisibility(VISIBLE);
        binding.button.setText(text);
    }

    /**
     * Overloads View.setOnClickListener by parameter type; a null listener makes button taps do
     * nothing.
     */
    public void setOnClickListener(Listener listener) {
        this.listener = listener;
    }
}
