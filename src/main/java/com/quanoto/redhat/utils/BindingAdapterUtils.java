/*
 * Static data-binding adapters that layout XML attributes invoke. They load images through Glide
 * or ImageLoadedrManager, fill MenuItem, TextView and CommonTitleView text from codes and values,
 * and inflate a child layout per list item. getDefaultImage maps string codes to drawable
 * resources, with -1 meaning no match, and several image adapters share it. Many text adapters
 * fall back to the setting_unwrite string when a value is empty.
 */
package com.quanoto.redhat.utils;

import android.app.Service;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanoto.android.common.utils.ImageLoadedrManager;
import com.quanoto.android.common.utils.UIUtil;
import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.VerifyState;
import com.quanoto.redhat.ui.bean.WorkTypeEnum;
import com.view.CommonTitleView;
import com.view.MenuItem;

import java.util.List;

/**
 * 数据绑定相关的一些工具方法
 */

public class BindingAdapterUtils {
    /**
     * The same default image is passed to both placeholder() and error().
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView imageview, String url) {
        Glide.with(imageview.getContext()).load(url).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(imageview);
    }

    /**
     * corner arrives in dp and is converted with UIUtil.dip2px before being handed to
     * displayRound.
     */
    @BindingAdapter(value = {"imageUrlCorner", "corner"})
    public static void loadImage(ImageView imageview, String url, int corner) {
        ImageLoadedrManager.getInstance().displayRound(imageview.getContext(), url, imageview, UIUtil.dip2px(imageview.getContext(), corner));
    }

    @BindingAdapter(value = {"imageCycleUrl"})
    public static void loadCycleImage(ImageView imageview, String url) {
        ImageLoadedrManager.getInstance().displayCycle(imageview.getContext(), url, imageview);
    }

    @BindingAdapter(value = {"imageUrlCorner", "corner"})
    public static void loadImageRound(ImageView imageview, String url, int corner) {
        ImageLoadedrManager.getInstance().displayRound(imageview.getContext(), url, imageview, UIUtil.dip2px(imageview.getContext(), corner));
    }

    /**
     * tailNumber is a getDefaultImage code. When it maps to no image, the load runs without error().
     */
    @BindingAdapter(value = {"imageUrl", "defaultImage"})
    public static void loadImage(ImageView imageview, String url, String tailNumber) {
        // The code is looked up twice, and -1 means no mapping. For example, "03" uses the
        // wood-worker image as the error image, while "07" loads the url with no error image.
        if (getDefaultImage(tailNumber) != -1) {
            Glide.with(imageview.getContext()).load(url).error(getDefaultImage(tailNumber)).into(imageview);
        } else {
            Glide.with(imageview.getContext()).load(url).into(imageview);
        }
    }

    @BindingAdapter(value = {"imageUrl", "defaultImage", "isRound"})
    public static void loadImageRound(ImageView imageview, String url, String tailNumber, String isRound) {
        // Only the exact string "1" selects the circular path. Null, "", "0" or "true" all fall
        // back to the plain loadImage overload.
        if (TextUtils.isEmpty(isRound) || !"1".equals(isRound)) {
            loadImage(imageview, url, tailNumber);
            return;
        }
        if (getDefaultImage(tailNumber) != -1) {
            // Circular display with the code's image as fallback when the code maps to one, and
            // without a fallback otherwise.
            ImageLoadedrManager.getInstance().displayCycle(imageview.getContext(), url, imageview, getDefaultImage(tailNumber));
        } else {
            ImageLoadedrManager.getInstance().displayCycle(imageview.getContext(), url, imageview);
        }
    }

    /**
     * Shows the image of a getDefaultImage code. An unknown code leaves the ImageView unchanged.
     */
    @BindingAdapter(value = {"defaultImage"})
    public static void loadImage1(ImageView image, String imageCode) {
        if (getDefaultImage(imageCode) != -1) {
            image.setImageResource(getDefaultImage(imageCode));
        }
    }

