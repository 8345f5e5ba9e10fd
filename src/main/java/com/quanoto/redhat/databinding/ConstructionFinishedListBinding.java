/*
 * Binds one ConstructionSiteBean to the views of the item_contruction_finished_list layout,
 * turning its fields into texts, a state image and icon visibilities. A caller gets an instance
 * through inflate or bind, then passes the bean through setSiteBean or setVariable. The bean is
 * observed in slot 0, so its property changes come back through onFieldChange. Each change only
 * ORs a bit into dirtyFlags and requests a rebind; executeBindings later takes those bits and
 * updates only the view groups whose masks match. The bits are 0x1 for a new bean or all its
 * properties, 0x2 for readState, 0x4 for contractReadState, 0x8 for aiDatetReadState and 0x10 for
 * invalidateAll.
 */
package com.quanoto.redhat.databinding;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.ConstructionSiteBean;
import com.quanoto.redhat.utils.BindingAdapterUtils;
import com.view.TextViewDrawable;

public class ConstructionFinishedListBinding extends android.databinding.ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are only exposed as fields, with no bound expression, to their
     * slots 12 to 22 in the bindings array; slots 0 to 11 are located through the binding tags of
     * bound views instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_call_customer, 12);
        sViewsWithIds.put(R.id.rl_manager, 13);
        sViewsWithIds.put(R.id.tv_manager_title, 14);
        sViewsWithIds.put(R.id.tv_tel_manager, 15);
        sViewsWithIds.put(R.id.iv_right, 16);
        sViewsWithIds.put(R.id.bt_worker_list, 17);
        sViewsWithIds.put(R.id.ll_decoration_record, 18);
        sViewsWithIds.put(R.id.bt_decoration_record, 19);
        sViewsWithIds.put(R.id.ll_decoration_contract, 20);
        sViewsWithIds.put(R.id.bt_decoration_contract, 21);
        sViewsWithIds.put(R.id.ll_intelligent_scheduling, 22);
    }

    /**
     * The public view fields come from sViewsWithIds and are only looked up in the constructor;
     * executeBindings writes just contractReadIcon and readStateIcon among them.
     */
    public final ImageView callCustomerIcon;
    public final ImageView rightArrowIcon;
    public final TextView decorationRecordText;
    public final TextView decorationContractText;
    public final RelativeLayout managerLayout;
    public final TextView plantNameText;
    public final LinearLayout intelligentSchedulingLayout;
    public final LinearLayout decorationRecordLayout;
    public final Button workerListButton;
    private final TextView stateText;
    public final ImageView readStateIcon;
    public final LinearLayout decorationContractLayout;
    public final TextView managerPhoneText;
    public final ImageView contractReadIcon;
    private final ImageView aiDateIcon;
    public final TextView managerTitleText;
    private final CardView cardView;
    private final ImageView stateImage;
    private final TextView areaText;
    private final TextView layoutText;
    private final TextView typeText;
    private final TextView stewardText;
    private final TextViewDrawable addressText;
    /**
     * Current bean; may be null, in which case executeBindings leaves every derived value at its
     * default (null text, false flags, so the read icons are GONE).
     */
    private ConstructionSiteBean siteBean;
    /**
     * Pending-change bits, guarded by synchronized(this) because they are set by setters and
     * callbacks and read and cleared in executeBindings; the initial -1 is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ConstructionFinishedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used by setSiteBean.
        super(bindingComponent, root, 1);
        // 23 is the total slot count: 12 bound views in slots 0 to 11 plus the 11 id-only views in
        // slots 12 to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.callCustomerIcon = (ImageView) bindings[12];
        this.decorationContractText = (TextView) bindings[21];
        this.decorationRecordText = (TextView) bindings[19];
        this.workerListButton = (Button) bindings[17];
        this.contractReadIcon = (ImageView) bindings[10];
        // Each bound view's lookup tag is cleared once mapBindings has found it; id-only views
        // such as decorationContractText keep their tags.
        this.contractReadIcon.setTag(null);
        this.readStateIcon = (ImageView) bindings[9];
        this.readStateIcon.setTag(null);
        this.rightArrowIcon = (ImageView) bindings[16];
        this.decorationContractLayout = (LinearLayout) bindings[20];
        this.decorationRecordLayout = (LinearLayout) bindings[18];
        this.intelligentSchedulingLayout = (LinearLayout) bindings[22];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.stateImage = (ImageView) bindings[1];
        this.stateImage.setTag(null);
        this.aiDateIcon = (ImageView) bindings[11];
        this.aiDateIcon.setTag(null);
        this.stateText = (TextView) bindings[2];
        this.stateText.setTag(null);
        this.areaText = (TextView) bindings[4];
        this.areaText.setTag(null);
        this.layoutText = (TextView) bindings[5];
        this.layoutText.setTag(null);
        this.typeText = (TextView) bindings[6];
        this.typeText.setTag(null);
        this.addressText = (TextViewDrawable) bindings[7];
        this.addressText.setTag(null);
        this.stewardText = (TextView) bindings[8];
        this.stewardText.setTag(null);
        this.managerLayout = (RelativeLayout) bindings[13];
        this.managerTitleText = (TextView) bindings[14];
        this.managerPhoneText = (TextView) bindings[15];
        this.plantNameText = (TextView) bindings[3];
        this.plantNameText.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public static ConstructionFinishedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ConstructionFinishedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_contruction_finished_list and creates the binding
        // registered for that layout, which is why the result is cast.
        return (ConstructionFinishedListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_contruction_finished_list, root, attachToRoot, bindingComponent);
    }

    public static ConstructionFinishedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ConstructionFinishedListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that need a parent are not resolved; bind
        // then checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.item_contruction_finished_list, null, false), bindingComponent);
    }

    public static ConstructionFinishedListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ConstructionFinishedListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other view, such as the root of a
        // different layout, is rejected with a RuntimeException rather than being mapped with the
        // wrong slots.
        if (!"layout/item_contruction_finished_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConstructionFinishedListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10; every mask tested in executeBindings (0x11, 0x13, 0x15, 0x19 and
            // 0x1f) includes it, so the next pass refreshes all bound views.
            dirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is set and not yet consumed by executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 34 returns false, so a caller using a generic variable id learns this
        // layout has no such variable; a value of the wrong type for 34 fails with
        // ClassCastException on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setSiteBean((ConstructionSiteBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSiteBean(ConstructionSiteBean siteBean) {
        // Moves the observer in slot 0 from the previous bean to the new one, so only the current
        // bean's property changes reach onFieldChange; a null bean just drops the old observer.
        updateRegistration(0, siteBean);
        this.siteBean = siteBean;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the bean rebinds all views, as invalidateAll
            // does.
            dirtyFlags |= 0x1L;
        }
        // Reports the change with the same id 34 that setVariable accepts, for listeners observing
        // this binding.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public ConstructionSiteBean getSiteBean() {
        return siteBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int changeId) {
        // Only slot 0 is registered, so any other field id is ignored and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSiteBean((ConstructionSiteBean) variable, changeId);
        }
        return false;
    }

    private boolean onChangeSiteBean(ConstructionSiteBean siteBean, int changeId) {
        switch (changeId) {
            // Change id 0 means all properties of the bean changed and is treated like setting a
            // new bean.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // aiDatetReadState
            case 2: {
                // A single flag change dirties only its own bit; for example changeId 2 gives 0x8,
                // which passes the 0x19 test but not 0x11, 0x13 or 0x15, so only aiDateIcon is
                // rewritten.
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // contractReadState
            case 26: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // readState
            case 77: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Unknown change ids return false, so the base class does not schedule a rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits in one locked step, so a change arriving while
            // this pass runs sets fresh bits and is bound in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fullAddress = null;
        com.quanoto.redhat.ui.bean.ConstructionSiteBean.AreaBean siteBeanArea = null;
        java.lang.String siteBeanConstructionPlantName = null;
        java.lang.String siteBeanStewardName = null;
        java.lang.String siteBeanHouseApartmentlayoutDesc = null;
        int siteBeanReadStateVISIBLEGONE = 0;
        java.lang.String floorSpaceWithUnit = null;
        java.lang.String siteBeanFloorSpace = null;
        java.lang.String siteBeanConstructionStateDesc = null;
        boolean androidTextIsEmptySiteBeanHouseApartmentlayoutDesc = false;
        int siteBeanAiDatetReadStateVISIBLEGONE = 0;
        int siteBeanContractReadStateVISIBLEGONE = 0;
        boolean siteBeanReadState = false;
        boolean siteBeanContractReadState = false;
        java.lang.String siteBeanConstructionTypeDesc = null;
        int layoutTextVisibility = 0;
        boolean siteBeanAiDatetReadState = false;
        boolean androidTextIsEmptySiteBeanFloorSpace = false;
        int areaTextVisibility = 0;
        java.lang.String siteBeanConstructionState = null;
        int typeTextVisibility = 0;
        // Reads the field once so the whole pass works on one bean even if setSiteBean replaces it
        // meanwhile.
        ConstructionSiteBean siteBean = this.siteBean;
        boolean androidTextIsEmptySiteBeanConstructionTypeDesc = false;
        // 0x1f is the union of all five bits, so this block is entered in every pass that follows
        // any change.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Texts, the state image and the address depend only on the bean reference, so they
            // are recomputed for 0x1 or 0x10 and not for the three single-flag bits.
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null bean all eight values stay null, so the three TextUtils.isEmpty
                // checks below are true and layoutText, areaText and typeText are hidden.
                if (siteBean != null) {
                    // read siteBean.constructionStateDesc
                    siteBeanConstructionStateDesc = siteBean.getConstructionStateDesc();
                    // read siteBean.houseApartmentlayoutDesc
                    siteBeanHouseApartmentlayoutDesc = siteBean.getHouseApartmentlayoutDesc();
                    // read siteBean.floorSpace
                    siteBeanFloorSpace = siteBean.getFloorSpace();
                    // read siteBean.area
                    siteBeanArea = siteBean.getArea();
                    // read siteBean.constructionPlantName
                    siteBeanConstructionPlantName = siteBean.getConstructionPlantName();
                    // read siteBean.stewardName
                    siteBeanStewardName = siteBean.getStewardName();
                    // read siteBean.constructionTypeDesc
                    siteBeanConstructionTypeDesc = siteBean.getConstructionTypeDesc();
                    // read siteBean.constructionState
                    siteBeanConstructionState = siteBean.getConstructionState();
                }

                // read androidTextIsEmptySiteBeanHouseApartmentlayoutDesc
                androidTextIsEmptySiteBeanHouseApartmentlayoutDesc = TextUtils.isEmpty(siteBeanHouseApartmentlayoutDesc);
                // read siteBean.floorSpace + @string/square
                floorSpaceWithUnit = siteBeanFloorSpace + areaText.getResources().getString(R.string.square);
                // read androidTextIsEmptySiteBeanFloorSpace
                androidTextIsEmptySiteBeanFloorSpace = TextUtils.isEmpty(siteBeanFloorSpace);
                // read androidTextIsEmptySiteBeanConstructionTypeDesc
                androidTextIsEmptySiteBeanConstructionTypeDesc = TextUtils.isEmpty(siteBeanConstructionTypeDesc);
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidTextIsEmptySiteBeanHouseApartmentlayoutDesc) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidTextIsEmptySiteBeanFloorSpace) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidTextIsEmptySiteBeanConstructionTypeDesc) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                java.lang.String siteBeanAreaProvinceName;
                java.lang.String siteBeanAreaCityName;
                java.lang.String siteBeanAreaCountyName;
                java.lang.String siteBeanAreaDetailAddress;
                // Address parts come from the nested area object; with no area all four stay null.
                // They are later joined in province, city, county, detail order with nothing
                // between them.
                if(siteBeanArea != null) {
                    // read siteBean.area.countyName
                    siteBeanAreaCountyName = siteBeanArea.getCountyName();
                    // read siteBean.area.cityName
                    siteBeanAreaCityName = siteBeanArea.getCityName();
                    // read siteBean.area.provinceName
                    siteBeanAreaProvinceName = siteBeanArea.getProvinceName();
                    // read siteBean.area.detailAddress
                    siteBeanAreaDetailAddress = siteBeanArea.getDetailAddress();
                }
                else {
                    siteBeanAreaDetailAddress = null;
                    siteBeanAreaProvinceName = null;
                    siteBeanAreaCityName = null;
                    siteBeanAreaCountyName = null;
                }

                // read androidTextIsEmptySiteBeanHouseApartmentlayoutDesc ? View.GONE : View.VISIBLE
                layoutTextVisibility = androidTextIsEmptySiteBeanHouseApartmentlayoutDesc ? android.view.View.GONE : android.view.View.VISIBLE;
                // read androidTextIsEmptySiteBeanFloorSpace ? View.GONE : View.VISIBLE
                areaTextVisibility = androidTextIsEmptySiteBeanFloorSpace ? android.view.View.GONE : android.view.View.VISIBLE;
                // read androidTextIsEmptySiteBeanConstructionTypeDesc ? View.GONE : View.VISIBLE
                typeTextVisibility = androidTextIsEmptySiteBeanConstructionTypeDesc ? android.view.View.GONE : android.view.View.VISIBLE;
                // read provinceName + cityName + countyName + detailAddress
                fullAddress = siteBeanAreaProvinceName + siteBeanAreaCityName + siteBeanAreaCountyName + siteBeanAreaDetailAddress;
            }
            // Contract icon: recomputed for its own bit 0x4 or for 0x1 or 0x10; a null bean leaves
            // the flag false, so the icon becomes GONE.
            if ((dirtyFlags & 0x15L) != 0) {
                if(siteBean != null) {
                    // read siteBean.contractReadState
                    siteBeanContractReadState = siteBean.isContractReadState();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(siteBeanContractReadState) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read siteBean.contractReadState ? View.VISIBLE : View.GONE
                    siteBeanContractReadStateVISIBLEGONE = siteBeanContractReadState ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same pattern for aiDatetReadState, driven by 0x8, 0x1 or 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if(siteBean != null) {
                    // read siteBean.aiDatetReadState
                    siteBeanAiDatetReadState = siteBean.isAiDatetReadState();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(siteBeanAiDatetReadState) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read siteBean.aiDatetReadState ? View.VISIBLE : View.GONE
                    siteBeanAiDatetReadStateVISIBLEGONE = siteBeanAiDatetReadState ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same pattern for readState, driven by 0x2, 0x1 or 0x10.
            if ((dirtyFlags & 0x13L) != 0) {
                if(siteBean != null) {
                    // read siteBean.readState
                    siteBeanReadState = siteBean.getReadState();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(siteBeanReadState) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read siteBean.readState ? View.VISIBLE : View.GONE
                    siteBeanReadStateVISIBLEGONE = siteBeanReadState ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.contractReadIcon.setVisibility(siteBeanContractReadStateVISIBLEGONE);
        }
        // Each view group is written only when its mask matched; a readState change alone (0x2)
        // updates readStateIcon and leaves every text untouched.
        if ((dirtyFlags & 0x13L) != 0) {

            this.readStateIcon.setVisibility(siteBeanReadStateVISIBLEGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // loadImage1 receives the raw constructionState value, while stateText shows its
            // description.
            BindingAdapterUtils.loadImage1(this.stateImage, siteBeanConstructionState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, siteBeanConstructionStateDesc);
            // floorSpaceWithUnit is floorSpace followed by the square string resource, for example
            // "120" plus that unit; when floorSpace is null or empty the next line hides areaText,
            // so that text is never shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, floorSpaceWithUnit);
            this.areaText.setVisibility(areaTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.layoutText, siteBeanHouseApartmentlayoutDesc);
            this.layoutText.setVisibility(layoutTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, siteBeanConstructionTypeDesc);
            this.typeText.setVisibility(typeTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, fullAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stewardText, siteBeanStewardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plantNameText, siteBeanConstructionPlantName);
        }
        // aiDateIcon is written for 0x8, 0x1 or 0x10, with the visibility computed above.
        if ((dirtyFlags & 0x19L) != 0) {

            this.aiDateIcon.setVisibility(siteBeanAiDatetReadStateVISIBLEGONE);
        }
    }
}
