/*
 * Loads, shows and edits a worker's verification profile. It fetches the worker record for the
 * session user, fills gaps from the session data, binds the record to the layout and then loads
 * the profession catalogue to mark which professions and certificates are already on file. A
 * title-bar click turns on edit mode, and only in edit mode do row clicks open the dialogs,
 * pickers and upload screens that write straight into the shared workerBean. ID and certificate
 * photos return through onDataEvent, and a new head photo returns through onActivityResult and an
 * upload. Submitting checks every field, then adds or updates the worker depending on the
 * session's verify state.
 */
package com.quanoto.redhat.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.ActivityPersonalinfoVerifyBinding;
import com.quanoto.redhat.ui.bean.BankAccountInfo;
import com.quanoto.redhat.ui.bean.Country;
import com.quanoto.redhat.ui.bean.KeyValueBean;
import com.quanoto.redhat.ui.bean.OrderArea;
import com.quanoto.redhat.ui.bean.OriginPlace;
import com.quanoto.redhat.ui.bean.ProfessionBean;
import com.quanoto.redhat.ui.bean.ResponseBodyBean;
import com.quanoto.redhat.ui.bean.VerifyState;
import com.quanoto.redhat.ui.bean.WorkerBean;
import com.quanoto.redhat.ui.bean.WorkerInfo;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.utils.UploadFile;
import com.view.BottomSheetListDialog;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.ConfirmEditDialog;
import com.view.IntroduceConfirmEditDialog;
import com.view.SelectDialog;
import com.view.address.OriginAddressPopupWindow;
import com.view.address.SelectAddressPopupWindow;
import com.view.timepicker.OptionsPickerView;
import com.view.timepicker.TimePickerView;
import com.view.uploadimage.UploadResponseBean;
import com.wbtech.ums.UmsAgent;
import com.yanzhenjie.album.Album;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人资料界面
 */

public class PersonalInfoVerifyActivity extends BaseActivity<ActivityPersonalinfoVerifyBinding> implements View.OnClickListener {
    /**
     * Request code handed to the album picker for the head photo and matched again in
     * onActivityResult, so other results are ignored.
     */
    private final int albumRequestCode = 2001;
    /**
     * Null until the worker request succeeds; while it is null, row clicks and the title-bar
     * action do nothing. Every dialog writes its result into the worker held here, and the submit
     * calls send that same worker object.
     */
    private WorkerBean workerBean;
    /**
     * Starts false. The first title-bar click sets it to true, and validateWorkerInfo flips it
     * back once every check passes, which ends edit mode before the request is sent.
     */
    private boolean editing;

    /**
     * Set by any row click in edit mode, even if the dialog that opens is then cancelled, and
     * cleared after a successful upload; handleBackPress asks for confirmation only while it is
     * true.
     */
    private boolean modified;
    /**
     * Buffer for the paths returned by the album picker; it is cleared on each result so that only
     * the latest pick is uploaded.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    /**
     * Every profession name from the catalogue, in catalogue order; it is the option list for the
     * profession dialog and the base for the unselected list.
     */
    ArrayList<String> allProfessionNames = new ArrayList<>();//获取所有工种名称

    /**
     * Names the worker currently has chosen. loadProfessions seeds it from the saved professions,
     * and updateSelectedProfessions adds and removes names as the dialog is confirmed.
     */
    ArrayList<String> selectedProfessions = new ArrayList<>();//已选工种对应名称
    /**
     * Saved profession names gathered in loadProfessions and passed to the selection dialog
     * together with the full list.
     */
    ArrayList<String> professionNames = new ArrayList<>();
    /**
     * The catalogue beans. collectSelectedProfessions picks entries from this list by name, so the
     * profession list that is submitted holds these objects rather than the ones loaded with the
     * worker.
     */
    List<ProfessionBean> professionBeans = new ArrayList<>();
    /**
     * Rebuilt each time the work-years picker opens.
     */
    ArrayList<String> workYearOptions;

    /**
     * Photo paths for the profession whose name contains 水; they are handed to the upload screen
     * and replaced when event 41 arrives.
     */
    private List<String> waterCertificates = new ArrayList<>();
    /**
     * Same role as the water list, but for the profession whose name contains 电; event 48 replaces
     * it.
     */
    private List<String> electricCertificates = new ArrayList<>();


