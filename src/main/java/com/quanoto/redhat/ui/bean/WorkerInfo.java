/*
 * Carries a worker's profile as an observable for data binding: name, work life, bank account,
 * state, sex, origin place, identity card photos and number, birth date, introduction, portrait,
 * order area, professions and a reason. Most setters store the value and then raise a change under
 * a fixed id so bound views refresh. setWorkerId, setUserId and setMobile only store the value.
 * The SerializedName on bankAccountInfo matches the field name, so Gson reads and writes the JSON
 * key "bankAccountInfo" for it.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkerInfo extends BaseObservable {
    private String workerId;
    @Bindable
    private String workerName; //工人名字
    @Bindable
    private String workLife;
    @SerializedName("bankAccountInfo")
    @Bindable
    private BankAccountInfo bankAccountInfo;//银行卡数据
    private String userId;
    /**
     * As ints, state and sex read 0 until set, so a 0 from the getter may simply mean the value
     * was never filled in.
     */
    @Bindable
    private int state;
    @Bindable
    private int sex;
    @Bindable
    private OriginPlace originPlace; //籍贯
    /**
     * The list is held by reference. Adding to it or removing from it does not go through
     * setIdCardPhotos, so no change is raised; only passing a list to the setter notifies
     * listeners.
     */
    @Bindable
    private List<KeyValueBean> idCardPhotos; //身份证照片地址
    @Bindable
    private String idNumber; //身份证号
    @Bindable
    private String birthDate;
    @Bindable
    private String introduce; //自我介绍
    @Bindable
    private String headPortrait;// 头像
    private String mobile;
    @Bindable
    private OrderArea orderArea;
    /**
     * Separate from WorkerBean.professionJsons; setting one list does not update the other.
     */
    @Bindable
    private List<ProfessionBean> professions;
    @Bindable
    private String reason;

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
        notifyPropertyChanged(101);
    }

    public String getWorkLife() {
        return workLife;
    }

    public void setWorkLife(String workLife) {
        this.workLife = workLife;
        notifyPropertyChanged(98);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    /**
     * Uses id 84, the same id as WorkerBean.setState and WorkVerifyState.setState.
     */
    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(84);
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyPropertyChanged(80);
    }

    public OriginPlace getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(OriginPlace originPlace) {
        this.originPlace = originPlace;
        notifyPropertyChanged(58);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(45);
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        notifyPropertyChanged(40);
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
        notifyPropertyChanged(38);
    }

    public List<KeyValueBean> getIdCardPhotos() {
        return idCardPhotos;
    }

    public void setIdCardPhotos(List<KeyValueBean> idCardPhotos) {
        this.idCardPhotos = idCardPhotos;
        notifyPropertyChanged(39);
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        notifyPropertyChanged(7);
    }

    public OrderArea getOrderArea() {
        return orderArea;
    }

    public void setOrderArea(OrderArea orderArea) {
        this.orderArea = orderArea;
        notifyPropertyChanged(52);
    }

    public List<ProfessionBean> getProfessions() {
        return professions;
    }

    /**
     * Like setIdCardPhotos, this raises a change only when a list is passed in; changing the held
     * list afterwards does not notify.
     */
    public void setProfessions(List<ProfessionBean> professions) {
        this.professions = professions;
        notifyPropertyChanged(72);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(78);
    }

    public BankAccountInfo getBankAccountInfo() {
        return bankAccountInfo;
    }

    /**
     * Stores the given object as is and notifies under its own id. Later changes inside that
     * object do not pass through this setter.
     */
    public void setBankAccountInfo(BankAccountInfo bankAccountInfo) {
        this.bankAccountInfo = bankAccountInfo;
        notifyPropertyChanged(3);
    }
}
