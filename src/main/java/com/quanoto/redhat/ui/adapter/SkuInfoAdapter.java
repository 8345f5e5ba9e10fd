/*
 * Feeds SkuInfoVRListBean items into a ListView-style BaseAdapter, with each row a data-bound
 * item_collect_money layout. getView takes a recycled row's binding back from the view tag and
 * sets both the row's position and its bean on it.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.CollectMoneyItemBinding;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

import java.util.ArrayList;
import java.util.List;

public class SkuInfoAdapter extends BaseAdapter {
    private List<SkuInfoVRListBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the binding of the row that getView handled last, and is overwritten on every call.
     */
    private CollectMoneyItemBinding binding;


    public SkuInfoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<SkuInfoVRListBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public SkuInfoVRListBean getItemAt(int position) {
        // Returns null only when items is null, and in that case getCount is zero so no row asks.
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_collect_money, parent, false);
            convertView = binding.getRoot();
            // The tag stores the binding so a recycled convertView can get it back without being
            // inflated again.
            convertView.setTag(binding);
        } else {
            binding = (CollectMoneyItemBinding) convertView.getTag();
        }
        binding.setVariable(62, position);
        binding.setVariable(18, getItemAt(position));

        return convertView;
    }


}
