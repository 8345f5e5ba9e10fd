/*
 * Lists workers from item_worker_list and lets a tap on a row's phone text call that worker. The
 * tap runs a chain: an empty number shows a toast. Without CALL_PHONE permission it asks for that
 * permission through the context, which must then be an Activity. With permission it shows a
 * confirm dialog whose confirm button places the call. Each row also gets the logged-in user's
 * mobile number from BaseContext, or an empty string when no user info is loaded. addWorkers
 * appends to the current list, so repeated calls accumulate in order.
 */
package com.quanoto.redhat.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.WorkerListItemBinding;
import com.quanoto.redhat.ui.bean.WorkerListItemBean;
import com.quanoto.redhat.utils.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.WorkerViewHolder>{

    private List<WorkerListItemBean.WorkerInfoVR> workers;
    private Context context;
    /**
     * Keeps the caller's list, not a copy; addWorkers later appends into that same list object.
     */
    public WorkerAdapter(List<WorkerListItemBean.WorkerInfoVR> workers, Context context) {
        this.workers = workers;
        this.context = context;
    }

    public WorkerAdapter(Context context) {
        this.workers = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends after the existing rows and redraws all of them. Duplicates are kept, and a null
     * argument makes addAll throw.
     */
    public void addWorkers(List<WorkerListItemBean.WorkerInfoVR> workers) {
        this.workers.addAll(workers);
        notifyDataSetChanged();
    }

    @Override
    public WorkerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WorkerListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_worker_list, parent, false);
        return new WorkerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(WorkerViewHolder holder, int position) {
        // Final so the click handler below keeps the worker bound in this call.
        final WorkerListItemBean.WorkerInfoVR worker = workers.get(position);
        holder.bind(worker);
        holder.binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at tap time through getWorkerDetailVR, which must be non-null
                // for the row to handle a tap.
                if (!TextUtils.isEmpty(worker.getWorkerDetailVR().getMobilePhone())) {
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The cast requires an Activity context, and 2018 is the request code that
                        // Activity receives with the result. No call is placed after the grant;
                        // the user has to tap again.
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.CALL_PHONE},
                                2018);
                    } else {
                        // The dialog shows the number first, and UIUtil.call runs only when the
                        // confirm button is pressed.
                        DialogManager.getInstance().creatConfirmDialog(context, worker.getWorkerDetailVR().getMobilePhone()).setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.call(context, worker.getWorkerDetailVR().getMobilePhone());
                            }
                        }).show();
                    }
                } else {
                    com.quanoto.android.common.utils.UIUtil.showToast("电话为空~");
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null workers list counts as no rows.
        return workers != null ? workers.size() : 0;
    }

    class WorkerViewHolder extends RecyclerView.ViewHolder{
        private final WorkerListItemBinding binding;

        public WorkerViewHolder(WorkerListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(WorkerListItemBean.WorkerInfoVR worker){
            // The worker goes under generated binding id 100; the user's own number is set
            // separately below.
            binding.setVariable(100, worker);
            // Each step of the user info chain is null-checked, so a missing login gives the
            // layout an empty string rather than null.
            if (null != (BaseContext.getInstance().getUserInfo()) && null != BaseContext.getInstance().getUserInfo().getResponseBody()) {
                binding.setMobilePhone(BaseContext.getInstance().getUserInfo().getResponseBody().getMobile());
            } else {
                binding.setMobilePhone("");
            }
            binding.executePendingBindings();
        }
    }
}
