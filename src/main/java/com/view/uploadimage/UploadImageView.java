package com.view.uploadimage;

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

import com.quanoto.android.common.event.BaseEvent;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.databinding.UploadImageBinding;
import com.quanoto.redhat.ui.activity.PictureEnlargeActivity;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.redhat.utils.UploadFile;
import com.view.ConfirmDialog;
import com.yanzhenjie.album.Album;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import top.zibin.luban.Luban;

/**
 * Grid of existing and picked photos, followed by a camera icon entry. Every insert keeps the icon
 * last, so while it is present, images.size() - 1 is the photo count.
 */
public class UploadImageView extends LinearLayout {
    public static final int IMAGE_TYPE_ICON = 1;//相机图标
    public static final int IMAGE_TYPE_NET = 2;//网络图片
    public static final int IMAGE_TYPE_LOCAL = 3;//本地图片
    public static final int ACTIVITY_REQUEST_SELECT_PHOTO = 1002;

    private Context mContext;
    private UploadImageBinding mBinding;
    private LayoutInflater inflater;
    private int maxSize = Integer.MAX_VALUE;//最大照片数量 默认无限制
    private int numColumns = 4;//每行展示数量
    private int imageSize = 512;//上传图片大小
    private OnUploadImagesListener onUploadImagesListener;
    private ImageAdapter adapter;//图片适配器
    private List<ImageBean> images = new ArrayList<>();//图片集合


    public UploadImageView(Context context) {
        super(context);
        init(context, null);
    }

