/*
 * Binds one WorkerBean to the views of a personal-info verification screen. Each profile row shows
 * its value, or the setting_unwrite string when the value is empty, in color_333333 or
 * color_cccccc accordingly. Edit mode switches the enter images, the two edit icons and the
 * title's right text, and the worker state decides the item colors and whether the reject reason
 * line shows. setWorker and changes from the observed beans OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings then takes and clears those bits, recomputes only the
 * values whose masks they touch, and re-registers the nested objects in slots 0 to 4 so that their
 * later changes reach onFieldChange.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.BankAccountInfo;
import com.quanoto.redhat.ui.bean.OrderArea;
import com.quanoto.redhat.ui.bean.OriginPlace;
import com.quanoto.redhat.ui.bean.ProfessionBean;
import com.quanoto.redhat.ui.bean.WorkerBean;
import com.quanoto.redhat.ui.bean.WorkerInfo;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.CommonTitleView;
import com.view.MenuItem;

import java.util.List;

public class ActivityPersonalinfoVerifyBinding extends ViewDataBinding {

    /**
     * No other layouts are included here, so mapBindings gets null for the includes table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Filled once by the static block below and handed to mapBindings by the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.re_head, 23);
        sViewsWithIds.put(R.id.head_text, 24);
        sViewsWithIds.put(R.id.imgHad, 25);
        sViewsWithIds.put(R.id.re_introduce, 26);
        sViewsWithIds.put(R.id.introduce_tag, 27);
        sViewsWithIds.put(R.id.margin_item, 28);
    }
    public final MenuItem birthDateItem;
    public final MenuItem idVerifyItem;
    /**
     * The bound variable. setWorker replaces it, and executeBindings copies it into a local once
     * per pass.
     */
    private WorkerBean worker;
    public final ImageView editIcon;
    public final TextView headText;
    public final MenuItem bankOpenAddrItem;
    public final MenuItem bankNameItem;
    public final MenuItem bankAccountNumItem;
    public final MenuItem idNumberItem;
    public final MenuItem idCardPhotosItem;
    public final ImageView headImage;
    public final TextView introduceText;
    public final ImageView editIconRight;
    public final TextView introduceTag;
    public final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    public final MenuItem nameItem;
    public final MenuItem originPlaceItem;
    public final MenuItem mobileItem;
    public final MenuItem certificateItem;
    public final RelativeLayout headLayout;
    public final RelativeLayout introduceLayout;
    public final MenuItem workAreaItem;
    public final ScrollView scrollView;
    public final MenuItem professionItem;
    public final MenuItem genderItem;
    public final CommonTitleView titleView;
    public final TextView rejectReasonText;
    public final MenuItem workLifeItem;
    public final MenuItem marginItem;

    public ActivityPersonalinfoVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 passed to the base class is the number of observable slots, numbered 0 to 4 by
        // updateRegistration and onFieldChange: order area, bank account, worker, worker info and
        // origin place.
        super(bindingComponent, root, 5);
        // The layout has 29 views. Indices 0 to 21 carry binding expressions and are found by
        // their tags. Indices 22 to 28 have none and are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.birthDateItem = (MenuItem) bindings[8];
        // Each tag is cleared once mapBindings has used it. The seven views found by id (indices
        // 22 to 28) do not get this call.
        this.birthDateItem.setTag(null);
        this.idVerifyItem = (MenuItem) bindings[21];
        this.idVerifyItem.setTag(null);
        this.editIcon = (ImageView) bindings[4];
        this.editIcon.setTag(null);
        this.headText = (TextView) bindings[24];
        this.bankOpenAddrItem = (MenuItem) bindings[14];
        this.bankOpenAddrItem.setTag(null);
        this.bankNameItem = (MenuItem) bindings[13];
        this.bankNameItem.setTag(null);
        this.bankAccountNumItem = (MenuItem) bindings[12];
        this.bankAccountNumItem.setTag(null);
        this.idNumberItem = (MenuItem) bindings[10];
        this.idNumberItem.setTag(null);
        this.idCardPhotosItem = (MenuItem) bindings[11];
        this.idCardPhotosItem.setTag(null);
        this.headImage = (ImageView) bindings[25];
        this.introduceText = (TextView) bindings[16];
        this.introduceText.setTag(null);
        this.editIconRight = (ImageView) bindings[15];
        this.editIconRight.setTag(null);
        this.introduceTag = (TextView) bindings[27];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.nameItem = (MenuItem) bindings[5];
        this.nameItem.setTag(null);
        this.originPlaceItem = (MenuItem) bindings[9];
        this.originPlaceItem.setTag(null);
        this.mobileItem = (MenuItem) bindings[7];
        this.mobileItem.setTag(null);
        this.certificateItem = (MenuItem) bindings[20];
        this.certificateItem.setTag(null);
        this.headLayout = (RelativeLayout) bindings[23];
        this.introduceLayout = (RelativeLayout) bindings[26];
        this.workAreaItem = (MenuItem) bindings[18];
        this.workAreaItem.setTag(null);
        this.scrollView = (ScrollView) bindings[22];
        this.professionItem = (MenuItem) bindings[19];
        this.professionItem.setTag(null);
        this.genderItem = (MenuItem) bindings[6];
        this.genderItem.setTag(null);
        this.titleView = (CommonTitleView) bindings[1];
        this.titleView.setTag(null);
        this.rejectReasonText = (TextView) bindings[2];
        this.rejectReasonText.setTag(null);
        this.workLifeItem = (MenuItem) bindings[17];
        this.workLifeItem.setTag(null);
        this.marginItem = (MenuItem) bindings[28];
        // Ties this binding to the root view once the per-view tags have been cleared.
        setRootTag(root);
        // Schedules the first full pass, so every view is filled from the current variable even
        // before setWorker is called.
        invalidateAll();
    }
    /**
     * Change bits for the low word. This field starts as all ones, but the constructor's
     * invalidateAll call replaces that value. Bits 0x1 to 0x400000 each stand for one watched
     * object or property, as set by the on...Changed handlers. Bit 0x800000 means refresh
     * everything, and every mask that guards a view update in executeBindings contains it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second word of change bits. hasPendingBindings checks it, and invalidateAll and
     * executeBindings clear it. The branch bits that executeBindings ORs in go into a local copy,
     * not into this field.
     */
    private long mDirtyFlagsHigh = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh-all bit is enough, because it is part of every
                // view-update mask. The next executeBindings therefore recomputes and reapplies
                // every value.
                mDirtyFlags = 0x800000L;
                mDirtyFlagsHigh = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the writers use, so a bit flagged from another
        // thread is seen. The result is true whenever any bit is set in either word.
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlagsHigh != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44 :
                setWorker((WorkerBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * First moves the slot-2 listener from the old bean to the new one, so later property changes
     * of the new bean reach onWorkerChanged. Bit 0x4 is in every view-update mask, so replacing
     * the worker refreshes every view on the next pass.
     */
    public void setWorker(WorkerBean Worker) {
        updateRegistration(2, Worker);
        this.worker = Worker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Fires after the field is stored, so an observer that calls getWorker sees the new bean.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Returns the stored bean. If a rebind is still pending, this may not yet match what the views
     * show.
     */
    public WorkerBean getWorker() {
        return worker;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderAreaChanged((OrderArea) object, fieldId);
            case 1 :
                return onBankAccountChanged((BankAccountInfo) object, fieldId);
            case 2 :
                return onWorkerChanged((WorkerBean) object, fieldId);
            case 3 :
                return onWorkerInfoChanged((WorkerInfo) object, fieldId);
            case 4 :
                return onOriginPlaceChanged((OriginPlace) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, which the binding library uses for a change of the whole object, sets 0x1, and
     * field 15 sets 0x20. The work area mask 0x80002d contains both bits, so either change
     * recolors workAreaItem. Any other field id returns false.
     */
    private boolean onOrderAreaChanged(OrderArea OrderArea, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change sets 0x2, which is in all three bank masks, while each single field
     * touches only its own row. For example, field 6 sets 0x80. Only the masks 0x8001ce and
     * 0x80008e contain that bit, so only the bank name is re-read and its text and color
     * reapplied.
     */
    private boolean onBankAccountChanged(BankAccountInfo BankAccount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 33 sets 0x200, which only the edit-mode mask 0x800204 contains. Field 84 sets 0x400,
     * which the state masks 0x800404 and 0x800c0c contain. Field 99 sets 0x8, the same bit a whole
     * change of the nested WorkerInfo sets, so it reruns every block that reads the WorkerInfo.
     */
    private boolean onWorkerChanged(WorkerBean Worker, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 99: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Most field ids map to a bit that one row uses, but some reuse the bit of another slot. Field
     * 3 sets 0x2, the bank-account bit, so all three bank rows are refreshed. Field 52 sets 0x1,
     * the order-area bit, and field 58 sets 0x10, the origin-place bit. Field 78 sets 0x800, which
     * only the reject reason mask 0x800c0c contains.
     */
    private boolean onWorkerInfoChanged(WorkerInfo WorkerInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 58: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 72: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 101: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fields 15 and 29 set 0x200000 and 0x400000, which only the showOrigin mask 0xf0001c
     * contains, so they redraw the origin text without recoloring. Field 75 sets 0x100000, which
     * the color mask 0x90001c also contains, so it also recolors the row by the province name.
     */
    private boolean onOriginPlaceChanged(OriginPlace OriginPlace, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsHigh = 0;
        // Takes and clears both words under the lock. A change flagged while this pass runs then
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsHigh = mDirtyFlagsHigh;
            mDirtyFlagsHigh = 0;
        }
        String nameLabel = null;
        boolean stateIsZero = false;
        boolean introduceEmpty = false;
        boolean bankAccountNumEmpty = false;
        String birthDate = null;
        String bankAccountNum = null;
        int editVisibility = 0;
        int professionsColor = 0;
        boolean mobileEmpty = false;
        String workerName = null;
        int idNumberColor = 0;
        String sexLabel = null;
        String reason = null;
        int introduceColor = 0;
        String toolRightText = null;
        String workLife = null;
        boolean edite = false;
        int workAreaColor = 0;
        // Read once, so the whole pass works from one WorkerBean even if setWorker runs meanwhile.
        WorkerBean worker = this.worker;
        boolean birthDateEmpty = false;
        String mobile = null;
        int idCardPhotosColor = 0;
        int bankOpenAddrColor = 0;
        int idVerifyColor = 0;
        int certificateColor = 0;
        String provinceName = null;
        int originPlaceColor = 0;
        int bankNameColor = 0;
        int state = 0;
        String bankAccountOpenAddr = null;
        boolean bankNameEmpty = false;
        String countyName = null;
        boolean bankAccountOpenAddrEmpty = false;
        boolean idNumberEmpty = false;
        int nameColor = 0;
        boolean workerNameEmpty = false;
        int bankAccountNumColor = 0;
        String idNumber = null;
        String bankName = null;
        int workLifeColor = 0;
        String introduce = null;
        int birthDateColor = 0;
        String cityName = null;

        // 0xffffff covers every change bit from 0x1 to 0x800000. With none of them set, nothing is
        // read from the beans and only the view updates below are tested.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // The state feeds the color and visibility mask 0x800404 and also the reject reason
            // mask 0x800c0c, which passes it to showRegectReason. A null worker leaves the state
            // at 0.
            if ((dirtyFlags & 0x800c0cL) != 0) {
                if (worker != null) {
                    // read Worker.state
                    state = worker.getState();
                }
                if ((dirtyFlags & 0x800404L) != 0) {
                    stateIsZero = state == 0;
                    boolean stateIsThree = state == 3;
                    if ((dirtyFlags & 0x800404L) != 0) {
                        // Of the branch bits set here, only 0x4000000000000 (state not 0) is read
                        // again later, where it lets state 2 show the reject reason line.
                        if (stateIsZero) {
                            dirtyFlags |= 0x8000000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800404L) != 0) {
                        if (stateIsThree) {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x20000000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x10000000000000L;
                        }
                    }
                    // State 3 draws both idVerifyItem and certificateItem in color_cccccc; any
                    // other state, including 0 for a null worker, draws them in color_333333.
                    idVerifyColor = stateIsThree ? getColorFromResource(idVerifyItem, R.color.color_cccccc) : getColorFromResource(idVerifyItem, R.color.color_333333);
                    certificateColor = stateIsThree ? getColorFromResource(certificateItem, R.color.color_cccccc) : getColorFromResource(certificateItem, R.color.color_333333);
                }
            }
            // Edit mode comes from worker.isEdite(). A null worker counts as not editing, which
            // hides both edit icons and gives the title the settings_edit text.
            if ((dirtyFlags & 0x800204L) != 0) {
                if (worker != null) {
                    // read Worker.edite
                    edite = worker.isEdite();
                }
                if ((dirtyFlags & 0x800204L) != 0) {
                    if (edite) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                        dirtyFlagsHigh |= 0x2L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlagsHigh |= 0x1L;
                    }
                }
                // read Worker.edite ? View.VISIBLE : View.GONE
                editVisibility = edite ? View.VISIBLE : View.GONE;
                // read Worker.edite ? @string/setting_upload_verify : @string/settings_edit
                toolRightText = edite ? titleView.getResources().getString(R.string.setting_upload_verify) : titleView.getResources().getString(R.string.settings_edit);
            }
            // 0xfffdff is every bit except 0x200, so only a pure edit-mode change skips reading
            // the nested WorkerInfo.
            if ((dirtyFlags & 0xfffdffL) != 0) {
                WorkerInfo workerInfo = null;
                if (worker != null) {
                    // read Worker.worker
                    workerInfo = worker.getWorker();
                }
                // Re-registering slot 3 on each pass moves the listener when the worker now holds
                // a different WorkerInfo. That object's later changes then arrive through
                // onWorkerInfoChanged.
                updateRegistration(3, workerInfo);
                if ((dirtyFlags & 0x80002dL) != 0) {
                    OrderArea orderArea = null;
                    if (workerInfo != null) {
                        orderArea = workerInfo.getOrderArea();
                    }
                    // Same re-registration for the order area in slot 0, so its changes reach
                    // onOrderAreaChanged.
                    updateRegistration(0, orderArea);
                    // A null order area counts as empty, the same as a null or empty city name.
                    boolean orderAreaCityNameEmpty = TextUtils.isEmpty(orderArea != null ? orderArea.getCityName() : null);
                    if ((dirtyFlags & 0x80002dL) != 0) {
                        if (orderAreaCityNameEmpty) {
                            dirtyFlagsHigh |= 0x20L;
                        } else {
                            dirtyFlagsHigh |= 0x10L;
                        }
                    }
                    // The rule used by every row below: color_cccccc when the source value is
                    // empty, color_333333 otherwise.
                    workAreaColor = orderAreaCityNameEmpty ? getColorFromResource(workAreaItem, R.color.color_cccccc) : getColorFromResource(workAreaItem, R.color.color_333333);
                }
                if ((dirtyFlags & 0x88000cL) != 0) {
                    List<ProfessionBean> professions = null;
                    if (workerInfo != null) {
                        professions = workerInfo.getProfessions();
                    }
                    // A null list counts as size 0, so a missing list and an empty one both give
                    // color_cccccc.
                    boolean professionsEmpty = (professions != null ? professions.size() : 0) == 0;
                    if ((dirtyFlags & 0x88000cL) != 0) {
                        if (professionsEmpty) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    professionsColor = professionsEmpty ? getColorFromResource(professionItem, R.color.color_cccccc) : getColorFromResource(professionItem, R.color.color_333333);
                }
                // Example: WorkerInfo field 7 sets 0x4000. Apart from the enclosing masks, only
                // 0x80400c contains that bit, so only the birth date text and color are redone.
                if ((dirtyFlags & 0x80400cL) != 0) {
                    if (workerInfo != null) {
                        birthDate = workerInfo.getBirthDate();
                    }
                    birthDateEmpty = TextUtils.isEmpty(birthDate);
                    if ((dirtyFlags & 0x80400cL) != 0) {
                        if (birthDateEmpty) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                    birthDateColor = birthDateEmpty ? getColorFromResource(birthDateItem, R.color.color_cccccc) : getColorFromResource(birthDateItem, R.color.color_333333);
                }
                // The three bank rows share one lookup of the account object. 0x8001ce is the
                // union of their masks 0x80010e, 0x80004e and 0x80008e.
                if ((dirtyFlags & 0x8001ceL) != 0) {
                    BankAccountInfo bankAccountInfo = null;
                    if (workerInfo != null) {
                        bankAccountInfo = workerInfo.getBankAccountInfo();
                    }
                    // Slot 1 is re-registered each pass, in the same way as slot 3 above.
                    updateRegistration(1, bankAccountInfo);
                    if ((dirtyFlags & 0x80010eL) != 0) {
                        if (bankAccountInfo != null) {
                            bankAccountOpenAddr = bankAccountInfo.getBankAccountOpenAddr();
                        }
                        bankAccountOpenAddrEmpty = TextUtils.isEmpty(bankAccountOpenAddr);
                        if ((dirtyFlags & 0x80010eL) != 0) {
                            if (bankAccountOpenAddrEmpty) {
                                dirtyFlagsHigh |= 0x8000L;
                                dirtyFlags |= 0x8000000L;
                            } else {
                                dirtyFlagsHigh |= 0x4000L;
                                dirtyFlags |= 0x4000000L;
                            }
                        }
                        bankOpenAddrColor = bankAccountOpenAddrEmpty ? getColorFromResource(bankOpenAddrItem, R.color.color_cccccc) : getColorFromResource(bankOpenAddrItem, R.color.color_333333);
                    }
                    if ((dirtyFlags & 0x80004eL) != 0) {
                        if (bankAccountInfo != null) {
                            bankAccountNum = bankAccountInfo.getBankAccountNum();
                        }
                        bankAccountNumEmpty = TextUtils.isEmpty(bankAccountNum);
                        if ((dirtyFlags & 0x80004eL) != 0) {
                            if (bankAccountNumEmpty) {
                                dirtyFlagsHigh |= 0x80L;
                                dirtyFlagsHigh |= 0x200L;
                            } else {
                                dirtyFlagsHigh |= 0x40L;
                                dirtyFlagsHigh |= 0x100L;
                            }
                        }
                        bankAccountNumColor = bankAccountNumEmpty ? getColorFromResource(bankAccountNumItem, R.color.color_cccccc) : getColorFromResource(bankAccountNumItem, R.color.color_333333);
                    }
                    if ((dirtyFlags & 0x80008eL) != 0) {
                        if (bankAccountInfo != null) {
                            bankName = bankAccountInfo.getBankName();
                        }
                        bankNameEmpty = TextUtils.isEmpty(bankName);
                        if ((dirtyFlags & 0x80008eL) != 0) {
                            if (bankNameEmpty) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                            } else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000L;
                            }
                        }
                        bankNameColor = bankNameEmpty ? getColorFromResource(bankNameItem, R.color.color_cccccc) : getColorFromResource(bankNameItem, R.color.color_333333);
                    }
                }
                if ((dirtyFlags & 0x82000cL) != 0) {
                    if (workerInfo != null) {
                        introduce = workerInfo.getIntroduce();
                    }
                    introduceEmpty = TextUtils.isEmpty(introduce);
                    if ((dirtyFlags & 0x82000cL) != 0) {
                        if (introduceEmpty) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    introduceColor = introduceEmpty ? getColorFromResource(introduceText, R.color.color_cccccc) : getColorFromResource(introduceText, R.color.color_333333);
                }
                if ((dirtyFlags & 0x80800cL) != 0) {
                    if (workerInfo != null) {
                        idNumber = workerInfo.getIdNumber();
                    }
                    idNumberEmpty = TextUtils.isEmpty(idNumber);
                    if ((dirtyFlags & 0x80800cL) != 0) {
                        if (idNumberEmpty) {
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlagsHigh |= 0x8L;
                        } else {
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlagsHigh |= 0x4L;
                        }
                    }
                    idNumberColor = idNumberEmpty ? getColorFromResource(idNumberItem, R.color.color_cccccc) : getColorFromResource(idNumberItem, R.color.color_333333);
                }
                if ((dirtyFlags & 0x80100cL) != 0) {
                    if (workerInfo != null) {
                        workerName = workerInfo.getWorkerName();
                    }
                    workerNameEmpty = TextUtils.isEmpty(workerName);
                    if ((dirtyFlags & 0x80100cL) != 0) {
                        if (workerNameEmpty) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlagsHigh |= 0x800L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlagsHigh |= 0x400L;
                        }
                    }
                    nameColor = workerNameEmpty ? getColorFromResource(nameItem, R.color.color_cccccc) : getColorFromResource(nameItem, R.color.color_333333);
                }
                // The reason is read under the mask that guards showRegectReason below, so a
                // change of the state (0x400) or of WorkerInfo field 78 (0x800) redraws the reason
                // text.
                if ((dirtyFlags & 0x800c0cL) != 0 && workerInfo != null) {
                    reason = workerInfo.getReason();
                }
                if ((dirtyFlags & 0x81000cL) != 0) {
                    // Only null counts as missing here. Any non-null value, even an empty one,
                    // picks color_333333.
                    boolean idCardPhotosMissing = (workerInfo != null ? workerInfo.getIdCardPhotos() : null) == null;
                    if ((dirtyFlags & 0x81000cL) != 0) {
                        if (idCardPhotosMissing) {
                            dirtyFlagsHigh |= 0x2000L;
                        } else {
                            dirtyFlagsHigh |= 0x1000L;
                        }
                    }
                    idCardPhotosColor = idCardPhotosMissing ? getColorFromResource(idCardPhotosItem, R.color.color_cccccc) : getColorFromResource(idCardPhotosItem, R.color.color_333333);
                }
                if ((dirtyFlags & 0x80200cL) != 0) {
                    // sex 1 is shown as man, anything else as woman
                    boolean isMan = (workerInfo != null ? workerInfo.getSex() : 0) == 1;
                    if ((dirtyFlags & 0x80200cL) != 0) {
                        if (isMan) {
                            dirtyFlags |= 0x200000000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000000L;
                        }
                    }
                    sexLabel = isMan ? genderItem.getResources().getString(R.string.setting_personal_man) : genderItem.getResources().getString(R.string.setting_personal_women);
                }
                if ((dirtyFlags & 0x84000cL) != 0) {
                    if (workerInfo != null) {
                        workLife = workerInfo.getWorkLife();
                    }
                    boolean workLifeEmpty = TextUtils.isEmpty(workLife);
                    if ((dirtyFlags & 0x84000cL) != 0) {
                        if (workLifeEmpty) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if (workLifeEmpty) {
                        workLifeColor = getColorFromResource(workLifeItem, R.color.color_cccccc);
                    } else {
                        workLifeColor = getColorFromResource(workLifeItem, R.color.color_333333);
                    }
                }
                // The mobile row gets only a text here; no color is bound for it in this class.
                if ((dirtyFlags & 0x80000cL) != 0) {
                    if (workerInfo != null) {
                        mobile = workerInfo.getMobile();
                    }
                    mobileEmpty = TextUtils.isEmpty(mobile);
                    if ((dirtyFlags & 0x80000cL) != 0) {
                        if (mobileEmpty) {
                            dirtyFlags |= 0x20000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                }
                // 0xf0001c joins the origin-place bit 0x10 with its three field bits, so the three
                // names are read together whenever any of them may have changed. With a null
                // origin place, all three stay null.
                if ((dirtyFlags & 0xf0001cL) != 0) {
                    OriginPlace originPlace = null;
                    if (workerInfo != null) {
                        originPlace = workerInfo.getOriginPlace();
                    }
                    // Slot 4 is re-registered each pass, so changes of the current origin place
                    // reach onOriginPlaceChanged.
                    updateRegistration(4, originPlace);
                    if (originPlace != null) {
                        cityName = originPlace.getCityName();
                        countyName = originPlace.getCountyName();
                        provinceName = originPlace.getProvinceName();
                    }
                    // Only the province name decides the row color. A city or county change alone
                    // (0x200000 or 0x400000) skips this block.
                    if ((dirtyFlags & 0x90001cL) != 0) {
                        boolean provinceNameEmpty = TextUtils.isEmpty(provinceName);
                        if ((dirtyFlags & 0x90001cL) != 0) {
                            if (provinceNameEmpty) {
                                dirtyFlags |= 0x8000000000L;
                            } else {
                                dirtyFlags |= 0x4000000000L;
                            }
                        }
                        originPlaceColor = provinceNameEmpty ? getColorFromResource(originPlaceItem, R.color.color_cccccc) : getColorFromResource(originPlaceItem, R.color.color_333333);
                    }
                }
            }
        }

        if ((dirtyFlags & 0x80100cL) != 0) {
            // An empty value shows the setting_unwrite string instead. For example, a null worker
            // name makes workerNameEmpty true, so the name item shows that string in color_cccccc.
            nameLabel = workerNameEmpty ? nameItem.getResources().getString(R.string.setting_unwrite) : workerName;
        }
        // Each label is null when its mask is clear, but it is then never applied, because the
        // matching update below tests the same mask.
        String bankOpenAddrLabel = (dirtyFlags & 0x80010eL) != 0
                ? bankAccountOpenAddrEmpty ? bankOpenAddrItem.getResources().getString(R.string.setting_unwrite) : bankAccountOpenAddr : null;
        String introduceLabel = (dirtyFlags & 0x82000cL) != 0
                ? introduceEmpty ? introduceText.getResources().getString(R.string.setting_unwrite) : introduce : null;
        String bankNameLabel = (dirtyFlags & 0x80008eL) != 0
                ? bankNameEmpty ? bankNameItem.getResources().getString(R.string.setting_unwrite) : bankName : null;
        String birthDateLabel = (dirtyFlags & 0x80400cL) != 0
                ? birthDateEmpty ? birthDateItem.getResources().getString(R.string.setting_unwrite) : birthDate : null;
        // Branch bit 0x4000000000000 is set above only when the state was rechecked and is not 0.
        // State 2 gives true here and state 3 gives false; if the state was not rechecked, the
        // value is false but is not applied anyway.
        boolean showRejectReason = (dirtyFlags & 0x4000000000000L) != 0 ? state == 2 : false;
        String mobileLabel = (dirtyFlags & 0x80000cL) != 0
                ? mobileEmpty ? mobileItem.getResources().getString(R.string.setting_unwrite) : mobile : null;
        String idNumberLabel = (dirtyFlags & 0x80800cL) != 0
                ? idNumberEmpty ? idNumberItem.getResources().getString(R.string.setting_unwrite) : idNumber : null;
        String bankAccountNumLabel = (dirtyFlags & 0x80004eL) != 0
                ? bankAccountNumEmpty ? bankAccountNumItem.getResources().getString(R.string.setting_unwrite) : bankAccountNum : null;
        int rejectReasonVisibility;
        if ((dirtyFlags & 0x800404L) != 0) {
            // the reject reason line is shown for state 0 or state 2
            if (stateIsZero) {
                showRejectReason = true;
            }
            if ((dirtyFlags & 0x800404L) != 0) {
                if (showRejectReason) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            rejectReasonVisibility = showRejectReason ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but this default is never applied, because the setVisibility
            // call below tests the same mask 0x800404.
            rejectReasonVisibility = 0;
        }

        if ((dirtyFlags & 0x80400cL) != 0) {
            BindingAdapterUtils.menuItemRightText(birthDateItem, birthDateLabel);
            BindingAdapterUtils.menuItemRightColor(birthDateItem, birthDateColor);
        }
        // Edit mode sets the enter image on fourteen menu items, both edit icons and the title's
        // right text. mobileItem and marginItem get no enter image.
        if ((dirtyFlags & 0x800204L) != 0) {
            BindingAdapterUtils.setEnterImage(birthDateItem, edite);
            BindingAdapterUtils.setEnterImage(idVerifyItem, edite);
            editIcon.setVisibility(editVisibility);
            BindingAdapterUtils.setEnterImage(bankOpenAddrItem, edite);
            BindingAdapterUtils.setEnterImage(bankNameItem, edite);
            BindingAdapterUtils.setEnterImage(bankAccountNumItem, edite);
            BindingAdapterUtils.setEnterImage(idNumberItem, edite);
            BindingAdapterUtils.setEnterImage(idCardPhotosItem, edite);
            editIconRight.setVisibility(editVisibility);
            BindingAdapterUtils.setEnterImage(nameItem, edite);
            BindingAdapterUtils.setEnterImage(originPlaceItem, edite);
            BindingAdapterUtils.setEnterImage(certificateItem, edite);
            BindingAdapterUtils.setEnterImage(workAreaItem, edite);
            BindingAdapterUtils.setEnterImage(professionItem, edite);
            BindingAdapterUtils.setEnterImage(genderItem, edite);
            BindingAdapterUtils.setToolRightText(titleView, toolRightText);
            BindingAdapterUtils.setEnterImage(workLifeItem, edite);
        }
        if ((dirtyFlags & 0x800404L) != 0) {
            BindingAdapterUtils.menuItemRightColor(idVerifyItem, idVerifyColor);
            BindingAdapterUtils.menuItemRightColor(certificateItem, certificateColor);
            // Together with the code above, state 0 and state 2 show the line, and states 1 and 3
            // hide it.
            rejectReasonText.setVisibility(rejectReasonVisibility);
        }
        if ((dirtyFlags & 0x80010eL) != 0) {
            BindingAdapterUtils.menuItemRightText(bankOpenAddrItem, bankOpenAddrLabel);
            BindingAdapterUtils.menuItemRightColor(bankOpenAddrItem, bankOpenAddrColor);
        }
        if ((dirtyFlags & 0x80008eL) != 0) {
            BindingAdapterUtils.menuItemRightText(bankNameItem, bankNameLabel);
            BindingAdapterUtils.menuItemRightColor(bankNameItem, bankNameColor);
        }
        if ((dirtyFlags & 0x80004eL) != 0) {
            BindingAdapterUtils.menuItemRightText(bankAccountNumItem, bankAccountNumLabel);
            BindingAdapterUtils.menuItemRightColor(bankAccountNumItem, bankAccountNumColor);
        }
        if ((dirtyFlags & 0x80800cL) != 0) {
            BindingAdapterUtils.menuItemRightText(idNumberItem, idNumberLabel);
            BindingAdapterUtils.menuItemRightColor(idNumberItem, idNumberColor);
        }
        if ((dirtyFlags & 0x81000cL) != 0) {
            BindingAdapterUtils.menuItemRightColor(idCardPhotosItem, idCardPhotosColor);
        }
        if ((dirtyFlags & 0x82000cL) != 0) {
            // The introduction is a plain TextView set through TextViewBindingAdapter rather than
            // a menu item, but it follows the same placeholder and color rule.
            TextViewBindingAdapter.setText(introduceText, introduceLabel);
            introduceText.setTextColor(introduceColor);
        }
        if ((dirtyFlags & 0x80100cL) != 0) {
            BindingAdapterUtils.menuItemRightText(nameItem, nameLabel);
            BindingAdapterUtils.menuItemRightColor(nameItem, nameColor);
        }
        if ((dirtyFlags & 0x90001cL) != 0) {
            BindingAdapterUtils.menuItemRightColor(originPlaceItem, originPlaceColor);
        }
        if ((dirtyFlags & 0xf0001cL) != 0) {
            // showOrigin gets the three names separately, and it gets nulls when the origin place
            // or the WorkerInfo is null.
            BindingAdapterUtils.showOrigin(originPlaceItem, provinceName, cityName, countyName);
        }
        if ((dirtyFlags & 0x80000cL) != 0) {
            BindingAdapterUtils.menuItemRightText(mobileItem, mobileLabel);
        }
        if ((dirtyFlags & 0x80002dL) != 0) {
            BindingAdapterUtils.menuItemRightColor(workAreaItem, workAreaColor);
        }
        if ((dirtyFlags & 0x88000cL) != 0) {
            BindingAdapterUtils.menuItemRightColor(professionItem, professionsColor);
        }
        if ((dirtyFlags & 0x80200cL) != 0) {
            BindingAdapterUtils.menuItemRightText(genderItem, sexLabel);
        }
        if ((dirtyFlags & 0x800c0cL) != 0) {
            // Gets the raw state and reason plus the setting_is_verifying string, and leaves the
            // choice of text to BindingAdapterUtils. The line's visibility is set separately, in
            // the 0x800404 update.
            BindingAdapterUtils.showRegectReason(rejectReasonText, reason, state,
                    rejectReasonText.getResources().getString(R.string.setting_is_verifying));
        }
        if ((dirtyFlags & 0x84000cL) != 0) {
            BindingAdapterUtils.menuItemRightColor(workLifeItem, workLifeColor);
            // The work life row gets its text from showWorkLife with the raw value, not from the
            // setting_unwrite placeholder the other rows use. An empty value still picks
            // color_cccccc.
            BindingAdapterUtils.showWorkLife(workLifeItem, workLife);
        }
    }

    /**
     * Inflates with no parent and binds with the default component.
     */
    public static ActivityPersonalinfoVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalinfoVerifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the new root gets no layout params from
        // a parent, then checks its tag in bind.
        return bind(inflater.inflate(R.layout.activity_personalinfo_verify, null, false), bindingComponent);
    }
    /**
     * Use this overload to inflate into a parent; attachToRoot decides whether the new root is
     * added to it.
     */
    public static ActivityPersonalinfoVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalinfoVerifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the given layout and returns its binding, which the
        // cast narrows to this class.
        return (ActivityPersonalinfoVerifyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personalinfo_verify, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonalinfoVerifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalinfoVerifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the root tag of this layout, so no binding is built
        // over another layout's views. The exception message shows the tag that was found.
        if (!"layout/activity_personalinfo_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding. Calling bind twice on the same root therefore gives two
        // separate bindings.
        return new ActivityPersonalinfoVerifyBinding(bindingComponent, view);
    }
}
