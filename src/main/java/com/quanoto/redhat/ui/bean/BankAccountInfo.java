/*
 * Holds a bank account's number, opening bank and bank name for data binding. Each value stays
 * AES-encrypted in its field and is decrypted on every read. Setters encrypt before storing, then
 * notify observers, so bound views re-read through the decrypting getters. Gson fills the
 * annotated fields directly, so JSON values land in the fields exactly as received.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.quanoto.android.common.utils.AESUtil;

public class BankAccountInfo extends BaseObservable {
    /**
     * Single shared key used by every encrypt and decrypt call in this class.
     */
    private static final String KEY = "<AES_KEY>";

    /**
     * 银行账户信息
     */
    @Bindable
    @SerializedName("bankAccountNum")
    private String bankAccountNum;       // 银行账户
    @Bindable
    @SerializedName("bankAccountOpenAddr")
    private String bankAccountOpenAddr;   // 银行账户开户行
    @Bindable
    @SerializedName("bankName")
    private String bankName;

    public String getBankName() {
        return AESUtil.decrypt(bankName, KEY);
    }

    public void setBankName(String bankName) {
        this.bankName = AESUtil.encrypt(bankName, KEY);
        notifyPropertyChanged(6);
    }

    public String getBankAccountOpenAddr() {
        return AESUtil.decrypt(bankAccountOpenAddr, KEY);
    }

    public void setBankAccountOpenAddr(String bankAccountOpenAddr) {
        this.bankAccountOpenAddr = AESUtil.encrypt(bankAccountOpenAddr, KEY);
        notifyPropertyChanged(5);
    }

    public String getBankAccountNum() {
        return AESUtil.decrypt(bankAccountNum, KEY);
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = AESUtil.encrypt(bankAccountNum, KEY);
        notifyPropertyChanged(4);
    }
}
