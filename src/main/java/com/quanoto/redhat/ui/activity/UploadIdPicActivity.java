/*
 * Lets the user pick and crop new front and back ID photos, uploads only the newly picked ones,
 * and posts the final URL list to other screens. initView reads the URLs of any photos uploaded
 * earlier from the intent and shows them. Each picture tap opens the album with its own request
 * code, and onActivityResult stores the picked local path, sets that side's flag and previews the
 * file. The title's right button checks the picks, uploads the new paths front first, merges the
 * returned URLs with any kept earlier URL, posts them as event 40 and closes the screen.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityUploadIdBinding;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.redhat.utils.UploadFile;
import com.view.CommonTitleView;
import com.view.uploadimage.UploadResponseBean;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class UploadIdPicActivity extends BaseActivity<ActivityUploadIdBinding> {

    /**
     * Local paths picked in the album, set only in onActivityResult and read when the upload list
     * is built.
     */
    private String frontImagePath, backImagePath;
    /**
     * URLs of photos uploaded earlier, passed in by the caller; null or empty when there are none.
     */
    private String frontImageUrl, backImageUrl;
    /**
     * Reused for each upload and cleared before it is filled again.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Tells onActivityResult which side a picked image belongs to.
     */
    private final int REQUEST_CODE_FRONT = 2001;
    private final int REQUEST_CODE_BACK = 2002;

    /**
     * True once a new image has been picked for that side; these flags decide both the check and
     * which paths are uploaded.
     */
    private boolean hasFrontImage = false;
    private boolean hasBackImage = false;

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_id;
    }

    @Override
    public void initView() {
        frontImageUrl = getIntent().getStringExtra(Constants.STRING_TAG);
        backImageUrl = getIntent().getStringExtra(Constants.STRING_TAG_ANOTHER);

        showImages(frontImageUrl, backImageUrl);

        binding.uploadHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(REQUEST_CODE_FRONT);
            }
        });

        binding.uploadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(REQUEST_CODE_BACK);
            }
        });

        binding.title.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
            @Override
            public void clickRight() {
                //如果之前没有上传过 就要验证必须上传正反面图像，否则完成时就会出现不完整的身份证图像
                if (TextUtils.isEmpty(frontImageUrl) && TextUtils.isEmpty(backImageUrl)) {
                    // This check runs only when neither earlier URL exists, so with one earlier
                    // photo a single new side is accepted. The front is tested first, so with
                    // neither side picked only the head-page prompt appears.
                    if (!hasFrontImage) {
                        CommonUtils.showToast("请上传头像页！");
                        return;
                    }
                    if (!hasBackImage) {
                        CommonUtils.showToast("请上传国徽页！");
                        return;
                    }
                }

                // With nothing newly picked the screen closes without posting, so the caller keeps
                // its earlier URLs.
                if (hasFrontImage || hasBackImage) {
                    selectedImagePaths.clear();
                    if (hasFrontImage) {
                        // Front is added before back, so with both picked the upload list is
                        // [front, back], matching the order the response handler expects.
                        selectedImagePaths.add(frontImagePath);
                    }
                    if (hasBackImage) {
                        selectedImagePaths.add(backImagePath);
                    }
                    uploadImages(selectedImagePaths);
                } else {
                    finish();
                }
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

    /**
     * An empty or null URL is skipped, so that image view keeps whatever it already shows.
     */
    private void showImages(String frontUrl, String backUrl) {
        if (!TextUtils.isEmpty(frontUrl)) {
            ImageLoadedrManager.getInstance().display(this, frontUrl, binding.head);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            ImageLoadedrManager.getInstance().display(this, backUrl, binding.back);
        }
    }

    /**
     * The chosen request code comes back in onActivityResult; the other arguments pass two colors,
     * the screen width and sizes of 310 and 182 dp to the album's crop screen.
     */
    private void openAlbum(int requestCode) {
        Album.startAlbumWithCrop(this,
                null,
                requestCode, ContextCompat.getColor(this, R.color.color_ffffff),
                ContextCompat.getColor(this, R.color.kit_color_black),
                UIUtil.getScreenWidth(this),
                UIUtil.dip2px(this, 310),
                UIUtil.dip2px(this, 182));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FRONT && resultCode == RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            if (pathList != null) {
                frontImagePath = pathList.get(0);
                hasFrontImage = true;
                ImageLoadedrManager.getInstance().display(this, "file://" + pathList.get(0), binding.head);
            }

        } else if (requestCode == REQUEST_CODE_BACK && resultCode == RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            if (pathList != null) {
                backImagePath = pathList.get(0);
                hasBackImage = true;
                ImageLoadedrManager.getInstance().display(this, "file://" + pathList.get(0), binding.back);
            }
        }
    }

    private void uploadImages(List<String> imagePaths) {
        RetrofitClient.apiService.uploadFiles("https://app.vendor.example/jygoods-api/v1/feedback/upload", UploadFile.filesMultipartBody(imagePaths))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UploadResponseBean>(this, true) {

                    @Override
                    public void onResponse(UploadResponseBean uploadResponseBean) {
                        // A null, unflagged or empty response returns without closing, so the user
                        // stays on the screen and can press again.
                        if (uploadResponseBean == null || !uploadResponseBean.isFlag() || uploadResponseBean.getData().size() == 0)
                            return;
                        List<String> urls = uploadResponseBean.getData();
                        // Keeps the list front first. With only a new back and an earlier front,
                        // the server returns [newBack] and the front is inserted at index 0,
                        // giving [oldFront, newBack]; with only a new front and an earlier back,
                        // it gives [newFront, oldBack].
                        if (hasFrontImage && !hasBackImage && !TextUtils.isEmpty(backImageUrl)) {
                            urls.add(backImageUrl);
                        }
                        if (hasBackImage && !hasFrontImage && !TextUtils.isEmpty(frontImageUrl)) {
                            urls.add(0, frontImageUrl);
                        }
                        // Receivers of event 40 get the merged list before the screen closes.
                        EventBus.getDefault().post(new EventMessage<List<String>>(40, urls));
                        finish();
                    }

                    // Both error overrides only hand the error to ProgressSubscriber's own
                    // handling and leave the screen open.
                    @Override
                    public boolean onError(ApiError e) {
                        return super.onError(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
