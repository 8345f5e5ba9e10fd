/*
 * Displays SkuInfoVRListBean rows in a RecyclerView with no click handling. Each row is inflated
 * from item_measure through data binding and only shows its bean. setMeasures swaps in the
 * caller's list by reference and redraws all rows.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.MeasureItemBinding;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

import java.util.ArrayList;
import java.util.List;

public class MeasureAdapter extends RecyclerView.Adapter<MeasureAdapter.MeasureViewHolder>{

    /**
     * Starts empty, so the adapter reports zero rows until setMeasures is called.
     */
    private List<SkuInfoVRListBean> measures = new ArrayList<>();

    private Context context;

    public MeasureAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list as given, not a copy; null is accepted and getItemCount then reports zero.
     */
    public void setMeasures(List<SkuInfoVRListBean> measures){
        this.measures = measures;
        notifyDataSetChanged();
    }

    @Override
    public MeasureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MeasureItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_measure, parent, false);
        return new MeasureViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MeasureViewHolder holder, int position) {
        holder.bind(measures.get(position));
    }

    @Override
    public int getItemCount() {
        return measures != null ? measures.size() : 0;
    }

    class MeasureViewHolder extends RecyclerView.ViewHolder{

        private final MeasureItemBinding binding;

        public MeasureViewHolder(MeasureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SkuInfoVRListBean bean){
            // Hands the bean to the layout variable with generated id 48; the layout's expressions
            // read its fields from there.
            binding.setVariable(48, bean);
            // executePendingBindings applies the bean right away instead of on the next frame, so a
            // recycled row doesn't first draw the bean it showed before.
            binding.executePendingBindings();
        }
    }
}
