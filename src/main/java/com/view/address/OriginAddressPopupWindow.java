/*
 * Runs a full-screen popup where the user drills down through provinces, cities and districts, one
 * level at a time, in a single RecyclerView fed by AddressPopupAdapter. showAtLocation loads the
 * province list before the window appears. A tap on a province or city fetches the next level,
 * opens the next tab and swaps the adapter's names, and mLevel records which level the list shows.
 * Choices are kept as indices into the fetched lists. A district tap, or a fetch that returns no
 * child entries, passes ids and names to OnAddressCListener. The tab buttons jump back to an
 * earlier level using the cached lists, without a new request.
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
import com.quanoto.redhat.utils.CommonUtils;
import com.view.CustomProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Network results are observed on the Android main thread, so response handlers and click handlers
 * run on the same thread when they read and write these fields.
 */
public class OriginAddressPopupWindow extends PopupWindow implements View.OnClickListener {
    private OnAddressCListener onAddressCListener;
    private Activity mContext;
    private View mMenuView;
    private TextView btn_cancel, sure;
    private RadioButton tv_province, tv_city, tv_area, tv_town;
    private RecyclerView rv_address;//地址list
    private LinearLayoutManager mLinearLayoutManager;
    private View cEmpty;
    private AddressPopupAdapter addressPopupAdapter;
    private ViewFlipper viewFlipper;//联动显示
    /**
     * These hold the lists as last fetched; each position field below is an index into the
     * matching list.
     */
    private List<ProvinceCityDistrict> mProvinceCityDistrictList;
    private List<ProvinceCityDistrict.OriginCity> mCityList;
    private List<ProvinceCityDistrict.Area> mAreaList;
    /**
     * True while a province or city request is pending. The item listener drops taps until the
     * response or a failure clears it, so a second tap cannot start another load.
     */
    private boolean isclick = false;
    /**
     * This value goes up by one only in a fetch's success handler, so the level changes when data
     * arrives, not when the row is tapped.
     */
    private int mLevel = 1;// 1:省   2:市  3:区  4:街道办   用来记录选择的省市地区
    /**
     * -1 means nothing is chosen at that level. Picking a different entry at a higher level resets
     * every lower index to -1.
     */
    private int mProvinceListPosition = -1;//省
    private int mCityListPosition = -1;//市
    private int mAreaListPosition = -1;//区
    /**
     * Created on the first province or city tap and reused for every later load.
     */
    CustomProgressDialog customProgressDialog;

    /**
     * This is the last step: it stores the district index and reports province, city and district
     * with town id 0 and an empty town name. No request is made, so isclick is simply cleared.
     */
    private void countyClick(int position) {
        isclick = false;
        if (mAreaListPosition != position) {
            mAreaListPosition = position;
        }
        if (onAddressCListener != null) {
            // Ids and names come from the stored indices; for example, province 3, city 0 and
            // district 5 report entry 3, entry 0 and entry 5 of the three lists.
            int provinceId = mProvinceCityDistrictList.get(mProvinceListPosition).id;
            int cityId = mCityList.get(mCityListPosition).id;
            int areaId = mAreaList.get(mAreaListPosition).id;
            String provinceName = mProvinceCityDistrictList.get(mProvinceListPosition).name;
            String cityName = mCityList.get(mCityListPosition).name;
            String areaName = mAreaList.get(mAreaListPosition).name;
            onAddressCListener.onClick(provinceId, cityId, areaId, 0, provinceName, cityName, areaName,"");
        }

    }

