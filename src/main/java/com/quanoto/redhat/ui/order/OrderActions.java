/*
 * Static helpers that send an order's accept or reject request. On success they show a
 * confirmation toast and post three events on the app's EventBus in a fixed order. Rejecting first
 * shows a bottom-sheet list, and the picked row is mapped to a numeric reason before the request
 * goes out. Picking the last row sends nothing.
 */
package com.quanoto.redhat.ui.order;

import android.content.Context;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.ui.bean.BusinessBean;
import com.quanoto.redhat.utils.CommonUtils;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.view.BottomSheetListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单相关交互工具类
 */
public class OrderActions {

    /**
     * 接单
     */
    public static void acceptOrder(String id, final int position, Context context) {
        // Results are observed on the main thread, so onResponse can show a toast and post events.
        // Only success is handled here, so no event is posted from this method on failure.
        RetrofitClient.apiService.acceptOrder(id)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BusinessBean>(context, false) {
            @Override
            public void onResponse(BusinessBean bean) {
                CommonUtils.showToast("接单成功");
                // Posts events 55, then 49 with the list position, then 50. The reject path posts
                // the same three in the same order, so subscribers cannot tell accept from reject
                // by these events alone.
                EventBus.getDefault().post(new EventMessage<Object>(55));
                EventBus.getDefault().post(new EventMessage<>(49, position));
                EventBus.getDefault().post(new EventMessage<>(50));

            }
        });

    }

    /**
     * 拒单
     */
    public static void showRejectDialog(final Context context, final String id, final String orderNum, final int position) {
        DialogManager.getInstance()
                .creatBottomSheetListDialog(context, R.layout.dialog_bottom_list_item, new String[]{"施工地址不合适", "临时有事，无法接单", "其他原因", "取消"},
                        new BottomSheetListDialog.BottomItemClick() {
                            @Override
                            public void itemClick(int index) {
                                // 6 is both the default and the third row's code, so any index
                                // other than 0, 1 or 3 also sends reason 6. For example, index 0
                                // sends 3 and index 1 sends 4.
                                int reason = 6;
                                switch (index) {
                                    case 0:
                                        reason = 3;
                                        break;
                                    case 1:
                                        reason = 4;
                                        break;
                                    case 2:
                                        reason = 6;
                                        break;
                                    case 3:
                                        break;
                                }
                                // the last item cancels the dialog without a request
                                if (index != 3) {
                                    // orderNum is sent unchanged whatever reason was picked.
                                    RetrofitClient.apiService.rejectOrder(id, reason, orderNum)
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<BusinessBean>(context, false) {
                                        @Override
                                        public void onResponse(BusinessBean bean) {
                                            // Same toast-then-events sequence as acceptOrder, with
                                            // position identifying the rejected row.
                                            CommonUtils.showToast("拒单成功");
                                            EventBus.getDefault().post(new EventMessage<Object>(55));
                                            EventBus.getDefault().post(new EventMessage<>(49, position));
                                            EventBus.getDefault().post(new EventMessage<>(50));
                                        }
                                    });

                                }
                            }
                        }).show();
    }
}
