/*
 * Binds the app-management activity layout. A static table maps three view ids to slots in a
 * four-slot array, and the constructor casts the tab layout, pager, toolbar and root coordinator
 * layout out of that array. The dirty-flag methods track whether a rebind is pending. No view here
 * reads a bound variable, so executeBindings only clears the flags.
 */
package com.example.zhou.garbageclassification.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

public class ActivityAppManageBindingImpl extends ActivityAppManageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, and the ids get slots 1 to 3, which the private
        // constructor reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.app_manage_tab, 2);
        sViewsWithIds.put(R.id.app_manage_vp, 3);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootCoordinatorLayout;

    public ActivityAppManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAppManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootCoordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; it keeps hasPendingBindings true until executeBindings
                // resets the flags.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.app_manage_activity == variableId) {
            setAppManageActivity((com.demo.junkcleaner.view.activity.AppManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppManageActivity(@Nullable com.demo.junkcleaner.view.activity.AppManageActivity AppManageActivity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mAppManageActivity = AppManageActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, but no view depends on them, so nothing
            // else happens.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
