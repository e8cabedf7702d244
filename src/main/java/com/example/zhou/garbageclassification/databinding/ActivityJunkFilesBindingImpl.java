/*
 * Binds the junk-files activity layout and wires its clean view's click to the activity's clean
 * method. Setting the activity marks bit 0x1 dirty and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, and when bit 0x1 or 0x2 is set it re-points one
 * cached listener at the current activity and installs it. That listener is reused across rebinds.
 */
package com.example.zhou.garbageclassification.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

public class ActivityJunkFilesBindingImpl extends ActivityJunkFilesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 come from this table; slots 0 and 1 are not listed, and they hold the two
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.rlt_clean_view, 4);
        sViewsWithIds.put(R.id.clean_progress_view, 5);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.sv_cache, 7);
        sViewsWithIds.put(R.id.llt_type_container, 8);
        sViewsWithIds.put(R.id.llt_resul_container, 9);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mJunkFilesActivityCleanAndroidViewViewOnClickListener;

    public ActivityJunkFilesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the eight mapped ids plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityJunkFilesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.demo.junkcleaner.view.widget.CleanProgressView) bindings[5]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        this.clean.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Forces a first pass so the click listener is set even before any activity is given; with
        // no activity it is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and bit 0x1 for a new activity; executeBindings
                // treats both alike through the mask 0x3.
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
        // Any other id returns false and changes nothing.
        if (BR.junkFilesActivity == variableId) {
            setJunkFilesActivity((com.demo.junkcleaner.view.activity.JunkFilesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJunkFilesActivity(@Nullable com.demo.junkcleaner.view.activity.JunkFilesActivity JunkFilesActivity) {
        this.mJunkFilesActivity = JunkFilesActivity;
        synchronized(this) {
            // The bit must be set before requestRebind; otherwise the scheduled pass would see no
            // dirty bit and skip the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.junkFilesActivity);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.demo.junkcleaner.view.activity.JunkFilesActivity junkFilesActivity = mJunkFilesActivity;
        android.view.View.OnClickListener junkFilesActivityCleanAndroidViewViewOnClickListener = null;

        // Example: after setJunkFilesActivity the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is rebuilt. With a null activity the local stays null and the clean view's
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                // The cached OnClickListenerImpl is created once and then re-pointed; setValue
                // returns it, or null when the activity is null.
                if (junkFilesActivity != null) {
                    // read junkFilesActivity::clean
                    junkFilesActivityCleanAndroidViewViewOnClickListener = (((mJunkFilesActivityCleanAndroidViewViewOnClickListener == null) ? (mJunkFilesActivityCleanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mJunkFilesActivityCleanAndroidViewViewOnClickListener).setValue(junkFilesActivity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clean.setOnClickListener(junkFilesActivityCleanAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.demo.junkcleaner.view.activity.JunkFilesActivity value;
        public OnClickListenerImpl setValue(com.demo.junkcleaner.view.activity.JunkFilesActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever activity setValue last stored.
            this.value.clean(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
