/*
 * Custom view that shows the payment details of an order, or a no-data text for orders that have
 * none. Each constructor inflates and attaches the bound layout, and setData decides from the
 * order status which of the two views is visible.
 */
package com.quanoto.redhat.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.FragmentCollectMoneyBinding;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.bean.OrderType;

public class CollectMoneyView extends LinearLayout implements OrderDetailView {
    private Context context;
    private LayoutInflater inflater;
    private FragmentCollectMoneyBinding binding;

    public CollectMoneyView(Context context) {
        super(context);
        init(context);
    }

    public CollectMoneyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollectMoneyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect_money, this, true);
    }


    /**
     * Only the Order_WAIT_PAY and Order_COMPLETE statuses bind the order to the layout and show
     * the data block; any other status hides the block and shows the no-data text without
     * rebinding. A null order leaves both views as they were.
     */
    @Override
    public void setData(OrderDetailBean orderDetail) {
        if (null != orderDetail) {
            switch (orderDetail.getOrderStatus()) {
                case OrderType.Order_WAIT_PAY:
                case OrderType.Order_COMPLETE:
                    binding.setOrderDetail(orderDetail);
                    binding.llData.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                    break;
                default:
                    binding.llData.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
