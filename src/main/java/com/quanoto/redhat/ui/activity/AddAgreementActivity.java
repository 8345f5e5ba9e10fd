/*
 * Collects and submits a contract for an order. initData reads the ids and contract type from the
 * intent extras, picks the title and the effective type, then requests the contract base info and,
 * for construction contracts, the SKU measurement rows. Values gather in submitParam from the
 * dialogs opened by onClickItem and from server replies, and each edit calls refreshSubmitButton,
 * which enables the submit view only when isFormValid passes. Filling every measurement fetches
 * the project money, and the contract amount follows from it by the payment ratio. Submitting
 * checks dates, picks one of three endpoints by type, and on success posts events and closes.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ActivityAddAgreementBinding;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.index.WebViewActivity;
import com.quanoto.redhat.ui.adapter.MeasureUploadAdapter;
import com.quanoto.redhat.ui.bean.ContractBaseInfoBean;
import com.quanoto.redhat.ui.bean.ProjectMoneyBean;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;
import com.quanoto.redhat.ui.bean.SubmitContractParam;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.utils.ValidateUtil;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.ConfirmEditDialog;
import com.view.ItemDivider;
import com.view.SelectDialog;
import com.view.timepicker.TimePickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 所有有关合同的都放在这个页面
 */

public class AddAgreementActivity extends BaseActivity<ActivityAddAgreementBinding> {

    /**
     * Intent extra keys that initData reads; a caller must put the ids as strings and the type and
     * position as ints, since they are read with getString and getInt.
     */
    public static final String KEY_ID    = "bundle_Id";
    public static final String KEY_ORDER_ID    = "bundle_orderId";
    public static final String KEY_NUM    = "bundle_num";
    public static final String KEY_CONTRACT_TYPE    = "contractType";
    public static final String KEY_CONTRACT_TYPE_AGAIN    = "contractTypeAgain";
    public static final String KEY_CONTRACT_ID    = "bundle_contractId";
    public static final String KEY_POSITION    = "bundle_position";


    /**
     * Holds the measurement rows; isFormValid, loadProjectMoney and submitContract all read them
     * through getMeasures.
     */
    private MeasureUploadAdapter adapter;  //量的结果

    //准备数据
    private String contractTitle = "", projectId = "", orderId = "";
    /**
     * currentContractType is the type actually sent with the contract info request and used for
     * the second check state: it equals contractType for 1 and 2 and contractTypeAgain for 3, so a
     * resubmitted construction contract (3, again 1) requests type 1.
     */
    private int contractType = 1,currentContractType=1,contractTypeAgain = 1;  //    1为施工合同 2  附加项合同；  3 重新提交合同
    private String constructionPlantId = "";
    private int position = 0;
    /**
     * Starts as the intent extra, but submitContract replaces it with the id from the loaded
     * contract info before a resubmit uses it.
     */
    private String contractId = "";

