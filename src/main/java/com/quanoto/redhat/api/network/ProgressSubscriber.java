/*
 * Adapts an Observable of Response to three outcomes: onResponse for a 2xx body, onError(ApiError)
 * for a refusal, and a toast for other failures. A refusal arrives in one of two ways. It may come
 * as an HTTP error status through onNext, read with errorOf, or as an ApiException thrown by the
 * converter through onError(Throwable); both end in onError(ApiError). The dialog and toasts are
 * handled on the main thread, because the client's calls run on io threads. Cancelling the dialog
 * disposes the subscription.
 */
package com.quanoto.redhat.api.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.quanoto.redhat.base.BaseContext;
import com.view.CustomProgressDialog;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

/**
 * Observer of one call: shows a progress dialog while it runs when asked, hands the reply's data to
 * {@link #onResponse}, and a refusal of the server to {@link #onError(ApiError)}, whose default
 * shows its message. Failures of the connection reach {@link #onError(Throwable)}.
 */
public abstract class ProgressSubscriber<T> implements Observer<Response<? extends T>> {
    /**
     * Must be an Activity for the dialog to show. Any other non-null context still gets toasts
     * through its application context.
     */
    private final Context context;
    private final boolean showProgress;
    private final boolean cancelable;
    private CustomProgressDialog dialog;
    /**
     * Set in onSubscribe. It is disposed when the dialog is cancelled and checked so that no
     * dialog is shown for an already-disposed call.
     */
    private Disposable disposable;

    public ProgressSubscriber(Context context) {
        this(context, true);
    }

    public ProgressSubscriber(Context context, boolean showProgress) {
        this(context, showProgress, true);
    }

    /**
     * @param cancelable whether back closes the progress dialog, which also drops the call
     */
    public ProgressSubscriber(Context context, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    public abstract void onResponse(T t);

    /**
     * Handles a refusal of the server; returns whether it was handled.
     */
    public boolean onError(ApiError error) {
        // The returned boolean is ignored by this class's own callers. An override that skips
        // super loses the toast, but onComplete or onError(Throwable) still dismisses the dialog.
        dismissProgress();
        showToast(error == null ? null : error.message);
        return true;
    }

    protected String getProgressDialogMessage() {
        // Default dialog text; a subclass overrides this to change it.
        return "加载中...";
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showProgress) {
            // Show and dismiss both go through runOnMain. Off the main thread their posts run in
            // order, so a dismissal never runs before the show it follows.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();
                }
            });
        }
    }

    @Override
    public void onNext(Response<? extends T> response) {
        // isSuccessful means HTTP 2xx. A 2xx reply whose envelope was a refusal never gets here,
        // because it fails in the converter.
        if (response.isSuccessful()) {
            onResponse(response.body());
        } else {
            // The Response observable completes after this single onNext, and onComplete dismisses
            // the dialog.
            onError(EnvelopeConverterFactory.errorOf(response));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        // Checked before IOException because ApiException is an IOException. Reversing the order
        // would show the connection-failure text for server refusals.
        if (e instanceof ApiException) {
            onError(((ApiException) e).error);
        } else if (e instanceof IOException) {
            showToast("网络连接失败，请稍后重试");
        } else {
            showToast("请求失败");
        }
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    private void showProgressDialog() {
        // No dialog is shown without an Activity, on a finishing Activity whose window is going
        // away, or once the call is disposed.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()
                || (disposable != null && disposable.isDisposed())) {
            return;
        }
        // The dialog is built once per subscriber and reused on later shows.
        if (dialog == null) {
            dialog = new CustomProgressDialog(context, getProgressDialogMessage());
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            });
        }
        dialog.show();
    }

    private void dismissProgress() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // the window is already gone with its activity
                    }
                }
            }
        });
    }

    private void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The application context outlives the screen, so a toast can still show after the
        // Activity is gone. Without a context, the toast falls back to BaseContext.
        final Context toastContext = context != null ? context.getApplicationContext() : BaseContext.getInstance();
        if (toastContext == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void runOnMain(Runnable action) {
        // Runs inline when already on the main thread, so the action takes effect without waiting
        // for a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
