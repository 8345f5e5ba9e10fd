/*
 * Drives one list row, a single MenuItem, from two observable beans. ProfessionUnits supplies the
 * left title, the text below it, and the right-hand price text and colour, while
 * ProfessionDeatilsBean's edite flag supplies the enter image. Setters and property-change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits and refreshes only the view properties whose mask overlaps them. Bit 0x1
 * tracks units, 0x2 tracks detailsBean, 0x4, 0x8 and 0x10 track single units properties, 0x20
 * tracks one detailsBean property, and 0x40 is a full refresh from invalidateAll.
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
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProfessionUnits;

public class ItemProfessionUnitBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.view.MenuItem menuItem;
    private final LinearLayout rootLayout;
    // variables
    private ProfessionDeatilsBean detailsBean;
    private ProfessionUnits units;

    public ItemProfessionUnitBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves two observer slots: slot 0 for units and slot 1 for
        // detailsBean, which match the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuItem = (com.view.MenuItem) bindings[1];
        this.menuItem.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, and every mask tested in executeBindings (0x45, 0x49,
            // 0x51, 0x62) includes it, so all four row properties are rewritten on the next pass.
            dirtyFlags = 0x40L;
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
        // variable ids from the generated BR class
        switch (variableId) {
            case 44 :
                setDetailsBean((com.quanoto.redhat.ui.bean.ProfessionDeatilsBean) variable);
                break;
            case 61 :
                setUnits((com.quanoto.redhat.ui.bean.ProfessionUnits) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUnits(ProfessionUnits units) {
        // Moves the slot-0 observer to the new bean, so property changes it raises arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, units);
        this.units = units;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);

        super.requestRebind();
    }
    public ProfessionUnits getUnits() {
        return this.units;
    }
    public void setDetailsBean(ProfessionDeatilsBean detailsBean) {
        // Works like setUnits but uses slot 1 and bit 0x2, which only the 0x62 mask tests, so
        // replacing detailsBean refreshes the enter image and nothing else.
        updateRegistration(1, detailsBean);
        this.detailsBean = detailsBean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);

        super.requestRebind();
    }
    public ProfessionDeatilsBean getDetailsBean() {
        return this.detailsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false, and
        // the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUnits((com.quanoto.redhat.ui.bean.ProfessionUnits) observable, fieldId);
            case 1 :
                return onChangeDetailsBean((com.quanoto.redhat.ui.bean.ProfessionDeatilsBean) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeUnits(ProfessionUnits units, int fieldId) {
        // Each known field id sets only the bit for the view property that reads it. 88 sets 0x4
        // (title, mask 0x45), 87 sets 0x8 (subtitle, mask 0x49), 35 sets 0x10 (price text and
        // colour, mask 0x51), and 0 sets 0x1, which all three units masks include. Unknown ids
        // return false and schedule nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 35: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailsBean(com.quanoto.redhat.ui.bean.ProfessionDeatilsBean detailsBean, int fieldId) {
        // Field id 33 sets 0x20 and field id 0 sets 0x2; both fall only inside the 0x62 mask, so
        // only the enter image is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy that is taken and reset in one locked block, so bits that another
        // thread sets after the reset are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int menuItemRightColorDetails = 0;
        java.lang.String floorSpacePriceText = null;
        java.lang.String unitsTitle = null;
        com.quanoto.redhat.ui.bean.ProfessionUnits units = this.units;
        boolean detailsBeanEdite = false;
        com.quanoto.redhat.ui.bean.ProfessionDeatilsBean detailsBean = this.detailsBean;
        java.lang.String unitsSubTitle = null;
        boolean floorSpacePriceEmpty = false;
        java.lang.String unitsFloorSpacePrice = null;

        // 0x5d is the union of the three units masks, 0x45 | 0x51 | 0x49, so all units reads are
        // skipped when only detailsBean bits are pending.
        if ((dirtyFlags & 0x5dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                if (units != null) {
                    // read units.title
                    unitsTitle = units.getTitle();
                }
            }
            // A null units, or a price that is null or empty, makes TextUtils.isEmpty return true,
            // and the row then shows the setting_unwrite string in color_cccccc. For example, a
            // price of "" gives that placeholder, while "120" is shown as it stands in
            // color_333333.
            if ((dirtyFlags & 0x51L) != 0) {
                if (units != null) {
                    // read units.floorSpacePrice
                    unitsFloorSpacePrice = units.getFloorSpacePrice();
                }


                // read TextUtils.isEmpty(units.floorSpacePrice)
                floorSpacePriceEmpty = android.text.TextUtils.isEmpty(unitsFloorSpacePrice);
                if((dirtyFlags & 0x51L) != 0) {
                    if(floorSpacePriceEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read TextUtils.isEmpty(units.floorSpacePrice) ? @color/color_cccccc : @color/color_333333
                    menuItemRightColorDetails = (floorSpacePriceEmpty) ? getColorFromResource(this.menuItem, R.color.color_cccccc) : getColorFromResource(this.menuItem, R.color.color_333333);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (units != null) {
                    // read units.subTitle
                    unitsSubTitle = units.getSubTitle();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                // When detailsBean is null, detailsBeanEdite stays false, so setEnterImage
                // receives false.
                if (detailsBean != null) {
                    // read detailsBean.edite
                    detailsBeanEdite = detailsBean.isEdite();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(detailsBeanEdite) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Picks the right-hand text from floorSpacePriceEmpty; this block runs under the same 0x51
        // mask as the block that computed that flag, so it never reads the unset default from a
        // pass that skipped that computation.
        if ((dirtyFlags & 0x51L) != 0) {

            if (floorSpacePriceEmpty) {
                floorSpacePriceText = this.menuItem.getResources().getString(R.string.setting_unwrite);
            }
            else {
                floorSpacePriceText = unitsFloorSpacePrice;
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemLeftText(this.menuItem, unitsTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.menuItem.setLeftTextBelow(unitsSubTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Text and colour are pushed together because both come from the same emptiness test.
            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemRightText(this.menuItem, floorSpacePriceText);
            com.quanoto.redhat.utils.BindingAdapterUtils.menuItemRightColor(this.menuItem, menuItemRightColorDetails);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.quanoto.redhat.utils.BindingAdapterUtils.setEnterImage(this.menuItem, detailsBeanEdite);
        }
    }

    public static ItemProfessionUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfessionUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProfessionUnitBinding)DataBindingUtil.inflate(inflater, R.layout.item_profession_unit, root, attachToRoot, bindingComponent);
    }
    public static ItemProfessionUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfessionUnitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_profession_unit, null, false), bindingComponent);
    }

    public static ItemProfessionUnitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfessionUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout's tag string, null included, makes bind
        // throw instead of building a binding.
        if (!"layout/item_profession_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfessionUnitBinding(bindingComponent, view);
    }

}
