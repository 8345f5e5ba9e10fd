/*
 * Shows one observed detail bean in four views: the worker image, the worker name, the update time
 * and the content text. Setting the bean registers this binding as its observer. When the bean
 * reports a property change, the matching bit in dirtyFlags is set and a rebind follows.
 * executeBindings then calls the getters and refreshes only the views whose bits, or the
 * whole-bean bit, are set.
 */
package com.quanoto.redhat.databinding;

import android.view.View;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.CheckOrderDetailBean;

public class ActivityCheckOrderDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title and the image grid are only looked up by id and never written here.
        sViewsWithIds.put(R.id.activity_title, 5);
        sViewsWithIds.put(R.id.gr_check_order_images, 6);
    }
    // views
    public final com.view.CommonTitleView titleView;
    public final android.widget.GridView imagesGrid;
    // variables
    private CheckOrderDetailBean checkOrderDetail;

    /**
     * The four views after root are found by binding tag and filled from the bean.
     */
    private final android.widget.LinearLayout root;
    private final android.widget.ImageView workerImageView;
    private final android.widget.TextView workerNameView;
    private final android.widget.TextView updateTimeView;
    private final android.widget.TextView contentView;

    public ActivityCheckOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 gives the base class one slot for an observed object, used as localFieldId 0 for
        // the bean.
        super(bindingComponent, root, 1);
        // Seven slots: the root, four tagged views and two views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleView = (com.view.CommonTitleView) bindings[5];
        this.imagesGrid = (android.widget.GridView) bindings[6];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.workerImageView = (android.widget.ImageView) bindings[1];
        this.workerImageView.setTag(null);
        this.workerNameView = (android.widget.TextView) bindings[2];
        this.workerNameView.setTag(null);
        this.updateTimeView = (android.widget.TextView) bindings[3];
        this.updateTimeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x1 is the whole bean, 0x2 to 0x10 are single bean properties, and 0x20 is a full
     * invalidate; each mask tested below combines one property bit with 0x1 and 0x20.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings, so all four views refresh.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted; a value that is not a CheckOrderDetailBean makes the cast throw.
        switch(variableId) {
            case 11 :
                setCheckOrderDetail((com.quanoto.redhat.ui.bean.CheckOrderDetailBean) variable);
                return true;
        }
        return false;
    }

    public void setCheckOrderDetail(CheckOrderDetailBean checkOrderDetail) {
        // Moves observation in slot 0 from the previous bean to this one, before the field
        // changes, so later property changes on this bean reach onFieldChange.
        updateRegistration(0, checkOrderDetail);
        this.checkOrderDetail = checkOrderDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 11 changed; requestRebind
        // then schedules the refresh.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public CheckOrderDetailBean getCheckOrderDetail() {
        return checkOrderDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCheckOrderDetailChanged((com.quanoto.redhat.ui.bean.CheckOrderDetailBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the bean into one dirty bit: 0 marks the whole bean, and 21, 90, 97
     * and 101 mark content, update time, worker image and worker name. Example: id 101 sets 0x4,
     * which only the 0x25 mask matches, so only workerNameView updates.
     */
    private boolean onCheckOrderDetailChanged(CheckOrderDetailBean checkOrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // A true result makes the base class schedule a rebind.
                return true;
            }
            case 21: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 101: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other property ids are ignored, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change reported during this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String checkOrderDetailContent = null;
        java.lang.String checkOrderDetailWorkerName = null;
        java.lang.String checkOrderDetailUpdateTime = null;
        java.lang.String checkOrderDetailWokerImage = null;
        com.quanoto.redhat.ui.bean.CheckOrderDetailBean checkOrderDetail = this.checkOrderDetail;

        // 0x3f covers every bit; when the bean is null, each local stays null and each view is
        // cleared.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each getter runs only if its own bit, the whole-bean bit or the full-invalidate bit
            // is set, so a single property change reads just one value.
            if ((dirtyFlags & 0x31L) != 0 && checkOrderDetail != null) {
                // read checkOrderDetail.content
                checkOrderDetailContent = checkOrderDetail.getContent();
            }
            if ((dirtyFlags & 0x25L) != 0 && checkOrderDetail != null) {
                // read checkOrderDetail.workerName
                checkOrderDetailWorkerName = checkOrderDetail.getWorkerName();
            }
            if ((dirtyFlags & 0x29L) != 0 && checkOrderDetail != null) {
                // read checkOrderDetail.updateTime
                checkOrderDetailUpdateTime = checkOrderDetail.getUpdateTime();
            }
            if ((dirtyFlags & 0x23L) != 0 && checkOrderDetail != null) {
                // read checkOrderDetail.wokerImage
                checkOrderDetailWokerImage = checkOrderDetail.getWokerImage();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The image path, which may be null, is passed to the app's helper, which loads it
            // into the worker image view.
            com.quanoto.redhat.utils.BindingAdapterUtils.loadCycleImage(this.workerImageView, checkOrderDetailWokerImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerNameView, checkOrderDetailWorkerName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeView, checkOrderDetailUpdateTime);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The content view is written only when mask 0x31 matches: the content bit, the whole
            // bean or a full invalidate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, checkOrderDetailContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): checkOrderDetail
        flag 1 (0x2L): checkOrderDetail.wokerImage
        flag 2 (0x4L): checkOrderDetail.workerName
        flag 3 (0x8L): checkOrderDetail.updateTime
        flag 4 (0x10L): checkOrderDetail.content
        flag 5 (0x20L): null
    flag mapping end*/

    public static ActivityCheckOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCheckOrderDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_check_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCheckOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_check_order_detail, null, false), bindingComponent);
    }
    public static ActivityCheckOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCheckOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, makes this
        // throw.
        if (!"layout/activity_check_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckOrderDetailBinding(bindingComponent, view);
    }
}
