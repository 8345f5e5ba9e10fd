/*
 * Shows the measurement items for one house, lets the user enter a decimal result for each through
 * an edit dialog, and uploads all results together. initData reads the house id from the intent
 * and loads the list into MeasureUploadAdapter; tapping a row edits that row's bean in place; the
 * title's right-hand text submits the results as a map from sku id to result. After a successful
 * upload three bus events are posted and the screen closes.
 */
package com.quanoto.redhat.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.MeasureHouseBinding;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.ui.adapter.MeasureUploadAdapter;
import com.quanoto.redhat.ui.bean.BusinessBean;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.quanoto.redhat.utils.ValidateUtil;
import com.view.CommonTitleView;
import com.view.ConfirmDialog;
import com.view.ConfirmEditDialog;
import com.view.ItemDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * Description: 测量房
 */

public class MeasureHouseActivity extends BaseActivity<MeasureHouseBinding> {

  /**
   * Intent extra key for the house id read in initData.
   */
  public static final String EXTRA_ID = "id";

  private MeasureUploadAdapter adapter;
  /**
   * Stays an empty string when the intent has no extras, and that value is still used for both the
   * load and the upload.
   */
  private String houseId = "";
  /**
   * Becomes true as soon as any item's edit dialog opens, even if it is closed without a change;
   * from then on the back icon asks before leaving.
   */
  private boolean isEditing = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_measure_house;
  }

  @Override
  public void initView() {
    binding.activityTitle.setTitleMsg("上传量房结果");
    binding.activityTitle.getRightText().setText("提交");
    binding.activityTitle.setTitleLeftIconClickListener(new CommonTitleView.TitleLeftIconClickListener() {
      @Override
      public void clickLeftIcon() {
        if (isEditing) {
          ConfirmDialog dialog = DialogManager.getInstance().creatConfirmDialog(MeasureHouseActivity.this, "您确认要退出编辑？");
          dialog.show();
          dialog.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
          });
        } else {
          finish();
        }
      }
    });
    binding.activityTitle.getRightText().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submitResults();
      }
    });
    adapter = new MeasureUploadAdapter(this);
    binding.measureRecycler.setLayoutManager(new LinearLayoutManager(this));
    binding.measureRecycler.addItemDecoration(new ItemDivider(this, R.drawable.divider_order_recy_item_1dp));
    binding.measureRecycler.setAdapter(adapter);

    adapter.setListener(new MeasureUploadAdapter.MeasureClickListener() {
      @Override
      public void onMeasureClick(final SkuInfoVRListBean bean, final int position) {
        isEditing = true;
        final ConfirmEditDialog editDialog = DialogManager.getInstance().creatConfirmEditDialog(MeasureHouseActivity.this
            , bean.getProjectName(), 5);
        // Input is limited to decimal numbers and filtered by the money-format rule; the item's
        // current result is placed in the field for editing.
        editDialog.getEditCount().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editDialog.setFiltereRuler(ValidateUtil.isMoneyRegex(), 5);
        editDialog.getEditCount().setText(bean.getMeasuringResult());
        editDialog.setEditFinishedListener(new ConfirmEditDialog.OnEditFinishedListener() {
          @Override
          public void onFinished(String result) {
            // An empty entry shows an error naming the item and keeps the dialog open; otherwise
            // the result is written into the bean, only that row is redrawn and the dialog closes.
            if (TextUtils.isEmpty(result)) {
              editDialog.showError(bean.getProjectName() + "不能为空");
            } else {
              bean.setMeasuringResult(result);
              adapter.notifyItemChanged(position);
              editDialog.dismiss();
            }
          }
        });
        editDialog.show();
      }
    });
  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      houseId = bundle.getString(EXTRA_ID);
    }
    loadMeasureData(houseId);
  }

  @Override
  protected View getContentView() {
    return null;
  }

  @Override
  public boolean useDataBinding() {
    return true;
  }

  private void loadMeasureData(String houseId) {
    // Results arrive on the main thread so the subscriber can hand the list straight to the
    // adapter through setMeasures.
    RetrofitClient.apiService.getMeasureItems(houseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<List<SkuInfoVRListBean>>(this, false) {

      @Override
      public void onResponse(List<SkuInfoVRListBean> skuInfoVRListBeen) {
        showMeasures(skuInfoVRListBeen);
      }

      public void showMeasures(List<SkuInfoVRListBean> list) {
        adapter.setMeasures(list);
      }
    });
  }

  private void submitResults() {
    HashMap<String, String> args = new HashMap<>();
    // Walks the items in adapter order and stops at the first one without a result, naming it in a
    // toast, so nothing is uploaded until every item is filled. Items sharing a sku id keep only
    // the last result in the map; an empty list sends an empty map.
    for (SkuInfoVRListBean bean : adapter.getMeasures()) {
      if (TextUtils.isEmpty(bean.getMeasuringResult())) {
        CommonUtils.showToast(bean.getProjectName() + "不能空");
        return;
      }
      args.put(bean.getSkuId(), bean.getMeasuringResult());
    }
    RetrofitClient.apiService.uploadMeasureResult(args, houseId).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProgressSubscriber<BusinessBean>(this, false) {
              @Override
              public void onResponse(BusinessBean businessBean) {
                onSubmitSuccess(businessBean);
              }

              public void onSubmitSuccess(BusinessBean businessBean) {
                // After the toast, events 55, 49 and 50 are posted in that order, then the screen
                // closes.
                CommonUtils.showToast("上传成功");
                EventBus.getDefault().post(new EventMessage<>(55));
                EventBus.getDefault().post(new EventMessage<>(49));
                EventBus.getDefault().post(new EventMessage<>(50));
                finish();
              }
            });
  }
}
