/*
 * Base activity that shows a layout chosen by the subclass, either through data binding or plain
 * setContentView. It binds ButterKnife and, when getContentView() returns a view, wraps it in an
 * EmptyLayout that switches between loading, content, error and empty states. onCreate fixes the
 * order: check the layout id, set the content, bind views, create the EmptyLayout, then call
 * initView and initData. Every state and info method forwards to the EmptyLayout and does nothing
 * when none was created.
 */
package com.quanoto.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.base.R;
import com.quanoto.base.view.EmptyLayout;

public abstract class LCEBaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Created only in initEmptyLayout when getContentView() is non-null; it stays null otherwise,
     * which turns all state methods into no-ops.
     */
    private EmptyLayout emptyLayout;

    /**
     * Set only when useDataBinding() returns true; otherwise it stays null.
     */
    protected VB binding;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId() is called again below, so it must return the same non-zero id on every
        // call.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException(
                    "You must return a right contentView layout resource Id");
        }
        if (useDataBinding()) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        } else {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView so the annotated views exist in the hierarchy.
        ButterKnife.bind(this);
        // Called after binding so getContentView() can return a bound view; null skips the
        // EmptyLayout entirely.
        if (getContentView() != null) {
            initEmptyLayout();
        }
        // These run last, so they can use binding, bound views and the state methods.
        initView();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Override to return true to inflate through DataBindingUtil and populate binding.
     */
    public boolean useDataBinding() {
        return false;
    }

    public void onDataEvent(EventMessage event) {
    }

    public abstract int getLayoutId();

    protected abstract View getContentView();

    public abstract void initView();

    public abstract void initData();

    /**
     * The null check keeps the first EmptyLayout if this is reached more than once.
     */
    private void initEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayout(this);
            emptyLayout.setView(getContentView());
        }
    }

    public void showLoadingState() {
        if (emptyLayout != null) {
            emptyLayout.showLoading();
        }
    }

    public void showContentState() {
        if (emptyLayout != null) {
            emptyLayout.hideAll();
        }
    }

    public void showErrorState() {
        if (emptyLayout != null) {
            emptyLayout.showError();
        }
    }

    public void showEmptyState() {
        if (emptyLayout != null) {
            emptyLayout.showEmpty();
        }
    }

    /**
     * 设置Empty_button的内容
     */
    public void setEmptyButtonText(String msg) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyBtnMsg(msg);
        }
    }

    /**
     * Replaces any error text and icon set through setErrorInfo with the net_state_error string
     * and ic_nonet icon, then shows the error state.
     */
    public void showNetErrorState() {
        if (emptyLayout != null) {
            setErrorInfo(getString(R.string.net_state_error), R.mipmap.ic_nonet);
            emptyLayout.showError();
        }
    }

    /**
     * Forwards both values to the EmptyLayout; ignored when none exists.
     */
    public void setLoadingInfo(String msg, int resId) {
        if (emptyLayout != null) {
            emptyLayout.setLoadingMessage(msg);
            emptyLayout.setLoadingIcon(resId);
        }
    }

    public void setEmptyInfo(String msg, int resId) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyMessage(msg);
            emptyLayout.setEmptyIcon(resId);
        }
    }

    public void setErrorInfo(String msg, int resId) {
        if (emptyLayout != null) {
            emptyLayout.setErrorMessage(msg);
            emptyLayout.setErrorIcon(resId);
        }
    }

    /**
     * Listeners are stored only once the EmptyLayout exists, so set them from initView or later
     * rather than before onCreate runs.
     */
    public void setOnEmptyClickListener(View.OnClickListener listener) {
        if (emptyLayout != null) {
            emptyLayout.setEmptyClickListener(listener);
        }
    }

    public void setOnErrorClickListener(View.OnClickListener listener) {
        if (emptyLayout != null) {
            emptyLayout.setErrorClickListener(listener);
        }
    }

}
