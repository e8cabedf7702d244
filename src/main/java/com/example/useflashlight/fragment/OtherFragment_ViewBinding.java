/*
 * For each tile the constructor does three steps in the same order: look the view up by id, cast
 * it into the fragment's field, and give it a click listener. It runs on the UI thread after the
 * layout has been inflated. unbind undoes these steps and can be called only once.
 */
package com.example.useflashlight.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.useflashlight.R;

/**
 * Binds OtherFragment's six tiles and routes their clicks to onTileClick. It keeps its own reference to
 * each view so unbind can detach the listeners.
 */
public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  /**
   * Kept apart from the fragment's fields because unbind sets those to null first and still needs
   * the views afterwards to remove their listeners.
   */
  private View nightCameraView;

  private View sosView;

  private View screenColorView;

  private View neonView;

  private View warningLightView;

  private View policeLightView;

  @UiThread
  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without any one tile fails here
    // rather than on a later click. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_ysxj, "field 'll_night_camera' and method 'onTileClick'");
    target.ll_night_camera = Utils.castView(view, R.id.ll_ysxj, "field 'll_night_camera'", LinearLayout.class);
    nightCameraView = view;
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, and onTileClick tells the tiles apart by its id.
        target.onTileClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sos, "field 'll_sos' and method 'onTileClick'");
    target.ll_sos = Utils.castView(view, R.id.ll_sos, "field 'll_sos'", LinearLayout.class);
    sosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTileClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ygp, "field 'll_screen_colorlight' and method 'onTileClick'");
    target.ll_screen_colorlight = Utils.castView(view, R.id.ll_ygp, "field 'll_screen_colorlight'", LinearLayout.class);
    screenColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTileClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nhd, "field 'll_neon' and method 'onTileClick'");
    target.ll_neon = Utils.castView(view, R.id.ll_nhd, "field 'll_neon'", LinearLayout.class);
    neonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTileClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgd, "field 'll_warninglight' and method 'onTileClick'");
    target.ll_warninglight = Utils.castView(view, R.id.ll_jgd, "field 'll_warninglight'", LinearLayout.class);
    warningLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTileClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jbd, "field 'll_policelight' and method 'onTileClick'");
    target.ll_policelight = Utils.castView(view, R.id.ll_jbd, "field 'll_policelight'", LinearLayout.class);
    policeLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTileClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listener removal below relies on this binding's
    // own view references.
    target.ll_night_camera = null;
    target.ll_sos = null;
    target.ll_screen_colorlight = null;
    target.ll_neon = null;
    target.ll_warninglight = null;
    target.ll_policelight = null;

    // Removing each listener drops the anonymous class, and with it the captured target, from the
    // view.
    nightCameraView.setOnClickListener(null);
    nightCameraView = null;
    sosView.setOnClickListener(null);
    sosView = null;
    screenColorView.setOnClickListener(null);
    screenColorView = null;
    neonView.setOnClickListener(null);
    neonView = null;
    warningLightView.setOnClickListener(null);
    warningLightView = null;
    policeLightView.setOnClickListener(null);
    policeLightView = null;
  }
}
