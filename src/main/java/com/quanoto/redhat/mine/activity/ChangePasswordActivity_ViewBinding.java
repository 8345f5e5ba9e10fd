/*
 * Connects ChangePasswordActivity's annotated callbacks to its views. The constructor looks up the
 * confirm button and the three password fields in the source view. It routes confirm clicks to
 * clickToChanged, and every text change in any of the fields to afterTextChanged. Each view and
 * listener it attaches is kept in a field, so unbind can detach exactly those instances and drop
 * the references. After unbind the binding cannot be used again.
 */
package com.quanoto.redhat.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  protected T target;

  private View confirmView;

  private View oldPasswordView;

  private TextWatcher oldPasswordWatcher;

  private View passwordView;

  private TextWatcher passwordWatcher;

  private View affirmPasswordView;

  private TextWatcher affirmPasswordWatcher;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the method if the layout lacks this id, so each
    // bound id must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'clickToChanged'");
    confirmView = view;
    // A debouncing listener filters rapid repeat taps, so one press does not run clickToChanged
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_old_pwd, "method 'afterTextChanged'");
    oldPasswordView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are required by
    // TextWatcher and left empty. The watcher is kept so unbind can remove this same instance.
    oldPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordWatcher);
    // The new-password field gets the same pattern. All three fields call one target method, which
    // re-checks every length together.
    view = Utils.findRequiredView(source, R.id.pass_word, "method 'afterTextChanged'");
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.affirm_word, "method 'afterTextChanged'");
    affirmPasswordView = view;
    affirmPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(affirmPasswordWatcher);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the view fields are nulled, so the views stop calling back into
    // the activity once unbind returns.
    confirmView.setOnClickListener(null);
    confirmView = null;
    ((TextView) oldPasswordView).removeTextChangedListener(oldPasswordWatcher);
    oldPasswordWatcher = null;
    oldPasswordView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    ((TextView) affirmPasswordView).removeTextChangedListener(affirmPasswordWatcher);
    affirmPasswordWatcher = null;
    affirmPasswordView = null;

    this.target = null;
  }
}
