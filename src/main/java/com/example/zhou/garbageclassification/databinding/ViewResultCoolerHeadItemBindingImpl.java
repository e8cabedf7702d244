/*
 * Concrete binding for the cooler result header row. mapBindings collects the LinearLayout root in
 * slot 0 and the app_name text view in slot 1, and the private constructor passes slot 1 up as the
 * base class's appName field. With no variables or expressions, the flag cycle only marks and
 * clears 0x1.
 */
package com.example.zhou.garbageclassification.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.zhou.garbageclassification.R;

/**
 * Binding for the result header row whose text view the caller fills. It has no variables and no
 * expressions to evaluate.
 */
public class ViewResultCoolerHeadItemBindingImpl extends ViewResultCoolerHeadItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the array size passed to mapBindings is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_name, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ViewResultCoolerHeadItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root plus app_name; mapping an id to a higher slot needs a larger size
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewResultCoolerHeadItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped, then setRootTag records this binding on the root view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set until the first executeBindings, so hasPendingBindings reports true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there are no changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flag under the lock; appName keeps whatever text the caller set, since
        // rebinding never writes it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
