/*
 * Binds one decoration record row: a DecorationRecordItemBean supplies an avatar, a username, a
 * creation time and a comment to four views, while the recycler view in the row is only exposed
 * for callers to fill. Changes arrive through setBean or, once the bean is registered in observer
 * slot 0, through property notifications that onFieldChange turns into bits of mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits, reads only the bean
 * properties whose bits are set, and writes only the matching views. The static inflate and bind
 * methods build an instance from the item_decoration_record_list layout.
 */
package com.quanoto.redhat.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.DecorationRecordItemBean;

public class DecorationRecordItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that the layout gives an id but no binding expression; mapBindings finds each
     * one by id and stores it at the mapped index of its result array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_list goes to index 5, after the root at 0 and the four bound views at 1 to 4, which
        // is why the array below holds 6 entries.
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    // views
    public final android.widget.ImageView avatarView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView usernameView;
    private final android.widget.TextView createTimeView;
    private final android.widget.TextView commentView;
    public final com.view.MaxHeightRecyclerView recyclerView;
    // variables
    private DecorationRecordItemBean bean;

    public DecorationRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observed-object slot, slot 0, which setBean and onFieldChange
        // both use.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Each bound view's tag is cleared once the view is found; the recycler view at index 5 is
        // located by id and its tag is left alone.
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameView = (android.widget.TextView) bindings[2];
        this.usernameView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.commentView = (android.widget.TextView) bindings[4];
        this.commentView.setTag(null);
        this.recyclerView = (com.view.MaxHeightRecyclerView) bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10, so the first executeBindings
        // pass writes every bound view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x10 lies in every mask in executeBindings(), so all four views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including the all-ones start value before the constructor
     * calls invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 79 is accepted; any other id returns false so the caller learns this layout
     * lacks that variable. Passing an object of another type for id 79 throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            switch (variableId) {
            case 79 :
                setBean((DecorationRecordItemBean) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * The id given to notifyPropertyChanged must stay 79, the same id that setVariable routes
     * here.
     */
    public void setBean(DecorationRecordItemBean Bean) {
        // Moves the slot-0 listener to the new bean so its later property changes reach
        // onFieldChange; a null bean is accepted, and executeBindings then writes null texts and
        // uses role 0 for the avatar tag.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so replacing the bean refreshes all
            // four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Returns the bean last passed to setBean, or null before any was set.
     */
    public DecorationRecordItemBean getBean() {
        return bean;
    }

    /**
     * Only local slot 0 is routed, the same slot setBean passes to updateRegistration(0, ...). Other slots report
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistration((DecorationRecordItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the registered bean to one dirty bit and returns true so a rebind
     * follows; ids not listed return false and nothing refreshes. Traced through the masks in
     * executeBindings, id 94 refreshes the avatar, 95 the username and 19 the comment, while id 0
     * marks the whole bean as changed, as setBean does. No property id reaches the creation time,
     * which only a new bean or invalidateAll refreshes.
     */
    private boolean updateRegistration(DecorationRecordItemBean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 95: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCreateTimeStr = null;
        // Works from a local copy of the bean so every read in this pass comes from the same
        // object.
        com.quanoto.redhat.ui.bean.DecorationRecordItemBean bean = this.bean;
        int beanPublisherRole = 0;
        java.lang.String beanUserProfile = null;
        boolean beanPublisherRoleInt10 = false;
        java.lang.String beanPublisherRoleInt10DefaultImageTagDefaultImageTag1 = null;
        java.lang.String beanUsername = null;
        java.lang.String beanComment = null;


        if ((dirtyFlags & 0x1fL) != 0) {



                // Mask 0x11 means only the bean itself or invalidateAll. Example: a pass with only
                // 0x4 set skips this read and leaves the creation time view untouched.
                if ((dirtyFlags & 0x11L) != 0) {

                        // read bean.createTimeStr
                        beanCreateTimeStr = ((bean) != (null)) ? bean.getCreateTimeStr() : null;
                }
                // Mask 0x13 adds bit 0x2 (property 94), and both profile and role are read because
                // the avatar needs both. A publisherRole of 1 selects default_image_tag; 0, 2 or
                // any other value selects default_image_tag_1.
                if ((dirtyFlags & 0x13L) != 0) {


                    // With a null bean the role stays 0, which is not 1, so default_image_tag_1 is
                    // chosen.
                    if (bean != null) {
                        // read bean.publisherRole
                        beanPublisherRole = bean.getPublisherRole();
                        // read bean.userProfile
                        beanUserProfile = bean.getUserProfile();
                    }

                        // read bean.publisherRole == 1
                        beanPublisherRoleInt10 = (beanPublisherRole) == (1);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(beanPublisherRoleInt10) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read bean.publisherRole == 1 ? default_image_tag : default_image_tag_1
                        beanPublisherRoleInt10DefaultImageTagDefaultImageTag1 = beanPublisherRoleInt10 ? avatarView.getResources().getString(R.string.default_image_tag) : avatarView.getResources().getString(R.string.default_image_tag_1);
                }
                // Mask 0x15 adds bit 0x4 (property 95) for the username.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read bean.username
                        beanUsername = ((bean) != (null)) ? bean.getUsername() : null;
                }
                // Mask 0x19 adds bit 0x8 (property 19) for the comment.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read bean.comment
                        beanComment = ((bean) != (null)) ? bean.getComment() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // Each write below reuses the mask of its read above, so a view is touched only when a
            // value it depends on was read in this pass.
            com.quanoto.redhat.utils.BindingAdapterUtils.loadImageRound(this.avatarView, beanUserProfile, beanPublisherRoleInt10DefaultImageTagDefaultImageTag1, avatarView.getResources().getString(R.string.showCycle));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, beanUsername);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, beanCreateTimeStr);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, beanComment);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates through DataBindingUtil, which builds this binding for the
     * item_decoration_record_list layout and can attach it to root.
     */
    public static DecorationRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DecorationRecordItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.item_decoration_record_list, root, attachToRoot, bindingComponent);
    }
    public static DecorationRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationRecordItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the tag check in bind applies.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.item_decoration_record_list, null, false), bindingComponent);
    }
    public static DecorationRecordItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DecorationRecordItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from item_decoration_record_list; any other view,
        // including one with no tag, throws here instead of being bound.
        if (!"layout/item_decoration_record_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DecorationRecordItemBinding(bindingComponent, view);
    }
}
