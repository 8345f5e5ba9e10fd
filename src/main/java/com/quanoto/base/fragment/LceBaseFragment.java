/*
 * Fragment counterpart of the activity base class that inflates its layout once and keeps it in
 * rootView. When the fragment's view is created again, it returns the same tree. ButterKnife is
 * bound on every onCreateView and unbound in onDestroyView. EmptyLayout setup is tried in both
 * onCreateView and onActivityCreated; the null guard keeps whichever is created first.
 * onActivityCreated then calls initView and initData each time it runs. The state methods forward
 * to the EmptyLayout and do nothing when there is none.
 */
package com.quanoto.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.base.R;
import com.quanoto.base.view.EmptyLayout;

public abstract class LceBaseFragment<VB extends ViewDataBinding> extends Fragment {
    /**
     * Not cleared in onDestroyView, so the same view tree is handed back across view recreations.
     */
    public View rootView;

    /**
     * Set only when useDataBinding() is true, and only on the first inflation.
     */
    protected VB binding;

    private EmptyLayout emptyLayout;

    /**
     * Replaced on each onCreateView; onDestroyView relies on it having been set there.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtils.d("onCreateView  has created");
        //若rootView已经创建，就复用rootView

        if (rootView == null) {
            if (useDataBinding()) {
                // attachToParent is false because the fragment manager adds the returned view to
                // the container itself.
                binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
                rootView = binding.getRoot();
            } else {
                rootView = inflater.inflate(getLayoutId(), null);
            }
            // Bind after inflation so the annotated fields point into rootView.
            unbinder = ButterKnife.bind(this, rootView);
            if (getContentView() != null) {
                initEmptyLayout();
            }

        } else {
            // A reused view may still be attached to its previous container, and Android throws
            // IllegalStateException when a view that already has a parent is added again, so it is
            // detached first.
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            // onDestroyView unbound the views; bind the reused view again.
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tried again here: if an EmptyLayout already exists, the guard keeps it; otherwise one is
        // created if getContentView() now returns a view.
        if (getContentView() != null) {
            initEmptyLayout();
        }
        // Runs each time the activity is created for this fragment, even when rootView is reused,
        // so these must tolerate repeated calls on the same views.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields while rootView itself is kept; the next onCreateView binds
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isLazyLoad() {
        return false;
    }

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
     * Uses getContext(), so it must run while the fragment is attached; the first EmptyLayout
     * lasts for the fragment's lifetime.
     */
    private void initEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = new EmptyLayout(getContext());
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

    public void showNetErrorState() {
        if (emptyLayout != null) {
            // getString needs the fragment attached; this overwrites earlier error text and icon
            // before showing the error state.
            setErrorInfo(getString(R.string.net_state_error), R.mipmap.ic_nonet);
            emptyLayout.showError();
        }
    }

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
     * Has effect only after the EmptyLayout exists, from onCreateView or initView onward.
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
