/*
 * Fills one MenuItem row from an observable SkuInfoVRListBean. The left text joins projectName,
 * "(", professionSkillUnit and ")", and the right text is measuringResult. setSkuInfo registers
 * the bean in observer slot 0 and sets bit 0x1; property changes from the bean set 0x2 or 0x4, and
 * invalidateAll sets 0x8. executeBindings rebuilds the left text when 0xb overlaps the pending
 * bits and the right text when 0xd does, so a change to one property leaves the other text
 * untouched.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.SkuInfoVRListBean;

public class ItemUploadMeasureBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final com.view.MenuItem measureItem;
    // variables
    private SkuInfoVRListBean skuInfo;

    public ItemUploadMeasureBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observer slot, which setSkuInfo uses as slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.measureItem = (com.view.MenuItem) bindings[1];
        this.measureItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id from the generated BR class
        switch (variableId) {
            case 82 :
                setSkuInfo((com.quanoto.redhat.ui.bean.SkuInfoVRListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSkuInfo(SkuInfoVRListBean skuInfo) {
        // Moves the slot-0 listener to the new bean, so its property notifications reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, skuInfo);
        this.skuInfo = skuInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);

        super.requestRebind();
    }
    public SkuInfoVRListBean getSkuInfo() {
        return this.skuInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkuInfo((com.quanoto.redhat.ui.bean.SkuInfoVRListBean) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSkuInfo(SkuInfoVRListBean skuInfo, int fieldId) {
        // Field id 73 sets 0x2, which only the left-text mask 0xb contains, and field id 49 sets
        // 0x4, which only the right-text mask 0xd contains. Field id 0 sets 0x1, which both masks
        // contain. Any other id returns false and nothing is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String skuInfoMeasuringResult = null;
        java.lang.String skuInfoProjectNameSkuInfoProfessionSkillUnit = null;
        java.lang.String skuInfoProfessionSkillUnit = null;
        java.lang.String skuInfoProjectName = null;
        com.quanoto.redhat.ui.bean.SkuInfoVRListBean skuInfo = this.skuInfo;

        // 0xf covers all four bits, so the read step is skipped only when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8 | 0x2 | 0x1. With projectName "Wall" and professionSkillUnit "m2" the
            // left text becomes "Wall(m2)"; with a null skuInfo both parts stay null and the text
            // is "null(null)".
            if ((dirtyFlags & 0xbL) != 0) {
                if (skuInfo != null) {
                    // read skuInfo.projectName
                    skuInfoProjectName = skuInfo.getProjectName();
                    // read skuInfo.professionSkillUnit
                    skuInfoProfessionSkillUnit = skuInfo.getProfessionSkillUnit();
                }


                // read skuInfo.projectName + "("
                skuInfoProjectNameSkuInfoProfessionSkillUnit = skuInfoProjectName + "(";
                // read skuInfo.projectName + '(' + skuInfo.professionSkillUnit
                skuInfoProjectNameSkuInfoProfessionSkillUnit = skuInfoProjectNameSkuInfoProfessionSkillUnit + skuInfoProfessionSkillUnit;
                // read skuInfo.projectName + '(' + skuInfo.professionSkillUnit + ")"
                skuInfoProjectNameSkuInfoProfessionSkillUnit = skuInfoProjectNameSkuInfoProfessionSkillUnit + ")";
            }
            // 0xd is 0x8 | 0x4 | 0x1; with a null skuInfo, null is what reaches menuItemRightText.
            if ((dirtyFlags & 0xdL) != 0) {
                if (skuInfo != null) {
                    // read skuInfo.measuringResult
                    skuInfoMeasuringResult = skuInfo.getMeasuringResult();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemLeftText(this.measureItem, skuInfoProjectNameSkuInfoProfessionSkillUnit);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemRightText(this.measureItem, skuInfoMeasuringResult);
        }
    }

    public static ItemUploadMeasureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUploadMeasureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemUploadMeasureBinding)DataBindingUtil.inflate(inflater, R.layout.item_upload_measure, root, attachToRoot, bindingComponent);
    }
    public static ItemUploadMeasureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUploadMeasureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_upload_measure, null, false), bindingComponent);
    }

    public static ItemUploadMeasureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUploadMeasureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; a mismatched or null tag throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_upload_measure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUploadMeasureBinding(bindingComponent, view);
    }

}
