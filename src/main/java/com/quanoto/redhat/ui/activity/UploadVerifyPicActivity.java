/*
 * Hosts a VerifyUploadImageView for a set of verification photos and posts the uploaded results.
 * initView seeds the view with images from the intent and picks the title and info text by image
 * type, 1 or any other value. It also wires the title's right button to start the view's upload
 * behind a progress dialog. The view's listener closes the dialog. Non-empty results are posted as
 * event 41 for type 1 or 48 otherwise and the screen closes, while an empty result or an error
 * keeps it open with a toast.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityPlumElectVerifyBinding;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.EventBus;
import com.view.CommonTitleView;
import com.view.CustomProgressDialog;
import com.view.uploadimage.uploadverifyimage.VerifyUploadImageView;

import java.util.ArrayList;
import java.util.List;

public class UploadVerifyPicActivity extends BaseActivity<ActivityPlumElectVerifyBinding> {

    private int imageType;
    private List<String> selectedImages = new ArrayList<>();
    private CustomProgressDialog progressDialog;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plum_elect_verify;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Falls back to type 1 when the extra is missing.
        imageType = intent.getIntExtra(Constants.STRING_TAG, 1);
        ArrayList<String> images = intent.getStringArrayListExtra(Constants.STRING_TAG_ANOTHER);
        if (images != null) {
            // The passed-in images are copied into the activity's own list, which later gets
            // replaced by the upload results.
            selectedImages.addAll(images);
            binding.uploadImage.setImages(selectedImages);
        }

        if (1 == imageType) {
            binding.title.setTitleMsg(getString(R.string.setting_plum_elect));
            binding.info.setText(getString(R.string.setting_plum_info));
        } else {
            binding.title.setTitleMsg(getString(R.string.setting_elect));
            binding.info.setText(getString(R.string.setting_elect_info));
        }

        // Created once and reused for every upload attempt; each listener callback dismisses it.
        progressDialog = new CustomProgressDialog(this, "");

        binding.title.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                binding.uploadImage.startUpload();
                progressDialog.show();
            }
        });

        binding.uploadImage.setOnUploadImagesListener(new VerifyUploadImageView.OnUploadImagesListener() {
            @Override
            public void uploadComplete(List<String> results) {
                // The results replace the passed-in list entirely, so the event carries only what
                // the view returned.
                selectedImages.clear();
                selectedImages.addAll(results);
                progressDialog.dismiss();
                // An empty result counts as nothing uploaded: the user is asked to upload a photo
                // and the screen stays open.
                if (selectedImages.size() != 0) {
                    if (imageType == 1) {
                        EventBus.getDefault().post(new EventMessage<List<String>>(41, selectedImages));
                    } else {
                        EventBus.getDefault().post(new EventMessage<List<String>>(48, selectedImages));
                    }
                    finish();
                } else {
                    CommonUtils.showToast("请上传认证照片！");
                }
            }

            @Override
            public void uploadError(String msg) {
                CommonUtils.showToast(msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the view without checking the request code, since the view opens
        // its own image picker.
        binding.uploadImage.onActivityResult(requestCode, resultCode, data);
    }
}
