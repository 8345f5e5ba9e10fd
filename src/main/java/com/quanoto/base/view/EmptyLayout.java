/*
 * The constructor inflates the three state views into this FrameLayout and starts with all of them
 * hidden. setView then wraps the content, and every show method goes through showOnly, so at most
 * one state is visible and the content is visible exactly when none is. Click listeners are kept
 * in fields and reached through fixed listeners set once on the views, so they can be changed at
 * any time.
 */
package com.quanoto.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.base.R;

/**
 * Shows a loading, empty or error state in place of a content view. setView puts this layout
 * where the content view was (same parent, position and layout params) and keeps the content
 * inside it; a state covers the content until hideAll shows the content again.
 */
public class EmptyLayout extends FrameLayout {
    /**
     * Null until setView; while it is null, showOnly changes only the state views.
     */
    private View contentView;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private final TextView loadingText;
    private final ImageView loadingIcon;
    private final TextView emptyText;
    private final ImageView emptyIcon;
    private final TextView emptyButton;
    private final TextView errorText;
    private final ImageView errorIcon;
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;

    public EmptyLayout(Context context) {
        super(context);
        // attachToRoot true adds the inflated views as children of this layout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.base_empty_layout, this, true);
        loadingView = findViewById(R.id.base_loading_view);
        emptyView = findViewById(R.id.base_empty_view);
        errorView = findViewById(R.id.base_error_view);
        loadingText = findViewById(R.id.base_loading_text);
        loadingIcon = findViewById(R.id.base_loading_icon);
        emptyText = findViewById(R.id.base_empty_text);
        emptyIcon = findViewById(R.id.base_empty_icon);
        emptyButton = findViewById(R.id.base_empty_button);
        errorText = findViewById(R.id.base_error_text);
        errorIcon = findViewById(R.id.base_error_icon);
        // One forwarding listener serves both the empty view and its button. It reads
        // emptyClickListener at click time, so a listener set later still runs, and a null
        // listener means clicks do nothing.
        OnClickListener onEmpty = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyClickListener != null) {
                    emptyClickListener.onClick(v);
                }
            }
        };
        emptyView.setOnClickListener(onEmpty);
        emptyButton.setOnClickListener(onEmpty);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorClickListener != null) {
                    errorClickListener.onClick(v);
                }
            }
        });
        // Starts with every state hidden; contentView is still null, so nothing else changes.
        showOnly(null);
    }

    /**
     * Takes the place of view in its parent and holds view. A view without a parent (a root
     * view) is left where it is, and the states then only hide and show it.
     */
    public void setView(View view) {
        contentView = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        // The view is removed before being added here, because a view can have only one parent.
        // This layout takes its index and layout params, so its siblings and sizing stay as they
        // were.
        parent.removeViewAt(index);
        if (params != null) {
            parent.addView(this, index, params);
        } else {
            parent.addView(this, index);
        }
        // Index 0 puts the content under the state views, which FrameLayout draws later, so a
        // shown state covers it; MATCH_PARENT makes the content fill this layout.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        showOnly(loadingView);
    }

    public void showEmpty() {
        showOnly(emptyView);
    }

    public void showError() {
        showOnly(errorView);
    }

    /** Hides every state and shows the content. */
    public void hideAll() {
        showOnly(null);
    }

    private void showOnly(View state) {
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
        if (contentView != null) {
            // INVISIBLE, not GONE, keeps the content's space in layout, so sizes do not jump when
            // a state shows.
            contentView.setVisibility(state == null ? VISIBLE : INVISIBLE);
        }
    }

    /** The text of the empty state's button; the button shows only with a text. */
    public void setEmptyBtnMsg(String msg) {
        emptyButton.setText(msg);
        // Empty or null text hides the button, so setEmptyBtnMsg(null) removes it.
        emptyButton.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
    }

    public void setLoadingMessage(String msg) {
        loadingText.setText(msg);
    }

    /** 0 shows no icon. */
    public void setLoadingIcon(int resId) {
        setIcon(loadingIcon, resId);
    }

    public void setEmptyMessage(String msg) {
        emptyText.setText(msg);
    }

    public void setEmptyIcon(int resId) {
        setIcon(emptyIcon, resId);
    }

    public void setErrorMessage(String msg) {
        errorText.setText(msg);
    }

    public void setErrorIcon(int resId) {
        setIcon(errorIcon, resId);
    }

    /** Runs when the empty state or its button is clicked. */
    public void setEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
    }

    /** Runs when the error state is clicked, e.g. to load again. */
    public void setErrorClickListener(OnClickListener listener) {
        errorClickListener = listener;
    }

    private static void setIcon(ImageView icon, int resId) {
        // This applies to all three icons: 0 hides the view instead of setting an image, and any
        // other id makes it visible again.
        if (resId == 0) {
            icon.setVisibility(GONE);
        } else {
            icon.setImageResource(resId);
            icon.setVisibility(VISIBLE);
        }
    }

    /** Scrolls as the content does while the content shows (refresh layouts ask this). */
    @Override
    public boolean canScrollVertically(int direction) {
        // Example: after showEmpty the content is INVISIBLE, so this returns false whatever the
        // content's scroll position.
        return contentView != null && contentView.getVisibility() == VISIBLE
                && contentView.canScrollVertically(direction);
    }
}