    /**
     * True when a selected water or electric profession has no certificate; validateWorkerInfo
     * refuses to submit while either flag is set.
     */
    private boolean waterCertMissing = false;
    private boolean electricCertMissing = false;
    /**
     * Once a certificate is known to be uploaded, these stay true, so reselecting the profession
     * later does not mark it as missing again.
     */
    private boolean electricCertUploaded = false;
    private boolean waterCertUploaded = false;
    /**
     * Decide whether the water certificate row and the electric certificate row are shown; they
     * are recomputed whenever the profession selection is rebuilt.
     */
    private boolean waterSelected = false;
    private boolean electricSelected = false;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalinfo_verify;
    }

    @Override
    public void initView() {
        // All rows share this activity as listener, and onClick tells them apart by view id.
        binding.headLayout.setOnClickListener(this);
        binding.nameItem.setOnClickListener(this);
        binding.genderItem.setOnClickListener(this);
        binding.birthDateItem.setOnClickListener(this);
        binding.originPlaceItem.setOnClickListener(this);
        binding.idNumberItem.setOnClickListener(this);
        binding.idCardPhotosItem.setOnClickListener(this);
        binding.introduceLayout.setOnClickListener(this);
        binding.workLifeItem.setOnClickListener(this);
        binding.workAreaItem.setOnClickListener(this);
        binding.professionItem.setOnClickListener(this);
        binding.certificateItem.setOnClickListener(this);
        binding.idVerifyItem.setOnClickListener(this);
        binding.bankAccountNumItem.setOnClickListener(this);
        binding.bankNameItem.setOnClickListener(this);
        binding.bankOpenAddrItem.setOnClickListener(this);
        initTitleBar();
        // Starts with the narrower non-edit margins, because edit mode is off until the title bar
        // is clicked.
        adjustMargins(false);
        UmsAgent.postWebPage("AN_XHM_GRZL_PAGE");

    }

    @Override
    public void initData() {
        // Starts the load chain: the worker record comes first, and loadProfessions runs after it
        // on success and on failure.
        loadWorkerInfo();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /*
           监听身份证照片及相关专业证件照片上传事件
           */
    @Override
    public void onDataEvent(EventMessage eventMessage) {
        try {
            if (null != eventMessage) {
                // Code 40 expects a list holding the front photo at index 0 and the back photo at
                // index 1, stored under codes "1" and "2". A list shorter than two throws inside
                // the try and is only logged, and because the throw comes before setIdCardPhotos,
                // the stored photos stay unchanged. A null workerBean is handled the same way.
                if (40 == eventMessage.getCode()) {
                    List<String> uriStrs = (List<String>) eventMessage.getData();
                    List<KeyValueBean> keyValueBeans = new ArrayList<>();
                    KeyValueBean front = new KeyValueBean();
                    front.setCode("1");
                    front.setValue(uriStrs.get(0));
                    KeyValueBean back = new KeyValueBean();
                    back.setCode("2");
                    back.setValue(uriStrs.get(1));
                    keyValueBeans.add(front);
                    keyValueBeans.add(back);
                    workerBean.getWorker().setIdCardPhotos(keyValueBeans);
                    binding.idCardPhotosItem.setRightText("已上传");
                } else if (41 == eventMessage.getCode()) {//水暖证照片
                    List<String> uriStrs = (List<String>) eventMessage.getData();
                    // Stores the paths on the matching worker profession and mirrors them into the
                    // local list used by the upload screen. Clearing the missing flag and setting
                    // the uploaded flag lets validation pass and keeps a later reselection from
                    // marking the certificate missing again.
                    setProfessionCertificates(uriStrs, "水");
                    waterCertificates.clear();
                    waterCertificates.addAll(uriStrs);
                    waterCertMissing = false;
                    waterCertUploaded = true;
                    binding.certificateItem.setRightText("已上传");
                    // Puts the row text back to the regular dark colour after it has been set to
                    // the uploaded label.
                    binding.certificateItem.getRightText().setTextColor(getResources().getColor(R.color.color_333333));
                } else if (48 == eventMessage.getCode()) {//电工资格证件照片上传事件
                    List<String> uriStrs = (List<String>) eventMessage.getData();
                    // Same flow as code 41, for the electric certificate, whose status is shown on
                    // the idVerifyItem row.
                    setProfessionCertificates(uriStrs, "电");
                    electricCertificates.clear();
                    electricCertificates.addAll(uriStrs);
                    electricCertMissing = false;
                    electricCertUploaded = true;
                    binding.idVerifyItem.setRightText("已上传");
                    binding.idVerifyItem.getRightText().setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    protected View getContentView() {
        return null;
    }

    /*
          为选中工种设置对应的证书
           */
    private void setProfessionCertificates(List<String> uriStrs, String professionName) {
        // Walks the worker's professions and gives the paths to the first one whose name contains
        // the keyword, then stops. If no name matches, no profession is changed, although the
        // caller still updates its own list and flags. If the profession list is null, the throw
        // is caught by onDataEvent.
        for (int i = 0; i < workerBean.getWorker().getProfessions().size(); i++) {
            if (workerBean.getWorker().getProfessions().get(i).getProfessionName().contains(professionName)) {
                workerBean.getWorker().getProfessions().get(i).setCertificates(uriStrs);
                break;
            }
        }
    }

    /*
     获取用户网络数据并设置视图
     */
    private void loadWorkerInfo() {
        // Without a session user nothing is requested and the title-bar action is never wired, so
        // the screen stays read-only.
        final UserInfo userInfo = BaseContext.getInstance().getUserInfo();
        if (null != userInfo) {
            // Wired before the request returns; until workerBean is set, a click on it does
            // nothing.
            initTitleRightClick(userInfo);

            RetrofitClient.apiService.getWorkerInfo(userInfo.getResponseBody().getUserId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<WorkerBean>(this, true, false) {
                        @Override
                        public void onResponse(WorkerBean data) {
                            onWorkerLoaded(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both error paths still load the catalogue, so the profession dialog
                            // has names to offer. workerBean stays null in this case, so no saved
                            // profession is marked as selected.
                            loadProfessions();
                            super.onError(e);
                        }

                        @Override
                        public boolean onError(ApiError apiError) {
                            loadProfessions();
                            return super.onError(apiError);
                        }

                        private void onWorkerLoaded(WorkerBean loadedBean) {
                            // Must be assigned before fillWorkerFromResponse, which reads its
                            // state when it builds a missing worker.
                            workerBean = loadedBean;
                            ResponseBodyBean responseBody = userInfo.getResponseBody();
                            // The verify state comes from the session rather than from the server
                            // record.
                            workerBean.setState(responseBody.getVerifyState());

                            // Order matters: fillWorkerFromResponse creates the worker if it is
                            // missing, and ensureBankAccountInfo and every later step call
                            // getWorker without a null check.
                            fillWorkerFromResponse(loadedBean, responseBody);
                            ensureBankAccountInfo(loadedBean);

                            ImageLoadedrManager.getInstance().displayCycle(PersonalInfoVerifyActivity.this, workerBean.getWorker().getHeadPortrait(),
                                    PersonalInfoVerifyActivity.this.binding.headImage, R.mipmap.ic_default_head);

                            // Must run before loadProfessions, which reads the worker's profession
                            // list and certificates to seed the selection.
                            bindProfessionInfo();

                            if (workerBean.getWorker().getIdCardPhotos() != null && workerBean.getWorker().getIdCardPhotos().size() != 0) {
                                binding.idCardPhotosItem.setRightText("已上传");
                            }

                            // Bound only after all defaults are filled, so the layout never sees a
                            // null worker, bank account or order area.
                            binding.setWorker(workerBean);

                            // Loaded last, so the catalogue pass can match against the professions
                            // that bindProfessionInfo has just copied in.
                            loadProfessions();
                        }
                    });
        }
    }

    /*
    设置修改立即上传事件
     */
    private void initTitleRightClick(final UserInfo userInfo) {
        if (userInfo != null) {
            binding.titleView.setTitleRightClickListener(new CommonTitleView.TitleRightClickListener() {
                @Override
                public void clickRight() {
                    if (workerBean != null) {
                        // While editing, a click asks to submit; otherwise it enters edit mode.
                        // Leaving edit mode happens only in validateWorkerInfo.
                        if (editing) {

                            showSubmitConfirmDialog(userInfo);
                            UmsAgent.onEvent(PersonalInfoVerifyActivity.this, "AN_XHM_GRZL_001");
                        } else {
                            // editing is always false on this branch, so it becomes true, and the
                            // worker and margins switch to edit mode.
                            editing = !editing;
                            workerBean.setEdite(editing);
                            adjustMargins(editing);
                        }
                    }
                }
            });
        }
    }


    /*
    加载工种列表
     */
    private void loadProfessions() {
        RetrofitClient.apiService.queryProfessions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ProfessionBean>>(PersonalInfoVerifyActivity.this, false) {
                    @Override
                    public void onResponse(List<ProfessionBean> data) {
                        onProfessionsLoaded(data);
                    }

                    private void onProfessionsLoaded(List<ProfessionBean> data) {
                        //获取到工种列表数据
                        if (data.size() > 0) {
                            // An empty catalogue is ignored, which leaves the names, the selection
                            // and the certificate rows untouched.
                            professionBeans = data;

                            allProfessionNames = extractProfessionNames(data);
                            // Reset so that only the saved professions decide which certificate
                            // rows appear.
                            waterSelected = false;
                            electricSelected = false;
                            StringBuilder professionText = new StringBuilder();
                            if (null != workerBean && workerBean.getWorker().getProfessions() != null && workerBean.getWorker().getProfessions().size() != 0) {
                                int index = 0;
                                for (ProfessionBean professionBean : workerBean.getWorker().getProfessions()) {
                                    // Seeds both the dialog's preselection and the saved-name list
                                    // from the worker's saved professions.
                                    selectedProfessions.add(professionBean.getProfessionName());
                                    professionNames.add(professionBean.getProfessionName());
                                    // A name is checked for 水 before 电, so a name containing both
                                    // is treated only as a water profession here.
                                    if (professionBean.getProfessionName().contains("水")) {
                                        //工种是否已选择水暖
                                        if (professionBean.getCertificates() != null) {
                                            // Any non-null certificate list counts as uploaded,
                                            // even an empty one; a null list marks the certificate
                                            // as missing.
                                            waterCertUploaded = true;//水暖证是否已上传
                                            binding.certificateItem.setRightText("已上传");
                                        } else {
                                            waterCertMissing = true;
                                        }
                                        waterSelected = true;
                                        //获取水暖证照片
                                        waterCertificates.clear();
                                        // A null certificate list becomes an empty list, so the
                                        // upload screen always receives a list.
                                        waterCertificates.addAll(professionBean.getCertificates() == null ? new ArrayList<String>() : professionBean.getCertificates());
                                    } else if (professionBean.getProfessionName().contains("电")) {

                                        if (professionBean.getCertificates() != null) {
                                            electricCertUploaded = true;
                                            binding.idVerifyItem.setRightText("已上传");
                                        } else {
                                            electricCertMissing = true;
                                        }

                                        electricSelected = true;
                                        //获取电工证照片
                                        electricCertificates.clear();
                                        electricCertificates.addAll(professionBean.getCertificates() == null ? new ArrayList<String>() : professionBean.getCertificates());
                                    }
                                    // A separator is added only before the second and later names,
                                    // so saved professions A and B give the text "A、B".
                                    if (index == 0)
                                        professionText.append(professionBean.getProfessionName());
                                    else
                                        professionText.append("、" + professionBean.getProfessionName());
                                    index = 1;
                                }
                                // Shows a certificate row only when a matching profession is
                                // saved.
                                setCertificateViewsVisible(waterSelected, electricSelected);
                                binding.professionItem.setRightText(professionText.toString());
                            }
                        }
                    }
                });
    }


    /*
    设置用户默认值
     */
    private void fillWorkerFromResponse(final WorkerBean loadedBean, ResponseBodyBean responseBody) {
        //如果用户信息为null，则从网络获取的信息中获取
        if (loadedBean.getWorker() == null) {
            // Builds a worker from the session data when the server returned none, so the screen
            // can still be bound and edited.
            WorkerInfo workerInfo = new WorkerInfo();
            workerInfo.setState(workerBean.getState());
            workerInfo.setHeadPortrait(responseBody.getPhoto());
            workerInfo.setMobile(responseBody.getMobile());
            // The session sex value must be numeric, otherwise parseInt throws inside the response
            // callback.
            workerInfo.setSex(Integer.parseInt(responseBody.getSex()));
            workerInfo.setWorkerName(responseBody.getName());
            workerInfo.setUserId(responseBody.getUserId());
            loadedBean.setWorker(workerInfo);
        }
    }

    /*
        初始化开户行账户信息
         */
    private void ensureBankAccountInfo(WorkerBean loadedBean) {
        // Empty strings instead of nulls let the bank dialogs fill their edit boxes and let
        // validation use isEmpty without a null check on each field.
        if (loadedBean.getWorker().getBankAccountInfo() == null) {
            BankAccountInfo bankAccountInfo = new BankAccountInfo();
            bankAccountInfo.setBankAccountNum("");
            bankAccountInfo.setBankName("");
            bankAccountInfo.setBankAccountOpenAddr("");
            loadedBean.getWorker().setBankAccountInfo(bankAccountInfo);
        }
    }

    /*
    绑定用户工种信息
     */
    private void bindProfessionInfo() {
        // Saved professions are copied onto the worker, and the order area is taken from the first
        // entry only.
        if (workerBean.getProfessionJsons() != null && workerBean.getProfessionJsons().size() != 0) {
            workerBean.getWorker().setProfessions(workerBean.getProfessionJsons());
            workerBean.getWorker().setOrderArea(workerBean.getProfessionJsons().get(0).getOrderArea());
            //拼接能接订单区域集合
            binding.workAreaItem.setRightText(workerBean.getWorker().getOrderArea().getCityName() + formatCountyNames(workerBean.getWorker().getOrderArea().getCountys()));
        } else {
            // An empty area and an empty list keep validateWorkerInfo and showReceiveAreaDialog
            // working; both call methods on these values without null checks.
            OrderArea orderArea = new OrderArea();
            workerBean.getWorker().setOrderArea(orderArea);
            workerBean.getWorker().setProfessions(new ArrayList<ProfessionBean>());
        }
    }

    private void showSubmitConfirmDialog(final UserInfo userInfo) {
        DialogManager.getInstance().creatConfirmDialog(this, "您确认要提交审核吗").
                setConfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An unverified session user is added as a new worker; any other state
                        // updates the existing worker.
                        if (userInfo.getResponseBody().getVerifyState() == VerifyState.UNVERIFY.getValue()) {
                            createWorker();
                        } else {
                            updateWorker();
                        }
                    }
                }).show();
    }

    /*
         枚举所有工种名称
         */
    private ArrayList<String> extractProfessionNames(List<ProfessionBean> professionBeans) {
        // Keeps catalogue order and keeps any duplicate names as they come.
        ArrayList<String> allNames = new ArrayList<>();
        for (ProfessionBean professionBean : professionBeans) {
            allNames.add(professionBean.getProfessionName());
        }
        return allNames;
    }

    //设置水暖证、电工证是否显示
    private void setCertificateViewsVisible(boolean waterCert, boolean electricCert) {
        if (waterCert) {
            binding.certificateItem.setVisibility(View.VISIBLE);
        } else {
            binding.certificateItem.setVisibility(View.GONE);
        }
        if (electricCert) {
            binding.idVerifyItem.setVisibility(View.VISIBLE);
        } else {
            binding.idVerifyItem.setVisibility(View.GONE);
        }
    }

    /*
     拼接接订单区域的集合
      */
    private String formatCountyNames(List<Country> countys) {
        // Null and empty lists both give "", so the area row then shows only the city name.
        if (countys == null || countys.size() == 0) {
            return "";
        }
        StringBuilder countyNamesBuilder = new StringBuilder();
        int index = 0;
        for (Country county : countys) {
            if (index == 0) {
                countyNamesBuilder.append(county.getCountyName());
            } else {
                countyNamesBuilder.append("、" + county.getCountyName());
            }
            index = 1;
        }

        // Counties A, B and C give "(A、B、C)".
        return "(" + countyNamesBuilder.toString() + ")";
    }

    /*
      网络上传第一次提交的工人信息
       */
    private void createWorker() {
        // Validation also ends edit mode, so the request is sent with editing already off.
        if (validateWorkerInfo()) {
            RetrofitClient.apiService.addWorker(workerBean.getWorker())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<String>(this, true) {
                        @Override
                        public void onResponse(String data) {
                            onUploaded(data);
                        }

                        private void onUploaded(String data) {
                            CommonUtils.showToast("资料上传成功");
                            // The worker and the bean are both marked as under review, so the
                            // bound views reflect the new state right away.
                            workerBean.getWorker().setState(VerifyState.ISVERIFYING.getValue());
                            workerBean.setState(VerifyState.ISVERIFYING.getValue());
                            // The session's state decides create or update, so the worker now on
                            // the server is updated by the next submit.
                            UserInfo userInfo = BaseContext.getInstance().getUserInfo();
                            userInfo.getResponseBody().setVerifyState(VerifyState.ISVERIFYING.getValue());
                            BaseContext.getInstance().setUserInfo(userInfo);

                            // Clears the unsaved-change mark, so back now leaves without asking.
                            modified = false;

                            // Returns the margins to the non-edit layout to match the editing flag
                            // that validation has already turned off.
                            adjustMargins(false);
                        }
                    });
        }
    }

    /*
        网络上传修改的工人信息
         */
    private void updateWorker() {
        if (validateWorkerInfo()) {
            // Same flow as createWorker but with the update call; the session state is not changed
            // here.
            RetrofitClient.apiService.updateWorker(workerBean.getWorker())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<String>(this, true) {
                        @Override
                        public void onResponse(String data) {
                            onUploaded(data);
                        }

                        private void onUploaded(String data) {
                            CommonUtils.showToast("资料上传成功");
                            workerBean.getWorker().setState(VerifyState.ISVERIFYING.getValue());//从审核失败变成审核中
                            workerBean.setState(VerifyState.ISVERIFYING.getValue());

                            // Same reset as after a create: back no longer asks for confirmation,
                            // and the margins match read-only mode.
                            modified = false;

                            adjustMargins(false);
                        }
                    });
        }
    }

    /*
        校验用户信息是否均已填写
         */
    private boolean validateWorkerInfo() {
        // The checks run in a fixed order, and only the first failing one shows its message and
        // returns false. The electric certificate is checked before the water certificate.
        boolean valid = false;
        if (TextUtils.isEmpty(workerBean.getWorker().getHeadPortrait())) {
            CommonUtils.showToast("头像不能为空！");
        } else if (TextUtils.isEmpty(workerBean.getWorker().getBirthDate())) {
            CommonUtils.showToast("出生日期不能为空！");
        } else if (workerBean.getWorker().getOriginPlace() == null
                || TextUtils.isEmpty(workerBean.getWorker().getOriginPlace().getProvinceName())) {
            CommonUtils.showToast("籍贯不能为空！");
        } else if (TextUtils.isEmpty(workerBean.getWorker().getIdNumber())) {
            CommonUtils.showToast("身份证号不能为空！");
        } else if (workerBean.getWorker().getIdCardPhotos() == null
                || workerBean.getWorker().getIdCardPhotos().size() == 0) {
            CommonUtils.showToast("请上传身份证照片！");
        } else if (workerBean.getWorker().getBankAccountInfo() == null
                || TextUtils.isEmpty(workerBean.getWorker().getBankAccountInfo().getBankAccountNum())) {
            CommonUtils.showToast("开户银行帐号不能为空！");
        } else if (workerBean.getWorker().getBankAccountInfo() == null
                || TextUtils.isEmpty(workerBean.getWorker().getBankAccountInfo().getBankName())) {
            CommonUtils.showToast("开户银行名称不能为空！");
        } else if (workerBean.getWorker().getBankAccountInfo() == null
                || TextUtils.isEmpty(workerBean.getWorker().getBankAccountInfo().getBankAccountOpenAddr())) {
            CommonUtils.showToast("开户支行名称不能为空！");
        } else if (TextUtils.isEmpty(workerBean.getWorker().getIntroduce())) {
            CommonUtils.showToast("自我介绍不能为空！");
        } else if (TextUtils.isEmpty(workerBean.getWorker().getWorkLife())) {
            CommonUtils.showToast("工作年限不能为空！");
        } else if (TextUtils.isEmpty(workerBean.getWorker().getOrderArea().getCityName())) {
            CommonUtils.showToast("接单区域不能为空！");
        } else if (workerBean.getWorker().getProfessions().size() == 0) {
            CommonUtils.showToast("工种不能为空！");
        } else if (this.electricCertMissing) {
            CommonUtils.showToast("电工资质认证不能为空！");
        } else if (this.waterCertMissing) {
            CommonUtils.showToast("水暖工资质认证不能为空！");
        } else {
            // editing is true whenever this runs from the submit dialog, so the flip turns edit
            // mode off.
            editing = !editing;
            workerBean.setEdite(editing);
            valid = true;
        }
        return valid;
    }

    /*
        设置标题行的返回事件监听函数
         */
    private void initTitleBar() {
        binding.titleView.showDivider(true);
        // The title-bar back icon and the system back button share the same exit logic.
        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                handleBackPress();
            }
        });
    }

    /*
       根据是否处于编辑模式调整头像、条目文字以及自我介绍的边距
       */
    private void adjustMargins(boolean isEdit) {
        if (isEdit) {
            // Edit mode uses 35dp right margins on the head image and the row text and 5dp on the
            // introduction; read mode uses 15dp for all three.
            UIUtil.setMargins(binding.headImage, 0, 0, UIUtil.dip2px(this, 35), 0);
            UIUtil.setMargins(binding.marginItem.getRightText(), 0, 0, UIUtil.dip2px(this, 35), 0);
            UIUtil.setMargins(binding.introduceText, 0, 0, UIUtil.dip2px(this, 5), 0);
        } else {
            UIUtil.setMargins(binding.headImage, 0, 0, UIUtil.dip2px(this, 15), 0);
            UIUtil.setMargins(binding.marginItem.getRightText(), 0, 0, UIUtil.dip2px(this, 15), 0);
            UIUtil.setMargins(binding.introduceText, 0, 0, UIUtil.dip2px(this, 15), 0);
        }
    }

    /*
    响应点击返回键事件
     */
    private void handleBackPress() {
        // With nothing touched the screen closes at once; otherwise a confirmation dialog decides,
        // and cancelling only dismisses it.
        if (!modified) {
            finish();
        } else {
            final ConfirmDialog confirmDialog = DialogManager.getInstance()
                    .creatConfirmDialog(this, getString(R.string.activity_quit_edit));
            confirmDialog.setContent(R.string.activity_quit_context);
            confirmDialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            confirmDialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any keyboard left open by the edit dialogs.
        CommonUtils.hideSoftInput(this);
    }

    /*
    照片获取响应函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == albumRequestCode) {
            if (resultCode == RESULT_OK) {
                // If the result carries no paths, the buffer stays empty and an empty list is
                // still passed to the upload.
                selectedPhotos.clear();
                ArrayList<String> paths = Album.parseResult(intent);
                if (paths != null) {
                    selectedPhotos.addAll(paths);
                }
                uploadHeadPortrait(selectedPhotos);
            }
        }
    }

    //监听屏幕返回按钮事件
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Uploads the picked files as a multipart body; only a successful response changes the
     * worker's head photo.
     */
    private void uploadHeadPortrait(List<String> paths) {
        RetrofitClient.apiService
                .uploadFiles("https://api.shop.example/goods-api/v1/feedback/upload", UploadFile.filesMultipartBody(paths))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<UploadResponseBean>(this, false) {
                    @Override
                    public void onResponse(UploadResponseBean data) {
                        onHeadUploaded(data);
                    }

                    private void onHeadUploaded(UploadResponseBean data) {
                        // The response must be flagged successful and carry at least one path; the
                        // first path becomes the new head photo and is shown cropped to a circle.
                        if (data != null && data.isFlag() && data.getData().size() != 0) {
                            workerBean.getWorker().setHeadPortrait(data.getData().get(0));
                            ImageLoadedrManager.getInstance().displayCycle(PersonalInfoVerifyActivity.this, data.getData().get(0), binding.headImage);
                        }
                    }
                });
    }

    /*
     获取未选择的工种
      */
    private ArrayList<String> getUnselectedProfessionNames() {
        // Catalogue names not in the current selection, in catalogue order; a catalogue of A, B
        // and C with B selected gives [A, C].
        ArrayList<String> unselectedNames = new ArrayList<>();
        for (int i = 0; i < allProfessionNames.size(); i++) {
            if (selectedProfessions.contains(allProfessionNames.get(i))) {
                continue;
            } else {
                unselectedNames.add(allProfessionNames.get(i));
            }
        }
        return unselectedNames;
    }

    /*
    监听个人信息界面的事件
     */
    @Override
    public void onClick(View v) {
        // Proceeds only when both workerBean and its worker are present, and only while editing,
        // so rows stay inert in read mode.
        if (workerBean != null && (null == workerBean || workerBean.getWorker() != null)) {
            if (editing) {
                // Set before any dialog opens, so merely opening an editor counts as a change for
                // the back prompt.
                modified = true;
                switch (v.getId()) {
                    case R.id.re_head:
                        // The cropped result comes back through onActivityResult under
                        // albumRequestCode.
                        Album.startAlbumWithCrop(this, null, albumRequestCode, ContextCompat.getColor(this, R.color.color_ffffff),
                                ContextCompat.getColor(this, R.color.color_ffffff));
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_002");
                        break;
                    case R.id.name://姓名
                        showNameDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_003");
                        break;
                    case R.id.sex://选择性别
                        showSexDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_004");
                        break;
                    case R.id.birthday://出生日期
                        showBirthdayDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_006");
                        break;
                    case R.id.origin://籍贯
                        showOriginDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_007");
                        break;
                    case R.id.id_number://输入身份证号码
                        showIdNumberDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_008");
                        break;
                    case R.id.id_pic://身份证照片
                        Intent idPicIntent = new Intent(this, UploadIdPicActivity.class);
                        // Current photos are passed to the ID photo screen only when exactly two
                        // are stored; the new pair returns later as event 40.
                        if (workerBean.getWorker().getIdCardPhotos() != null && 2 == workerBean.getWorker().getIdCardPhotos().size()) {
                            idPicIntent.putExtra(Constants.STRING_TAG, workerBean.getWorker().getIdCardPhotos().get(0).getValue());
                            idPicIntent.putExtra(Constants.STRING_TAG_ANOTHER, workerBean.getWorker().getIdCardPhotos().get(1).getValue());
                        }
                        startActivity(idPicIntent);
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_010");
                        break;
                    case R.id.id_bankNum://银行账号
                        showBankAccountDialog();
                        break;
                    case R.id.id_bankName://银行名称
                        showBankNameDialog();
                        break;
                    case R.id.id_bankAddress://银行开户支行
                        showBankAddressDialog();
                        break;
                    case R.id.re_introduce://自我介绍
                        showIntroduceDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_009");
                        break;
                    case R.id.work_years://工作年限
                        showWorkYearsDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_011");
                        break;
                    case R.id.receive_area://接单区域
                        showReceiveAreaDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_012");
                        break;
                    case R.id.select_worker_type://选择工种
                        showProfessionDialog();
                        UmsAgent.onEvent(this, "AN_XHM_GRZL_013");
                        break;
                    case R.id.plum_verify://水暖工证书
                        Intent waterIntent = new Intent(this, UploadVerifyPicActivity.class);
                        // Extra value 1 selects the water certificate screen and 2 the electric
                        // one; the result comes back as event 41 or 48. The cast holds because
                        // both fields are created as ArrayList.
                        waterIntent.putExtra(Constants.STRING_TAG, 1);
                        waterIntent.putStringArrayListExtra(Constants.STRING_TAG_ANOTHER, (ArrayList<String>) waterCertificates);
                        startActivity(waterIntent);
                        break;
                    case R.id.elect_verify://电工资质验证
                        Intent electricIntent = new Intent(this, UploadVerifyPicActivity.class);
                        electricIntent.putExtra(Constants.STRING_TAG, 2);
                        electricIntent.putStringArrayListExtra(Constants.STRING_TAG_ANOTHER, (ArrayList<String>) electricCertificates);
                        startActivity(electricIntent);
                        break;
                }
            }
        }
    }

    /*
        展示姓名输入对话框
         */
    private void showNameDialog() {
        final ConfirmEditDialog nameDialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_personal_name), 20);
        // Opens prefilled with the current name, with the cursor placed at the end.
        fillEditDialog(workerBean.getWorker().getWorkerName(), nameDialog);
        nameDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String name) {
                if (TextUtils.isEmpty(name)) {
                    nameDialog.showError("姓名不能为空");
                } else {
                    workerBean.getWorker().setWorkerName(name);
                    // The edit box is cleared before dismissal; an empty entry keeps the dialog
                    // open with an error.
                    nameDialog.getEditCount().setText("");
                    nameDialog.dismiss();
                }
            }
        });
        nameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        nameDialog.show();
    }

    /*
        展示性别选择对话框
         */
    private void showSexDialog() {
        // Position 0 stores 1, position 1 stores 0, and position 2 is the cancel entry, which
        // changes nothing.
        final String[] sexOptions = {"男", "女", "取消"};
        DialogManager.getInstance().creatBottomSheetListDialog(this, R.layout.dialog_bottom_list_item, sexOptions, new BottomSheetListDialog.BottomItemClick() {
            @Override
            public void itemClick(int position) {
                if (2 != position) {
                    if (position == 0) {
                        workerBean.getWorker().setSex(1);
                    } else {
                        workerBean.getWorker().setSex(0);
                    }
                }
            }
        }).show();
    }

    /*
       展示出生日期选择器
       */
    private void showBirthdayDialog() {
        try {
            final TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The start year goes through a parse and a format with the same year pattern to
            // become an int; the end year is the current year plus 50.
            int startYear = Integer.parseInt(UIUtil.timeStamp2Date(yearFormat.parse("1950"), "yyyy"));//设置为1950年
            int endYear = Integer.parseInt(UIUtil.timeStamp2Date(new Date(), "yyyy")) + 50;//设置为当前年份加50年
            timePickerView.setRange(startYear, endYear);
            // The picker opens on a fixed default date rather than on the worker's saved birth
            // date.
            Date date = dayFormat.parse("1990-07-01");
            timePickerView.setTime(date);
            timePickerView.setCyclic(false);
            timePickerView.setCancelable(true);
            timePickerView.setTitle("请选择出生日期");
            timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    String dateStr = UIUtil.timeStamp2Date(date, "yyyy-MM-dd");
                    // The row text is set directly as well as on the bean, so the new date shows
                    // at once.
                    binding.birthDateItem.getRightText().setText(dateStr);
                    workerBean.getWorker().setBirthDate(dateStr);
                    timePickerView.dismiss();
                }
            });
            timePickerView.show();
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /*
       展示籍贯选择器
        */
    private void showOriginDialog() {
        final OriginAddressPopupWindow popupWindow = new OriginAddressPopupWindow(this);
        popupWindow.setOnAddressCListener(new OriginAddressPopupWindow.OnAddressCListener() {
            @Override
            public void onClick(int pid, int cid, int did, int qid, String provinceStr, String cityStr, String districtStr,
                                String qStr) {
                // Creates the origin place on first use; after that the existing object is updated
                // in place. Only the first three levels are stored, with their ids turned into
                // strings.
                if (workerBean.getWorker().getOriginPlace() == null) {
                    OriginPlace originPlace = new OriginPlace();
                    originPlace.setProvinceName(provinceStr);
                    originPlace.setProvinceId("" + pid);
                    originPlace.setCityName(cityStr);
                    originPlace.setCityId("" + cid);
                    originPlace.setCountyName(districtStr);
                    originPlace.setCountyId("" + did);
                    workerBean.getWorker().setOriginPlace(originPlace);
                } else {
                    workerBean.getWorker().getOriginPlace().setProvinceId("" + pid);
                    workerBean.getWorker().getOriginPlace().setProvinceName(provinceStr);
                    workerBean.getWorker().getOriginPlace().setCityName(cityStr);
                    workerBean.getWorker().getOriginPlace().setCityId("" + cid);
                    workerBean.getWorker().getOriginPlace().setCountyName(districtStr);
                    workerBean.getWorker().getOriginPlace().setCountyId("" + did);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
    }

    /*
     展示身份证对话框
      */
    private void showIdNumberDialog() {
        // Characters allowed in an ID number: the ten digits plus x and X.
        final List<String> idnumberChar = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X");
        final ConfirmEditDialog idDialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_personal_id), 18);
        // The text variation used here masks the digits as they are typed.
        idDialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Each character of the inserted text must be a digit, x or X, or the whole
                // insertion is dropped; returning null keeps it unchanged. An x or X is also
                // refused unless it lands at index 17, so it can only be the 18th character. For
                // example, typing "X" after 16 digits is rejected, but after 17 digits it is
                // accepted, and so is a whole 18-character number ending in X pasted or prefilled.
                for (int i = 0; i < source.toString().length(); i++) {
                    if (!idnumberChar.contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    } else {
                        if (dstart + i < 17) {
                            if ("x".equals(String.valueOf(source.charAt(i))) || "X".equals(String.valueOf(source.charAt(i)))) {
                                return "";
                            }
                        }
                    }
                }
                return null;
            }
        };
        // The length cap of 18 runs first, then the character filter checks whatever text remains.
        idDialog.getEditCount().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), inputFilter});
        idDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String idStr) {
                // The filters cap the length but allow a shorter entry, so exactly 18 characters
                // is checked again here before the number is stored.
                if (TextUtils.isEmpty(idStr)) {
                    idDialog.showError("身份证号不能为空");
                } else if (idStr.length() != 18) {
                    idDialog.showError("请输入18位身份证号");
                } else {
                    workerBean.getWorker().setIdNumber(idStr);
                    idDialog.getEditCount().setText("");
                    idDialog.dismiss();
                }
            }
        });
        idDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        // Prefilled after the filters are set, so the saved number passes through the same
        // filters.
        fillEditDialog(workerBean.getWorker().getIdNumber(), idDialog);
        idDialog.show();
    }

    /*
     展示用户自我介绍输入对话框
      */
    private void showIntroduceDialog() {
        final IntroduceConfirmEditDialog dialog = DialogManager.getInstance().creatIntroduceEditDialog(this, getString(R.string.setting_personal_introduce), 200);
        ViewGroup.LayoutParams layoutParams = dialog.getEditCount().getLayoutParams();
        dialog.getEditCount().setLayoutParams(layoutParams);
        // Multi-line introduction text starts at the top of the box, and the cursor is placed
        // after any existing text.
        dialog.getEditCount().setGravity(Gravity.TOP);
        dialog.getEditCount().setText(workerBean.getWorker().getIntroduce());
        dialog.getEditCount().setSelection(dialog.getEditCount().getText().length());
        dialog.setEditFinishedListener(new IntroduceConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String introduce) {
                if (TextUtils.isEmpty(introduce)) {
                    dialog.showError("自我介绍不能为空");
                } else {
                    workerBean.getWorker().setIntroduce(introduce);
                    dialog.getEditCount().setText("");
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        dialog.show();
    }

    /*
       展示工作年限选择器
        */
    private void showWorkYearsDialog() {
        OptionsPickerView workYearPicker = new OptionsPickerView<String>(this);

        workYearPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The stored value is the picked index, not the label: "1年以下" at index 0 stores
                // "0", "5年" at index 5 stores "5", and "30年以上" at index 31 stores "31".
                workerBean.getWorker().setWorkLife("" + options1);
            }
        });
        workYearOptions = buildWorkYearOptions();

        workYearPicker.setPicker(workYearOptions);
        workYearPicker.setCyclic(false);
        workYearPicker.setTitle("请选择工作年限");
        workYearPicker.show();
    }

    /*
    展示地区选择器
     */
    private void showReceiveAreaDialog() {
        final SelectAddressPopupWindow popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnAddressCListener(new SelectAddressPopupWindow.OnAddressCListener() {
            @Override
            public void onClick(int pid, int cid, int did, int qid,
                                String provinceStr, String cityStr,
                                String districtStr, String qStr, List<Country> countys) {

                // Updates the existing order area in place, which relies on bindProfessionInfo
                // having created one.
                OrderArea orderArea = workerBean.getWorker().getOrderArea();
                orderArea.setCityName(cityStr);

                orderArea.setCityId("" + cid);

                orderArea.setCountys(countys);


                workerBean.getWorker().setOrderArea(orderArea);

                // Uses the same city-plus-counties format that bindProfessionInfo uses for saved
                // data.
                binding.workAreaItem.getRightText().setText(cityStr + formatCountyNames(countys));

                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
    }

    /*
        展示工种选择器
         */
    private void showProfessionDialog() {
        final SelectDialog dialog = DialogManager.getInstance()
                .creatSelectDialog(this, "选择工种", allProfessionNames, professionNames, false);
        // Preselects the current selection; the confirm callback receives one flag per entry in
        // the dialog's data list.
        dialog.setSelectData(selectedProfessions);
        dialog.setResultListener(new SelectDialog.ResultListener() {
            @Override
            public void confirmClik(boolean[] selected) {
                StringBuilder builder = new StringBuilder();
                ArrayList<ProfessionBean> professionBeanList = new ArrayList<>();
                if (selected.length != 0) {
                    // Order matters: the selection is updated first, the missing flags are
                    // cleared, and collectSelectedProfessions then sets them again only for
                    // uncertified water or electric choices.
                    updateSelectedProfessions(selected, dialog);
                    waterCertMissing = false;
                    electricCertMissing = false;
                    // Runs before the worker's profession list is replaced, because
                    // copyCertificates reads the old list to carry existing certificates over.
                    collectSelectedProfessions(builder, professionBeanList, false);
                }
                setCertificateViewsVisible(waterSelected, electricSelected);
                // When nothing is confirmed, the worker gets an empty profession list and an empty
                // row text.
                workerBean.getWorker().setProfessions(professionBeanList);
                binding.professionItem.setRightText(builder.toString());
            }
        });
        dialog.show();
    }

    /*
    展示银行账号对话框
     */
    private void showBankAccountDialog() {
        final ConfirmEditDialog dialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_personal_bank_id), 19);
        // A numeric keyboard for the account number.
        dialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String bankid) {
                if (TextUtils.isEmpty(bankid)) {
                    dialog.showError("开户银行账户不能为空");
                } else {
                    // Writes into the bank account object that ensureBankAccountInfo created if it
                    // was missing.
                    workerBean.getWorker().getBankAccountInfo().setBankAccountNum(bankid);
                    dialog.getEditCount().setText("");
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        fillEditDialog(workerBean.getWorker().getBankAccountInfo().getBankAccountNum(), dialog);
        dialog.show();
    }

    /*
    展示开户行名称
     */
    private void showBankNameDialog() {
        final ConfirmEditDialog dialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_personal_bank_mc), 18);
        // Same flow as the account dialog, with text input for the bank name.
        dialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String bankName) {
                if (TextUtils.isEmpty(bankName)) {
                    dialog.showError("开户银行名称不能为空");
                } else {
                    workerBean.getWorker().getBankAccountInfo().setBankName(bankName);
                    dialog.getEditCount().setText("");
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        fillEditDialog(workerBean.getWorker().getBankAccountInfo().getBankName(), dialog);
        dialog.show();
    }

    /*
    展示开户行地址对话框
     */
    private void showBankAddressDialog() {
        final ConfirmEditDialog dialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_personal_bank_address), 18);
        // Same flow, with text input for the branch name.
        dialog.getEditCount().setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String bankAddressStr) {
                if (TextUtils.isEmpty(bankAddressStr)) {
                    dialog.showError("开户支行名称不能为空");
                } else {
                    workerBean.getWorker().getBankAccountInfo().setBankAccountOpenAddr(bankAddressStr);
                    dialog.getEditCount().setText("");
                    dialog.dismiss();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(PersonalInfoVerifyActivity.this);
            }
        });
        fillEditDialog(workerBean.getWorker().getBankAccountInfo().getBankAccountOpenAddr(), dialog);
        dialog.show();
    }

    private void fillEditDialog(String content, final ConfirmEditDialog dialog) {
        dialog.getEditCount().setText(content);
        // Places the cursor at the end of the prefilled text.
        dialog.getEditCount().setSelection(dialog.getEditCount().getText().length());

    }

    /*
        创建工作年限列表
         */
    private ArrayList<String> buildWorkYearOptions() {
        //初始化数据
        ArrayList<String> workYearItems = new ArrayList<>();
        // Builds 32 labels: index 0 is "1年以下", indexes 1 to 30 are "1年" to "30年", and index 31 is
        // "30年以上".
        for (int i = 0; i < 32; i++) {
            if (i == 31) {
                workYearItems.add("30年以上");
            } else if (i == 0) {
                workYearItems.add("1年以下");
            } else {
                workYearItems.add(i + "年");
            }
        }
        return workYearItems;
    }


    /*
    用户选择工种后更新已选工种集合
     */
    private void updateSelectedProfessions(boolean[] selected, SelectDialog dialog) {
        for (int i = 0; i < selected.length; i++) {
            // Relies on the flags lining up with dialog.data. For example, with data [A, B], a
            // selection of [A] and flags {false, true}, A is removed and B is added.
            String professionName = dialog.data.get(i);
            if (selected[i]) {
                if (!selectedProfessions.contains(professionName)) {
                    selectedProfessions.add(professionName);
                }
            } else {//该工种没被选择
                if (selectedProfessions.contains(professionName)) {//该工种如果已被添加则应该被删除
                    selectedProfessions.remove(professionName);
                }
            }
        }
    }

    /*
    获取用户已选择工种的名称和对象
     */
    private void collectSelectedProfessions(StringBuilder target, ArrayList<ProfessionBean> professionBeanList, boolean appendSeparator) {
        // Both flags are recomputed from scratch, so a profession that is no longer selected hides
        // its certificate row.
        waterSelected = false;
        electricSelected = false;

        // The outer loop runs over the catalogue, so both the joined text and the bean list follow
        // catalogue order, not the order of selection.
        for (int i = 0; i < professionBeans.size(); i++) {
            for (String selectedName : selectedProfessions) {
                if (professionBeans.get(i).getProfessionName().equalsIgnoreCase(selectedName)) {
                    // The caller passes false, so the first match is added without a separator and
                    // every later match is prefixed with 、.
                    if (!appendSeparator) {
                        target.append(selectedName);
                    } else {
                        target.append("、" + selectedName);
                    }
                    //设置水暖证是否需要上传，已上传的话设置相关参数
                    if (selectedName.contains("水")) {
                        // A selected water profession without an uploaded certificate blocks
                        // submission. Unlike loadProfessions, 水 and 电 are tested separately here,
                        // so a name containing both sets both.
                        if (!waterCertUploaded) {
                            waterCertMissing = true;
                        }
                        //拷贝已上传的水暖证照片
                        copyCertificates(i, "水");
                        waterSelected = true;
                    }

                    if (selectedName.contains("电")) {
                        if (!electricCertUploaded) {
                            electricCertMissing = true;
                        }
                        //拷贝已上传的电工证照片
                        copyCertificates(i, "电");
                        electricSelected = true;
                    }
                    // The catalogue bean is added, and it already carries any certificates copied
                    // onto it above.
                    professionBeanList.add(professionBeans.get(i));
                    appendSeparator = true;
                }
            }
        }
    }

    /*
    拷贝已上传的水暖工证或者电工证件照片
     */
    private void copyCertificates(int professionIndex, String keyword) {
        // With no saved professions there is nothing to carry over, and the catalogue bean keeps
        // whatever certificates it already has.
        if (workerBean.getWorker().getProfessions() == null || (workerBean.getWorker().getProfessions() != null && workerBean.getWorker().getProfessions().size() == 0)) {
            return;
        }
        for (int i = 0; i < workerBean.getWorker().getProfessions().size(); i++) {
            if (workerBean.getWorker().getProfessions().get(i).getProfessionName().contains(keyword)) {
                // The first saved profession whose name contains the keyword gives its certificate
                // list to the catalogue bean at the given index, so the submitted profession keeps
                // its photos.
                professionBeans.get(professionIndex).setCertificates(workerBean.getWorker().getProfessions().get(i).getCertificates());
                break;
            }
        }
    }
}
