package com.demo.junkcleaner.util;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;

/**
 * Design-library helpers.
 */
public class DesignUtil {

    /**
     * Stops (forbid) or allows dragging the app bar by touch. The behavior exists once the
     * CoordinatorLayout has laid it out, so before that this waits for the layout.
     */
    public static void forbidAppBarScroll(final AppBarLayout appBar, final boolean forbid) {
        if (ViewCompat.isLaidOut(appBar)) {
            setAppBarDragCallback(appBar, forbid);
        } else {
            appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setAppBarDragCallback(appBar, forbid);
                }
            });
        }
    }

    private static void setAppBarDragCallback(AppBarLayout appBar, final boolean forbid) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return !forbid;
            }
        });
    }
}
