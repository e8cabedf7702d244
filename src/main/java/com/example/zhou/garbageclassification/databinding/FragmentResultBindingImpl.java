/*
 * Concrete binding for the result layout. mapBindings fills a two-slot array, with the
 * NestedScrollView root at 0 and the container at 1, and the private constructor hands slot 1 to
 * the base class. invalidateAll and executeBindings form a dirty-flag cycle that has no view
 * updates to make.
 */
package com.example.zhou.garbageclassification.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.R;

/**
 * Binding for the result layout: a NestedScrollView root around the row container. It has no
 * expressions to evaluate.
 */
public class FragmentResultBindingImpl extends FragmentResultBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the array size passed to mapBindings is 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llt_content_container, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootNestedScrollView;

    public FragmentResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 must stay one more than the largest slot in sViewsWithIds, which here is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching an onFieldChange that reports nothing.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootNestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the marker tag from the root before setRootTag ties this binding to it.
        this.rootNestedScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single flag 0x2.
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
        // Returns true only for the resultFragment id. The value is cast, so passing a
        // non-ResultFragment object under that id throws ClassCastException.
        if (BR.resultFragment == variableId) {
            setResultFragment((com.demo.junkcleaner.view.fragment.ResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultFragment(@Nullable com.demo.junkcleaner.view.fragment.ResultFragment ResultFragment) {
        // Only stored: no expression of this layout reads it.
        this.mResultFragment = ResultFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags inside the lock; with no expressions, nothing follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
