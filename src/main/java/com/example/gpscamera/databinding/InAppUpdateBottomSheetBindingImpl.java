/*
 * Concrete binding for the in-app update bottom sheet, which declares no variables and no
 * observable fields. The constructor asks mapBindings for an array of 16 slots. Slot 0 holds the
 * root ConstraintLayout and slots 1 to 15 hold the views listed in sViewsWithIds; the constructor
 * casts these into the base constructor. mDirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without touching
 * any view.
 */
package com.example.gpscamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gpscamera.R;

public class InAppUpdateBottomSheetBindingImpl extends InAppUpdateBottomSheetBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.crossSheet goes to
        // slot 1, so bindings[1] becomes the ImageView crossSheet.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crossSheet, 1);
        sViewsWithIds.put(R.id.newVersionTxt, 2);
        sViewsWithIds.put(R.id.currentVersion, 3);
        sViewsWithIds.put(R.id.text1, 4);
        sViewsWithIds.put(R.id.llText2, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.llText3, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.llText4, 9);
        sViewsWithIds.put(R.id.text4, 10);
        sViewsWithIds.put(R.id.llText5, 11);
        sViewsWithIds.put(R.id.text5, 12);
        sViewsWithIds.put(R.id.llText6, 13);
        sViewsWithIds.put(R.id.text6, 14);
        sViewsWithIds.put(R.id.upgradeNow, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public InAppUpdateBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the root slot 0 plus the 15 ids mapped in sViewsWithIds; the array must be at
        // least that long for every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private InAppUpdateBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3 (currentVersion) is the second argument and slot 2 (newVersionTxt) is the eighth.
        // A swapped index hands a view to the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag then records this binding on the root view, so a later bind on the same view
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit, because there is only one
                // thing to mark dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no change
        // ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, because no view in this layout carries
            // a binding expression.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything needs binding until the first executeBindings()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
