/*
 * Connects ApkUpdateDialog's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view, assigns it to the target and routes both buttons' clicks to
 * target.onClick. It also reads the app name string. unbind undoes the view and listener links.
 */
package com.view;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;

public class ApkUpdateDialog_ViewBinding<T extends ApkUpdateDialog> implements Unbinder {
  protected T target;

  private View viewNegativeBtn;

  private View viewPositiveBtn;

  @UiThread
  public ApkUpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and names the field in the
    // message, so a layout without these ids fails at bind time.
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'mPositiveBtn' and method 'onClick'");
    target.mPositiveBtn = Utils.castView(view, R.id.positive_btn, "field 'mPositiveBtn'", TextView.class);
    viewPositiveBtn = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'mNegativeBtn' and method 'onClick'");
    target.mNegativeBtn = Utils.castView(view, R.id.negative_btn, "field 'mNegativeBtn'", ImageView.class);
    viewNegativeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Resources res = source.getResources();
    target.appName = res.getString(com.quanoto.base.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws. Clearing the listeners removes the views' references to
    // the target, and nulling the fields drops the target's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info = null;
    target.mPositiveBtn = null;
    target.mNegativeBtn = null;

    viewPositiveBtn.setOnClickListener(null);
    viewPositiveBtn = null;
    viewNegativeBtn.setOnClickListener(null);
    viewNegativeBtn = null;

    this.target = null;
  }
}
