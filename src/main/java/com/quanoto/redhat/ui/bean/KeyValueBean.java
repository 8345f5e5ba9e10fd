/*
 * Observable code/value pair; each setter stores its value, then notifies binding observers with
 * its own fixed property id.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class KeyValueBean extends BaseObservable {
	@Bindable
	private String code;
	@Bindable
	private String value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
		notifyPropertyChanged(16);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
		notifyPropertyChanged(96);
	}
}