    /**
     * Chooses a city, fetches its districts and shows them as level 3. Choosing a different city
     * clears the district choice. Tapping the same city keeps the district index, so the old
     * district is highlighted again after the reload.
     */
    private void cityClick(int position) {
        // Set before the request, so row taps are dropped until one of the callbacks clears the
        // flag.
        isclick = true;
        if (mCityListPosition != position) {
            mAreaListPosition = -1;
            mCityListPosition = position;
        }
        if (customProgressDialog == null) {
            customProgressDialog = new CustomProgressDialog(mContext, "获取中...");
        }
        customProgressDialog.show();
        final int cityId = mCityList.get(mCityListPosition).id;
        // The city tab shows the chosen name and the district tab opens straight away, before the
        // districts arrive.
        tv_city.setText(mCityList.get(mCityListPosition).name);
        tv_city.setTextColor(mContext.getResources().getColor(com.quanoto.base.R.color.color_666666));
        tv_area.setVisibility(View.VISIBLE);
        tv_area.setChecked(true);

        // String concatenation turns the int id into its decimal text for the request.
        RetrofitClient.apiService.getAreas("" + mCityList.get(mCityListPosition).id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<List<ProvinceCityDistrict.Area>>(mContext,false) {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.Area> areas) {
                        // The dialog is dismissed before the try block, so it closes even if the
                        // handling below throws.
                        customProgressDialog.dismiss();
                        try{
                            mAreaList = areas;
                            // A null or empty list means the city has no districts, so the choice
                            // is reported at once with district id 0 and null names. The empty
                            // list is still shown and the level still advances.
                            if ((mAreaList == null || mAreaList.isEmpty())&&onAddressCListener != null) {
                                onAddressCListener.onClick(mProvinceCityDistrictList.get(mProvinceListPosition).id, cityId, 0, 0,
                                        mProvinceCityDistrictList.get(mProvinceListPosition).name, mCityList.get(mCityListPosition).name, null,null);
                            }
                            // A kept district index (the same city tapped again) is reselected and
                            // scrolled to. Otherwise the tab shows the placeholder and the list
                            // starts at the top.
                            if (mAreaListPosition != -1) {
                                tv_area.setText(mAreaList.get(mAreaListPosition).name);
                                addressPopupAdapter.setSelectPosition(mAreaListPosition);
                            } else {
                                tv_area.setText(mContext.getText(R.string.select_address));
                                addressPopupAdapter.setSelectPosition(-1);
                            }
                            addressPopupAdapter.setNameList(getAreaList(mAreaList));
                            addressPopupAdapter.notifyDataSetChanged();
                            if (mAreaListPosition != -1) {
                                mLinearLayoutManager.scrollToPositionWithOffset(mAreaListPosition, 0);
                            } else {
                                rv_address.scrollToPosition(0);
                            }
                            // Moving to level 3 makes the next row tap a district tap.
                            mLevel += 1;
                            isclick = false;
                        }catch (Exception e){
                            LogUtils.e(e.getMessage());
                            isclick = false;
                        }
                    }

                    // Both error paths close the dialog and re-enable taps before handing over to
                    // the base subscriber. mLevel is left unchanged, so the city list stays on
                    // screen.
                    @Override
                    public void onError(Throwable e) {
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

    /**
     * Follows the same steps as cityClick one level up. A different province clears the city and
     * district choices, the city tab opens, and the cities are fetched and shown as level 2.
     */
    private void provinceClick(int position) {
        isclick = true;
        if (mProvinceListPosition != position) {
            mCityListPosition = -1;
            mAreaListPosition = -1;
            mProvinceListPosition = position;
        }
        if (customProgressDialog == null) {
            customProgressDialog = new CustomProgressDialog(mContext, "获取中...");
        }
        customProgressDialog.show();
                // The tabs are updated before the request, so the city tab is already visible
                // while the fetch is pending.
                tv_province.setText(mProvinceCityDistrictList.get(mProvinceListPosition).name);
                tv_province.setTextColor(mContext.getResources().getColor(com.quanoto.base.R.color.color_666666));
                tv_city.setVisibility(View.VISIBLE);
                tv_city.setChecked(true);
        RetrofitClient.apiService.getCities("" + mProvinceCityDistrictList.get(mProvinceListPosition).id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<List<ProvinceCityDistrict.OriginCity>>(mContext, false) {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict.OriginCity> originCityList) {
                        customProgressDialog.dismiss();
                        mCityList = originCityList;
                        // With no cities, the province alone is reported, with city and district
                        // ids 0 and null names.
                        if ((mCityList == null || mCityList.isEmpty())&&onAddressCListener != null) {
                            onAddressCListener.onClick(mProvinceCityDistrictList.get(mProvinceListPosition).id, 0, 0, 0,
                                    mProvinceCityDistrictList.get(mProvinceListPosition).name, null, null,null);
                        }
                        if (mCityListPosition != -1) {
                            tv_city.setText(mCityList.get(mCityListPosition).name);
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
                        // Level becomes 2, so the next row tap is handled as a city tap.
                        mLevel += 1;
                    }

                    @Override
                    public void onError(Throwable e) {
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

    /**
     * Keeps the fetch order, so adapter position i names mAreaList entry i; a null list gives an
     * empty result.
     */
    private List<String> getAreaList(List<ProvinceCityDistrict.Area> areaList) {
        List<String> areaStringList = new ArrayList<>();
        if(areaList != null) {
            for (int i = 0; i < areaList.size(); i++) {
                areaStringList.add(areaList.get(i).name);
            }
        }
        return areaStringList;
    }

    /**
     * Same mapping for cities: position i is mCityList entry i, and null gives an empty list.
     */
    private List<String> getCityList(List<ProvinceCityDistrict.OriginCity> cityList) {
        List<String> cityStringList = new ArrayList<>();
        if(cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                cityStringList.add(cityList.get(i).name);
            }

        }
        return cityStringList;

    }

    /**
     * Builds the view tree once. The inflated layout is placed inside a ViewFlipper, which becomes
     * the content view. The province, city and district tabs, the cancel and confirm buttons and
     * the empty area all send their clicks to onClick.
     */
    public OriginAddressPopupWindow(final Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_window_myinfo_changeaddress, null);
        viewFlipper = new ViewFlipper(context);  //创建ViewFlipper对象
        viewFlipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //取消/确认按钮
        btn_cancel = (TextView) mMenuView.findViewById(R.id.cancle);
        sure = (TextView) mMenuView.findViewById(R.id.sure);
        //选择方式
        tv_province = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_province);
        tv_province.setOnClickListener(this);
        tv_city = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_city);
        tv_city.setOnClickListener(this);
        tv_area = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_area);
        tv_area.setOnClickListener(this);
        tv_town = (RadioButton) mMenuView.findViewById(R.id.tv_wv_address_select_town);
        //address
        rv_address = (RecyclerView) mMenuView.findViewById(R.id.list_address_address);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so swapping lists does not resize the view.
        rv_address.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_address.setLayoutManager(mLinearLayoutManager);

        cEmpty = mMenuView.findViewById(R.id.popup_window_myinfo_chaneaddress_empty);
        cEmpty.setOnClickListener(this);

        addressPopupAdapter = new AddressPopupAdapter(mContext);
        // Row taps are routed by mLevel, and each level's handler runs only while isclick is
        // false. Taps at any level other than 1, 2 or 3 are ignored.
        addressPopupAdapter.setRecyclerViewClickItemListener(new AddressPopupAdapter
                .RecyclerViewClickItemListener() {
            @Override
            public void onRecyclerViewClickItemListener(int position) {
                switch (mLevel) {
                    case 1://省点击
                        if (!isclick) {
                            provinceClick(position);
                        }
                        break;
                    case 2://市点击
                        if (!isclick) {
                            cityClick(position);
                        }
                        break;
                    case 3://区点击
                        if (!isclick) {
                            countyClick(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rv_address.setAdapter(addressPopupAdapter);
        //设置按钮监听
        btn_cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        // init runs before the window is first shown, so only the province tab starts out visible.
        init();
        viewFlipper.addView(mMenuView);
        // The interval is in milliseconds, so 6000000 is 100 minutes; the inflated layout is the
        // flipper's only child.
        viewFlipper.setFlipInterval(6000000);// 设置翻转的时间间距
        //设置弹出窗口可点击
        this.setContentView(viewFlipper);
        // The window fills the screen in both directions and takes focus.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // In ARGB, 0xb0000000 is black with alpha 0xb0 (176 of 255), a translucent backdrop behind
        // the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.update();
    }

    /**
     * Returns to the province level: later tabs are hidden, every tab shows the placeholder text
     * and all indices are -1. The fetched lists are kept until the next load replaces them.
     */
    private void init() {
        this.mLevel = 1;
        tv_city.setVisibility(View.GONE);
        tv_area.setVisibility(View.GONE);
        tv_town.setVisibility(View.GONE);
        tv_province.setText(mContext.getText(R.string.select_address));
        tv_city.setText(mContext.getText(R.string.select_address));
        tv_area.setText(mContext.getText(R.string.select_address));
        tv_town.setText(mContext.getText(R.string.select_address));
        tv_province.setChecked(true);
        mProvinceListPosition = -1;
        mCityListPosition = -1;
        mAreaListPosition = -1;
    }

    /**
     * Resets the state, then shows the window only once the provinces arrive; no failure handler
     * is overridden here. Each call fetches the province list again.
     */
    @Override
    public void showAtLocation(final View parent, final int gravity, final int x, final int y) {
        init();
        RetrofitClient.apiService.getProvinces().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ProgressSubscriber<List<ProvinceCityDistrict>>(mContext,false) {
                    @Override
                    public void onResponse(List<ProvinceCityDistrict> provinceCityDistrictList) {
                        mProvinceCityDistrictList = provinceCityDistrictList;
                        addressPopupAdapter.setNameList(getProvinceList());
                        addressPopupAdapter.setSelectPosition(-1);
                        addressPopupAdapter.notifyDataSetChanged();
                        rv_address.scrollToPosition(0);
                        viewFlipper.startFlipping();
                        // The base class is named explicitly, because a plain showAtLocation call
                        // would run this override again and start another fetch.
                        OriginAddressPopupWindow.super.showAtLocation(parent, gravity, x, y);
                    }
                });
    }

    /**
     * Cancel and the empty area close the window. The confirm button checks the levels in order
     * and shows a toast for the first one missing: province, then city, then district.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle://取消
            case R.id.popup_window_myinfo_chaneaddress_empty:
                dismiss();
                break;
            case R.id.sure://确定
                if(-1 == mProvinceListPosition) {
                    CommonUtils.showToast("请选择省份！");
                }else if(-1 == mCityListPosition) {
                    CommonUtils.showToast("请选择城市！");
                }else if(-1 == mAreaListPosition) {
                    CommonUtils.showToast("请选择区县！");
                }
                break;
            // If the list already shows level 1, this tab only scrolls to the chosen row.
            // Otherwise it returns to the cached province list without a request, hiding the later
            // tabs. The lower indices are kept until a different province is picked.
            case R.id.tv_wv_address_select_province://选择省
                if (mLevel == 1) {
                    if (mProvinceListPosition != -1) {
                        mLinearLayoutManager.scrollToPositionWithOffset(mProvinceListPosition, 0);
                    } else {
                        rv_address.scrollToPosition(0);
                    }
                } else {
                    mLevel = 1;
                    tv_city.setVisibility(View.GONE);
                    tv_area.setVisibility(View.GONE);
                    tv_town.setVisibility(View.GONE);
                    tv_province.setChecked(true);
                    addressPopupAdapter.setNameList(getProvinceList());
                    addressPopupAdapter.setSelectPosition(mProvinceListPosition);
                    addressPopupAdapter.notifyDataSetChanged();
                    mLinearLayoutManager.scrollToPositionWithOffset(mProvinceListPosition, 0);
                }
                break;
            case R.id.tv_wv_address_select_city://选择市

                // Returns to the cached city list and hides the district tab; the chosen city
                // stays highlighted.
                if (mLevel == 2) {
                    if (mCityListPosition != -1) {
                        mLinearLayoutManager.scrollToPositionWithOffset(mCityListPosition, 0);
                    } else {
                        rv_address.scrollToPosition(0);
                    }
                } else {
                    mLevel = 2;
                    tv_area.setVisibility(View.GONE);
                    tv_town.setVisibility(View.GONE);
                    tv_city.setChecked(true);
                    addressPopupAdapter.setNameList(getCityList(mCityList));
                    addressPopupAdapter.setSelectPosition(mCityListPosition);
                    addressPopupAdapter.notifyDataSetChanged();
                    mLinearLayoutManager.scrollToPositionWithOffset(mCityListPosition, 0);
                }
                break;
            case R.id.tv_wv_address_select_area:
                // Returns to mAreaList as last fetched, with the kept district index highlighted.
                if (mLevel == 3) {
                    if (mAreaListPosition != -1) {
                        mLinearLayoutManager.scrollToPositionWithOffset(mAreaListPosition, 0);
                    } else {
                        rv_address.scrollToPosition(0);
                    }
                } else {
                    mLevel = 3;
                    tv_town.setVisibility(View.GONE);
                    tv_area.setChecked(true);
                    addressPopupAdapter.setNameList(getAreaList(mAreaList));
                    addressPopupAdapter.setSelectPosition(mAreaListPosition);
                    addressPopupAdapter.notifyDataSetChanged();
                    mLinearLayoutManager.scrollToPositionWithOffset(mAreaListPosition, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    public void setOnAddressCListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /**
     * For a level that was not reached, the id is 0. countyClick sends an empty town name, and the
     * empty-list paths send null names for the missing levels.
     */
    public interface OnAddressCListener {
        /**
         * 返回选择的省市区街道的id和名称
         *
         * @param provinceId
         * @param cityId
         * @param areaId
         * @param townId
         */

        void onClick( int provinceId, int cityId, int areaId, int townId,String provinceName, String cityName, String areaName, String townName);
    }
    /**
     * Names come out in fetch order, so row i is province i; mProvinceCityDistrictList must
     * already be filled.
     */
    public List<String> getProvinceList(){
        List<String> provinceStringList = new ArrayList<>();
        for (ProvinceCityDistrict provinceCityDistrict : mProvinceCityDistrictList) {
            provinceStringList.add(provinceCityDistrict.name);
        }
        return provinceStringList;
    }
}