    /**
     * Maps exact string codes to images: two-digit "01" to "06" give worker images, and
     * single-digit "1" to "6" give state and head images, so "1" and "01" differ. Anything else
     * returns -1.
     */
    private static int getDefaultImage(String tailNumber) {
        int tempImgId = -1;
        // The empty check also guards against null, since a switch on a null String throws
        // NullPointerException.
        if (!TextUtils.isEmpty(tailNumber)) {
            switch (tailNumber) {
                case "01":
                    tempImgId = R.mipmap.ic_plum_worker;
                    break;
                case "02":
                    tempImgId = R.mipmap.ic_elect_worker;
                    break;
                case "03":
                    tempImgId = R.mipmap.ic_wood_worker;
                    break;
                case "04":
                    tempImgId = R.mipmap.ic_tile_worker;
                    break;
                case "05":
                    tempImgId = R.mipmap.ic_paint_worker;
                    break;
                case "06":
                    tempImgId = R.mipmap.ic_modify_worker;
                    break;
                //施工中/已完工/待开工
                case "1":
                    tempImgId = R.mipmap.ic_constriction_state_waiting;
                    break;
                case "2":
                    tempImgId = R.mipmap.ic_constriction_state_working;
                    break;
                case "3":
                    tempImgId = R.mipmap.ic_constriction_state_finished;
                    break;
                case "4":
                    tempImgId = R.mipmap.ic_default_head;
                    break;
                case "5":
                    tempImgId = R.mipmap.ic_customer_head;
                    break;
                case "6":
                    tempImgId = R.mipmap.ic_default_rangle;
                    break;
            }
        }
        return tempImgId;
    }

    @BindingAdapter(value = "rightTextColor")
    public static void menuItemRightColor(MenuItem item, int color) {
        item.getRightText().setTextColor(color);
    }

    @BindingAdapter(value = "rightText")
    public static void menuItemRightText(MenuItem item, String text) {
        item.getRightText().setText(text);
    }

