/*
 * Fills one row of item_collect_money from a SkuInfoVRListBean and an Integer status: project
 * name, measuring result, overdose and over money texts, plus the color and size of each. The bean
 * is observed in slot 0, so its field callbacks and the two setters set low bits in dirtyFlags:
 * 0x1 for a new bean, 0x2 for status, 0x4 to 0x20 for single bean fields and 0x40 for a full
 * redraw. executeBindings first turns those bits into higher bits that record which form of each
 * text is needed, based on whether status is zero. It then reads only the bean values those bits
 * call for. The measuring result and the overdose get the bean's unit appended only when status is
 * nonzero.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

public class CollectMoneyItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView measuringResultText;
    private final TextView overMoneyText;
    private final TextView overdoseText;
    private final TextView projectNameText;
    private SkuInfoVRListBean skuInfo;
    private Integer status;
    private long dirtyFlags = -1;

    public CollectMoneyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: root 0, project name 1, measuring result 2, overdose 3 and over money 4; the
        // casts below depend on these exact indices.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.measuringResultText = (TextView) bindings[2];
        this.measuringResultText.setTag(null);
        this.overMoneyText = (TextView) bindings[4];
        this.overMoneyText.setTag(null);
        this.overdoseText = (TextView) bindings[3];
        this.overdoseText.setTag(null);
        this.projectNameText = (TextView) bindings[1];
        this.projectNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every low mask executeBindings tests (101, 91, 69, 75, 83, 97 and
            // 66), so a full pass restyles and rewrites all four texts.
            this.dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and only the default branch clears it, so ids 18 and 62 are accepted and any
        // other id is refused.
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                setSkuInfo((SkuInfoVRListBean) variable);
                break;
            case 62:
                setStatus((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSkuInfo(SkuInfoVRListBean skuInfo) {
        updateRegistration(0, skuInfo);
        this.skuInfo = skuInfo;
        synchronized (this) {
            // 0x1 is in the text masks 69, 75, 83 and 97 but not in 66, so a new bean rewrites the
            // texts without reloading colors and sizes.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public SkuInfoVRListBean getSkuInfo() {
        return this.skuInfo;
    }

    public void setStatus(Integer status) {
        // Status has no observable slot; this setter alone marks 0x2, which is the only bit
        // besides 0x40 in the style mask 66.
        this.status = status;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public Integer getStatus() {
        return this.status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSkuInfoChange((SkuInfoVRListBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSkuInfoChange(SkuInfoVRListBean object, int fieldId) {
        // Field 0 marks the same bit as a new bean. 49 marks the measuring result (0x8), 59 the
        // over money (0x20), 60 the overdose (0x10) and 73 the project name (0x4), matching the
        // masks in executeBindings. Unknown fields return false, so no rebind is asked for.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            case 49:
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            case 59:
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            case 60:
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            case 73:
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock; the local copy is then widened with the form bits
            // set below.
            this.dirtyFlags = 0;
        }
        String overDoseAndProfessionSkillUnit = null;
        SkuInfoVRListBean skuInfo = this.skuInfo;
        String overMoney = null;
        boolean statusIsZero = false;
        String overDose = null;
        Integer status = this.status;
        String projectName = null;
        // 101 is 0x40|0x20|0x4|0x1, the union of the over money mask 97 and the project name mask
        // 69; these two texts do not depend on status.
        if ((dirtyFlags & 101) != 0) {
            if ((dirtyFlags & 97) != 0 && skuInfo != null) {
                overMoney = skuInfo.getOverMoney();
            }
            if ((dirtyFlags & 69) != 0 && skuInfo != null) {
                projectName = skuInfo.getProjectName();
            }
        }
        // The style values stay 0 unless mask 66 matches below, and they are applied only under
        // that same mask, so the zeros are never written to a view.
        int projectNameTextColor = 0;
        float measuringResultTextSize = 0.0f;
        int overdoseTextColor = 0;
        float overdoseTextSize = 0.0f;
        int measuringResultTextColor = 0;
        float overMoneyTextSize = 0.0f;
        float projectNameTextSize = 0.0f;
        int overMoneyTextColor = 0;
        // A status of 0 shows the values lighter and smaller, without the unit appended.
        if ((dirtyFlags & 91) != 0) {
            // safeUnbox turns a null status into 0, so an unset status counts as zero. Outside
            // mask 91 statusIsZero stays false, but every later use sits under mask 66, 75 or 83,
            // and each of these lies inside 91.
            statusIsZero = DynamicUtil.safeUnbox(status) == 0;
            if ((dirtyFlags & 66) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                    dirtyFlags |= 65536;
                    dirtyFlags |= 4194304;
                    dirtyFlags |= 16777216;
                    dirtyFlags |= 67108864;
                } else {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                    dirtyFlags |= 2097152;
                    dirtyFlags |= 8388608;
                    dirtyFlags |= 33554432;
                }
            }
            // For the measuring result, 262144 asks for the bare value and 131072 for the value
            // with its unit.
            if ((dirtyFlags & 75) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // The same choice for the overdose: 1048576 for the bare value, 524288 for the value
            // with its unit.
            if ((dirtyFlags & 83) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((dirtyFlags & 66) != 0) {
                // All eight style values follow the one statusIsZero test: color_999999 with dp_12
                // for zero, color_666666 with dp_14 otherwise, the same pair for all four texts.
                projectNameTextColor = statusIsZero ? getColorFromResource(this.projectNameText, R.color.color_999999) : getColorFromResource(this.projectNameText, R.color.color_666666);
                measuringResultTextSize = statusIsZero ? this.measuringResultText.getResources().getDimension(R.dimen.dp_12) : this.measuringResultText.getResources().getDimension(R.dimen.dp_14);
                overdoseTextColor = statusIsZero ? getColorFromResource(this.overdoseText, R.color.color_999999) : getColorFromResource(this.overdoseText, R.color.color_666666);
                overdoseTextSize = statusIsZero ? this.overdoseText.getResources().getDimension(R.dimen.dp_12) : this.overdoseText.getResources().getDimension(R.dimen.dp_14);
                measuringResultTextColor = statusIsZero ? getColorFromResource(this.measuringResultText, R.color.color_999999) : getColorFromResource(this.measuringResultText, R.color.color_666666);
                overMoneyTextSize = statusIsZero ? this.overMoneyText.getResources().getDimension(R.dimen.dp_12) : this.overMoneyText.getResources().getDimension(R.dimen.dp_14);
                projectNameTextSize = statusIsZero ? this.projectNameText.getResources().getDimension(R.dimen.dp_12) : this.projectNameText.getResources().getDimension(R.dimen.dp_14);
                overMoneyTextColor = statusIsZero ? getColorFromResource(this.overMoneyText, R.color.color_999999) : getColorFromResource(this.overMoneyText, R.color.color_666666);
            }
        }
        String measuringResult = null;
        String measuringResultAndProfessionSkillUnit = null;
        // 1966080 is the sum of the four form bits, so this block runs whenever at least one of
        // the two status-dependent texts is due.
        if ((dirtyFlags & 1966080) != 0) {
            // 393216 is 262144|131072, so the raw measuring result is read for either form.
            if ((dirtyFlags & 393216) != 0 && skuInfo != null) {
                measuringResult = skuInfo.getMeasuringResult();
            }
            String professionSkillUnit = null;
            // 655360 is 524288|131072, so the unit is read only when some text needs its with-unit
            // form. Example: with status 3 on a full pass both with-unit bits are set, so the unit
            // is read once and joined to both values; with status 0 neither bit is set and the
            // unit is never read.
            if ((dirtyFlags & 655360) != 0) {
                if (skuInfo != null) {
                    professionSkillUnit = skuInfo.getProfessionSkillUnit();
                }
                if ((dirtyFlags & 131072) != 0) {
                    measuringResultAndProfessionSkillUnit = measuringResult + professionSkillUnit;
                }
            }
            // 1572864 is 1048576|524288, so the overdose is read for either form, and only the
            // with-unit form joins it to the unit read above.
            if ((dirtyFlags & 1572864) != 0) {
                if (skuInfo != null) {
                    overDose = skuInfo.getOverdose();
                }
                if ((dirtyFlags & 524288) != 0) {
                    overDoseAndProfessionSkillUnit = overDose + professionSkillUnit;
                }
            }
        }
        String displayedMeasuringResult = null;
        if ((dirtyFlags & 75) != 0) {
            // Picks the form prepared above; the unprepared one stays null, but the same
            // statusIsZero test decided which one was built, so that null is never chosen.
            displayedMeasuringResult = statusIsZero ? measuringResult : measuringResultAndProfessionSkillUnit;
        }
        String displayedOverDose = null;
        if ((dirtyFlags & 83) != 0) {
            displayedOverDose = statusIsZero ? overDose : overDoseAndProfessionSkillUnit;
        }
        // Style is reapplied only on a status change or a full pass, so bean updates leave colors
        // and sizes as they were.
        if ((dirtyFlags & 66) != 0) {
            this.projectNameText.setTextColor(projectNameTextColor);
            TextViewBindingAdapter.setTextSize(this.projectNameText, projectNameTextSize);
            this.measuringResultText.setTextColor(measuringResultTextColor);
            TextViewBindingAdapter.setTextSize(this.measuringResultText, measuringResultTextSize);
            this.overdoseText.setTextColor(overdoseTextColor);
            TextViewBindingAdapter.setTextSize(this.overdoseText, overdoseTextSize);
            this.overMoneyText.setTextColor(overMoneyTextColor);
            TextViewBindingAdapter.setTextSize(this.overMoneyText, overMoneyTextSize);
        }
        // Each text is written under its own mask, so a single field callback rewrites one text
        // only; a null bean writes null.
        if ((dirtyFlags & 69) != 0) {
            TextViewBindingAdapter.setText(this.projectNameText, projectName);
        }
        if ((dirtyFlags & 75) != 0) {
            TextViewBindingAdapter.setText(this.measuringResultText, displayedMeasuringResult);
        }
        if ((dirtyFlags & 83) != 0) {
            TextViewBindingAdapter.setText(this.overdoseText, displayedOverDose);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.overMoneyText, overMoney);
        }
    }

    public static CollectMoneyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CollectMoneyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CollectMoneyItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_collect_money, root, attachToRoot, bindingComponent);
    }

    public static CollectMoneyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollectMoneyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_collect_money, null, false), bindingComponent);
    }

    public static CollectMoneyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CollectMoneyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_collect_money_0".equals(view.getTag())) {
            return new CollectMoneyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
