/*
 * Observable province and city record with a list of Country entries; setters store a value and
 * then notify observers with a fixed property id.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class OrderArea extends BaseObservable {
	@Bindable
	private String provinceId;
	@Bindable
	private String provinceName;
	@Bindable
	private String cityName;
	@Bindable
	private String cityId;
	@Bindable
	private List<Country> countys;

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
		notifyPropertyChanged(74);
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
		notifyPropertyChanged(75);
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
		notifyPropertyChanged(15);
	}

	public String getCityId() {
		return cityId;
	}

	/**
	 * Unlike the other setters, this one sends no notification, so a cityId change after binding
	 * leaves views showing the old value.
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public List<Country> getCountys() {
		return countys;
	}

	public void setCountys(List<Country> countys) {
		// The list is stored by reference; later edits to it fire no notification.
		this.countys = countys;
		notifyPropertyChanged(30);
	}
}