    public UploadImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UploadImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UploadImageView);
            // Attributes are read by index (0 for maxSize, 1 for column count), so the indexes
            // must follow the order of the UploadImageView styleable.
            maxSize = array.getInt(0, Integer.MAX_VALUE);
            numColumns = array.getInt(1, 4);
            array.recycle();
        }
        inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_upload_image, this, true);
        // Event type 1 carries an index into images to remove. It is handled on the main thread,
        // so the list and the adapter are changed on the UI thread.
        EventBus.getDefault().registerOnMainThread(this, new EventBus.EventCallback<BaseEvent>() {
            @Override
            public void onEvent(BaseEvent baseEvent) {
                if (baseEvent.getType() == 1) {
                    // Casting to a primitive int selects remove(int index) rather than
                    // remove(Object). An index out of range throws.
                    int position = (int) baseEvent.getData();
                    images.remove(position);
                    isShouldAddImage();
                    adapter.setImages(images);
                }
            }
        });
        adapter = new ImageAdapter(context);
        mBinding.gridView.setNumColumns(numColumns);
        mBinding.gridView.setAdapter(adapter);
        mBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageBean data = (ImageBean) parent.getAdapter().getItem(position);
                if (data != null) {
                    if (data.getType() == IMAGE_TYPE_ICON) { //加号
                        // size() - 1 leaves out the icon. With maxSize 3, [a, b, c, icon] gives 3,
                        // which is not below 3, so the toast is shown instead of the picker.
                        if ((images.size() - 1) < maxSize) {
                            showActionSheet();
                        } else {
                            CommonUtils.showToast("最多选择" + maxSize + "张图片");
                        }
                    } else {
                        Intent intent = new Intent(mContext, PictureEnlargeActivity.class);
                        intent.putExtra("type", "uploading");
                        // The icon is last, so a photo's grid position is also its index in the
                        // list built by getImageUrl.
                        intent.putExtra("startPage", position);
                        intent.putStringArrayListExtra("picPaths", getImageUrl());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        adapter.setOnCclickAction(new ImageAdapter.OnCclickAction() {
            @Override
            public void onClickDelete(final int position) {
                ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(getContext(), R.string.scale_large_pic);
                dialog.setConfirm("删除", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the delete was tapped.
                        // isShouldAddImage then restores the icon if the count has dropped below
                        // maxSize.
                        images.remove(position);
                        isShouldAddImage();
                        adapter.setImages(images);
                    }
                });
                dialog.show();
            }
        });

        // The icon is added once here. All later inserts go before it.
        images.add(new ImageBean("", IMAGE_TYPE_ICON));
        adapter.setImages(images);
    }


    /**
     * 设置最大照片数
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        // The new limit is not applied to the current list. It takes effect at the next add,
        // remove or icon tap.
        this.maxSize = maxSize;
    }

    /**
     * 设置图片列表
     *
     * @param urls
     */
    public void setImages(List<String> urls) {
        // Each URL is inserted at index 0, so ["a", "b"] becomes [b, a, icon]. Existing entries
        // stay, and maxSize is not checked here.
        for (String url : urls) {
            images.add(0, new ImageBean(url, IMAGE_TYPE_NET));
        }
        adapter.setImages(images);
    }

    /**
     * 获取图片数量
     *
     * @return
     */
    public int getImageCount() {
        // Icon entries are skipped, so a list holding only the icon gives 0.
        int count = 0;
        if (images == null) {
            return count;
        }

        for (ImageBean imageBean : images) {
            if (imageBean.getType() != IMAGE_TYPE_ICON) {
                count++;
            }
        }
        return count;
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
            ArrayList<String> mPathList = Album.parseResult(data);
            for (String path : mPathList) {
                // Inserting at size() - 1 puts picks before the icon in pick order: [a, icon] plus
                // [x, y] gives [a, x, y, icon].
                images.add(images.size() - 1, new ImageBean(path, IMAGE_TYPE_LOCAL));
            }
            // Drops the icon if this pick brought the count up to maxSize.
            isShouldAddImage();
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
            // Fails fast, because otherwise the result of an upload would have nowhere to go.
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

        // With no local files, the network URLs are reported without any request. With only the
        // icon present, this is an empty list.
        if (localList.size() == 0) {//全部都是网络图片
            onUploadImagesListener.uploadComplete(netList);
        } else {//有本地文件
            // Local files are compressed first, then uploaded. The final list puts existing
            // network URLs before the new ones, whatever their order in the grid.
            compress(localList);
        }
    }


    public void setOnUploadImagesListener(OnUploadImagesListener onUploadImagesListener) {
        this.onUploadImagesListener = onUploadImagesListener;
    }

    /**
     * 选择照片
     */
    private void showActionSheet() {
        // The +1 makes up for the icon entry: maxSize 9 with [a, b, icon] gives 9 - 3 + 1 = 7. The
        // context must be an Activity.
        int selectMax = maxSize - images.size() + 1;
        Album.startAlbum((Activity) getContext()
                , null
                , ACTIVITY_REQUEST_SELECT_PHOTO
                , selectMax
                , ContextCompat.getColor(getContext(), com.quanoto.base.R.color.color_ffffff)
                , ContextCompat.getColor(getContext(), R.color.kit_color_black));
    }

    /**
     * 是否显示添加按钮
     */
    private void isShouldAddImage() {
        // With the icon last, size() - 1 is the photo count. maxSize 3 with [a, b, c, icon] gives
        // 3, so the icon is removed. contains and remove rely on ImageBean.equals to match a fresh
        // icon instance.
        if ((images.size() - 1) < maxSize) {
            if (!images.contains(new ImageBean("", IMAGE_TYPE_ICON))) {
                images.add(new ImageBean("", IMAGE_TYPE_ICON));
            }
        } else {
            images.remove(new ImageBean("", IMAGE_TYPE_ICON));
        }
    }

    /**
     * 多图上传
     *
     * @param paths
     */
    private void uploadImage(List<String> paths) {

        RetrofitClient.apiService.uploadFile("https://app.example/goods-api/v1/feedback/upload", UploadFile.filesToMultipartBody(paths))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UploadResponseBean>(mContext, true) {
                    @Override
                    public void onResponse(UploadResponseBean response) {
                        // On success, the current network entries are followed by the URLs the
                        // server returned. Otherwise the server message goes to uploadError.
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

    /**
     * 压缩
     *
     * @param localList
     */
    private void compress(final List<String> localList) {
        // The compression runs inside subscribe, so it runs on the subscribeOn scheduler. The
        // result is handled on the main thread.
        Observable.create(new ObservableOnSubscribe<Response<List<File>>>() {
            @Override
            public void subscribe(ObservableEmitter<Response<List<File>>> emitter) throws Exception {
                emitter.onNext(Response.success(doInBackground(localList)));
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<File>>(getContext(), true) {

                    @Override
                    public void onResponse(List<File> response) {
                        List<String> list = new ArrayList<>();
                        // The compressed files, not the original picks, are uploaded.
                        for (File localFile : response) {
                            list.add(localFile.getAbsolutePath());
                        }
                        uploadImage(list);
                    }
                });
    }

    /**
     * An IOException thrown here leaves subscribe and is delivered to the subscriber as an error,
     * not to onResponse.
     */
    private List<File> doInBackground(List<String> paths) throws IOException {
        return Luban.with(getContext())
                .load(paths)
                .ignoreBy(imageSize)
                .get();
    }

    public int getImageSize() {
        return imageSize;
    }

    /**
     * Only affects compressions started after this call.
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
