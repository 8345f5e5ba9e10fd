/*
 * Shows one order's details, loaded by the id passed under EXTRA_ID, and turns button taps into
 * follow-up actions. initTabs builds three tabs whose content views are kept in tabViews in the
 * same order as tabTitles. Selecting a tab swaps the matching view into childView. loadOrderDetail
 * fetches the detail, binds it to the layout and passes it to every tab view; an event with code
 * 50 repeats the fetch with the stored orderId. onClickItem reads the bound bean through
 * binding.getBean() to start the payment, accept, reject, check, contract-upload and call flows.
 */
package com.quanoto.redhat.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityOrderDetailBinding;
import com.quanoto.redhat.ui.bean.OrderDetailBean;
import com.quanoto.redhat.ui.fragment.CheckListView;
import com.quanoto.redhat.ui.fragment.CollectMoneyView;
import com.quanoto.redhat.ui.fragment.MeasureHouseView;
import com.quanoto.redhat.ui.fragment.OrderDetailView;
import com.quanoto.redhat.ui.order.OrderActions;
import com.quanoto.redhat.utils.DialogManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> {


    /**
     * Intent extra key for the order id that initData reads.
     */
    public static final String EXTRA_ID = "Id";

    /**
     * Tab positions index tabViews, so this order must match the order in which initTabs adds
     * MeasureHouseView, CheckListView and CollectMoneyView.
     */
    private List<String> tabTitles = Arrays.asList("量房结果", "发起验收", "发起的收款");
    private List<OrderDetailView> tabViews = new ArrayList<>();

    /**
     * Keeps the id from initData so event-driven reloads reuse it.
     */
    private String orderId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        binding.titleView.setTitleMsg("订单详情");
        // Makes this activity available to the layout as a binding variable.
        binding.setActivity(this);
        // handleDetail only pushes results into tabViews, so the tabs must exist before a result
        // arrives or the tab views receive no data.
        initTabs();
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra(EXTRA_ID);
        loadOrderDetail(orderId);
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * Dispatches on the clicked view's id. The payment, accept, reject, check and call branches do
     * nothing until a bean has been bound.
     */
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.order_detail_launch_payment: {
                if (binding.getBean() != null) {
                    Bundle bundle = new Bundle();
                    // CollectMoneyActivity gets the detail's id under "id", whereas
                    // ApplyCheckActivity below gets getOrderId() under "orderId".
                    bundle.putString("id", binding.getBean().getId());
                    Intent intent = new Intent(this, CollectMoneyActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            break;
            case R.id.order_detail_take_order: {
                if (binding.getBean() != null) {
                    OrderActions.acceptOrder(binding.getBean().getId(), 0, this);
                }

            }
            break;
            case R.id.order_detail_refuse_order: {
                if (binding.getBean() != null) {
                    OrderActions.showRejectDialog(OrderDetailActivity.this, binding.getBean().getId(), binding.getBean().getNum(), 0);
                }

            }
            break;
            case R.id.order_detail_apply_check: {
                if (binding.getBean() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", binding.getBean().getOrderId());
                    Intent intent = new Intent(OrderDetailActivity.this, ApplyCheckActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            break;
            // With isContract 0, contractType is 1. With isContract 3, contractTypeAgain is 1 and
            // contractType is 3. With any other value neither key is set, but the activity still
            // starts.
            case R.id.upload_agreement: {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Id", binding.getBean().getId());
                bundle.putString("bundle_orderId", binding.getBean().getOrderId());
                bundle.putString("bundle_num", binding.getBean().getNum());
                bundle.putInt("bundle_position", 0);
                if (binding.getBean().getIsContract() == 0) {
                    bundle.putInt("contractType", 1);
                } else if (3 == binding.getBean().getIsContract()) {
                    bundle.putInt("contractTypeAgain", 1);
                    bundle.putInt("contractType", 3);
                }
                Intent intent = new Intent(this, AddAgreementActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            // This mirrors upload_agreement with type 2: isAdditionalContract 0 gives contractType
            // 2, and 3 gives contractTypeAgain 2 with contractType 3.
            case R.id.upload_attach_agreement: {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Id", binding.getBean().getId());
                bundle.putString("bundle_orderId", binding.getBean().getOrderId());
                bundle.putString("bundle_num", binding.getBean().getNum());
                bundle.putInt("bundle_position", 0);
                if (binding.getBean().getIsAdditionalContract() == 0) {
                    bundle.putInt("contractType", 2);
                } else if (3 == binding.getBean().getIsAdditionalContract()) {
                    bundle.putInt("contractTypeAgain", 2);
                    bundle.putInt("contractType", 3);
                }
                Intent intent = new Intent(this, AddAgreementActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.ll_call: {
                if (binding.getBean() != null) {
                    // If CALL_PHONE is already granted, a confirm dialog shows the mobile number
                    // and dials it on confirm. Otherwise the permission is requested with request
                    // code 2018 and no call is made on this tap.
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        DialogManager.getInstance().creatConfirmDialog(this, binding.getBean().getMobile()).setConfirmClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The number is read from the bean again at confirm time, so a
                                // reload between showing the dialog and confirming dials the newer
                                // number.
                                UIUtil.call(OrderDetailActivity.this,binding.getBean().getMobile());
                            }
                        }).show();
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                2018);
                    }
                }
            }
            break;
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDataEvent(EventMessage event) {
        super.onDataEvent(event);
        // Only event code 50 reloads, using the orderId kept from initData.
        if (event.getCode() == 50) {
            loadOrderDetail(orderId);
        }
    }

    /**
     * The response is observed on the main thread because handleDetail updates the binding and the
     * views.
     */
    private void loadOrderDetail(String orderId) {
        RetrofitClient.apiService.getOrderDetail(orderId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<OrderDetailBean>(this, false) {
                    @Override
                    public void onResponse(OrderDetailBean result) {
                        handleDetail(result);
                    }

                    public void handleDetail(OrderDetailBean result) {
                        // Binds the result under data-binding variable id 53.
                        binding.setVariable(53, result);
                        // Each tab view gets the same bean, including views not currently attached
                        // to childView.
                        for (OrderDetailView tabView : tabViews) {
                            tabView.setData(result);
                        }

                    }
                });
    }

    private void initTabs() {
        // The list is cleared before it is refilled so that the positions 0 to 2 map to the three
        // views created below.
        tabViews.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Each tab uses an inflated custom view whose tv_title shows the matching entry from
            // tabTitles.
            View view = View.inflate(this, R.layout.tablayout_with_red_dot, null);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(tabTitles.get(i));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
        MeasureHouseView measureHouseView = new MeasureHouseView(this);
        CheckListView checkListView = new CheckListView(this);
        CollectMoneyView collectMoneyView = new CollectMoneyView(this);
        tabViews.add(measureHouseView);
        tabViews.add(checkListView);
        tabViews.add(collectMoneyView);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.childView.removeAllViews();
                // The casts to View are needed because tabViews is typed as OrderDetailView; only
                // one tab view is attached at a time.
                binding.childView.addView((View) tabViews.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Select another tab first so that selecting the first one fires onTabSelected
        binding.tabLayout.getTabAt(1).select();
        binding.tabLayout.getTabAt(0).select();
    }
}
