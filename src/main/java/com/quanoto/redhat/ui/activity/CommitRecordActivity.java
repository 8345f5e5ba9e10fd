/*
 * Lets the user write a text note and attach images for one construction site and profession, then
 * submits them as a single record. Tapping the title's right action starts the image upload in
 * UploadImageView, and only its uploadComplete callback, which carries the uploaded URLs, leads to
 * submitRecord, so the network request always comes after the upload. On success the screen posts
 * event code 39 on the app's EventBus and closes. Leaving by the back key or the title's back icon
 * both go through confirmExit, which asks for confirmation only when text or images are present.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.Gson;
import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.ActivityCommitRecordBinding;
import com.quanoto.redhat.ui.bean.ResultBean;
import com.quanoto.redhat.ui.bean.UploadRecordBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.android.common.utils.UIUtil;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.uploadimage.UploadImageView;

import java.util.List;

public class CommitRecordActivity extends BaseActivity<ActivityCommitRecordBinding> {

    private String siteId;
    private String professionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_record;
    }

    @Override
    public void initView() {
        // Upload results arrive here; the record is sent only when the text box is non-empty or at
        // least one image is picked, otherwise a toast is shown and nothing is submitted.
        binding.upList.setOnUploadImagesListener(new UploadImageView.OnUploadImagesListener() {
            @Override
            public void uploadComplete(List<String> allUploadUrl) {
                if (!TextUtils.isEmpty(binding.editContent.getEditText().getText()) || binding.upList.getImageCount() != 0)
                    submitRecord(allUploadUrl);
                else UIUtil.showToast("内容不能为空");
            }

            @Override
            public void uploadError(String error) {
                UIUtil.showToast(error);
            }
        });
        // Both ids come from the launching Intent and are copied into every submitted record; a
        // missing extra leaves the field null.
        siteId = getIntent().getStringExtra(Constants.CONSTRUCTIONSITE_ID_TAG);
        professionId = getIntent().getStringExtra("professionId");

        binding.titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                // Starts uploading the picked images; submission waits for the uploadComplete
                // callback above.
                binding.upList.startUpload();
            }
        });

        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                confirmExit();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results to the image view so it can add the chosen images.
        binding.upList.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the request from the current text, the two ids from the Intent, the uploaded URLs and
     * the signed-in user's id, with type and publisherRole fixed to "3" and "1".
     */
    private void submitRecord(List<String> allUploadUrl) {
        UploadRecordBean uploadRecordBean = new UploadRecordBean();
        uploadRecordBean.comment = binding.editContent.getEditText().getText().toString();
        uploadRecordBean.constructionPlantId = siteId;
        uploadRecordBean.professionId = professionId;
        uploadRecordBean.type = "3";
        uploadRecordBean.publisherRole = "1";
        uploadRecordBean.urls = allUploadUrl;
        // Requires a signed-in user, since the id is read through getUserInfo().getResponseBody().
        uploadRecordBean.userId = BaseContext.getInstance().getUserInfo().getResponseBody().getUserId();
        LogUtils.e("json:" + new Gson().toJson(uploadRecordBean));
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // toast and finish() can touch the UI.
        RetrofitClient.api.uploadRecord(uploadRecordBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this) {
                    @Override
                    public void onResponse(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean resultBean) {
                        UIUtil.showToast("提交成功");
                        // Event code 39 lets screens listening on this EventBus react to the new
                        // record before this one closes.
                        EventBus.getDefault().post(new EventMessage<>(39));
                        CommitRecordActivity.this.finish();
                    }
                });
    }

    /**
     * Same test as the upload callback: any text or any picked image counts as content.
     */
    private boolean hasContent() {
        if (!TextUtils.isEmpty(binding.editContent.getEditText().getText()))
            return true;
        else return binding.upList.getImageCount() != 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same exit check as the title's back icon, and only that
        // check closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        if (hasContent()) {
            // Only the dialog's confirm button is wired to finish(), so the activity stays open
            // unless the user confirms.
            ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, "您确认要退出编辑？");
            dialog.show();
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else finish();
    }
}
