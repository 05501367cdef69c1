/*
 * Finds the seventeen views of fragment_my_gift_item in one pass at construction: the ScrollView
 * root plus sixteen id-bearing children. It then hands the children to the parent constructor. The
 * id table fixes each view's slot in the array built by mapBindings, and the private constructor
 * casts the slots back to their view types. With no variables or observable fields, invalidation,
 * pending checks and execution only set or clear the dirty flag under the object's lock.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class FragmentMyGiftItemBindingImpl extends FragmentMyGiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 16. For example, title_text maps to 1, so bindings[1] is passed as
        // titleText, and notice_live_item_policy takes the last slot, 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.sub_title_text, 2);
        sViewsWithIds.put(R.id.total_amount_layout, 3);
        sViewsWithIds.put(R.id.total_amount_title, 4);
        sViewsWithIds.put(R.id.total_amount_text, 5);
        sViewsWithIds.put(R.id.question_image, 6);
        sViewsWithIds.put(R.id.question_text, 7);
        sViewsWithIds.put(R.id.middle_line, 8);
        sViewsWithIds.put(R.id.item_list_title, 9);
        sViewsWithIds.put(R.id.take_item_list_layout, 10);
        sViewsWithIds.put(R.id.send_list_image, 11);
        sViewsWithIds.put(R.id.transfer_cfxt_list_layout, 12);
        sViewsWithIds.put(R.id.transfer_cfxt_image, 13);
        sViewsWithIds.put(R.id.notice_line, 14);
        sViewsWithIds.put(R.id.notice_rate_text, 15);
        sViewsWithIds.put(R.id.notice_live_item_policy, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMyGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots: the root at index 0 and the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, which is why the slot
        // indices look unordered; itemListTitle comes first and is read from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the scheduled rebind run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one flag; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since this binding has no variables to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
