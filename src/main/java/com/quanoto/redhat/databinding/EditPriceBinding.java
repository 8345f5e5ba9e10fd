/*
 * Binds a ProfessionDeatilsBean to the price-editing layout and keeps three views in step with it:
 * the title's right-hand text, a divider and a reject-reason text. The constructor looks up every
 * view once through mapBindings. After that, setBean and the bean's own change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, then writes new values only to the views whose inputs changed. The static
 * inflate and bind factories create instances, and bind refuses a root view whose tag is not this
 * layout's.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.CommonTitleView;

public class EditPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4–7 of the bindings array; slots 1–3 are not listed here, so
     * mapBindings fills them from the views' layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View priceDivider;
    public final TextView rangeInfo;
    public final RecyclerView skillsRecycler;
    public final RecyclerView unitRecycler;
    public final SmartRefreshLayout smartLayout;
    public final CommonTitleView titleView;
    public final TextView rejectReason;
    private final LinearLayout rootLayout;
    /**
     * The observed bean sits in local field slot 0. It may be null, in which case executeBindings
     * works with state 0, a null reason and an unedited title.
     */
    private ProfessionDeatilsBean bean;
    /**
     * Bit meanings: 0x1 is a new bean or property 0, 0x2 is property 33, 0x4 is property 84, 0x8
     * is property 78 and 0x10 is a full invalidate. All bits start set, and the constructor's
     * invalidateAll resets the value to 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.smart_layout, 4);
        sViewsWithIds.put(R.id.recyclerUnit, 5);
        sViewsWithIds.put(R.id.range_info, 6);
        sViewsWithIds.put(R.id.recyclerSkills, 7);
    }

    /**
     * Fills eight slots (the root, three tagged views and four id'd views) and clears the tags of
     * the tagged ones; the 1 passed to super reserves one observable slot for the bean.
     */
    public EditPriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.priceDivider = (View) bindings[3];
        this.priceDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rangeInfo = (TextView) bindings[6];
        this.skillsRecycler = (RecyclerView) bindings[7];
        this.unitRecycler = (RecyclerView) bindings[5];
        this.smartLayout = (SmartRefreshLayout) bindings[4];
        this.titleView = (CommonTitleView) bindings[1];
        this.titleView.setTag(null);
        this.rejectReason = (TextView) bindings[2];
        this.rejectReason.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views get their values even before setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x1f, 0x1d, 0x15, 0x13), so
            // every view update runs on the next pass.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 44 is the bean's variable id; any other id is left alone and reported as false.
            case 44:
                setBean((ProfessionDeatilsBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBean(ProfessionDeatilsBean bean) {
        // Moves the change listener from the old bean to the new one at slot 0, so later property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new bean refreshes the title text, both visibilities
            // and the reject text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public ProfessionDeatilsBean getBean() {
        return bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBean((ProfessionDeatilsBean) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit for the bean property that changed.
    private boolean onChangeBean(ProfessionDeatilsBean bean, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // 0x2 is only in mask 0x13, so property 33 refreshes just the title text. 0x4 is in
            // 0x1d and 0x15, so property 84 refreshes the visibilities and the reject text. 0x8 is
            // only in 0x1d, so property 78 refreshes just the reject text.
            case 33:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 84:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 78:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bits set while the views are being
            // updated for the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanReason = null;
        String verifyingText = null;
        ProfessionDeatilsBean bean = this.bean;
        int beanState = 0;
        boolean beanStateEqualsZero = false;
        boolean beanStateEqualsOne = false;
        boolean showDivider = false;
        boolean showRejectReason = false;
        String titleRightText = null;
        int dividerVisibility = 0;
        boolean beanIsEdite = false;
        int rejectReasonVisibility = 0;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x1d leaves out 0x2, so a change to property 33 alone does not re-read the
            // state or the reason.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (bean != null) {
                    beanState = bean.getState();
                    beanReason = bean.getReason();
                }
                // State-based visibility needs 0x1, 0x4 or 0x10; a change to the reason alone
                // (0x8) skips it.
                if ((dirtyFlags & 0x15L) != 0) {
                    beanStateEqualsZero = beanState == 0;
                    beanStateEqualsOne = beanState == 1;
                    // Local bits 0x80 and 0x200 record that the state is not 0 and not 1, and they
                    // gate the state-2 and state-3 checks below.
                    if ((dirtyFlags & 0x15L) != 0) {
                        if (beanStateEqualsZero) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        if (beanStateEqualsOne) {
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                }
            }
            // Only bits 0x1, 0x2 or 0x10 affect the title text.
            if ((dirtyFlags & 0x13L) != 0) {
                if (bean != null) {
                    beanIsEdite = bean.isEdite();
                }
                if ((dirtyFlags & 0x13L) != 0) {
                    if (beanIsEdite) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // An edited bean shows setting_upload_verify on the right of the title, otherwise
                // settings_edit appears.
                titleRightText = ((beanIsEdite) ? (titleView.getResources().getString(R.string.setting_upload_verify)) : (titleView.getResources().getString(R.string.settings_edit)));
            }
        }
        // The reject reason shows for states 0 and 2, the divider for states 1 and 3.
        if ((dirtyFlags & 0x200L) != 0) {
            showDivider = beanState == 3;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            showRejectReason = beanState == 2;
        }
        // Example with state 2: 0x80 and 0x200 were set, so showRejectReason becomes 2 == 2, true,
        // and showDivider stays 2 == 3, false. The reject reason is VISIBLE and the divider GONE.
        // A state such as 5 hides both.
        if ((dirtyFlags & 0x15L) != 0) {
            if (beanStateEqualsZero) {
                showRejectReason = true;
            }
            if (beanStateEqualsOne) {
                showDivider = true;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showRejectReason) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showDivider) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden view takes no layout space.
            dividerVisibility = ((showDivider) ? View.VISIBLE : View.GONE);
            rejectReasonVisibility = ((showRejectReason) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Looked up from rejectReason's resources whenever the state or the reason may have
            // changed, and handed to showRegectReason with them.
            verifyingText = rejectReason.getResources().getString(R.string.setting_is_verifying);
        }
        // Visibilities are written only for state-related bits, so a reason-only change leaves
        // them as they are.
        if ((dirtyFlags & 0x15L) != 0) {
            this.priceDivider.setVisibility(dividerVisibility);
            this.rejectReason.setVisibility(rejectReasonVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapterUtils.setToolRightText(this.titleView, titleRightText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Receives the raw reason, the state and the verifying text; with a null bean these
            // are null, 0 and the resource string.
            BindingAdapterUtils.showRegectReason(this.rejectReason, beanReason, beanState, verifyingText);
        }
    }

    public static EditPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for activity_edite_price; the cast needs that layout
        // to map to this class.
        return (EditPriceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edite_price, root, attachToRoot, bindingComponent);
    }

    public static EditPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root's tag gets checked.
        return bind(inflater.inflate(R.layout.activity_edite_price, null, false), bindingComponent);
    }

    public static EditPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_edite_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditPriceBinding(bindingComponent, view);
    }
}