    /**
     * Non-empty parts are joined with "-". For example, ("A", null, "C") gives "A-C", but (null,
     * "B", null) gives "-B" with a leading dash. All three empty shows setting_unwrite.
     */
    @BindingAdapter(value = {"province", "city", "county"})
    public static void showOrigin(MenuItem item, String province, String city, String county) {
        StringBuilder origin = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            origin.append(province);
        }
        if (!TextUtils.isEmpty(city)) {
            origin.append("-" + city);
        }
        if (!TextUtils.isEmpty(county)) {
            origin.append("-" + county);
        }
        String originStr = origin.toString();
        if (!TextUtils.isEmpty(originStr)) {
            item.getRightText().setText(originStr);
        } else {
            item.getRightText().setText(item.getContext().getString(R.string.setting_unwrite));
        }
    }

    @BindingAdapter(value = "leftText")
    public static void menuItemLeftText(MenuItem item, String text) {
        item.getLeftText().setText(text);
    }

    @BindingAdapter(value = "toolbarRightText")
    public static void setToolRightText(CommonTitleView toolbar, String text) {
        toolbar.getRightText().setText(text);
    }

    @BindingAdapter(value = "showEnter")
    public static void setEnterImage(MenuItem item, boolean showEnter) {
        // The right text gets a 15dp right margin when the arrow is hidden and 5dp when it is
        // shown, and this is set before showEnter toggles the arrow.
        if (!showEnter) {
            UIUtil.setMargins(item.getRightText(), 0, 0, UIUtil.dip2px(item.getContext(), 15), 0);
        } else {
            UIUtil.setMargins(item.getRightText(), 0, 0, UIUtil.dip2px(item.getContext(), 5), 0);
        }
        item.showEnter(showEnter);
    }

    @BindingAdapter(value = "showCover")
    public static void setWorkerCover(ImageView imageview, String workType) {
        // An empty work type defaults to the plumber image. Other values compare
        // case-insensitively with the WorkTypeEnum values, and a value matching none leaves the
        // current image in place.
        if (TextUtils.isEmpty(workType)) {
            imageview.setImageResource(R.mipmap.ic_plum_worker);
            return;
        }
        if (workType.equalsIgnoreCase(WorkTypeEnum.PLUMWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_plum_worker);
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.ELECTWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_elect_worker);
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.WOODWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_wood_worker);
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.TILEWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_tile_worker);
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.PAINERWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_paint_worker);
        } else if (workType.equalsIgnoreCase(WorkTypeEnum.MODIFYWORKER.getValue())) {
            imageview.setImageResource(R.mipmap.ic_modify_worker);
        }
    }

    @BindingAdapter(value = {"showReason", "state", "isVerifying"})
    public static void showRegectReason(TextView textView, String reason, int state, String isVerifying) {
        // The verifying state shows the caller's isVerifying text. The rejected state shows the
        // setting_regect_price string plus the reason, or "未知" when the reason is null. Any other
        // state hides the view with GONE.
        if (state == VerifyState.ISVERIFYING.getValue()) {//申请中
            textView.setText(isVerifying);
            textView.setVisibility(View.VISIBLE);
        } else if (state == VerifyState.ISREGECT.getValue()) {//驳回,显示驳回原因
            textView.setText(textView.getContext().getString(R.string.setting_regect_price) + (reason == null ? "未知" : reason));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"showSkillUnit", "skillUnit"})
    public static void fomartSkillsUnit(MenuItem item, String skillName, String skillUnit) {
        // String concatenation prints null parts literally, so "A" with a null unit becomes
        // "A(null)".
        item.getLeftText().setText(skillName + "(" + skillUnit + ")");
    }

    @BindingAdapter(value = "showPrice")
    public static void showPrice(MenuItem item, String price) {
        // "0", null and "" all show setting_unwrite instead of a price.
        if (!"0".equals(price) && !TextUtils.isEmpty(price)) {
            item.setRightText(price);
        } else
            item.setRightText(item.getContext().getString(R.string.setting_unwrite));
    }

    /**
     * 添加list，使用repeat的方式
     */
    @BindingAdapter(value = {"entries", "layout"})
    public static <T> void setEntries(ViewGroup container, List<T> items, @LayoutRes int layoutId) {
        // Clearing first makes rebinding replace the children instead of appending, and a null
        // list leaves the container empty. Each item is inflated, attached to the container and
        // bound with the fixed variable id given to setVariable. The four setEntries variants
        // differ only in attribute name and that id.
        container.removeAllViews();
        if (items != null) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                DataBindingUtil.inflate(inflater, layoutId, container, true).setVariable(32, item);
            }
        }
    }

    @BindingAdapter(value = {"contractList", "layout"})
    public static <T> void setEntries1(ViewGroup container, List<T> items, @LayoutRes int layoutId) {
        container.removeAllViews();
        if (items != null) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                DataBindingUtil.inflate(inflater, layoutId, container, true).setVariable(25, item);
            }
        }
    }

    @BindingAdapter(value = {"contractDetail", "layout"})
    public static <T> void setEntries2(ViewGroup container, List<T> items, @LayoutRes int layoutId) {
        container.removeAllViews();
        if (items != null) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                DataBindingUtil.inflate(inflater, layoutId, container, true).setVariable(47, item);
            }
        }
    }

    @BindingAdapter(value = {"contractDetailInclude", "layout"})
    public static <T> void setEntries3(ViewGroup container, List<T> items, @LayoutRes int layoutId) {
        container.removeAllViews();
        if (items != null) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                DataBindingUtil.inflate(inflater, layoutId, container, true).setVariable(46, item);
            }
        }
    }

    @BindingAdapter(value = "acceptanceStatus")
    public static void setCollectMoneyStatus(TextView statusTv, int status) {
        // Only statuses 0, 1 and 2 set text; any other value leaves the previous text unchanged.
        switch (status) {
            case 0:
                statusTv.setText(R.string.collect_money_status0);
                break;
            case 1:
                statusTv.setText(R.string.collect_money_status1);
                break;
            case 2:
                statusTv.setText(R.string.collect_money_status2);
                break;
        }
    }

    public static boolean Logical(boolean b1, boolean b2) {
        return b1 && b2;
    }

    @BindingAdapter(value = "setLeftsImage")
    public static void setLeftsImage(TextView textView, boolean isUploadedIcon) {
        Drawable drawable = textView.getContext().getResources().getDrawable(R.mipmap.ic_uploaded);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first. Passing false clears all four compound drawables.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (isUploadedIcon)
            textView.setCompoundDrawables(drawable, null, null, null);
        else
            textView.setCompoundDrawables(null, null, null, null);
    }

    @BindingAdapter(value = "showWorlLife")
    public static void showWorkLife(MenuItem item, String workLife) {
        // Normalizes years of work. "0" becomes "1年以下" and "31" becomes "30年以上", the
        // already-formatted texts are kept, a value containing "年" is shown as is, and otherwise
        // "年" is appended, so "5" becomes "5年".
        if (TextUtils.isEmpty(workLife)) {
            item.getRightText().setText(item.getContext().getString(R.string.setting_unwrite));
        } else if ("0".equals(workLife) || "1年以下".equals(workLife)) {
            item.getRightText().setText("1年以下");
        } else if ("31".equals(workLife) || "30年以上".equals(workLife)) {
            item.getRightText().setText("30年以上");
        } else if (workLife.contains("年")) {
            item.getRightText().setText(workLife);
        } else
            item.getRightText().setText(workLife + "年");
    }

    @BindingAdapter(value = "setContractStyleDescribe")
    public static void getContractStyleDescribe(MenuItem item, int contractStyle) {
        // Only styles 1 to 3 set text; any other value leaves the right text unchanged.
        switch (contractStyle) {
            case 1:
                item.getRightText().setText(R.string.contractstyle1);
                break;
            case 2:
                item.getRightText().setText(R.string.contractstyle2);
                break;
            case 3:
                item.getRightText().setText(R.string.contractstyle3);
                break;
        }
    }
}
