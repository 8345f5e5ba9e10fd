/*
 * Custom view that lists the check notes of an order and opens a detail screen for a tapped note.
 * The bound layout is attached to this LinearLayout, and its RecyclerView gets a vertical layout
 * manager, a 1dp divider and the notes adapter before any data arrives. The owner then calls
 * setData with an order detail. The order id kept from that call goes out with the tapped note, so
 * a tap before setData sends the empty string.
 */
package com.quanoto.redhat.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.FragmentCheckListBinding;
import com.quanoto.redhat.ui.activity.CheckOrderDetailActivity;
import com.quanoto.redhat.ui.adapter.CheckOrderNotesAdapter;
import com.quanoto.redhat.ui.bean.CheckOrderNotesBean;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.view.ItemDivider;

public class CheckListView extends LinearLayout implements OrderDetailView {
    private Context context;
    private LayoutInflater inflater;
    private FragmentCheckListBinding binding;
    private CheckOrderNotesAdapter adapter;
    /**
     * Order id of the last order passed to setData; the click listener reads it when the tap
     * happens, not when the listener is created.
     */
    private String orderId = "";

    public CheckListView(Context context) {
        super(context);
        init(context);
    }

    public CheckListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and wires up the list. Every constructor calls it.
     */
    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_list, this, true);
        adapter = new CheckOrderNotesAdapter(getContext());
        // The tapped note travels as a Serializable extra under checkOrderNotesBean, next to the
        // current orderId.
        adapter.setOnItemClickListener(new CheckOrderNotesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckOrderNotesBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("checkOrderNotesBean", bean);
                bundle.putString("orderId", orderId);
                Intent intent = new Intent(getContext(), CheckOrderDetailActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        binding.rvCheckList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvCheckList.addItemDecoration(new ItemDivider(getContext(), R.drawable.divider_order_recy_item_1dp));
        binding.rvCheckList.setAdapter(adapter);
    }

    /**
     * A null order changes nothing. Otherwise the list shows when the order has at least one check
     * note, and the no-data text shows when the notes are null or empty. The adapter is given the
     * notes in both cases, so a null list reaches setItems too.
     */
    @Override
    public void setData(OrderDetailBean orderDetail) {
        if (null != orderDetail) {
            orderId = orderDetail.getOrderId();
            if (orderDetail.getCheckOrderNotes() != null && orderDetail.getCheckOrderNotes().size() > 0) {
                binding.rvCheckList.setVisibility(VISIBLE);
                binding.tvNoData.setVisibility(GONE);
            } else {
                binding.rvCheckList.setVisibility(GONE);
                binding.tvNoData.setVisibility(VISIBLE);
            }
            adapter.setItems(orderDetail.getCheckOrderNotes());
        }
    }
}
