/*
 * Starts a payment collection for one business record. initData reads the id from the extras and
 * loads the receivable details into the layout binding. The submit text then sends that id with
 * the loaded should-amount. On success the screen shows a toast, posts three event messages and
 * closes.
 */
package com.quanoto.redhat.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityCollectMoneyBinding;
import com.quanoto.redhat.ui.bean.BusinessBean;
import com.quanoto.redhat.ui.bean.ReceiveMoneyBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CollectMoneyActivity extends BaseActivity<ActivityCollectMoneyBinding> {

    /**
     * Extra key that initData reads for the business id.
     */
    public static final String ID_KEY = "id";
    private String businessId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_money;
    }


    @Override
    public void initView() {
        binding.activityTitle.setTitleMsg("发起收款");
        binding.activityTitle.getRightText().setText("提交");
        binding.activityTitle.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does nothing until the receivable details have been bound, so no amount
                // can be sent before loading ends.
                if (binding.getReceiveMoney() != null) {
                    // The should-amount is passed on as the text held in the loaded bean.
                    submitCollect(businessId, binding.getReceiveMoney().getShouldAmount());
                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            businessId = bundle.getString(ID_KEY);
        }
        // Loads even when there are no extras, using the empty default id.
        loadReceiveMoney(businessId);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }


    private void loadReceiveMoney(String taskId) {
        RetrofitClient.apiService.getReceiveMoney(taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ReceiveMoneyBean>(this, true) {
                    @Override
                    public void onResponse(ReceiveMoneyBean receiveMoney) {
                        // The binding holds the bean for the layout, and the submit click reads it
                        // back.
                        binding.setReceiveMoney(receiveMoney);
                    }
                });
    }

    private void submitCollect(String taskBusinessId, String amount) {
        RetrofitClient.apiService.launchCollectMoney(taskBusinessId, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BusinessBean>(this, true) {
                    @Override
                    public void onResponse(BusinessBean businessBean) {
                        CommonUtils.showToast("成功");
                        // These are the same three event codes that ApplyCheckActivity posts after
                        // a successful submission.
                        EventBus.getDefault().post(new EventMessage<Object>(55));
                        EventBus.getDefault().post(new EventMessage<Object>(49));
                        EventBus.getDefault().post(new EventMessage<Object>(50));
                        finish();
                    }
                });
    }
}
