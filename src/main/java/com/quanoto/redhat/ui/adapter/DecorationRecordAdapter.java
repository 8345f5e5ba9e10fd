/*
 * Lists construction record entries, and each row holds its own three-column picture grid. A row's
 * bean reaches its layout through data binding. Each bind also puts a new
 * DecorationPicturesAdapter, built from that entry's picture URLs, into the row's inner
 * RecyclerView.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.DecorationRecordItemBinding;
import com.quanoto.redhat.ui.bean.DecorationRecordItemBean;
import com.quanoto.android.common.utils.UIUtil;
import com.view.recyclerviewflexibledivider.ItemDecorationAlbumColumns;

import java.util.List;

public class DecorationRecordAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called, and getItemCount reports that case as zero rows.
     */
    private List<DecorationRecordItemBean> items;
    private Context context;

    public DecorationRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 设置数据
     */
    public void setItems(List<DecorationRecordItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public DecorationRecordAdapter.DecorationRecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        DecorationRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_decoration_record_list, null, false);


        return new DecorationRecordAdapter.DecorationRecordViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((DecorationRecordAdapter.DecorationRecordViewHolder) holder, position);
    }

    public void bindItem(DecorationRecordAdapter.DecorationRecordViewHolder holder, int position) {
        DecorationRecordItemBean decorationRecordItemBean = items.get(position);
        holder.bind(decorationRecordItemBean);
        // A new inner adapter is made on every bind, so a recycled row shows only the pictures of
        // its new entry.
        holder.binding.recyclerView.setAdapter(new DecorationPicturesAdapter(context, items.get(position).getUrls()));
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class DecorationRecordViewHolder extends RecyclerView.ViewHolder {
        private final DecorationRecordItemBinding binding;

        public DecorationRecordViewHolder(DecorationRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The layout manager and spacing are set once per holder here rather than in bind, so
            // rebinding a recycled row never adds another decoration.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            // The spacing is 9 dp converted to pixels, for the same 3 columns as the grid.
            binding.recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(UIUtil.dip2px(context, 9.0F), 3));
            binding.recyclerView.setLayoutManager(manager);
        }

        public void bind(DecorationRecordItemBean item) {
            // Applies the entry under the generated variable id at once, before the inner adapter
            // is attached.
            this.binding.setVariable(79, item);
            this.binding.executePendingBindings();
        }
    }
}
