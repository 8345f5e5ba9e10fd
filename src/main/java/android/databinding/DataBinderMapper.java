// The app's layout-to-binding map, read by DataBindingUtil.
package android.databinding;

import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.*;

/**
 * Makes the binding object of each binding layout of the app from the layout's root view. The
 * binding class checks the root's "layout/<name>_0" tag.
 */
class DataBinderMapper {

    /**
     * Returns null for a layout that has no binding class.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each branch compares layoutId with one R.layout id and returns at once, so the first
        // match wins; since every layout has its own id, the order of the branches does not change
        // the result. view must be the root of the layout that layoutId names, and
        // bindingComponent is handed unchanged to the binding class's bind method.
        if (layoutId == R.layout.activity_about) {
            return ActivityAboutBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_account_safety) {
            return ActivityAccountSafetyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_add_agreement) {
            return ActivityAddAgreementBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_apply_check) {
            return ActivityApplyCheckBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_check_order_detail) {
            return ActivityCheckOrderDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_collect_money) {
            return ActivityCollectMoneyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_commit_record) {
            return ActivityCommitRecordBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_contract_detail) {
            return ActivityContractDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_contract_include_recycleview) {
            return ActivityContractIncludeRecycleviewBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_decoration_record) {
            return ActivityDecorationRecordBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_edite_price) {
            // The binding class name need not follow the layout name: activity_edite_price is
            // bound by EditPriceBinding, and the next several activity layouts drop their prefix
            // the same way. A layout's class must be read from its own branch, not worked out from
            // a naming pattern.
            return EditPriceBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_intelligent_scheduling) {
            return IntelligentSchedulingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_jycalendar_layout) {
            return JycalendarLayoutBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_login) {
            return LoginBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_main) {
            return MainBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_measure_house) {
            return MeasureHouseBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_myconstrucyion_layout) {
            // activity_myconstrucyion_layout is matched by its R id as spelled, so renaming the
            // layout file changes the id this branch needs.
            return MyConstructionBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_myprice_layout) {
            return ActivityMypriceBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_order_detail) {
            return ActivityOrderDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_order_setting) {
            return ActivityOrderSettingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_personalinfo_verify) {
            return ActivityPersonalinfoVerifyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_pic_enlarge) {
            return ActivityPicEnlargeBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_plum_elect_verify) {
            return ActivityPlumElectVerifyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_upload_id) {
            return ActivityUploadIdBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_worker_list) {
            return ActivityWorkerListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_big_image) {
            // Fragment, item and other layouts below take the same path as the activity layouts
            // above: only the id decides the class, not what kind of screen inflates the view.
            return FragmentBigImageBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_check_list) {
            return FragmentCheckListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_collect_money) {
            return FragmentCollectMoneyBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_construction_finished) {
            return FragmentConstructionFinishedBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_construction_list) {
            return FragmentConstructionListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_construction_workding) {
            return FragmentConstructionWorkdingBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_layout_me) {
            return FragmentLayoutMeBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_mesure_house_result) {
            // fragment_mesure_house_result is bound by MeasureHouseResultBinding, and the next two
            // fragment layouts likewise have no Fragment prefix in their class names.
            return MeasureHouseResultBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_order_list) {
            return OrderListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.fragment_webview) {
            return WebViewBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_check) {
            // Class names in this group follow no single pattern (item_check gives
            // CheckItemBinding, item_order_list gives ItemOrderListBinding,
            // item_contract_detail_info gives ContractDetailInfoBinding), so check the branch
            // before relying on a name.
            return CheckItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_check_order_image) {
            return CheckOrderImageItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_collect_money) {
            return CollectMoneyItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_common_contract_list) {
            return ContractListItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_contract_detail_info) {
            return ContractDetailInfoBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_contract_list) {
            // Three similar layouts have separate classes: item_common_contract_list,
            // item_contract_list and layout_contract_list bind to ContractListItemBinding,
            // ContractListBinding and LayoutContractListBinding. Pairing a view with the wrong one
            // would fail that class's check of the root's layout tag.
            return ContractListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_contruction_finished_list) {
            return ConstructionFinishedListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_decoration_record_list) {
            return DecorationRecordItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_measure) {
            return MeasureItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_myconstruction) {
            return MyConstructionItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_myprice) {
            return MyPriceItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_order_list) {
            return ItemOrderListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_profession_skills) {
            return ItemProfessionSkillsBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_profession_unit) {
            return ItemProfessionUnitBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_receive_order_state) {
            return ItemReceiveOrderStateBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_tag) {
            return ItemTagBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_upload_measure) {
            return ItemUploadMeasureBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.item_worker_list) {
            return WorkerListItemBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.layout_contract_list) {
            return LayoutContractListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.layout_decoration_list_item_imageview) {
            return DecorationListItemImageviewBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.layout_imageview) {
            return ImageviewBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.view_upload_image) {
            // This is the last listed layout; a new binding layout needs a branch above the return
            // below, or no binding is made for it here.
            return UploadImageBinding.bind(view, bindingComponent);
        }
        // Ids with no branch fall through to here. This includes a layout that gained a binding
        // class without a branch being added, so callers must handle the null rather than assume
        // every id they pass is bound.
        return null;
    }
}
