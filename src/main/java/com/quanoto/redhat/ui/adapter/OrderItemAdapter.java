/*
 * Binds OrderItemBean rows into item_order_list and routes taps on the whole row, and on six
 * action views inside it, to separate OnOrderItemClickListener callbacks. Each callback receives
 * the bound order and its position. All handlers are reattached on every bind and capture that
 * bind's order and position, so a recycled row reports the order it now shows. Each handler checks
 * the listener only when tapped, so setListener can come before or after rows appear; taps are
 * dropped while the listener is null. The order list starts null, so the adapter shows nothing
 * until setOrders is called.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ItemOrderListBinding;
import com.quanoto.redhat.ui.bean.OrderItemBean;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderViewHolder>{

    private Context context;

    /**
     * Null until setOrders is called. getItemCount turns null into zero rows, so onBindViewHolder
     * is not reached with a null list.
     */
    private List<OrderItemBean> orders;

    private OnOrderItemClickListener listener;

    public OrderItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference and redraws every row; passing null empties the view.
     */
    public void setOrders(List<OrderItemBean> beans){
        this.orders = beans;
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_list, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        // Final so each click handler below keeps the order bound in this call, not whatever the
        // holder shows later.
        final OrderItemBean order = orders.get(position);
        holder.bind(order);
        // Handles taps on the row itself; the inner action views get their own listeners, which
        // makes them clickable, so their taps do not reach this one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderClick(order, position);
                }
            }
        });

        // The buttons are: tvAction 申请验收 (apply for check), tvStatusB 接单 (accept), tvStatusA 拒单
        // (reject), tvApplyMoney (apply for payment), tvContract and tvAttachContract (the contract
        // and the additional contract).
        holder.binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderApplyCheckClick(order, position);
                }
            }
        });

        holder.binding.tvContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderContractClick(order, position);
                }
            }
        });

        holder.binding.tvAttachContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderAttachContractClick(order, position);
                }
            }
        });

        // Accept and reject have separate callbacks, so the caller does not need to inspect which
        // view was tapped.
        holder.binding.tvStatusB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderAcceptClick(order, position);
                }
            }
        });

        holder.binding.tvStatusA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderRejectClick(order, position);
                }
            }
        });

        holder.binding.tvApplyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onOrderApplyMoneyClick(order, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null orders count as zero rows, which keeps the view empty before the first setOrders
        // call.
        return orders != null ? orders.size() : 0;
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{

        private final ItemOrderListBinding binding;

        public OrderViewHolder(ItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderItemBean bean){
            // Puts the order into the layout variable with generated id 55, where the row's
            // binding expressions read it.
            binding.setVariable(55, bean);
            binding.executePendingBindings();
        }
    }

    public void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declares one callback per tappable view, all with the same bean-and-position arguments. An
     * implementer must provide all seven methods, including ones it has no use for.
     */
    public interface OnOrderItemClickListener{
        void onOrderClick(OrderItemBean bean, int pos);

        void onOrderAcceptClick(OrderItemBean bean, int pos);

        void onOrderRejectClick(OrderItemBean bean, int pos);

        void onOrderApplyCheckClick(OrderItemBean bean, int pos);

        void onOrderApplyMoneyClick(OrderItemBean bean, int pos);

        void onOrderContractClick(OrderItemBean bean, int pos);

        void onOrderAttachContractClick(OrderItemBean bean, int pos);
    }
}
