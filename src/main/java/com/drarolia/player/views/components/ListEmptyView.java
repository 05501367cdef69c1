/*
 * Empty-list placeholder holding a title and an optional subtitle; each of the three constructors
 * inflates the same layout, so it works from code and from XML. The subtitle starts hidden and is
 * shown only once text is set.
 */
package com.drarolia.player.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarolia.player.R;
import com.drarolia.player.databinding.ListEmptyViewBinding;

public class ListEmptyView extends LinearLayout {

    private ListEmptyViewBinding binding;

    public ListEmptyView(Context context) {
        super(context);
        initViews();
    }

    public ListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added, so the layout root becomes this view's
        // only child.
        binding = ListEmptyViewBinding.bind(inflater.inflate(R.layout.list_empty_view, this, false));
        binding.subTitle.setVisibility(GONE);
        addView(binding.getRoot());
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setSubTitle(String subTitle) {
        // Null hides the subtitle; any other string, including an empty one, shows it.
        if(subTitle == null) {
            binding.subTitle.setVisibility(GONE);
            return;
        }
        binding.subTitle.setVisibility(VISIBLE);
        binding.subTitle.setText(subTitle);
    }

    public void setTitle(int titleId) {
        binding.title.setText(titleId);
    }

    /**
     * Unlike the String version, the resource version always shows the subtitle, since an int id
     * has no null case.
     */
    public void setSubTitle(int subTitleId) {
        binding.subTitle.setVisibility(VISIBLE);
        binding.subTitle.setText(subTitleId);
    }

    /**
     * A null subTitle hides the subtitle.
     */
    public void setText(String title, String subTitle) {
        setTitle(title);
        setSubTitle(subTitle);
    }

    public void setText(int titleId, int subTitleId) {
        setTitle(titleId);
        setSubTitle(subTitleId);
    }

}
