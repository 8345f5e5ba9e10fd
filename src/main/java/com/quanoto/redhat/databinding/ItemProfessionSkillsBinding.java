/*
 * Fills one MenuItem row from a ProfessionSkills object and a ProfessionDeatilsBean. Both setters
 * register their object for change notifications under local ids 0 and 1 and set their own dirty
 * bit. Individual property notifications set separate bits, so executeBindings writes only the
 * affected parts: price and price colour, the enter image from the details' edit flag, or the name
 * and unit text.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProfessionSkills;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.MenuItem;

public class ItemProfessionSkillsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts mIncludes;

    /**
     * Null because every view in this layout is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final MenuItem menuItem;

    private final LinearLayout rootLayout;

    private ProfessionSkills professionSkills;

    private ProfessionDeatilsBean professionDetails;

    /**
     * Bits: 0x1 skills replaced, 0x2 details replaced, 0x4, 0x8 and 0x10 for skills field ids 67,
     * 66 and 68, 0x20 for details field id 33, and 0x40 for invalidateAll; the constructor's
     * invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        mIncludes = null;
        sViewsWithIds = null;
    }

    public ItemProfessionSkillsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching registration slots 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, mIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuItem = (MenuItem) bindings[1];
        this.menuItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x40 is enough because each of the masks 0x45, 0x59 and 0x62 in executeBindings
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 44 routes to the details setter and 81 to the skills setter; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44:
                setProfessionDetails((ProfessionDeatilsBean) variable);
                return true;
            case 81:
                setProfessionSkills((ProfessionSkills) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Re-registers the listener on the new object and sets 0x1, which sits in both the price mask
     * and the name/unit mask.
     */
    public void setProfessionSkills(ProfessionSkills professionSkills) {
        updateRegistration(0, professionSkills);
        this.professionSkills = professionSkills;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public ProfessionSkills getProfessionSkills() {
        return professionSkills;
    }

    public void setProfessionDetails(ProfessionDeatilsBean professionDetails) {
        updateRegistration(1, professionDetails);
        this.professionDetails = professionDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public ProfessionDeatilsBean getProfessionDetails() {
        return professionDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProfessionSkillsChanged((ProfessionSkills) object, fieldId);
            case 1:
                return onProfessionDetailsChanged((ProfessionDeatilsBean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole object dirty; ids 66 and 68 set bits that only rewrite the
     * name/unit text, id 67 only the price, and any other id returns false.
     */
    private boolean onProfessionSkillsChanged(ProfessionSkills professionSkills, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1;
                    }
                    return true;
                }
            case 66:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x8;
                    }
                    return true;
                }
            case 67:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4;
                    }
                    return true;
                }
            case 68:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x10;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * fieldId 0 and id 33 each set a bit that leads only to the enter image being rewritten.
     */
    private boolean onProfessionDetailsChanged(ProfessionDeatilsBean professionDetails, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2;
                    }
                    return true;
                }
            case 33:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x20;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock so a change during binding triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String skillPrice = null;
        ProfessionSkills professionSkills = this.professionSkills;
        ProfessionDeatilsBean professionDetails = this.professionDetails;
        String skillUnit;
        int priceColor;
        String skillName;
        // 0x5d is the union of every bit tied to the skills object; without one of them, the
        // price, name and unit stay null.
        if ((dirtyFlags & 0x5dL) != 0L) {

            if ((dirtyFlags & 0x45L) != 0L) {
                if (professionSkills != null) {
                    skillPrice = professionSkills.getProfessionSkillPrice();
                }
                // An empty or null price selects color_cccccc and any other text color_333333; for
                // example "50" gives color_333333 and "" gives color_cccccc.
                boolean professionSkillsGetProfessionSkillPriceEmpty = TextUtils.isEmpty(skillPrice);
                if ((dirtyFlags & 0x45L) != 0L) {
                    if (professionSkillsGetProfessionSkillPriceEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                priceColor = professionSkillsGetProfessionSkillPriceEmpty
                    ? getColorFromResource(menuItem, R.color.color_cccccc)
                    : getColorFromResource(menuItem, R.color.color_333333);
            } else {
                skillPrice = null;
                priceColor = 0;
            }

            // A null skills object leaves name and unit null, and they are still passed to
            // fomartSkillsUnit.
            if ((dirtyFlags & 0x59L) != 0L && professionSkills != null) {
                skillName = professionSkills.getProfessionSkillName();
                skillUnit = professionSkills.getProfessionSkillUnit();
            } else {
                skillName = null;
                skillUnit = null;
            }
        } else {
            skillPrice = null;
            skillUnit = null;
            skillName = null;
            priceColor = 0;
        }
        boolean professionDetailsEdite;
        // A null details object counts as not being edited.
        if ((dirtyFlags & 0x62L) != 0L) {
            if (professionDetails != null) {
                professionDetailsEdite = professionDetails.isEdite();
            } else {
                professionDetailsEdite = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                if (professionDetailsEdite) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            professionDetailsEdite = false;
        }
        // The price colour and price are written only when the price may have changed, so a change
        // on field 66 or 68 leaves them untouched.
        if ((dirtyFlags & 0x45L) != 0L) {
            BindingAdapterUtils.menuItemRightColor(menuItem, priceColor);
            BindingAdapterUtils.showPrice(menuItem, skillPrice);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapterUtils.setEnterImage(menuItem, professionDetailsEdite);

        }
        // Name and unit are formatted into the row together, so a change to either rewrites both.
        if ((dirtyFlags & 0x59L) != 0L) {
            BindingAdapterUtils.fomartSkillsUnit(menuItem, skillName, skillUnit);
        }

    }

    public static ItemProfessionSkillsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfessionSkillsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_profession_skills, null, false), bindingComponent);
    }

    public static ItemProfessionSkillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProfessionSkillsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemProfessionSkillsBinding) DataBindingUtil.inflate(inflater, R.layout.item_profession_skills, root, attachToRoot, bindingComponent);
    }

    public static ItemProfessionSkillsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries the item_profession_skills layout tag.
     */
    public static ItemProfessionSkillsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_profession_skills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProfessionSkillsBinding(bindingComponent, view);
    }
}
