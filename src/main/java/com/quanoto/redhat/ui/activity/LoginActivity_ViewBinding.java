/*
 * Connects a LoginActivity to the views under a source view: the constructor assigns each bound
 * field, attaches text watchers that forward afterTextChanged to the activity's three text
 * handlers, and attaches debounced click listeners that all forward to onClick. Each view that
 * gets a listener is kept in a private field next to its watcher, so unbind can detach exactly
 * those listeners and null the activity's fields. The constructor must run before the activity
 * touches its views, and unbind may run only once.
 */
package com.quanoto.redhat.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.redhat.R;
import com.view.CleanableEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind uses that to reject a second call.
   */
  protected T target;

  /**
   * Kept with userNameWatcher so unbind can remove this exact watcher; the password and check-code
   * views are paired with their watchers the same way.
   */
  private View userNameView;
  private TextWatcher userNameWatcher;
  private View passWordView;
  private TextWatcher passWordWatcher;
  private View hintOrShowView;
  private View ivCheckCodeView;
  private View checkCodeView;
  private TextWatcher checkCodeWatcher;
  private View loginView;
  private View forgetPasswordView;
  private View registView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup's description string names the field, and the method bound to the view where
    // there is one; ll_login and llCheckCode get no listener, so no view reference is kept for
    // them.
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'afterNameTextChanged'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", CleanableEditText.class);
    userNameView = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing. Once attached, every
    // text change, including setText called by the activity, reaches afterNameTextChanged.
    userNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(userNameWatcher);
    view = Utils.findRequiredView(source, R.id.pass_word, "field 'passWord' and method 'afterPassTextChanged'");
    target.passWord = Utils.castView(view, R.id.pass_word, "field 'passWord'", CleanableEditText.class);
    passWordView = view;
    passWordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPassTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passWordWatcher);
    view = Utils.findRequiredView(source, R.id.hint_or_show, "field 'hintOrShow' and method 'onClick'");
    target.hintOrShow = Utils.castView(view, R.id.hint_or_show, "field 'hintOrShow'", ImageView.class);
    hintOrShowView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks, then passes the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_code, "field 'ivCheckCode' and method 'onClick'");
    target.ivCheckCode = Utils.castView(view, R.id.iv_check_code, "field 'ivCheckCode'", ImageView.class);
    ivCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_check_code, "field 'et_check_code' and method 'afterCodeTextChanged'");
    target.et_check_code = Utils.castView(view, R.id.et_check_code, "field 'et_check_code'", EditText.class);
    checkCodeView = view;
    // Forwards every change to the check code; afterCodeTextChanged itself ignores them while no
    // code is required.
    checkCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterCodeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(checkCodeWatcher);
    target.llCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_check_code, "field 'llCheckCode'", LinearLayout.class);
    // login, forgetPassword and regist share the single onClick entry point with hintOrShow and
    // ivCheckCode.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onClick'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one ended by setting target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first, then each listener is removed from the view it
    // was added to.
    target.ll_login = null;
    target.userName = null;
    target.passWord = null;
    target.hintOrShow = null;
    target.ivCheckCode = null;
    target.et_check_code = null;
    target.llCheckCode = null;
    target.login = null;
    target.forgetPassword = null;
    target.regist = null;

    ((TextView) userNameView).removeTextChangedListener(userNameWatcher);
    // Watcher and view references are dropped only after the removal, which needs both of them.
    userNameWatcher = null;
    userNameView = null;
    ((TextView) passWordView).removeTextChangedListener(passWordWatcher);
    passWordWatcher = null;
    passWordView = null;
    hintOrShowView.setOnClickListener(null);
    hintOrShowView = null;
    ivCheckCodeView.setOnClickListener(null);
    ivCheckCodeView = null;
    ((TextView) checkCodeView).removeTextChangedListener(checkCodeWatcher);
    checkCodeWatcher = null;
    checkCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registView.setOnClickListener(null);
    registView = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
