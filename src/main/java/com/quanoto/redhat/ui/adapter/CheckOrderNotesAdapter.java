/*
 * Shows check order note beans in a RecyclerView, one data-bound row per bean. setItems replaces
 * the list and refreshes every row. onCreateViewHolder and onBindViewHolder hand their work to
 * public helpers. Each bound row passes taps to the optional OnItemClickListener along with the
 * row's bean and position.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.CheckItemBinding;
import com.quanoto.redhat.ui.bean.CheckOrderNotesBean;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderNotesAdapter extends RecyclerView.Adapter {
    /**
     * setItems replaces this list without copying it, and it may become null, which getItemCount
     * treats as no rows.
     */
    private List<CheckOrderNotesBean> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;

    public CheckOrderNotesAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     */
    public void setItems(List<CheckOrderNotesBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CheckOrderNotesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        CheckItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_check, parent, false);
        return new CheckOrderNotesViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckOrderNotesAdapter.CheckOrderNotesViewHolder) holder, position);
    }

    public void bindItem(final CheckOrderNotesViewHolder holder, final int position) {
        // The row is bound first so the click handler below can read the bean back out of the
        // binding.
        holder.bind(items.get(position));
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        // The captured position stays correct because every data change goes through
        // notifyDataSetChanged, which rebinds all rows.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener has been set or when it has been set back to
                // null.
                if (listener != null) {
                    listener.onItemClick(holder.binding.getCheckOrderNotes(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * @param listener ItemViewHolder 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(CheckOrderNotesBean bean, int position);
    }


    class CheckOrderNotesViewHolder extends RecyclerView.ViewHolder {
        private final CheckItemBinding binding;

        public CheckOrderNotesViewHolder(CheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CheckOrderNotesBean item) {
            // Passes the item to the generated binding under its variable id.
            // executePendingBindings applies it at once, so a recycled row never shows the
            // previous bean.
            this.binding.setVariable(9, item);
            this.binding.executePendingBindings();
        }
    }
}
