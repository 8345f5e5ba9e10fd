/*
 * Binds the item_worker_list layout to a worker record and a separate phone string, showing the
 * worker's portrait, profession, name and cancel reason and toggling a divider and the phone text.
 * Setters store a value, OR a bit into dirtyFlags and request a rebind. executeBindings later
 * swaps the flags out under the lock and uses bit masks to decide which values to recompute and
 * which views to touch. Bit 0x1 marks the worker info, 0x2 the phone and 0x8 a full invalidation,
 * so mask 0xb means any input and 0x9 means the worker info or everything; higher bits record
 * which side of each condition was taken.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.utils.BindingAdapterUtils;

public class WorkerListItemBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rav_layout is found by id and lands in slot 8, after the root and the seven bound views
        // in slots 0 to 7.
        sViewsWithIds.put(R.id.rav_layout, 8);
    }
    // views
    private final CardView avatarCard;
    public final ImageView headImage;
    private final TextView professionText;
    private final TextView nameText;
    private final LinearLayout reasonLayout;
    private final TextView cancelReasonText;
    private final View divider;
    public final CardView rootCard;
    public final TextView phoneText;
    // variables
    private com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerInfoVR workerInfo;
    private android.graphics.drawable.Drawable placeholder;
    private String mobilePhone;

    /**
     * All bits stay set until the constructor's invalidateAll, whose 0x8 then makes the first
     * executeBindings refresh every view.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    
    public WorkerListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, the views used by binding expressions at 1 to 7, and the
        // id-only view at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.headImage = (android.widget.ImageView) bindings[1];
        this.headImage.setTag(null);
        this.avatarCard = (android.support.v7.widget.CardView) bindings[0];
        this.avatarCard.setTag(null);
        this.professionText = (android.widget.TextView) bindings[2];
        this.professionText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.reasonLayout = (android.widget.LinearLayout) bindings[4];
        this.reasonLayout.setTag(null);
        this.cancelReasonText = (android.widget.TextView) bindings[5];
        this.cancelReasonText.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        // This is the one view not cleared with setTag(null); it comes from the sViewsWithIds
        // table rather than from the numbered slots above.
        this.rootCard = (android.support.v7.widget.CardView) bindings[8];
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and lies inside both the 0x9 and 0xb masks tested in
            // executeBindings.
            dirtyFlags = 0x8L;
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
        // Routes a variable id to its typed setter and returns true; an unknown id returns false
        // and changes nothing, and a value of the wrong type for its id fails the cast.
        switch(variableId) {
            case 100 :
                setWorkerInfo((com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerInfoVR) variable);
                return true;
            case 41 :
                setPlaceholder((android.graphics.drawable.Drawable) variable);
                return true;
            case 93 :
                setMobilePhone((String) variable);
                return true;
        }
        return false;
    }

    public void setWorkerInfo(com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerInfoVR workerInfo) {
        this.workerInfo = workerInfo;
        synchronized(this) {
            // Bit 0x1 triggers both the 0x9 and 0xb blocks, refreshing texts, image, reason views
            // and phone visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerInfoVR getWorkerInfo() {
        return workerInfo;
    }
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0xb, so a phone change re-evaluates just the divider
            // and phone visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public String getMobilePhone() {
        return mobilePhone;
    }
    public void setPlaceholder(android.graphics.drawable.Drawable placeholder) {
        this.placeholder = placeholder;
    }
    public android.graphics.drawable.Drawable getPlaceholder() {
        return placeholder;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and resetting the flags under the lock means a setter called during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            this.dirtyFlags = 0;
        }
        int cancelReasonTextVisibility = 0;
        int reasonLayoutVisibility = 0;
        com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerInfoVR workerInfo = this.workerInfo;
        java.lang.String workerDetailVRHeadPortrait = null;
        java.lang.String workerInfoProfessionName = null;
        boolean bothPhonesSet = false;
        java.lang.String mobilePhone = this.mobilePhone;
        int phoneVisibility = 0;
        java.lang.String workerDetailVRWorkerName = null;
        java.lang.String cancelReason = null;
        java.lang.String workerInfoWorkerDetailVRMobilePhone = null;
        com.quanoto.redhat.ui.bean.WorkerListItemBean.WorkerDetailVR workerDetailVR = null;
        boolean workerPhoneSet = false;
        boolean phoneDiffers = false;
        boolean workerInfoWorkerDetailVRCancelReasonIsEmpty = false;

        if ((dirtyFlags & 0xbL) != 0) {
            // With a null workerInfo, workerDetailVR stays null and every string derived from it
            // stays null, so the texts are set to null and the phone views end up GONE.
            if (workerInfo != null) {
                // read workerInfo.workerDetailVR
                workerDetailVR = workerInfo.getWorkerDetailVR();
            }


            if ((dirtyFlags & 0x9L) != 0) {
                if (workerDetailVR != null) {
                    // read workerInfo.workerDetailVR.headPortrait
                    workerDetailVRHeadPortrait = workerDetailVR.getHeadPortrait();
                    // read workerInfo.workerDetailVR.workerName
                    workerDetailVRWorkerName = workerDetailVR.getWorkerName();
                    // read workerInfo.workerDetailVR.cancelReason
                    cancelReason = workerDetailVR.getCancelReason();
                }
                // read workerInfo.workerDetailVR.cancelReason.isEmpty()
                workerInfoWorkerDetailVRCancelReasonIsEmpty = android.text.TextUtils.isEmpty(cancelReason);
                // TextUtils.isEmpty treats null and an empty string alike. An empty reason sets
                // 0x80 and 0x200 and gives cancelReasonText GONE and reasonLayout VISIBLE. A
                // reason such as "late" sets 0x40 and 0x100 and gives the opposite pair, so
                // exactly one of the two is visible.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (workerInfoWorkerDetailVRCancelReasonIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read workerInfo.workerDetailVR.cancelReason.isEmpty() ? View.GONE : View.VISIBLE
                cancelReasonTextVisibility = ((workerInfoWorkerDetailVRCancelReasonIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read workerInfo.workerDetailVR.cancelReason.isEmpty() ? View.VISIBLE : View.GONE
                reasonLayoutVisibility = ((workerInfoWorkerDetailVRCancelReasonIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((workerDetailVR) != null) {
                // read workerInfo.workerDetailVR.mobilePhone
                workerInfoWorkerDetailVRMobilePhone = workerDetailVR.getMobilePhone();
            }
            // read !workerInfo.workerDetailVR.mobilePhone.isEmpty()
            workerPhoneSet = !android.text.TextUtils.isEmpty(workerInfoWorkerDetailVRMobilePhone);
            // Bit 0x2000 marks a non-empty worker phone and allows the check of the separate phone
            // string below; an empty one sets 0x1000 instead.
            if ((dirtyFlags & 0xbL) != 0) {
                if (workerPhoneSet) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (workerInfo != null) {
                    // read workerInfo.professionName
                    workerInfoProfessionName = workerInfo.getProfessionName();
                }
            }
        }
        // Runs only when the worker phone is non-empty, so bothPhonesSet ends up true only when
        // both strings are non-empty.
        if ((dirtyFlags & 0x2000L) != 0) {
              // read !mobilePhone.isEmpty()
              bothPhonesSet = !android.text.TextUtils.isEmpty(mobilePhone);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // When the worker phone is empty this forces false, whatever value was left from the
            // skipped check above.
            bothPhonesSet = workerPhoneSet ? bothPhonesSet : false;

            if ((dirtyFlags & 0xbL) != 0) {
                if (bothPhonesSet) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Bit 0x800 is set only when both phones are non-empty, so this compares two non-empty
        // strings; 0x400 skips the comparison.
        if ((dirtyFlags & 0x800L) != 0) {

            // read mobilePhone differs from workerInfo.workerDetailVR.mobilePhone
            phoneDiffers = mobilePhone != null ? !mobilePhone.equals(workerInfoWorkerDetailVRMobilePhone) : true;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Worked case: a worker phone of "123" and a mobilePhone of "456" give phoneDiffers
            // true and VISIBLE. Equal strings, or either one empty, give false and GONE.
            phoneDiffers = bothPhonesSet ? phoneDiffers : false;

            if ((dirtyFlags & 0xbL) != 0) {
                if (phoneDiffers) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

                // read phoneDiffers ? View.VISIBLE : View.GONE
                phoneVisibility = ((phoneDiffers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Texts, image and reason visibility change only with the worker info or a full refresh; a
        // phone-only change skips them.
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes the portrait string and the default_image_rangle_tag string resource to
            // BindingAdapterUtils.loadImage.
            BindingAdapterUtils.loadImage(headImage, workerDetailVRHeadPortrait, this.headImage.getResources().getString(R.string.default_image_rangle_tag));
            android.databinding.adapters.TextViewBindingAdapter.setText(professionText, workerInfoProfessionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, workerDetailVRWorkerName);
            this.reasonLayout.setVisibility(reasonLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(cancelReasonText, cancelReason);
            this.cancelReasonText.setVisibility(cancelReasonTextVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Divider and phone text share one visibility value, so they appear and disappear
            // together.
            this.divider.setVisibility(phoneVisibility);
            this.phoneText.setVisibility(phoneVisibility);
        }
    }
    public static WorkerListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkerListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WorkerListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quanoto.redhat.R.layout.item_worker_list, root, attachToRoot, bindingComponent);
    }
    public static WorkerListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkerListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(com.quanoto.redhat.R.layout.item_worker_list, null, false), bindingComponent);
    }
    public static WorkerListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkerListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not the item_worker_list marker,
        // reporting the tag it found.
        if (!"layout/item_worker_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorkerListItemBinding(bindingComponent, view);
    }
    
}
