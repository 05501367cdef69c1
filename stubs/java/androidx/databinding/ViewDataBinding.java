// Stand-in for the androidx data-binding runtime (databinding-runtime, not served): the base class of the
// project's bindings, with the members they call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds a layout's root and the views its subclass binds. A subclass marks itself dirty and asks for a
 * rebind; the rebind runs executeBindings at once.
 */
public abstract class ViewDataBinding {
    /** Prefix of the tag that places a view in the slot its number names. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Binding of each root view, as setRootTag records it. Weak, so neither keeps the other alive. */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Inflates the layout and returns its binding, through DataBindingUtil. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** Returns the binding of an inflated layout's root view. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the tree under root and returns its views by slot: the root in slot 0, a view tagged
     * "binding_N" in slot N, and a view whose id viewsWithIds lists in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Returns the binding recorded on a root view, or null. */
    static ViewDataBinding getBinding(View root) {
        WeakReference<ViewDataBinding> binding = sRootBindings.get(root);
        return binding == null ? null : binding.get();
    }

    /** Records this binding on its root view, so a later bind of that view returns it. */
    protected void setRootTag(View view) {
        sRootBindings.put(view, new WeakReference<>(this));
    }

    /** Runs the pending bindings now (the runtime would wait for the next frame). */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Layouts bound inside another layout's tree; none of this app's layouts has one. */
    protected static class IncludedLayouts {
    }
}
