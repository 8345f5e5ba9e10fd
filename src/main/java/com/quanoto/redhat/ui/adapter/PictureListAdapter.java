/*
 * Shows a list of image paths as tappable images in a RecyclerView, using the layout_imageview
 * row. Each bind loads the path through ImageLoadedrManager. A tap opens PictureEnlargeActivity on
 * the full list, starting at that row.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ImageviewBinding;
import com.quanoto.redhat.ui.activity.PictureEnlargeActivity;

import java.util.ArrayList;
import java.util.List;

public class PictureListAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor argument without copying, and a null list shows no rows.
     */
    private List<String> paths = new ArrayList<>();
    private Context context;

    /**
     * The adapter offers no way to swap its list after construction.
     */
    public PictureListAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PictureListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ImageviewBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_imageview,
                parent,
                false);

        return new PictureListViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PictureListViewHolder) holder, position);
    }

    public void bindItem(final PictureListViewHolder holder, final int position) {
        // Read once per bind, while the click handler uses the bound position rather than the
        // path.
        final String path = paths.get(position);
        holder.bind(path);
        // Loads straight into the image view, because the holder's bind leaves the binding
        // unchanged.
        ImageLoadedrManager.getInstance().display(context, path, holder.binding.imageView);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PictureEnlargeActivity.class);
                intent.putExtra("type", "uploading");
                // The cast needs an ArrayList from the constructor, or the tap throws
                // ClassCastException.
                intent.putStringArrayListExtra("picPaths", (ArrayList<String>) paths);
                intent.putExtra("startPage", position);
                intent.putExtra("type", "browseing");
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return paths != null ? paths.size() : 0;
    }

    class PictureListViewHolder extends RecyclerView.ViewHolder {
        private final ImageviewBinding binding;

        public PictureListViewHolder(ImageviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Does nothing, since image loading happens in bindItem.
         */
        public void bind(String image) {
        }
    }
}
