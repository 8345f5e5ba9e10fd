/*
 * Shows contracts grouped into rows in a RecyclerView, one row per inner list. On each bind, a
 * single ContractListBean is refilled with the row's group and handed to the row's layout. After
 * that, each child of the row's item container gets a click handler for the contract at the same
 * index. A contract whose state is "3" opens the agreement editor with the stored number, and any
 * other contract opens the detail screen.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ContractListBinding;
import com.quanoto.redhat.ui.activity.AddAgreementActivity;
import com.quanoto.redhat.ui.activity.ContractDetailActivity;
import com.quanoto.redhat.ui.bean.ContractListBean;
import com.quanoto.redhat.ui.bean.ContractListItemBean;

import java.util.ArrayList;
import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter {
    /**
     * Each element is one row. Child i of a row's container is paired with element i of that row's
     * inner list.
     */
    private List<List<ContractListItemBean>> groups;

    /**
     * Passed on as bundle_num when an editable contract is opened, and null until setNumber is
     * called.
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    private Context context;

    /**
     * A single instance shared by every row. bind overwrites its beans just before applying it.
     */
    private ContractListBean contractBean = new ContractListBean();

    public ContractListAdapter(Context context) {
        this.context = context;
        this.groups = new ArrayList<>();
    }

    /**
     * Keeps the given list without copying it, so clearGroups and addGroups change the caller's
     * list.
     */
    public ContractListAdapter(Context context, List<List<ContractListItemBean>> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void clearGroups() {
        this.groups.clear();
        notifyDataSetChanged();
    }

    public void addGroups(List<List<ContractListItemBean>> groups) {
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ContractListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ContractListBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_contract_list,
                parent,
                false);

        return new ContractListViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((ContractListViewHolder) holder, position);
    }

    public void bindItem(ContractListViewHolder holder, final int position) {
        final List<ContractListItemBean> group = groups.get(position);
        holder.bind(group);

        // Loops over whatever children the container holds after bind. Each child i needs a
        // contract at index i of the group, or the tap throws IndexOutOfBoundsException.
        for (int i = 0; i < holder.binding.itemContainer.getChildCount(); i++) {
            final int childPosition = i;
            holder.binding.itemContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is compared as a string, so a null state throws here. "3" sends
                    // the tap to the editing screen and any other value to the detail screen.
                    if (group.get(childPosition).getContractState().equals("3")) {
                        Intent intent = new Intent(context, AddAgreementActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("contractType", 3);//合同修改界面合同类型默认赋值
                        // The contract's actual type is passed separately under contractTypeAgain.
                        bundle.putInt("contractTypeAgain", group.get(childPosition).getContractType());
                        bundle.putString("bundle_orderId", group.get(childPosition).getOrderId());
                        bundle.putString("bundle_num", number);
                        bundle.putString("bundle_contractId", group.get(childPosition).getContractId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);


                    } else {
                        Intent intent = new Intent(context, ContractDetailActivity.class);
                        intent.putExtra("contractID", group.get(childPosition).getContractId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return groups != null ? groups.size() : 0;
    }

    class ContractListViewHolder extends RecyclerView.ViewHolder {
        private ContractListBinding binding;

        public ContractListViewHolder(ContractListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<ContractListItemBean> item) {
            contractBean.setBeans(item);
            // Fills the shared bean and then executes the bindings at once, so this row's views
            // take the group before another row can overwrite it.
            this.binding.setVariable(22, contractBean);
            this.binding.executePendingBindings();
        }
    }
}
