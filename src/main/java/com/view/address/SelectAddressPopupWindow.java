/*
 * Shows a full-screen popup that loads a city list from the API and, once a city is tapped, loads
 * that city's areas for multi-selection. Then it reports the chosen city and areas to a listener.
 * showAtLocation resets state and only calls the real PopupWindow display after the city request
 * succeeds. Item taps are routed by mLevel: 2 means the city list is showing and 3 means the area
 * list is. isclick is set while a request is in flight so further taps are ignored. selectList
 * holds the checked area rows and is read by confirmClick when the user presses the confirm
 * button.
 */
package com.view.address;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quanoto.android.common.utils.LogUtils;
import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ApiError;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.ui.bean.Country;
import com.quanoto.redhat.utils.CommonUtils;
import com.view.CustomProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen popup with city and area tabs. The user picks one city and then one or more of its
 * areas, and the result goes to OnAddressCListener.
 */
public class SelectAddressPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Inflated layout holding the tabs, buttons and list; it becomes the only child of
     * viewFlipper.
     */
    private View mMenuView;
    private TextView btn_cancel, sure;
    private RadioButton tv_province, tv_city, tv_area, tv_town;
    private RecyclerView rv_address;
    private View cEmpty;
    private Activity mContext;
    private AddressPopupAdapter addressPopupAdapter;
    private ViewFlipper viewFlipper;
    private LinearLayoutManager mLinearLayoutManager;
    private List<ProvinceCityDistrict.City> mCityList;
    private OnAddressCListener onAddressCListener;
    CustomProgressDialog customProgressDialog;
    /**
     * Set to true while a city or area request is pending; the item listener drops row taps until
     * a response or error clears it.
     */
    private boolean isclick = false;
    private boolean isAllSelected = false;
    /**
     * Current list level: 1 after init, 2 once cities are shown, 3 once areas are shown;
     * incremented by each successful response.
     */
    private int mLevel = 1;
    /**
     * Selected row in each list, or -1 for none; init resets all three.
     */
    private int mProvinceListPosition = -1;
    private int mCityListPosition = -1;
    private int mAreaListPosition = -1;
    /**
     * Row indexes of checked areas, where row 0 is the select-all entry inserted by cityClick, so
     * real areas occupy rows 1 to size-1.
     */
    private List<Integer> selectList = new ArrayList<>();

    public interface OnAddressCListener {
        /**
         * Receives the final selection; unused levels are passed as 0 ids and empty or null names,
         * and townList carries the checked areas.
         */
        public void onClick(int provinceId, int cityId, int areaId, int townId, String provinceName, String cityName, String areaName, String townName, List<Country> townList);
    }

    public SelectAddressPopupWindow(Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_window_myinfo_changeaddress, null);
        // The popup content is wrapped in a ViewFlipper rather than set directly, so mMenuView is
        // added to it further down.
        viewFlipper = new ViewFlipper(context);
        viewFlipper.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btn_cancel = (TextView) mMenuView.findViewById(R.id.cancle);
        sure = (TextView) mMenuView.findViewById(R.id.sure);
        tv_province = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_province);
        tv_province.setOnClickListener(this);
        tv_city = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_city);
        tv_city.setOnClickListener(this);
        tv_area = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_area);
        tv_area.setOnClickListener(this);
        tv_town = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_town);
        rv_address = (RecyclerView) mMenuView.findViewById(R.id.list_address_address);
        rv_address.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_address.setLayoutManager(mLinearLayoutManager);
        cEmpty = mMenuView.findViewById(R.id.popup_window_myinfo_chaneaddress_empty);
        cEmpty.setOnClickListener(this);
        addressPopupAdapter = new AddressPopupAdapter(mContext);
        // Taps are handled only at levels 2 and 3; level 1 has no list loaded, so its taps do
        // nothing.
        addressPopupAdapter.setRecyclerViewClickItemListener(new AddressPopupAdapter.RecyclerViewClickItemListener() {
            @Override
            public void onRecyclerViewClickItemListener(int position) {
                switch (mLevel) {
                    case 1:
                        break;
                    case 2:
                        if (!isclick)
                            cityClick(position);
                        break;
                    case 3:
                        if (!isclick)
                            countyClick(position);
                        break;
                }
            }
        });
        rv_address.setAdapter(addressPopupAdapter);
        btn_cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        // init must run after addressPopupAdapter is created because it calls setMulti on it.
        init();
        // 设置弹出窗体的View
        viewFlipper.addView(mMenuView);
        // 100 * 60 * 1000 ms is 6,000,000 ms, that is 100 minutes between flips once startFlipping
        // is called.
        viewFlipper.setFlipInterval(100 * 60 * 1000);
        setContentView(viewFlipper);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.update();
    }

    /**
     * Toggles one area row in selectList and redraws the list. Example with rows [全选, A, B, C]:
     * tapping 0 on an empty selection adds 0,1,2,3; tapping 2 then removes 2 and 0, leaving [1,3];
     * tapping 0 again adds the missing 0 and 2.
     */
    private void countyClick(int position) {
        isclick = false;
        // Remembers the last tapped row; confirmClick uses it for areaId and areaName, even when
        // that row was only unchecked.
        if (mAreaListPosition != position) {
            mAreaListPosition = position;
        }

        /**
         * 位置0为全选项：切换全部选中或全部清空；其他位置切换单项选中
         */
        if (position == 0) {
            if (!selectList.contains(position)) {
                for (int i = 0; i < mAreaList.size(); i++) {
                    if (!selectList.contains(i)) {
                        selectList.add(i);
                    }
                }
            } else {
                // Tapping select-all while it is checked clears every row, not only row 0.
                selectList.clear();
            }
        } else {
            if (!selectList.contains(position)) {
                selectList.add(position);
            } else {
                selectList.remove((Integer) position);
                // Unchecking any single area also unchecks select-all, since the set is no longer
                // complete.
                selectList.remove((Integer)0);
            }
        }
        addressPopupAdapter.notifyDataSetChanged();
    }

    /**
     * Checks that a city and an area row were tapped, then builds a Country for every checked row
     * except select-all and passes them to the listener. An empty selection shows the area prompt
     * again. Any exception, such as a stale index, is caught and only logged.
     */
    private void confirmClick() {
        try {
            if (-1 == mCityListPosition) {
                CommonUtils.showToast("请选择城市");
            } else if (-1 == mAreaListPosition) {
                CommonUtils.showToast("请选择区县");
            } else if (onAddressCListener != null) {
                // Both indexes are known to be set here, because the -1 cases are handled by the
                // two branches above.
                int cityId = mCityList.get(mCityListPosition).id;
                int areaId = mAreaList.get(mAreaListPosition).id;
                String city = mCityList.get(mCityListPosition).name;
                String area = mAreaList.get(mAreaListPosition).name;
                List<Country> list = new ArrayList<>();
                if (selectList.size() != 0) {
                    for (int pos : selectList) {
                        // Row 0 is the select-all entry added in cityClick, so it is skipped; for
                        // selectList [0,1,3] the list gets the areas at rows 1 and 3.
                        if (pos != 0) {
                            Country country = new Country();
                            country.setCountyId("" + mAreaList.get(pos).id);
                            country.setCountyName(mAreaList.get(pos).name);
                            list.add(country);
                        }
                    }
                    onAddressCListener.onClick(0, cityId, areaId, 0, "", city, area, "", list);
                } else {
                    CommonUtils.showToast("请选择区县");
                }

            }
        } catch (Exception e) {
            LogUtils.e("confirmClick" + e.getMessage());
        }
    }

    /**
     * Area rows for the chosen city, with the select-all entry at index 0 after cityClick's
     * response.
     */
    private List<ProvinceCityDistrict.Area> mAreaList;

    /**
     * Records the tapped city, shows its name on the city tab and switches to the area tab. It
     * then requests that city's areas and shows a progress dialog until the response or an error.
     * Tapping the same city again keeps the earlier area position; a different city resets it.
     */
    private void cityClick(int position) {
        isclick = true;
        /**
         * 不是同一个城市，以前选择的区县要清除掉
         */
        if (mCityListPosition != position) {
            mAreaListPosition = -1;
            mCityListPosition = position;
        }
        // The progress dialog is created once and then reused for later requests.
        if (null == customProgressDialog) {
            customProgressDialog = new CustomProgressDialog(mContext, "获取中...");
        }
        customProgressDialog.show();
        tv_city.setText(mCityList.get(mCityListPosition).name);//textView显示地址
        tv_city.setTextColor(mContext.getResources().getColor(com.quanoto.base.R.color.color_666666));//textcolor
        tv_area.setVisibility(RadioButton.VISIBLE);
        tv_area.setChecked(true);
        // Copied to a final local so the response callback can report the id that was requested.
        final int cityId = mCityList.get(mCityListPosition).id;
        RetrofitClient.apiService.getAreas("" + mCityList.get(mCityListPosition).id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ProvinceCityDistrict.Area>>(mContext, false) {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.Area> areaList) {
                        customProgressDialog.dismiss();
                        try {
                            mAreaList = areaList;
                            // A city with no areas is reported right away with only the city id
                            // and name, and null area and town values.
                            if ((mAreaList == null || mAreaList.isEmpty())
                                    && onAddressCListener != null) {
                                onAddressCListener.onClick(0, cityId, 0, 0, null,
                                        mCityList.get(mCityListPosition).name,
                                        null, null, null);
                            }
                            // Clears the previous city's checks before the list is shown in
                            // multi-select mode.
                            selectList.clear();
                            ProvinceCityDistrict.Area area = new ProvinceCityDistrict.Area();
                            area.name = "全选";
                            // Inserting at 0 shifts every real area down one row, which is why
                            // confirmClick and countyClick treat row 0 as select-all.
                            mAreaList.add(0, area);
                            addressPopupAdapter.setMulti(true);
                            addressPopupAdapter.setSelectPositionList(selectList);
                            addressPopupAdapter.setNameList(getAreaList(mAreaList));
                            addressPopupAdapter.notifyDataSetChanged();
                            // Moves from level 2 to 3 so the item listener routes later taps to
                            // countyClick.
                            mLevel++;
                            isclick = false;
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                            isclick = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error callbacks dismiss the dialog and clear isclick so the user
                        // can tap a city again.
                        customProgressDialog.dismiss();
                        isclick = false;
                        super.onError(e);
                    }

                    @Override
                    public boolean onError(ApiError error) {
                        customProgressDialog.dismiss();
                        isclick = false;
                        return super.onError(error);
                    }
                });
    }

    //查询城市列表并显示弹出框
    private void queryCityList(final View parent, final int gravity,
                               final int x, final int y) {
        isclick = true;
        tv_city.setVisibility(RadioButton.VISIBLE);
        tv_city.setChecked(true);
        RetrofitClient.apiService.getCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<ProvinceCityDistrict.City>>(mContext, false) {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.City> cityList) {
                        mCityList = cityList;
                        // Restores the previous city highlight and label when a position is set;
                        // otherwise it shows the placeholder text with no highlighted row.
                        if (mCityListPosition != -1) {
                            tv_city.setText(mCityList.get(mCityListPosition)
                                    .name);
                            addressPopupAdapter.setSelectPosition(mCityListPosition);
                        } else {
                            tv_city.setText(mContext.getText(R.string.select_address));
                            addressPopupAdapter.setSelectPosition(-1);
                        }
                        addressPopupAdapter.setNameList(getCityList(mCityList));
                        addressPopupAdapter.notifyDataSetChanged();
                        isclick = false;
                        if (mCityListPosition != -1) {
                            mLinearLayoutManager.scrollToPositionWithOffset(mCityListPosition, 0);
                        } else {
                            rv_address.scrollToPosition(0);
                        }
                        // Advances from level 1 to 2, because showAtLocation has just called init.
                        mLevel++;
                        rv_address.scrollToPosition(0);
                        viewFlipper.startFlipping();
                        // Calls the base class directly, because this class's own showAtLocation
                        // would call init and request the cities again.
                        SelectAddressPopupWindow.super.showAtLocation(parent, gravity, x, y);// 更改菜单以后显示弹出位置

                    }
                });
    }

    /**
     * Maps rows to their names in order, returning an empty list for null input so the adapter
     * always gets a list.
     */
    private List<String> getAreaList(List<ProvinceCityDistrict.Area> areaList) {
        List<String> nameList = new ArrayList<>();
        if (areaList != null) {
            for (int i = 0; i < areaList.size(); i++) {
                nameList.add(areaList.get(i).name);
            }
        }
        return nameList;
    }

    private List<String> getCityList(List<ProvinceCityDistrict.City> cityList) {
        List<String> nameList = new ArrayList<>();

        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                nameList.add(cityList.get(i).name);
            }
        }
        return nameList;
    }

    /**
     * Resets all tabs to hidden with placeholder text, clears every selected position and sets the
     * adapter back to single-select. It is called from the constructor and again before each
     * display, so each showing starts from a fresh state.
     */
    private void init() {
        mLevel = 1;
        // The work cities come without provinces, so there is no province list to go back to.
        tv_province.setVisibility(RadioButton.GONE);
        tv_city.setVisibility(RadioButton.GONE);
        tv_area.setVisibility(RadioButton.GONE);
        tv_town.setVisibility(RadioButton.GONE);
        tv_province.setText(mContext.getText(R.string.select_address));
        tv_city.setText(mContext.getText(R.string.select_address));
        tv_area.setText(mContext.getText(R.string.select_address));
        tv_town.setText(mContext.getText(R.string.select_address));
        tv_province.setChecked(true);
        mProvinceListPosition = -1;
        mCityListPosition = -1;
        mAreaListPosition = -1;
        addressPopupAdapter.setMulti(false);
    }

    /**
     * Showing is asynchronous: the window appears only after the city request in queryCityList
     * succeeds.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        init();
        queryCityList(parent, gravity, x, y);

    }

    @Override
    public void onClick(View v) {
        // The cancel button falls through to the empty-area case, so both simply dismiss the
        // popup.
        switch (v.getId()) {
            case R.id.cancle:
                // 销毁弹出框
            case R.id.popup_window_myinfo_chaneaddress_empty:
                dismiss();
                break;
            case R.id.sure:
                confirmClick();
                break;
            case R.id.tv_wv_address_select_province:
                // Tapping the tab for the level already shown only scrolls to the selected row, or
                // to the top when nothing is selected.
                if (mLevel == 1) {
                    if (mProvinceListPosition != -1)
                        mLinearLayoutManager.scrollToPositionWithOffset(mProvinceListPosition, 0);
                    else
                        rv_address.scrollToPosition(0);
                } else {
                    mLevel = 1;
                    tv_city.setVisibility(RadioButton.GONE);
                    tv_area.setVisibility(RadioButton.GONE);
                    tv_town.setVisibility(RadioButton.GONE);
                    tv_province.setChecked(true);
                    // Going back a level clears the area checks and returns the adapter to
                    // single-select, so they have to be made again.
                    selectList.clear();
                    addressPopupAdapter.setMulti(false);
                    // Province names come from mProvinceCityDistrictList; getProvinceList returns
                    // an empty list when that list is null.
                    addressPopupAdapter.setNameList(getProvinceList());
                    addressPopupAdapter.setSelectPosition(mProvinceListPosition);
                    addressPopupAdapter.notifyDataSetChanged();
                    mLinearLayoutManager.scrollToPositionWithOffset(mProvinceListPosition, 0);
                }
                break;
            case R.id.tv_wv_address_select_city:
                if (mLevel == 2) {
                    if (mCityListPosition != -1)
                        mLinearLayoutManager.scrollToPositionWithOffset(mCityListPosition, 0);
                    else
                        rv_address.scrollToPosition(0);
                } else {
                    mLevel = 2;
                    tv_area.setVisibility(RadioButton.GONE);
                    tv_town.setVisibility(RadioButton.GONE);
                    tv_city.setChecked(true);
                    selectList.clear();
                    addressPopupAdapter.setMulti(false);
                    addressPopupAdapter.setNameList(getCityList(mCityList));
                    addressPopupAdapter.setSelectPosition(mCityListPosition);
                    addressPopupAdapter.notifyDataSetChanged();
                    mLinearLayoutManager.scrollToPositionWithOffset(mCityListPosition, 0);
                }
                break;
            case R.id.tv_wv_address_select_area:

                // At level 3 with no area tapped, the tab only scrolls to the top and stops;
                // otherwise the area list is shown again with the last tapped row highlighted.
                if (mLevel == 3) {
                    if (mAreaListPosition == -1) {
                        rv_address.scrollToPosition(0);
                        break;
                    } else {
                        mLinearLayoutManager.scrollToPositionWithOffset(mAreaListPosition, 0);
                    }
                }
                mLevel = 3;
                tv_town.setVisibility(RadioButton.GONE);
                tv_area.setChecked(true);
                addressPopupAdapter.setNameList(getAreaList(mAreaList));
                addressPopupAdapter.setSelectPosition(mAreaListPosition);
                addressPopupAdapter.notifyDataSetChanged();
                mLinearLayoutManager.scrollToPositionWithOffset(mAreaListPosition, 0);
                break;
            default:
                break;
        }
    }

    public void setOnAddressCListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /**
     * Returns the province names in order, or an empty list when mProvinceCityDistrictList is
     * null.
     */
    public List<String> getProvinceList() {
        List<String> names = new ArrayList<>();
        if (mProvinceCityDistrictList != null) {
            for (ProvinceCityDistrict province : mProvinceCityDistrictList) {
                names.add(province.name);
            }
        }
        return names;
    }

    private List<ProvinceCityDistrict> mProvinceCityDistrictList;
}
