/*
 * Binds a list of ImageBean entries to grid cells, each showing a picture and a delete button. The
 * owning view passes its list through setImages and registers an OnCclickAction. Tapping a cell's
 * delete button reports that cell's position back through the callback. The owner then edits the
 * list and calls setImages again to refresh.
 */
package com.view.uploadimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.redhat.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * setImages replaces this by reference, so it is the caller's own list; edits the caller makes
     * show up after notifyDataSetChanged.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder viewHolder;
        // Cells are recycled: a new cell is inflated only when none is offered, and its two
        // ImageViews are cached in the tag so later binds skip findViewById.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.item_image, null);
            viewHolder = new MyViewHolder();
            viewHolder.iv_show = (ImageView) convertView.findViewById(R.id.iv_show);
            viewHolder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        // The listener is reassigned on every bind because a recycled cell may now stand for a
        // different position.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCclickAction != null) {
                    onCclickAction.onClickDelete(position);
                }
            }
        });
        ImageBean imageBean = getItem(position);
        // Camera-icon entries hide the delete button and show the camera drawable. Other entries
        // make the button visible again, which a recycled cell needs if it last held the icon.
        if (getItem(position).getType() == UploadImageView.IMAGE_TYPE_ICON) {
            viewHolder.iv_delete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.ic_camera).into(viewHolder.iv_show);
        } else {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            if (getItem(position).getType() == UploadImageView.IMAGE_TYPE_LOCAL) {
                ImageLoadedrManager.getInstance().display(mContext, "file://" + imageBean.getUrl(), viewHolder.iv_show);
            } else {
                ImageLoadedrManager.getInstance().display(mContext, imageBean.getUrl(), viewHolder.iv_show);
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
