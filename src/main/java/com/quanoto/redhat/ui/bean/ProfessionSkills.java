/*
 * Observable skill row with id, name, value, unit and price strings; the name, unit and price
 * setters notify observers, while the id and value setters only store.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ProfessionSkills extends BaseObservable {

	public String getProfessionSkillId() {
		return professionSkillId;
	}

	public void setProfessionSkillId(String professionSkillId) {
		this.professionSkillId = professionSkillId;
	}

	public String getProfessionSkillName() {
		return professionSkillName;
	}

	public void setProfessionSkillName(String professionSkillName) {
		this.professionSkillName = professionSkillName;
		notifyPropertyChanged(66);
	}

	public String getProfessionSkillValue() {
		return professionSkillValue;
	}

	public void setProfessionSkillValue(String professionSkillValue) {
		this.professionSkillValue = professionSkillValue;
	}

	public String getProfessionSkillUnit() {
		return professionSkillUnit;
	}

	public void setProfessionSkillUnit(String professionSkillUnit) {
		this.professionSkillUnit = professionSkillUnit;
		notifyPropertyChanged(68);
	}

	public String getProfessionSkillPrice() {
		// Hides a stored price of exactly "0" by returning an empty string. "0.0", "00" and null
		// come back unchanged, because equals needs an exact match, and calling it on the literal
		// means a null field cannot throw.
		return "0".equals(professionSkillPrice) ? "" : professionSkillPrice;
	}

	public void setProfessionSkillPrice(String professionSkillPrice) {
		this.professionSkillPrice = professionSkillPrice;
		notifyPropertyChanged(67);
	}

	@Bindable
	private String professionSkillName;
	@Bindable
	private String professionSkillUnit;
	@Bindable
	private String professionSkillPrice;
	@Bindable
	private String professionSkillValue;
	private String professionSkillId;
}
