/*
 * Observable bundle for one profession's details: unit and skill lists, an edit flag, a state code
 * with text and reason, plus user and profession ids. Setters for the lists, the flag, state,
 * stateDesc and reason notify observers with fixed property ids. setUserId and setProfessionId
 * only store the value, so views bound to those two do not refresh when they change.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class ProfessionDeatilsBean extends BaseObservable {
	public List<ProfessionUnits> getProfessionUnits() {
		return professionUnits;
	}

	/**
	 * The list is stored by reference; adding to it later fires no notification, so callers must
	 * call this setter again to refresh bound views.
	 */
	public void setProfessionUnits(List<ProfessionUnits> professionUnits) {
		this.professionUnits = professionUnits;
		notifyPropertyChanged(71);
	}

	public List<ProfessionSkills> getProfessionSkills() {
		return professionSkills;
	}

	public void setProfessionSkills(List<ProfessionSkills> professionSkills) {
		this.professionSkills = professionSkills;
		notifyPropertyChanged(70);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		notifyPropertyChanged(84);
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
		notifyPropertyChanged(85);
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
		notifyPropertyChanged(78);
	}

	@Bindable
	private List<ProfessionUnits> professionUnits;
	@Bindable
	private List<ProfessionSkills> professionSkills;
	@Bindable
	private String professionId;

	public boolean isEdite() {
		return edite;
	}

	public void setEdite(boolean edite) {
		this.edite = edite;
		notifyPropertyChanged(33);
	}

	/**
	 * Starts false until setEdite(true) runs.
	 */
	@Bindable
	private boolean edite = false;
	@Bindable
	private int state;
	@Bindable
	private String stateDesc;
	@Bindable
	private String reason;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Bindable
	private String userId;

	public String getProfessionId() {
		return professionId;
	}

	public void setProfessionId(String professionId) {
		this.professionId = professionId;
	}
}
