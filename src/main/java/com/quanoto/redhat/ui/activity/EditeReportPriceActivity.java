/*
 * Shows and edits a worker's price list for one profession, loaded from the API for the current
 * user. Unit rows hold floor-space prices and skill rows hold skill prices. A row click opens a
 * price dialog only in edit mode, and the entered value is written straight into the adapter's
 * list item. The title-bar right text first switches into edit mode and on the next press submits
 * the whole details object. That submit happens only when both lists are non-empty and every price
 * is filled. The modified flag decides whether leaving asks for confirmation.
 */
package com.quanoto.redhat.ui.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.account.UserInfo;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.base.BaseContext;
import com.quanoto.redhat.databinding.EditPriceBinding;
import com.quanoto.redhat.ui.adapter.SkillAdapter;
import com.quanoto.redhat.ui.adapter.UnitAdapter;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProfessionSkills;
import com.quanoto.redhat.ui.bean.ProfessionUnits;
import com.quanoto.redhat.ui.bean.VerifyState;
import com.quanoto.redhat.ui.bean.WorkTypeEnum;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.Constants;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.redhat.utils.ExamineTextWatcher;
import com.quanoto.android.common.utils.NetUtil;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.ConfirmEditDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The activity listens for its own title-bar clicks (onClick), skill row clicks (onItemClick) and
 * unit row clicks (onUnitClick).
 */
public class EditeReportPriceActivity extends BaseActivity<EditPriceBinding> implements View.OnClickListener, SkillAdapter.SkillClickListener, UnitAdapter.UnitClickListener {

    private String professionId;
    private String userId;
    private LinearLayoutManager unitLayoutManager;
    private LinearLayoutManager skillLayoutManager;
    private UnitAdapter unitAdapter;
    private SkillAdapter skillAdapter;

    /**
     * True while in edit mode; row clicks open a price dialog only when this is set, and the
     * title-bar button submits instead of entering edit mode.
     */
    private boolean editing = false;
    /**
     * Set as soon as any price dialog opens and cleared after a successful save; confirmExit and
     * the right title text's enabled state both read it.
     */
    private boolean modified = false;
    /**
     * Stays null until a load returns at least one non-null list, and onClick ignores every press
     * while it is null.
     */
    private ProfessionDeatilsBean details;
    private ConfirmEditDialog unitPriceDialog;
    private ConfirmEditDialog skillPriceDialog;

