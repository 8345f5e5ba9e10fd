/*
 * Adapter for the verification grid. It draws each photo with rounded corners and a delete button,
 * and draws the camera entry with a separate add layout. Tapping delete asks for confirmation
 * first, then reports the position through OnCclickAction and leaves the list edit to the owner.
 */
package com.view.uploadimage.uploadverifyimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.redhat.R;
import com.quanoto.redhat.utils.DialogManager;
import com.view.uploadimage.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference once setImages has run.
     */
    private List<ImageBean> images = new ArrayList<>();
    private OnCclickAction onCclickAction;
    private LayoutInflater inflater;

    public ImageAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public ImageBean getItem(int position) {
        return images != null ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view and ignores convertView, so no cell carries state over
        // from another position. The camera entry gets the add layout with no holder or listeners,
        // and its taps reach the grid's item click listener instead.
        if (getItem(position).getType() == VerifyUploadImageView.IMAGE_TYPE_ICON) {
            convertView = View.inflate(mContext, R.layout.item_uplaod_verify_add, null);
        } else {
            convertView = View.inflate(mContext, R.layout.item_verify_image, null);
            MyViewHolder viewHolder;
            viewHolder = new MyViewHolder();
            viewHolder.iv_show = (ImageView) convertView.findViewById(R.id.iv_show);
            viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
            // The confirm dialog is built only when a callback is registered. position is final so
            // the nested listeners can capture it.
            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCclickAction != null) {
                        DialogManager.getInstance().creatConfirmDialog(mContext, "您确认删除此照片吗？").setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onCclickAction.onClickDelete(position);
                            }
                        }).show();
                    }
                }
            });
            ImageBean imageBean = getItem(position);
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            if (getItem(position).getType() == VerifyUploadImageView.IMAGE_TYPE_LOCAL) {
                ImageLoadedrManager.getInstance().displayRound(mContext, "file://" + imageBean.getUrl(), viewHolder.iv_show, 5);
            } else {
                ImageLoadedrManager.getInstance().displayRound(mContext, imageBean.getUrl(), viewHolder.iv_show, 5);
            }

        }

        return convertView;

    }


    public void setOnCclickAction(OnCclickAction onCclickAction) {
        this.onCclickAction = onCclickAction;
    }

    public interface OnCclickAction {
        void onClickDelete(int position);
    }

    class MyViewHolder {
        ImageView iv_show, iv_delete;
    }
}
