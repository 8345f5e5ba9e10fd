/*
 * Custom view that shows the measurement results of an order as a list, or a no-data text when
 * there are none. Each constructor inflates the bound layout and sets up the list with its
 * adapter; setData then fills the adapter and picks what is visible. The no-data text doubles as a
 * button that opens the measurement screen, but only for some orders.
 */
package com.quanoto.redhat.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.MeasureHouseResultBinding;
import com.quanoto.redhat.ui.activity.MeasureHouseActivity;
import com.quanoto.redhat.ui.adapter.MeasureAdapter;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.bean.OrderType;

public class MeasureHouseView extends LinearLayout implements OrderDetailView {
    private Context context;
    private LayoutInflater inflater;
    private MeasureHouseResultBinding binding;
    private MeasureAdapter adapter;

    public MeasureHouseView(Context context) {
        super(context);
        init(context);
    }

    public MeasureHouseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeasureHouseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mesure_house_result, this, true);
        adapter = new MeasureAdapter(getContext());
        binding.rvMeasure.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMeasure.setAdapter(adapter);
    }

    @Override
    public void setData(final OrderDetailBean orderDetail) {
        if (null != orderDetail) {
            // An order in progress that waits for its measurement opens the measurement screen here.
            binding.tvNoData.setOnClickListener(orderDetail.getOrderStatus() == OrderType.Order_GOING && !orderDetail.isUpload() ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), MeasureHouseActivity.class).putExtra(MeasureHouseActivity.EXTRA_ID, orderDetail.getId()));
                }
            } : null);
            // Other orders get a null listener, which removes one left by an earlier setData call.
            // The adapter receives the measurements even when they are null or the list stays
            // hidden.
            adapter.setMeasures(orderDetail.getSkuInfoVRList());
            // The results show only when there is at least one measurement and the order has a
            // non-empty contract id; an order with measurements but no contract id still shows the
            // no-data text.
            if (orderDetail.getSkuInfoVRList() != null && orderDetail.getSkuInfoVRList().size() > 0 && !TextUtils.isEmpty(orderDetail.getContractId())) {
                binding.rvMeasure.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.GONE);
            } else {
                binding.rvMeasure.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // A null order also shows the no-data text, with its click listener unchanged.
            binding.rvMeasure.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