    /**
     * Picks which list the shared dialog callback writes to: true means the unit at
     * selectedUnitIndex, false means the skill at selectedSkillIndex; the row click handlers set
     * it before building the dialog.
     */
    private boolean rangeMode = true;
    private int selectedUnitIndex = 0;
    private int selectedSkillIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edite_price;
    }

    @Override
    public void initView() {
        // Must be present, because updateTitle calls equalsIgnoreCase on it straight away.
        professionId = getIntent().getStringExtra(Constants.STRING_TAG);
        userId = getCurrentUserId();

        binding.titleView.getRightText().setOnClickListener(this);
        unitLayoutManager = new LinearLayoutManager(this);
        unitLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.unitRecycler.setLayoutManager(unitLayoutManager);
        skillLayoutManager = new LinearLayoutManager(this);
        skillLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.skillsRecycler.setLayoutManager(skillLayoutManager);
        binding.skillsRecycler.setLayoutManager(skillLayoutManager);
        binding.smartLayout.setEnableLoadmore(false);
        binding.smartLayout.setEnableRefresh(false);
        binding.smartLayout.setDisableContentWhenRefresh(true);

        unitAdapter = new UnitAdapter(this);
        skillAdapter = new SkillAdapter(this);
        binding.unitRecycler.setAdapter(unitAdapter);
        binding.skillsRecycler.setAdapter(skillAdapter);
        unitAdapter.setListener(this);
        skillAdapter.setListener(this);
        updateTitle();
        setupTitleBar();

        // The retry action on the error view reruns the whole load.
        setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }

    private void setupTitleBar() {
        binding.titleView.showDivider(true);
        binding.titleView.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
            @Override
            public void clickLeftIcon() {
                confirmExit();
            }
        });
    }

    /**
     * Matches case-insensitively against each WorkTypeEnum value in turn; an id that matches none
     * gets the same title as PLUMWORKER.
     */
    private void updateTitle() {
        String title;
        if (professionId.equalsIgnoreCase(WorkTypeEnum.PLUMWORKER.getValue())) {
            title = "水工报价";
        } else if (professionId.equalsIgnoreCase(WorkTypeEnum.ELECTWORKER.getValue())) {
            title = "电工报价";
        } else if (professionId.equalsIgnoreCase(WorkTypeEnum.WOODWORKER.getValue())) {
            title = "木工报价";
        } else if (professionId.equalsIgnoreCase(WorkTypeEnum.TILEWORKER.getValue())) {
            title = "瓦工报价";
        } else if (professionId.equalsIgnoreCase(WorkTypeEnum.PAINERWORKER.getValue())) {
            title = "油漆工报价";
        } else if (professionId.equalsIgnoreCase(WorkTypeEnum.MODIFYWORKER.getValue())) {
            title = "拆改工报价";
        } else {
            title = "水工报价";
        }
        binding.titleView.setTitleMsg(title);
    }


    /**
     * Wires a price dialog so that input is filtered as a price, confirmed text is stored in the
     * row picked by rangeMode and the selected index, and the keyboard is hidden afterwards.
     */
    private void setupPriceDialog(final ConfirmEditDialog dialog, final String errorMessage) {
        dialog.getEditCount().addTextChangedListener(new ExamineTextWatcher(ExamineTextWatcher.TYPE_PRICE, dialog.getEditCount()));
        dialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
            @Override
            public void onFinished(String content) {
                // Empty input keeps the dialog open with the given error, so a price can never be
                // set to an empty string here.
                if (TextUtils.isEmpty(content)) {
                    dialog.showError(errorMessage);
                    return;
                }
                // Example: a click on unit row 2 sets rangeMode true and selectedUnitIndex 2, so
                // entering "300" calls setFloorSpacePrice("300") on unitAdapter.units.get(2).
                if (rangeMode) {
                    unitAdapter.units.get(selectedUnitIndex).setFloorSpacePrice(content);
                } else {
                    skillAdapter.skills.get(selectedSkillIndex).setProfessionSkillPrice(content);
                }
                //每次编辑完都检查是否全部填写
                if (checkAllFilled(false)) {
                    // The button is enabled only once every skill and unit price is non-empty;
                    // passing false keeps editing unchanged.
                    binding.titleView.getRightText().setEnabled(modified);
                }

                // Clearing the field means the next open starts blank unless showPriceDialog
                // prefills an existing price.
                dialog.getEditCount().setText("");
                dialog.dismiss();
                CommonUtils.hideSoftInput(EditeReportPriceActivity.this);
            }
        });
        // Hides the keyboard on every dismissal, including a cancel that never reaches onFinished.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CommonUtils.hideSoftInput(EditeReportPriceActivity.this);
            }
        });

    }

    @Override
    public void initData() {
        // When offline, the network error view is shown and no request is made.
        if (!NetUtil.isNetworkConnected(this)) {
            showNetErrorState();
            return;
        }
        RetrofitClient.apiService.getProfessionDetails(userId, professionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ProfessionDeatilsBean>(this, true) {
                    @Override
                    public void onResponse(ProfessionDeatilsBean professionDeatilsBean) {
                        handleDetails(professionDeatilsBean);
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        showErrorState();
                        return super.onError(error);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorState();
                        super.onError(e);
                    }

                    public void handleDetails(ProfessionDeatilsBean bean) {
                        try {
                            if (bean != null) {
                                showContentState();
                                // A null or empty list is not passed to its adapter, so that
                                // adapter is left untouched.
                                if (bean.getProfessionUnits() != null && bean.getProfessionUnits().size() != 0) {
                                    unitAdapter.setUnits(bean.getProfessionUnits(),bean);
                                }
                                if (bean.getProfessionSkills() != null && bean.getProfessionSkills().size() != 0) {
                                    skillAdapter.setSkills(bean.getProfessionSkills(),bean);
                                }
                                // The empty state appears only when both lists are null; two empty
                                // lists still take the else branch and set details.
                                if (bean.getProfessionSkills() == null && bean.getProfessionUnits() == null) {
                                    showEmptyState();
                                    binding.rejectReason.setVisibility(View.GONE);
                                } else {
                                    // details receives userId and professionId so the same object
                                    // can be posted unchanged by submitPrices.
                                    details = bean;
                                    details.setUserId(userId);
                                    details.setProfessionId(professionId);
                                    binding.setBean(details);
                                }
                            } else {
                                showEmptyState();
                                binding.rejectReason.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception while binding the response is logged and shown as the
                            // error state.
                            LogUtils.e(e.getMessage());
                            showErrorState();
                        }

                    }
                });
    }

    private void submitPrices() {
        // Nothing is sent if a list is empty or any price is blank; on success
        // checkAllFilled(true) has already flipped editing back to false.
        if (checkAllFilled(true)) {
            RetrofitClient.apiService.saveProfessionPrices(details)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<String>(this, true, false) {
                        @Override
                        public void onResponse(String result) {
                            handleSubmitResult(result);
                        }

                        public void handleSubmitResult(String result) {
                            CommonUtils.showToast("编辑报价成功，请在耐心等候审核");
                            // After a save the state is set to ISVERIFYING, event code 53 is
                            // posted on EventBus and the screen closes without the exit prompt.
                            modified = false;
                            details.setState(VerifyState.ISVERIFYING.getValue());
                            EventBus.getDefault().post(new EventMessage<>(53));
                            finish();
                        }
                    });
        }
    }

    @Override
    protected View getContentView() {
        return binding.smartLayout;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {

        // Presses before a successful load are ignored, so details is never null below.
        if (details == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_commonToolbar_ok: {
                // The label is chosen from editing before it changes. The first press (editing
                // false) sets the settings_edit text, enters edit mode and enables the button only
                // if modified. The second press sets setting_upload_verify and submits.
                binding.titleView.getRightText().setText(editing ? getResources().getString(R.string.setting_upload_verify) : getResources().getString(R.string.settings_edit));
                if (editing) {
                    submitPrices();
                } else {
                    editing = !editing;
                    details.setEdite(editing);
                    binding.titleView.getRightText().setEnabled(modified);
                }
            }
            break;
        }

    }

    private void showPriceDialog(String price, ConfirmEditDialog dialog) {
        // Opening a dialog alone marks the screen modified, even if the dialog is then cancelled.
        modified = true;
        // Empty and "0" are not prefilled; a price of "120" is prefilled with the cursor placed at
        // index 3, after the last digit.
        if (!TextUtils.isEmpty(price) && !"0".equals(price)) {
            dialog.getEditCount().setText(price);
            dialog.getEditCount().setSelection(price.length());
        }
        dialog.show();
    }

    private String getCurrentUserId() {
        UserInfo info = BaseContext.getInstance().getUserInfo();
        // Falls back to an empty string when no user info is stored.
        return info != null ? info.getResponseBody().getUserId() : "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.hideSoftInput(this);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        // With no edits the screen closes at once; otherwise a dialog asks first and only its
        // confirm button finishes.
        if (modified == false) {
            finish();
        } else {
            final ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(this, getString(R.string.activity_quit_edit));
            dialog.setContent(R.string.activity_quit_context);
            dialog.setConfirmClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.setCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Skill rows respond only in edit mode; rangeMode false routes the dialog result to the
        // skill at this position.
        if (editing) {
            rangeMode = false;
            selectedSkillIndex = position;
            ConfirmEditDialog dialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_detail_price), 5);
            setupPriceDialog(dialog, "精确报价不能为空");
            showPriceDialog(skillAdapter.skills.get(selectedSkillIndex).getProfessionSkillPrice(), dialog);
        }
    }

    @Override
    public void onUnitClick(int position) {
        if (editing) {
            // Unit rows respond only in edit mode; rangeMode true routes the dialog result to the
            // unit's floor-space price.
            rangeMode = true;
            selectedUnitIndex = position;
            ConfirmEditDialog dialog = DialogManager.getInstance().creatConfirmEditDialog(this, getString(R.string.setting_range_price), 5);
            setupPriceDialog(dialog, "区间报价不能为空");
            showPriceDialog(unitAdapter.units.get(selectedUnitIndex).getFloorSpacePrice(), dialog);
        }
    }

    /**
     * Returns true only when both lists are non-empty and every price in them is non-empty. Skills
     * are checked before units, and the first gap returns false. With toggleEditing true, success
     * also toggles editing and copies it to details.
     */
    private boolean checkAllFilled(boolean toggleEditing) {
        List<ProfessionSkills> skills = details.getProfessionSkills();
        List<ProfessionUnits> units = details.getProfessionUnits();
        // A toast appears only when a list is missing or empty; a blank price returns false with
        // no message.
        if (skills == null || skills.size() == 0) {
            CommonUtils.showToast("请填写全部信息");
            return false;
        }
        for (ProfessionSkills skill : skills) {
            if (TextUtils.isEmpty(skill.getProfessionSkillPrice())) {
                return false;
            }
        }
        if (units == null || units.size() == 0) {
            CommonUtils.showToast("请填写全部信息");
            return false;
        }
        for (ProfessionUnits unit : units) {
            if (TextUtils.isEmpty(unit.getFloorSpacePrice())) {
                return false;
            }
        }

        if (toggleEditing){
            editing = !editing;
            details.setEdite(editing);
        }

        return true;
    }
}
