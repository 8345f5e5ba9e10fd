/*
 * Lists construction sites in a RecyclerView and connects each row's buttons to actions on its
 * site. Calling the owner or the steward first checks the CALL_PHONE permission, then asks for
 * confirmation in a dialog before dialing. The other buttons open the worker list, record,
 * contract or scheduling screen with the site id. The last three of those first clear the matching
 * unread flag on the bean. addItems and clearItems each change the list and then refresh all rows.
 */
package com.quanoto.redhat.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ConstructionFinishedListBinding;
import com.quanoto.redhat.ui.activity.ContractListActivity;
import com.quanoto.redhat.ui.activity.DecorationRecordActivity;
import com.quanoto.redhat.ui.activity.IntelligentSchedulingActivity;
import com.quanoto.redhat.ui.activity.WorkerListActivity;
import com.quanoto.redhat.ui.bean.ConstructionSiteBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class ConstructionSiteAdapter extends RecyclerView.Adapter {
    /**
     * In the two-argument constructor this is the caller's own list, so addItems and clearItems
     * change that list as well.
     */
    private List<ConstructionSiteBean> items;
    private Context context;

    public ConstructionSiteAdapter(List<ConstructionSiteBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ConstructionSiteAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends to the current list, which must be non-null. Passing null here also makes addAll
     * throw.
     */
    public void addItems(List<ConstructionSiteBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ConstructionSiteViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ConstructionFinishedListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_contruction_finished_list, parent, false);
        return new ConstructionSiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ConstructionSiteViewHolder) holder, position);
    }

    public void bindItem(ConstructionSiteViewHolder holder, final int position) {
        // Captured once per bind for the read-flag clicks and the final bind. The other handlers
        // look the site up again through position at the time of the tap.
        final ConstructionSiteBean bean = items.get(position);
        holder.binding.callCustomerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without CALL_PHONE the tap only requests the permission and does nothing else,
                // so the user must tap again after granting it. The cast requires the adapter's
                // Context to be an Activity. 2018 is the request code that the activity's
                // permission result will carry.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.CALL_PHONE}, 2018);
                } else {
                    // The confirmation dialog shows the owner's mobile number, and only its
                    // confirm button places the call through UIUtil.
                    DialogManager.getInstance().creatConfirmDialog(context, items.get(position).getOwnerMobile()).setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.call(context, items.get(position).getOwnerMobile());
                        }
                    }).show();
                }

            }
        });
        // Uses the same permission check and confirm flow as the customer icon, but with the
        // steward's mobile number.
        holder.binding.managerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.CALL_PHONE}, 2018);
                } else {
                    DialogManager.getInstance().creatConfirmDialog(context, items.get(position).getStewardMobile()).setConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.call(context, items.get(position).getStewardMobile());
                        }
                    }).show();
                }
            }
        });
        //去查看工匠列表
        holder.binding.workerListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the site id and also its construction state, which none of the other
                // screens opened here receive.
                Intent intent = new Intent(context, WorkerListActivity.class);
                intent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, items.get(position).getConstructionPlantId());
                intent.putExtra(Constants.CONSTRUCTIONSITE_DECORATION_TYPE_TAG, items.get(position).getConstructionState());
                context.startActivity(intent);

            }
        });
        //施工记录查看
        holder.binding.decorationRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the unread mark on the bound bean before leaving, so the row shows as
                // read the next time it is bound.
                if (bean.getReadState()) {
                    bean.setReadState(false);
                }
                Intent intent = new Intent(context, DecorationRecordActivity.class);
                intent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, items.get(position).getConstructionPlantId());
                context.startActivity(intent);
            }
        });
        //施工合同查看
        holder.binding.decorationContractLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the contract's unread mark in the same way as the record entry does.
                if (bean.isContractReadState()) {
                    bean.setContractReadState(false);
                }
                Intent intent = new Intent(context, ContractListActivity.class);
                intent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, items.get(position).getConstructionPlantId());
                context.startActivity(intent);
            }
        });
        //智能排期查看
        holder.binding.intelligentSchedulingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the scheduling unread mark in the same way.
                if (bean.isAiDatetReadState()) {
                    bean.setAiDatetReadState(false);
                }
                Intent intent = new Intent(context, IntelligentSchedulingActivity.class);
                intent.putExtra(Constants.CONSTRUCTIONSITE_ID_TAG, items.get(position).getConstructionPlantId());
                context.startActivity(intent);
            }
        });
        // Applied last and right away through executePendingBindings, so the row shows the bean as
        // it is at bind time.
        holder.bind(bean);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    class ConstructionSiteViewHolder extends RecyclerView.ViewHolder {
        private final ConstructionFinishedListBinding binding;

        public ConstructionSiteViewHolder(ConstructionFinishedListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ConstructionSiteBean item) {
            // Uses the generated binding's variable id for the site bean. executePendingBindings
            // avoids a frame in which a recycled row still shows its previous site.
            this.binding.setVariable(34, item);
            this.binding.executePendingBindings();
        }
    }
}
