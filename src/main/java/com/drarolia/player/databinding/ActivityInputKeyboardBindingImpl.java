/*
 * Concrete binding for activity_input_keyboard. A static id-to-slot table lets mapBindings collect
 * the root and four views into a 5-slot array, and the constructor passes the typed slots up. With
 * no variables, dirtyFlags only marks a pending rebind, which executeBindings clears.
 */
package com.drarolia.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

public class ActivityInputKeyboardBindingImpl extends ActivityInputKeyboardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 holds the root, so the four ids take slots 1 to 4, giving the size 5 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profile, 1);
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.editor, 3);
        sViewsWithIds.put(R.id.send, 4);
    }

    public ActivityInputKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInputKeyboardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent's order is editor, hint, profile, send, which reads slots 3, 2, 1 and 4.
        // Changing the table without changing these indices would miscast a view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view so the library can find it again for
        // that view.
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept. Any id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so a pass only resets the flag under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
