/*
 * Collects a comment and images for an order and submits them as an acceptance check request.
 * initData reads the order id from the intent extras. The title's right text starts the image
 * upload instead of sending anything itself. The request is built and sent only in uploadComplete,
 * once the upload view returns the image URLs. When the server accepts it, the screen shows a
 * toast, posts three event messages on EventBus and closes.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityApplyCheckBinding;
import com.quanoto.redhat.ui.bean.LaunchCheckOrderParam;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.android.common.utils.UIUtil;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.uploadimage.UploadImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ApplyCheckActivity extends BaseActivity<ActivityApplyCheckBinding> {

    /**
     * Extra key that initData reads; callers must put the order id under this key.
     */
    public static final String ORDER_ID_KEY = "orderId";
    /**
     * Stays empty when the intent has no extras. Bundle.getString returns null when the bundle
     * lacks the key, so orderId can also become null.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_check;
    }

    private boolean hasPendingEdit = false;

    @Override
    public void initView() {
        binding.titleView.setTitleMsg("发起验收");
        binding.titleView.getRightText().setText("提交");
        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                // Back closes at once only when the text is empty and no image was picked.
                // Otherwise a confirm dialog opens, and finish runs only from its confirm click.
                if (TextUtils.isEmpty(binding.contentEdit.getEditText().getText().toString()) &&
                        binding.uploadView.getImageCount() == 0) {
                    finish();
                } else {
                    final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(ApplyCheckActivity.this,
                            "您确认要退出编辑？");
                    dialog.show();
                    dialog.setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }
        });

        binding.titleView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting starts the upload first, so the request can carry the uploaded URLs.
                // Without the upload, uploadComplete never runs and nothing is sent.
                binding.uploadView.startUpload();
            }
        });
        binding.uploadView.setOnUploadImagesListener(new UploadImageView.OnUploadImagesListener() {
            @Override
            public void uploadComplete(List<String> urls) {
                // Skipped whenever UIUtil.isFastDoubleClick returns true, so no request is built
                // for that call.
                if (!UIUtil.isFastDoubleClick()) {
                    LaunchCheckOrderParam param = new LaunchCheckOrderParam();
                    param.setOrderId(orderId);
                    param.setUrls(urls);
                    param.setComment(binding.contentEdit.getEditText().getText().toString());
                    // Rejected only when the comment is empty and the URL list is non-null with
                    // size 0. An empty comment with a null list still reaches submitCheckOrder.
                    if (TextUtils.isEmpty(param.getComment()) && param.getUrls() != null && param.getUrls().size() == 0) {
                        CommonUtils.showToast("内容为空");
                    } else {
                        submitCheckOrder(param);
                    }
                }
            }

            @Override
            public void uploadError(String errorMsg) {
                // On an upload failure only the message is shown and no request is sent.
                CommonUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(ORDER_ID_KEY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the upload view, which would otherwise never receive them.
        binding.uploadView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    private void submitCheckOrder(LaunchCheckOrderParam param) {
        // Results are observed on the main thread because the success path shows a toast and
        // finishes the activity. The same three event codes are posted after a successful
        // collection in CollectMoneyActivity.
        RetrofitClient.apiService.launchCheckOrder(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<String>(this, true) {
                    @Override
                    public void onResponse(String ret) {
                        CommonUtils.showToast("成功");
                        EventBus.getDefault().post(new EventMessage<Object>(55));
                        EventBus.getDefault().post(new EventMessage<Object>(49));
                        EventBus.getDefault().post(new EventMessage<Object>(50));
                        finish();
                    }
                });
    }
}
