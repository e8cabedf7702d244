/*
 * Inflates the subclass's data-binding layout in onCreateView. onViewCreated then registers with
 * EventBus when enabled and calls initFragment and setListener. onDestroyView unregisters, so
 * events reach the fragment only while its view exists, and registration repeats each time the
 * view is made again.
 */
package com.mark.base_module.base_class;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose layout is a data-binding layout, with an optional EventBus registration.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    protected B mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws on a second register of the same object, hence the isRegistered check.
        if (enabledEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFragment(savedInstanceState);
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (enabledEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initFragment(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract boolean enabledEventBus();
}
