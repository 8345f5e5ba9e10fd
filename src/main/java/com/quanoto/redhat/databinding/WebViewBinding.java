/*
 * Exposes the views of fragment_webview by id: a CommonTitleView, the web_wraper LinearLayout, a
 * WebView and a ProgressBar, with the root LinearLayout kept private. With no variables and no
 * observed fields, the binding tracks only one dirty bit that a pass clears, and setVariable and
 * onFieldChange always return false.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quanoto.redhat.R;
import com.view.CommonTitleView;

public class WebViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 4 follow these entries; index 0 is the root, which gives the five slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.web_wraper, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    /**
     * Public final fields for direct caller access; the binding never sets values on them.
     */
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final CommonTitleView titleView;
    public final WebView webView;
    public final LinearLayout webWrapper;
    private long dirtyFlags;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast reads the index assigned above; for example, progress_bar at 4 is read from
        // bindings[4], so changing one side alone breaks the cast.
        this.progressBar = (ProgressBar) bindings[4];
        this.titleView = (CommonTitleView) bindings[1];
        this.webView = (WebView) bindings[3];
        this.webWrapper = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, because nothing finer is tracked.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock is the whole pass; no view receives a value.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WebViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_webview, null, false), bindingComponent);
    }

    public static WebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_webview passes; any other view throws with its tag.
        if ("layout/fragment_webview_0".equals(view.getTag())) {
            return new WebViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
