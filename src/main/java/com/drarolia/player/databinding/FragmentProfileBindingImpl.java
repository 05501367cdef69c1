/*
 * Binds the profile fragment layout's views to typed fields without evaluating any data
 * expressions. The static id table gives each view id a slot in the array that mapBindings fills
 * from the inflated tree. The private constructor hands those slots, cast to their view types, to
 * the superclass. After that the binding keeps one dirty flag: invalidateAll sets it and asks for
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. Nothing
 * here stores a variable or watches an observable, so setVariable and onFieldChange change no
 * state.
 */
package com.drarolia.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarolia.player.R;

/**
 * The view fields it fills are declared in FragmentProfileBinding; this class adds only the slot
 * table and the dirty-flag bookkeeping.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, valued by slot index in the bindings array; it is filled once when the
     * class loads and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 97 with no gaps or repeats, and slot 0 is left for the root view,
        // which is why the array size passed to mapBindings is 98. Each slot number must match the
        // index the constructor reads for that view, or the cast there gets the wrong view or
        // throws. Example: profile_scroll goes to slot 1, and the constructor reads bindings[1] as
        // the ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_scroll, 1);
        sViewsWithIds.put(R.id.profile_linear, 2);
        sViewsWithIds.put(R.id.profile_thumb_image, 3);
        sViewsWithIds.put(R.id.profile_name_relative, 4);
        sViewsWithIds.put(R.id.flixer_profile_name_icon, 5);
        sViewsWithIds.put(R.id.profile_name_text, 6);
        sViewsWithIds.put(R.id.profile_small_name_layout, 7);
        sViewsWithIds.put(R.id.flixer_profile_icon, 8);
        sViewsWithIds.put(R.id.profile_small_name_text, 9);
        sViewsWithIds.put(R.id.profile_sign_linear, 10);
        sViewsWithIds.put(R.id.profile_sign_in_text, 11);
        sViewsWithIds.put(R.id.profile_kyc_verification, 12);
        sViewsWithIds.put(R.id.profile_phone_verification, 13);
        sViewsWithIds.put(R.id.profile_wallet_layout, 14);
        sViewsWithIds.put(R.id.profile_wallet_drarolia_button, 15);
        sViewsWithIds.put(R.id.title_center_view, 16);
        sViewsWithIds.put(R.id.profile_wallet_personal_button, 17);
        sViewsWithIds.put(R.id.layout_center_view, 18);
        sViewsWithIds.put(R.id.profile_wallet_none_text, 19);
        sViewsWithIds.put(R.id.profile_wallet_error_text, 20);
        sViewsWithIds.put(R.id.profile_wallet_no_exist_text, 21);
        sViewsWithIds.put(R.id.profile_wallet_amount_layout, 22);
        sViewsWithIds.put(R.id.profile_wallet_first_symbol, 23);
        sViewsWithIds.put(R.id.profile_wallet_first_text, 24);
        sViewsWithIds.put(R.id.profile_wallet_first_unit, 25);
        sViewsWithIds.put(R.id.profile_wallet_second_symbol, 26);
        sViewsWithIds.put(R.id.profile_wallet_second_text, 27);
        sViewsWithIds.put(R.id.profile_wallet_second_unit, 28);
        sViewsWithIds.put(R.id.profile_none_menu_layout, 29);
        sViewsWithIds.put(R.id.profile_menu_none_first_layout, 30);
        sViewsWithIds.put(R.id.profile_menu_none_wallet_layout, 31);
        sViewsWithIds.put(R.id.profile_menu_none_item_layout, 32);
        sViewsWithIds.put(R.id.profile_menu_none_create_channel_layout, 33);
        sViewsWithIds.put(R.id.profile_menu_none_flixer_layout, 34);
        sViewsWithIds.put(R.id.profile_menu_none_second_layout, 35);
        sViewsWithIds.put(R.id.profile_menu_none_storage_layout, 36);
        sViewsWithIds.put(R.id.profile_menu_none_storage_image, 37);
        sViewsWithIds.put(R.id.profile_menu_none_storage_text, 38);
        sViewsWithIds.put(R.id.profile_menu_none_account_layout, 39);
        sViewsWithIds.put(R.id.profile_menu_none_setting_layout, 40);
        sViewsWithIds.put(R.id.profile_menu_none_contact_layout, 41);
        sViewsWithIds.put(R.id.profile_menu_none_third_layout, 42);
        sViewsWithIds.put(R.id.profile_menu_none_service_info_layout, 43);
        sViewsWithIds.put(R.id.profile_exist_menu_layout, 44);
        sViewsWithIds.put(R.id.profile_menu_first_layout, 45);
        sViewsWithIds.put(R.id.profile_menu_wallet_layout, 46);
        sViewsWithIds.put(R.id.profile_menu_item_layout, 47);
        sViewsWithIds.put(R.id.profile_menu_my_channel_layout, 48);
        sViewsWithIds.put(R.id.profile_menu_manage_layout, 49);
        sViewsWithIds.put(R.id.profile_menu_second_layout, 50);
        sViewsWithIds.put(R.id.profile_menu_storage_layout, 51);
        sViewsWithIds.put(R.id.profile_menu_storage_image, 52);
        sViewsWithIds.put(R.id.profile_menu_storage_text, 53);
        sViewsWithIds.put(R.id.profile_menu_flixer_layout, 54);
        sViewsWithIds.put(R.id.profile_menu_account_layout, 55);
        sViewsWithIds.put(R.id.profile_menu_setting_layout, 56);
        sViewsWithIds.put(R.id.profile_menu_third_layout, 57);
        sViewsWithIds.put(R.id.profile_menu_contact_layout, 58);
        sViewsWithIds.put(R.id.profile_menu_service_info_layout, 59);
        sViewsWithIds.put(R.id.profile_non_item_none_menu_layout, 60);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_first_layout, 61);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_wallet_layout, 62);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_create_channel_layout, 63);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_flixer_layout, 64);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_storage_layout, 65);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_storage_image, 66);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_storage_text, 67);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_second_layout, 68);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_account_layout, 69);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_setting_layout, 70);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_contact_layout, 71);
        sViewsWithIds.put(R.id.profile_non_item_menu_none_service_info_layout, 72);
        sViewsWithIds.put(R.id.profile_non_item_exist_menu_layout, 73);
        sViewsWithIds.put(R.id.profile_non_item_menu_first_layout, 74);
        sViewsWithIds.put(R.id.profile_non_item_menu_wallet_layout, 75);
        sViewsWithIds.put(R.id.profile_non_item_menu_my_channel_layout, 76);
        sViewsWithIds.put(R.id.profile_non_item_menu_manage_layout, 77);
        sViewsWithIds.put(R.id.profile_non_item_menu_storage_layout, 78);
        sViewsWithIds.put(R.id.profile_non_item_menu_storage_image, 79);
        sViewsWithIds.put(R.id.profile_non_item_menu_storage_text, 80);
        sViewsWithIds.put(R.id.profile_non_item_menu_second_layout, 81);
        sViewsWithIds.put(R.id.profile_non_item_menu_flixer_layout, 82);
        sViewsWithIds.put(R.id.profile_non_item_menu_account_layout, 83);
        sViewsWithIds.put(R.id.profile_non_item_menu_setting_layout, 84);
        sViewsWithIds.put(R.id.profile_non_item_menu_contact_layout, 85);
        sViewsWithIds.put(R.id.profile_non_item_menu_third_layout, 86);
        sViewsWithIds.put(R.id.profile_non_item_menu_service_info_layout, 87);
        sViewsWithIds.put(R.id.profile_new_notice_text, 88);
        sViewsWithIds.put(R.id.profile_notice_view_all, 89);
        sViewsWithIds.put(R.id.profile_notice_arrow_image, 90);
        sViewsWithIds.put(R.id.profile_notice_layout, 91);
        sViewsWithIds.put(R.id.profile_notice_image, 92);
        sViewsWithIds.put(R.id.profile_notice_text, 93);
        sViewsWithIds.put(R.id.profile_event_layout, 94);
        sViewsWithIds.put(R.id.profile_event_viewpager, 95);
        sViewsWithIds.put(R.id.profile_event_index_text, 96);
        sViewsWithIds.put(R.id.profile_event_dot_layout, 97);
    }
    /**
     * Bit 0x1 means the bindings need executing. The starting value -1L has every bit set, so the
     * object counts as dirty even before the constructor narrows it to 0x1 through invalidateAll.
     * It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used with an already inflated root. mapBindings walks root once and puts each view whose id
     * is in sViewsWithIds into its slot, with the root ending up in slot 0. The private
     * constructor then takes the resulting array.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 98 is the slot count, one more than the highest index in sViewsWithIds; raising a slot
        // number above 97 without raising this count would leave the array too small.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed, then casts each slot to the
     * type expected in that position. Arguments go by position, so their order must follow the
     * superclass constructor's parameter list. Slots 18 and 16 are plain Views, and bindings[0],
     * the root, is the SwipeRefreshLayout.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.TextView) bindings[96]
            , (android.widget.RelativeLayout) bindings[94]
            , (androidx.viewpager2.widget.ViewPager2) bindings[95]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[88]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[16]
            );
        // The root is the SwipeRefreshLayout in slot 0; clearing its tag removes the binding tag
        // the inflated layout put on it.
        this.profileSwipeRefresh.setTag(null);
        // Attaches this binding to root, so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        // Leaves the flag at 0x1 and requests the first executeBindings pass, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then requestRebind asks for an executeBindings pass. Calling
     * it again before that pass only sets the same bit again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Example: just after construction the flag is 0x1
     * and this returns true; after executeBindings it is 0 and this returns false. The flag is
     * read under the same lock that invalidateAll and executeBindings write it under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any variableId and ignores variable, since nothing in this class stores
     * it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0 no observable is registered, so no field change
     * can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag, because there are no expressions here to evaluate. Doing it
     * under the lock keeps hasPendingBindings consistent with invalidateAll calls from other
     * threads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