    /**
     * Position i maps to contract mode i+1, so 全包 is 1, 半包 2 and 清包 3; mode 0 means none chosen
     * and keeps isFormValid false.
     */
    private List<String> contractModeNames = Arrays.asList("全包", "半包", "清包");
    /**
     * Accumulates every value sent on submit: dates and mode from the dialogs, money and mode from
     * the contract info reply, and ids and measurements filled in by submitContract.
     */
    private SubmitContractParam submitParam = new SubmitContractParam();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_agreement;
    }

    @Override
    public void initView() {

        // Gives the layout's binding a reference to this activity, alongside the contract bean and
        // check states set later.
        binding.setActivity(this);


        binding.titleView.setTitleMsg("合同信息");
        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                finish();

            }
        });

        // The list shows one row per measurement; a tap on a row opens an edit dialog through the
        // listener below.
        adapter = new MeasureUploadAdapter(this);
        binding.attachmentList.setLayoutManager(new LinearLayoutManager(this));
        binding.attachmentList.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item_1dp));
        binding.attachmentList.setAdapter(adapter);

        adapter.setListener(new MeasureUploadAdapter.MeasureClickListener() {
            @Override
            public void onMeasureClick(SkuInfoVRListBean data, int position) {

                // Each tap edits that row's measurement in a numeric dialog limited by the money
                // pattern. An empty entry shows an error and keeps the dialog open; otherwise the
                // value is stored on the row, the row is redrawn, the button state is rechecked,
                // and loadProjectMoney tries to recompute the money, which it only does once every
                // row has a value.
                ConfirmEditDialog editDialog=DialogManager.getInstance().creatConfirmEditDialog(AddAgreementActivity.this,data.getProjectName(),5);
                editDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editDialog.setFiltereRuler(ValidateUtil.isMoneyRegex(),5);
                editDialog.getEditCount().setText(data.getMeasuringResult());
                editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(String text) {
                        if(TextUtils.isEmpty(text)){
                            editDialog.showError(data.getProjectName()+"不能为空");
                        }else {
                            data.setMeasuringResult(text);
                            adapter.notifyItemChanged(position);
                            editDialog.dismiss();
                            refreshSubmitButton();
                            loadProjectMoney();
                        }
                    }
                });
                editDialog.show();
            }
        });
        // Both agreement boxes must be ticked before isFormValid passes, so each change rechecks
        // the button.
        binding.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                 refreshSubmitButton();
            }
        });
        binding.checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSubmitButton();
            }
        });

    }

    @Override
    public void initData() {
        // Bundle.getInt yields 0 for an absent key, so a missing type matches none of the branches
        // below: the title stays empty and currentContractType keeps 1. With no extras at all the
        // field defaults stay, which gives type 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            projectId = extras.getString(KEY_ID);
            constructionPlantId = extras.getString(KEY_NUM);
            orderId = extras.getString(KEY_ORDER_ID);
            contractType = extras.getInt(KEY_CONTRACT_TYPE);
            contractTypeAgain = extras.getInt(KEY_CONTRACT_TYPE_AGAIN);
            position = extras.getInt(KEY_POSITION);
            contractId = extras.getString(KEY_CONTRACT_ID);
            binding.setFirstCheckState(contractType);
            }

        // Only construction contracts load measurement rows, so types 2 and 3 get no rows from
        // here, and loadProjectMoney returns early for them anyway.
        if (contractType == 1) {  //1施工合同
            loadSkuList(projectId);
            currentContractType=contractType;
            contractTitle = getResources().getString(R.string.contract1);
        } else if (contractType == 2) { //2附加项合同
            contractTitle = getResources().getString(R.string.attach_contract1);
            currentContractType=contractType;
        } else if (contractType == 3) { //3重新提交合同
            if(contractTypeAgain == 2){  //附加项
                contractTitle = getResources().getString(R.string.attach_contract1);
            }else if(contractTypeAgain == 1){  //施工合同
                contractTitle = getResources().getString(R.string.contract1);
            }
            currentContractType=contractTypeAgain;
        }
        binding.setSecondCheckState(currentContractType);


        // currentContractType must already be set above, since loadContractInfo sends it with the
        // request.
        loadContractInfo(orderId);
        // For example type 3 with contractTypeAgain 1 shows 重新提交 followed by the contract1 string,
        // while type 1 shows 提交 and that string.
        binding.previewView.setText((contractType==3?"重新":"")+"提交"+contractTitle);

    }

    @Override
    protected View getContentView() {
        // Returns null; the layout comes from getLayoutId, as useDataBinding returns true.
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    /**
     * 判断提交的值是否全部填写
     * @return
     */
    private boolean isFormValid(){
        // Stops at the first gap in this order: both boxes, both dates, the project money, a
        // chosen mode, then every measurement row. Dates are only checked for presence here, and
        // their order is checked on submit. With no rows the loop adds no condition.
        if(!binding.checkBox1.isChecked()){
            return false;
        }

        if(!binding.checkBox2.isChecked()){
            return false;
        }
        if(TextUtils.isEmpty(submitParam.getStartDate())){
            return false;
        }
        if(TextUtils.isEmpty(submitParam.getEndDate())){
            return false;
        }
        if(TextUtils.isEmpty(submitParam.getProjectMoney())){
            return false;
        }

        if(submitParam.getContractMode()==0){
            return false;
        }
        for(SkuInfoVRListBean measure:adapter.getMeasures()){
            if(TextUtils.isEmpty(measure.getMeasuringResult())){
                return false;
            }
        }
        return true;
    }
    /**
     * 提交按钮刷新
     */
    private void refreshSubmitButton(){
        // Enabled state and colour change together, so the darker red marks a submittable form and
        // the pale one a blocked form.
        if(isFormValid()){
            binding.previewView.setEnabled(true);
            binding.previewView.setBackgroundColor(getResources().getColor(R.color.color_ff6464));
        }else {
            binding.previewView.setEnabled(false);
            binding.previewView.setBackgroundColor(getResources().getColor(R.color.color_F6A8A8));
        }
    }
    /**
     * 点击事件
     *
     * @param v
     */
    public void onClickItem(View v) {

        // Dispatches clicks by view id; the form branches write their result into both the visible
        // item and submitParam, then recheck the button.
        switch (v.getId()) {

            case R.id.mi_start_time:

                // The start date shows on partyBItem and the end date on partyAItem, each as
                // yyyy-MM-dd text, the same format submitContract compares.
                DialogManager.getInstance().showTimePcikerDialog(this, "请选择开工时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        binding.partyBItem.setRightText(UIUtil.timeStamp2Date(date,"yyyy-MM-dd"));
                        submitParam.setStartDate(UIUtil.timeStamp2Date(date,"yyyy-MM-dd"));
                        refreshSubmitButton();
                    }
                });

                break;
            case R.id.mi_end_time:

                DialogManager.getInstance().showTimePcikerDialog(this, "请选择截止时间", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        binding.partyAItem.setRightText(UIUtil.timeStamp2Date(date,"yyyy-MM-dd"));
                        submitParam.setEndDate(UIUtil.timeStamp2Date(date,"yyyy-MM-dd"));
                        refreshSubmitButton();
                    }
                });
                break;

            case R.id.mi_type:
                // Preselects the current mode by looking up its shown name in contractModeNames;
                // the first ticked entry wins and is stored as index plus one, e.g. 半包 at index 1
                // becomes mode 2.
                SelectDialog selectDialog = DialogManager.getInstance().creatSelectDialog(this, "承包方式", contractModeNames, null, true);
                if(!TextUtils.isEmpty(binding.styleItem.getRightText().getText().toString())) {
                    selectDialog.setSelect(contractModeNames.indexOf(binding.styleItem.getRightText().getText().toString()));
                }
                selectDialog.setResultListener(new SelectDialog.ResultListener() {
                    @Override
                    public void confirmClik(boolean[] selects) {

                        for(int i=0;i<selects.length;i++){
                            if(selects[i]){
                                binding.styleItem.setRightText(contractModeNames.get(i));
                                submitParam.setContractMode(i+1);
                                break;
                            }
                        }
                        refreshSubmitButton();
                    }
                });
                selectDialog.show();
                break;
            case R.id.mi_money:
                // The money dialog rejects empty text and a lone dot before parsing, since
                // Double.parseDouble throws on both, and it refuses zero or negative amounts.
                ConfirmEditDialog   editDialog=DialogManager.getInstance().creatConfirmEditDialog(this,"工程款",8);
                editDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editDialog.getEditCount().setText(TextUtils.isEmpty(submitParam.getProjectMoney())?"":""+submitParam.getProjectMoney());
                editDialog.setFiltereRuler(ValidateUtil.isMoneyRegex(),8);
                editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
                    @Override
                    public void onFinished(String text) {
                        if(TextUtils.isEmpty(text)){
                            editDialog.showError("工程款不能为空");
                        }else if(".".equals(text)){
                            editDialog.showError("工程款不能为空");
                        }else if(Double.parseDouble(text)<=0){
                            editDialog.showError("工程款必须大于0");
                        }else {
                            try {
                                // The entered money is stored first, so it is kept even when
                                // the contract info has not loaded yet or has no ratio; then only
                                // the contract amount stays as it was. The ratio arrives as text
                                // such as "30%" and the % is stripped. With "10000" entered, the
                                // result is 10000 * 30 / 100 = "3000.00".
                                binding.moneyItem.setRightText(getResources().getString(R.string.money)+text);
                                submitParam.setProjectMoney(""+text);
                                String paymentRatio = binding.getContractBean().getPaymentRatio().replace("%","");
                                double projectMoney = Double.parseDouble(text);
                                double contractAmount=projectMoney*(Double.parseDouble(paymentRatio)/100);
                                binding.moneyView.setText(getResources().getString(R.string.money)+String.format("%.2f", contractAmount));
                                submitParam.setContractAmount(""+String.format("%.2f", contractAmount));
                            }catch (Exception e){
                                LogUtils.e("计算合同款出错");
                            }
                            // The dialog closes and the button is rechecked even when the amount
                            // calculation above failed.
                            editDialog.dismiss();
                            refreshSubmitButton();
                        }
                    }
                });
                editDialog.show();
                break;

            case R.id.tv_submit:
                // Submission runs only from the confirm click; cancelling leaves the form as it
                // is.
                ConfirmDialog confirmDialog = DialogManager.getInstance().creatConfirmDialog(this,"您是否要提交"+contractTitle+"?");
                confirmDialog.show();
                confirmDialog.setContent("请确认所有的合同条款无误后提交");
                confirmDialog.setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitContract();
                    }
                });

                break;
            case R.id.tv_contractUrl:
                // Both document links need the loaded contract info, so these clicks do nothing
                // before it arrives; the URL goes to WebViewActivity under Constants.STRING_TAG.
                if (binding.getContractBean() != null) {
                    Bundle bd = new Bundle();
                    bd.putString(Constants.STRING_TAG, binding.getContractBean().getContractUrl());
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtras(bd);
                    startActivity(intent);
                }
                break;
            case R.id.tv_guaranteeUr:
                if (binding.getContractBean() != null) {
                    Bundle bd = new Bundle();
                    bd.putString(Constants.STRING_TAG, binding.getContractBean().getGuaranteeUrl());
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtras(bd);
                    startActivity(intent);
                }
                break;
        }

    }

    private void loadContractInfo(String orderId) {

        // Fetches base info for the order and the effective contract type; the reply fills the
        // bean that the layout shows and that submit and the links depend on.
        RetrofitClient.apiService
                .getContractBaseInfo(orderId, currentContractType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, false) {
                    @Override
                    public void onResponse(Object result) {
                        handleContractInfo((ContractBaseInfoBean) result);
                    }

                    public void handleContractInfo(ContractBaseInfoBean contractBaseInfoBean) {
                        // Chooses which side's times to show: when both launch times exist, the B
                        // side's launch and operation times are used; when only A's exists, A's
                        // are used; otherwise neither field is set.
                        if(!TextUtils.isEmpty(contractBaseInfoBean.getLaunchContractAAt())&&!TextUtils.isEmpty(contractBaseInfoBean.getLaunchContractBAt())){
                            contractBaseInfoBean.setLaunchTime(contractBaseInfoBean.getLaunchContractBAt());
                            contractBaseInfoBean.setOperation(contractBaseInfoBean.getOperateContractBAt());
                        }else if(!TextUtils.isEmpty(contractBaseInfoBean.getLaunchContractAAt())&&TextUtils.isEmpty(contractBaseInfoBean.getLaunchContractBAt())){
                            contractBaseInfoBean.setLaunchTime(contractBaseInfoBean.getLaunchContractAAt());
                            contractBaseInfoBean.setOperation(contractBaseInfoBean.getOperateContractAAt());
                        }
                        // The server's project money and mode seed submitParam, so an existing
                        // contract arrives prefilled; a missing or malformed ratio or money skips
                        // only the amount.
                        submitParam.setProjectMoney(contractBaseInfoBean.getProjectMoney());
                        try {
                            String paymentRatio = contractBaseInfoBean.getPaymentRatio().replace("%","");
                            double projectMoney = Double.parseDouble(contractBaseInfoBean.getProjectMoney());
                            double contractAmount=projectMoney*(Double.parseDouble(paymentRatio)/100);
                            binding.moneyView.setText(getResources().getString(R.string.money)+String.format("%.2f", contractAmount));
                            submitParam.setContractAmount(""+String.format("%.2f", contractAmount));
                        }catch (Exception e){
                            LogUtils.e("计算合同款出错");
                        }
                        submitParam.setContractMode(contractBaseInfoBean.getContractMode());

                        // The bean is set last, so getContractBean stays null until every field
                        // above is in place.
                        binding.setContractBean(contractBaseInfoBean);
                    }
                });

    }

    private void loadProjectMoney(){
        if(contractType!=1){ //除去施工合同不需要计算工程量
            return;
        }
        // Builds skuId-to-measurement pairs and gives up without a request at the first empty row,
        // so the server is asked only when all rows are filled; with one row at 12.5 and another
        // empty, nothing is sent.
        HashMap<String,String> map=new HashMap<>();
        for(SkuInfoVRListBean bean:adapter.getMeasures()){
            if(!TextUtils.isEmpty(bean.getMeasuringResult())){
                map.put(bean.getSkuId(),bean.getMeasuringResult());
            }else {
                return;
            }
        }

        RetrofitClient.apiService.getProjectMoney(projectId, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, false) {

                    @Override
                    public void onResponse(Object result) {
                        handleProjectMoney((ProjectMoneyBean) result);
                    }

                    // The returned total replaces the shown project money; the stored money and
                    // contract amount change only when the ratio parses, e.g. a total of 20000 at
                    // 30% gives 6000.00.
                    public void handleProjectMoney(ProjectMoneyBean result) {
                        if (result != null) {
                            binding.moneyItem.setRightText(getResources().getString(R.string.money)+result.getTotalMoney());
                            try {
                                String paymentRatio = binding.getContractBean().getPaymentRatio().replace("%","");
                                double projectMoney = Double.parseDouble(result.getTotalMoney());
                                double contractAmount=projectMoney*(Double.parseDouble(paymentRatio)/100);
                                binding.moneyView.setText(getResources().getString(R.string.money)+String.format("%.2f", contractAmount));
                                submitParam.setContractAmount(""+String.format("%.2f", contractAmount));
                                submitParam.setProjectMoney(""+result.getTotalMoney());
                            }catch (Exception e){
                                LogUtils.e("计算合同款出错");
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the adapter rows with the SKU list returned for the project.
     */
    private void loadSkuList(String id) {
        RetrofitClient.apiService.getSkuInfoList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, false) {
                    @Override
                    public void onResponse(Object result) {
                        handleSkuList((List<SkuInfoVRListBean>) result);
                    }

                    public void handleSkuList(List<SkuInfoVRListBean> result) {
                        adapter.setMeasures(result);
                    }
                });
    }

    private void submitContract() {

        submitParam.setConstructionPlantId(constructionPlantId);
        submitParam.setOrderId(orderId);


        //验证时间
        try {
            // Both comparisons use yyyy-MM-dd text, with today's date built the same way, and
            // their results are read as start-before-today and start-after-end; either one stops
            // the submit with a toast. A ParseException is printed and the submit goes on.
            boolean startBeforeToday = CommonUtils.isDateOneBigger(UIUtil.timeStamp2Date(new Date(),"yyyy-MM-dd"), submitParam.getStartDate(),"yyyy-MM-dd");
            if (startBeforeToday) {
                CommonUtils.showToast("开始时间应该大于等于当前时间");
                return;
            }
            boolean startAfterEnd = CommonUtils.isDateOneBigger(submitParam.getStartDate(), submitParam.getEndDate(),"yyyy-MM-dd");
            if (startAfterEnd) {
                CommonUtils.showToast("开始时间应该在结束时间之前");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Every row is sent, keyed by skuId; the HashMap keeps the last value if two rows share a
        // skuId.
        HashMap<String, String> measures = new HashMap<>();
        for (SkuInfoVRListBean data : adapter.getMeasures()) {
            measures.put(data.getSkuId(), data.getMeasuringResult());
        }
        submitParam.setMeasureParam(measures);

        // The resubmit needs the contractId from the loaded bean, so without the bean nothing is
        // sent.
        if (binding.getContractBean() == null) {
            CommonUtils.showToast("合同基础信息获取失败");
            return;
        }
        contractId = binding.getContractBean().getContractId();


        Observable<Response<String>> submitCall = null;
        // Type 2 sends the order id and type 3 sends the contract id. Any other type leaves
        // submitCall null.
        switch (contractType) {
            case 1:  //施工合同
                submitCall = RetrofitClient.apiService.submitContract(submitParam);
                break;
            case 2:  //附加项合同
                submitCall = RetrofitClient.apiService.submitAttachContract(submitParam,orderId);
                break;
            case 3:  //重新提交合同
                submitCall = RetrofitClient.apiService.resubmitContract(submitParam,contractId);
                break;
        }
        if (submitCall == null) {
            CommonUtils.showToast("参数不正确");
            return;
        }


        // On success three events go out, the middle one carrying the position from the intent,
        // and the screen closes.
        submitCall.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this, true) {
                    @Override
                    public void onResponse(Object result) {

                        handleSubmitResult((String) result);

                    }

                    public void handleSubmitResult(String result) {
                        EventBus.getDefault().post(new EventMessage<String>(55));
                        EventBus.getDefault().post(new EventMessage<Integer>(49,position));
                        EventBus.getDefault().post(new EventMessage<String>(50));
                        finish();
                    }
                });
    }




}
