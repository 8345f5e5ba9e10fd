/*
 * Observable unit row with a title, a subtitle, a floor-space price and a SKU id; the three
 * bindable setters notify observers with fixed property ids.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ProfessionUnits extends BaseObservable {
	@Bindable
	private String subTitle;
	@Bindable
	private String floorSpacePrice;
	@Bindable
	private String title;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	/**
	 * skuId is neither bindable nor notified, so it works as a plain stored key; changing it after
	 * binding refreshes nothing.
	 */
	private String skuId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		notifyPropertyChanged(88);
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		notifyPropertyChanged(87);
	}

	public String getFloorSpacePrice() {
		return floorSpacePrice;
	}

	public void setFloorSpacePrice(String floorSpacePrice) {
		this.floorSpacePrice = floorSpacePrice;
		notifyPropertyChanged(35);
	}
}
