/*
 * Two-column photo grid for verification images. Photos sit before a camera entry that always
 * stays last, tapping that entry opens a cropping album picker, and startUpload sends local files
 * to the server. Preset and picked images are both inserted at the front of the shared images
 * list, and each change is followed by adapter.setImages to redraw. The host Activity must forward
 * onActivityResult for picks to appear, and must set OnUploadImagesListener before startUpload.
 * Unlike UploadImageView, this view uploads local files without a compression step.
 */
package com.view.uploadimage.uploadverifyimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.databinding.UploadImageBinding;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.utils.UploadFile;
import com.view.uploadimage.ImageBean;
import com.view.uploadimage.UploadResponseBean;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class VerifyUploadImageView extends LinearLayout {
    public static final int IMAGE_TYPE_ICON = 1;//相机图标
    public static final int IMAGE_TYPE_NET = 2;//网络图片
    public static final int IMAGE_TYPE_LOCAL = 3;//本地图片
    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1002;

    private Context mContext;
    private UploadImageBinding mBinding;
    private LayoutInflater inflater;
    /**
     * Counts the camera entry too: openAlbum compares it with images.size(), which leaves room for
     * maxSize - 1 photos.
     */
    private int maxSize = Integer.MAX_VALUE;//最大照片数量 默认无限制
    /**
     * Static, so every instance shares it; each init overwrites it with a value computed from the
     * screen width.
     */
    private static int margin;
    private OnUploadImagesListener onUploadImagesListener;
    private ImageAdapter adapter;//图片适配器
    private List<ImageBean> images = new ArrayList<>();//图片集合


    public VerifyUploadImageView(Context context) {
        super(context);
        init(context, null);
    }

    public VerifyUploadImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyUploadImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (null != attrs) {
            // Reuses UploadImageView's styleable, but reads only maxSize. The column count is
            // fixed at 2.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UploadImageView);
            maxSize = array.getInt(R.styleable.UploadImageView_maxSize, Integer.MAX_VALUE);
            array.recycle();
        }
        inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_upload_image, this, true);

        adapter = new ImageAdapter(context);
        // Splits the leftover width into three equal gaps: the two outer margins and the space
        // between the two cells, with each cell taken as 150 dp plus 17 px. On a 1080 px screen at
        // density 3, (1080 - 467 * 2) / 3 = 146 / 3 = 48 px. The context must be an Activity or
        // the cast throws.
        margin = (UIUtil.getScreenWidth((Activity) context) - (UIUtil.dip2px(context, 150) + 17) * 2) / 3;
        UIUtil.setMargins(mBinding.gridView, margin, 0, margin, 0);
        mBinding.gridView.setHorizontalSpacing(margin);
        mBinding.gridView.setVerticalSpacing(margin);
        mBinding.gridView.setNumColumns(2);
        mBinding.gridView.setAdapter(adapter);
        mBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageBean data = (ImageBean) parent.getAdapter().getItem(position);
                if (data != null) {
                    // Only the camera entry reacts to taps; photo cells open no preview here.
                    if (data.getType() == IMAGE_TYPE_ICON) { //加号
                        openAlbum();
                    }
                }
            }
        });

        adapter.setOnCclickAction(new ImageAdapter.OnCclickAction() {
            @Override
            public void onClickDelete(final int position) {
                // The adapter has already confirmed the delete, so the entry is removed directly.
                // The icon is never taken out, so nothing needs re-checking.
                images.remove(position);
                adapter.setImages(images);
            }
        });

        images.add(new ImageBean("", IMAGE_TYPE_ICON));
        adapter.setImages(images);
    }


    /**
     * 设置最大照片数
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 设置图片列表
     *
     * @param urls
     */
    public void setImages(List<String> urls) {
        // Each URL goes to index 0, so [a, b] ends up as [b, a] ahead of any earlier entries, with
        // the icon still last.
        for (String url : urls) {
            images.add(0, new ImageBean(url, IMAGE_TYPE_NET));
        }
        adapter.setImages(images);
    }

    /**
     * Returns the live list itself, camera entry included, not a copy.
     */
    public List<ImageBean> getImages() {
        return images;
    }


    /**
     * 活动返回调用此方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_REQUEST_SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(data);
            for (String path : pathList) {
                // Each picked path goes in at index 0, so the picker's order is reversed and the
                // icon stays last.
                images.add(0, new ImageBean(path, IMAGE_TYPE_LOCAL));
            }
            adapter.setImages(images);
        }
    }

    /**
     * 获取大图URl
     *
     * @return
     */
    private ArrayList<String> getImageUrl() {
        ArrayList<String> pics = new ArrayList<>();
        for (ImageBean imageBean : images) {
            if (imageBean.getType() != IMAGE_TYPE_ICON) {
                pics.add(imageBean.getUrl());
            }
        }
        return pics;
    }

    /**
     * 发起上传操作
     */
    public void startUpload() {
        if (onUploadImagesListener == null) {
            throw new NullPointerException("onUploadImagesListener is null");
        }
        List<String> localList = new ArrayList<>();//本地图片
        List<String> netList = new ArrayList<>();//网络图片地址
        for (ImageBean imageBean : images) {
            if (imageBean.getType() == IMAGE_TYPE_LOCAL) {
                localList.add(imageBean.getUrl());
            } else if (imageBean.getType() == IMAGE_TYPE_NET) {
                netList.add(imageBean.getUrl());
            }
        }

        // With no local files, the network URLs are reported at once without a request.
        if (localList.size() == 0) {//全部都是网络图片
            onUploadImagesListener.uploadComplete(netList);
        } else {//有本地文件
            uploadImage(localList);
        }
    }


    public void setOnUploadImagesListener(OnUploadImagesListener onUploadImagesListener) {
        this.onUploadImagesListener = onUploadImagesListener;
    }

    /**
     * 选择照片
     */
    private void openAlbum() {
        // images.size() includes the icon. With maxSize 3, one photo gives 3 - 2 = 1 and the
        // picker opens; two photos give 0, and the toast reports at most 3 - 1 = 2 pictures. The
        // count serves only as this gate; the crop picker is not told how many to allow.
        int selectMax = maxSize - images.size();
        if (selectMax != 0 && selectMax >= 0) {
            Album.startAlbumWithCrop((Activity) getContext()
                    , null
                    , ACTIVITY_REQUEST_SELECT_PHOTO
                    , ContextCompat.getColor(getContext(), com.quanoto.base.R.color.color_ffffff)
                    , ContextCompat.getColor(getContext(), R.color.kit_color_black)
                    , UIUtil.getScreenWidth(getContext())
                    , UIUtil.dip2px(getContext(), 301)
                    , UIUtil.dip2px(getContext(), 300)
            );
        } else {
            CommonUtils.showToast("最多上传" + (maxSize - 1) + "张图片！");
        }

    }

    /**
     * 多图上传
     *
     * @param paths
     */
    private void uploadImage(List<String> paths) {
        // On a success flag, the network URLs already in the list come first, followed by the
        // server's URLs for the uploaded files. Otherwise the server message goes to uploadError.
        RetrofitClient.apiService.uploadFile("https://app.example/goods-api/v1/feedback/upload", UploadFile.filesMultipartBody(paths))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UploadResponseBean>(mContext, false) {
                    @Override
                    public void onResponse(UploadResponseBean response) {
                        if (response.isFlag()) {
                            List<String> netImages = new ArrayList<>();
                            for (ImageBean bean : images) {
                                if (bean.getType() == IMAGE_TYPE_NET) {
                                    netImages.add(bean.getUrl());
                                }
                            }
                            List<String> uploadList = response.getData();
                            netImages.addAll(uploadList);
                            onUploadImagesListener.uploadComplete(netImages);
                        } else {
                            onUploadImagesListener.uploadError(response.getMsg());
                        }
                    }
                });
    }

    public interface OnUploadImagesListener {
        void uploadComplete(List<String> netImages);

        void uploadError(String error);
    }


}
