/*
 * Observable record of one construction site: site and user ids and names, owner and steward
 * contacts, floor space, and coded construction, house and layout types with display texts. It
 * also holds a state, create and update times, a profile string, a nested address and three unread
 * flags. Only the three flag setters notify observers, with ids 2, 26 and 77. Every other setter
 * just stores its value, so bound views see those values only when the binding is evaluated.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ConstructionSiteBean extends BaseObservable {

    /**
     * Plain identifiers and names. No setter for these notifies, and nothing checks that an id and
     * its name belong together.
     */
    private String constructionPlantId;
    private String constructionPlantName;
    private String userId;
    private String username;
    private String ownerName;
    private String ownerMobile;
    /**
     * mobile is separate from ownerMobile and stewardMobile, and none is copied into another here.
     */
    private String mobile;
    private String floorSpace;
    /**
     * Each coded field (constructionType, houseType, houseApartmentlayout, constructionState) has
     * a *Desc text that is set on its own, so updating a code leaves its description unchanged.
     */
    private String constructionType;
    private String houseType;
    private String houseApartmentlayout;
    private String stewardName;
    private String stewardMobile;
    /**
     * completionnumber is a string, so any counting on it needs parsing by the caller.
     */
    private String completionnumber;
    /**
     * Times are longs that default to 0 before being set; this class applies no unit or
     * conversion.
     */
    private long createTime;
    private long updateTime;
    private String userProfile;
    private String constructionTypeDesc;
    private String houseTypeDesc;
    private String houseApartmentlayoutDesc;
    private String constructionStateDesc;
    /**
     * The address is a nested AreaBean held by reference; edits to it raise no notification on
     * this bean.
     */
    private AreaBean area;
    private String constructionState;
    /**
     * Unread markers. Unlike the other fields, each has a setter that notifies, so bound views
     * refresh when a flag changes.
     */
    private boolean readState;
    private boolean contractReadState;
    private boolean aiDatetReadState;

    @Bindable
    public boolean isAiDatetReadState() {
        return aiDatetReadState;
    }

    /**
     * The field is written before notifyPropertyChanged(2), so an observer that reads the getter
     * during notification gets the new value.
     */
    public void setAiDatetReadState(boolean aiDatetReadState) {
        this.aiDatetReadState = aiDatetReadState;
        notifyPropertyChanged(2);
    }

    public boolean isReadState() {
        return readState;
    }

    @Bindable
    public boolean isContractReadState() {
        return contractReadState;
    }

    /**
     * Stores the flag first, then notifies id 26.
     */
    public void setContractReadState(boolean contractReadState) {
        this.contractReadState = contractReadState;
        notifyPropertyChanged(26);
    }

    @Bindable
    public boolean getReadState() {
        return readState;
    }

    /**
     * Stores the flag, then notifies id 77; both readers above then return the new value.
     */
    public void setReadState(boolean readState) {
        this.readState = readState;
        notifyPropertyChanged(77);
    }

    public String getConstructionPlantId() {
        return constructionPlantId;
    }

    public void setConstructionPlantId(String constructionPlantId) {
        this.constructionPlantId = constructionPlantId;
    }

    public String getConstructionPlantName() {
        return constructionPlantName;
    }

    public void setConstructionPlantName(String constructionPlantName) {
        this.constructionPlantName = constructionPlantName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFloorSpace() {
        return floorSpace;
    }

    public void setFloorSpace(String floorSpace) {
        this.floorSpace = floorSpace;
    }

    public String getConstructionType() {
        return constructionType;
    }

    public void setConstructionType(String constructionType) {
        this.constructionType = constructionType;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseApartmentlayout() {
        return houseApartmentlayout;
    }

    public void setHouseApartmentlayout(String houseApartmentlayout) {
        this.houseApartmentlayout = houseApartmentlayout;
    }

    public String getStewardName() {
        return stewardName;
    }

    public void setStewardName(String stewardName) {
        this.stewardName = stewardName;
    }

    public String getStewardMobile() {
        return stewardMobile;
    }

    public void setStewardMobile(String stewardMobile) {
        this.stewardMobile = stewardMobile;
    }

    /**
     * Returns the live AreaBean, not a copy, so a caller that modifies it changes this site's
     * address directly.
     */
    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public String getConstructionState() {
        return constructionState;
    }

    public void setConstructionState(String constructionState) {
        this.constructionState = constructionState;
    }

    public String getCompletionnumber() {
        return completionnumber;
    }

    public void setCompletionnumber(String completionnumber) {
        this.completionnumber = completionnumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getConstructionTypeDesc() {
        return constructionTypeDesc;
    }

    public void setConstructionTypeDesc(String constructionTypeDesc) {
        this.constructionTypeDesc = constructionTypeDesc;
    }

    public String getHouseTypeDesc() {
        return houseTypeDesc;
    }

    public void setHouseTypeDesc(String houseTypeDesc) {
        this.houseTypeDesc = houseTypeDesc;
    }

    public String getHouseApartmentlayoutDesc() {
        return houseApartmentlayoutDesc;
    }

    public void setHouseApartmentlayoutDesc(String houseApartmentlayoutDesc) {
        this.houseApartmentlayoutDesc = houseApartmentlayoutDesc;
    }

    public String getConstructionStateDesc() {
        return constructionStateDesc;
    }

    public void setConstructionStateDesc(String constructionStateDesc) {
        this.constructionStateDesc = constructionStateDesc;
    }

    /**
     * Plain address holder that is not observable. Province, city and county each have an id plus
     * a name, and there is a free-text detail line. All are strings, with no check that an id
     * matches its name.
     */
    public static class AreaBean {

        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        private String detailAddress;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }
}
