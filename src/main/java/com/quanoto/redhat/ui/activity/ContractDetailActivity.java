/*
 * Shows one contract's details and opens its contract or guarantee document in a web page. The
 * contract id comes from the Intent in initView, initData requests the detail, and the response is
 * both kept in detail and bound into the layout. The layout calls onClickItem, which opens
 * WebViewActivity with the matching URL, or shows a toast while detail is not loaded or the URL is
 * empty.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityContractDetailBinding;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.ui.bean.ContractDetailBean;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.android.common.utils.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContractDetailActivity extends BaseActivity<ActivityContractDetailBinding> {
    private ContractDetailBean detail;
    private String contractId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    public void initView() {
        // Gives the layout a reference to this activity so its click bindings can reach
        // onClickItem.
        binding.setActivity(this);
        // loadContractDetail sends this id; a missing extra leaves it null.
        contractId = getIntent().getStringExtra("contractID");
    }

    @Override
    public void initData() {
        loadContractDetail();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.mi_service_protocol: {
                //服务协议
                if (detail != null && !TextUtils.isEmpty(detail.getContractUrl())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra(Constants.STRING_TAG, detail.getContractUrl());
                    // Both document links open the same WebViewActivity with the divider flag set.
                    intent.putExtra(Constants.BOOLEAN_TAG_SHOW_DIVIDER, true);
                    startActivity(intent);
                } else {
                    UIUtil.showToast("合同为空");
                }
            }
            break;

            case R.id.mi_service_protection: {
                //服务保障
                if (detail != null && !TextUtils.isEmpty(detail.getGuaranteeUrl())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra(Constants.STRING_TAG, detail.getGuaranteeUrl());
                    intent.putExtra(Constants.BOOLEAN_TAG_SHOW_DIVIDER, true);
                    startActivity(intent);
                } else {
                    UIUtil.showToast("合同为空");
                }
            }
            break;


            default:
                break;
        }
    }

    private void loadContractDetail() {
        RetrofitClient.api.getContractDetail(contractId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this) {
                    @Override
                    public void onResponse(Object o) {
                        handleDetail((ContractDetailBean) o);
                    }

                    public void handleDetail(ContractDetailBean contractDetailBean) {
                        // Kept for the click handler and also passed to the layout under binding
                        // variable id 23.
                        detail = contractDetailBean;
                        binding.setVariable(23, contractDetailBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
