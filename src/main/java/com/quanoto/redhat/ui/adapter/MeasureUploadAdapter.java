/*
 * Lists SkuInfoVRListBean rows from item_upload_measure and reports a tap on a row to a
 * MeasureClickListener, passing both the bean and its position. setMeasures installs the list by
 * reference and getMeasures hands that same list back, so the caller and the adapter share one
 * list object. The click handler is set on every bind and reads the listener at tap time, so
 * setListener may be called before or after rows appear.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ItemUploadMeasureBinding;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

import java.util.ArrayList;
import java.util.List;

public class MeasureUploadAdapter extends RecyclerView.Adapter<MeasureUploadAdapter.UploadMeasureViewHolder> {

    private List<SkuInfoVRListBean> measures = new ArrayList<>();

    private MeasureClickListener listener;

    private Context context;

    public MeasureUploadAdapter(Context context) {
        this.context = context;
    }

    public void setMeasures(List<SkuInfoVRListBean> measures) {
        this.measures = measures;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes made through it are drawn only after a notify
     * call.
     */
    public List<SkuInfoVRListBean> getMeasures() {
        return this.measures;
    }

    @Override
    public UploadMeasureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUploadMeasureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_upload_measure, parent, false);
        return new UploadMeasureViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UploadMeasureViewHolder holder, final int position) {
        final SkuInfoVRListBean measure = measures.get(position);
        holder.bind(measure);
        // Each bind replaces the row's previous handler, so a recycled row never reports the bean
        // it showed before.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Both measure and position are captured when the row is bound, so they
                    // describe the row as of its last bind; a null listener drops the tap.
                    listener.onMeasureClick(measure, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return measures != null ? measures.size() : 0;
    }

    class UploadMeasureViewHolder extends RecyclerView.ViewHolder {

        private final ItemUploadMeasureBinding binding;

        public UploadMeasureViewHolder(ItemUploadMeasureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SkuInfoVRListBean bean) {
            binding.setVariable(82, bean);
            binding.executePendingBindings();
        }
    }

    public void setListener(MeasureClickListener listener) {
        this.listener = listener;
    }

    public interface MeasureClickListener {
        void onMeasureClick(SkuInfoVRListBean bean, int pos);
    }
}
