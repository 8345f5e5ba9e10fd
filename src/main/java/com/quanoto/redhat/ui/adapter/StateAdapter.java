/*
 * Lists order-taking states, each with a switch, from item_receive_order_state. A flip is passed
 * to StateChangeListener with the state's profession id, and with "1" when switched on or "2" when
 * switched off. That happens only when the state's getState() equals VerifyState.ISPASS's value.
 * For any other state, a toast is shown and the switch is set back to where it was. The listener
 * is looked up at flip time, so it may be set at any point.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ItemReceiveOrderStateBinding;
import com.quanoto.redhat.ui.bean.OrderStateControlBean;
import com.quanoto.redhat.ui.bean.VerifyState;
import com.quanoto.android.common.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {

    private Context context;

    /**
     * Starts empty so the adapter reports zero rows until states are supplied.
     */
    private List<OrderStateControlBean.OrderStatesBean> states = new ArrayList<>();

    private StateChangeListener listener;

    public StateAdapter(Context context) {
        this.context = context;
        this.states = new ArrayList<>();
    }

    public StateAdapter(Context context, List<OrderStateControlBean.OrderStatesBean> states) {
        this.context = context;
        this.states = states;
    }

    public StateChangeListener getListener() {
        return listener;
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list object in place and redraws at once.
     */
    public void clearStates() {
        this.states.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list as given and, unlike clearStates, does not call
     * notifyDataSetChanged; rows show the old list until something notifies the adapter.
     */
    public void setStates(List<OrderStateControlBean.OrderStatesBean> states) {
        this.states = states;
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReceiveOrderStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_receive_order_state, parent, false);
        return new StateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final StateViewHolder holder, int position) {
        final OrderStateControlBean.OrderStatesBean state = states.get(position);
        // A recycled row still holds the listener of the state it showed before; binding must not
        // fire it.
        holder.binding.orderSwitch.setOnCheckedChangeListener(null);
        holder.bind(state);
        // The new handler captures this bind's state, so the check below uses the state now shown
        // in the row.
        holder.binding.orderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Example: a row whose state is not ISPASS, switched on by the user, sends nothing
                // to the listener and ends up switched off again.
                if (state.getState() == VerifyState.ISPASS.getValue()) {
                    if (listener != null) {
                        // The value is a string, "1" for on and "2" for off, not a boolean.
                        listener.onStateChanged(state.getProfessionId(), isChecked ? "1" : "2");
                    }
                } else {
                    UIUtil.showToast("未通过审核无法编辑");
                    // Undoes the user's flip so the switch keeps showing the state it had.
                    compoundButton.setChecked(!isChecked);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null states list counts as no rows.
        return states != null ? states.size() : 0;
    }

    class StateViewHolder extends RecyclerView.ViewHolder {
        private final ItemReceiveOrderStateBinding binding;

        public StateViewHolder(ItemReceiveOrderStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderStateControlBean.OrderStatesBean bean) {
            binding.setVariable(57, bean);
            binding.executePendingBindings();
        }
    }

    public interface StateChangeListener {
        public void onStateChanged(String id, String value);
    }
}
