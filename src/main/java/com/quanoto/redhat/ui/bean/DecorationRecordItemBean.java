/*
 * Holds one record entry: commenter details, timestamps, a type code and a list of URL strings.
 * Each bindable setter stores its value and then calls notifyPropertyChanged with a fixed integer
 * property id, so bound views refresh as soon as the setter runs. Getters only return fields;
 * nothing is computed or validated.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class DecorationRecordItemBean extends BaseObservable {
	private String comment;
	private String constructionPlantId;
	private String createTime;
	/**
	 * Not derived from createTime: the two are set independently, so a caller that changes one
	 * must set the other itself to keep them consistent.
	 */
	private String createTimeStr;
	private String orderId;
	private int publisherRole;
	private int type;
	private String updateTime;
	private List<String> urls;
	private String userId;
	private String userProfile;
	private String username;

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public int getPublisherRole() {
		return publisherRole;
	}

	public void setPublisherRole(int publisherRole) {
		this.publisherRole = publisherRole;
	}

	@Bindable
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
		// The integer is the binding-library property id that observers receive; it must equal the
		// id registered for this property, or listeners react to a different property.
		notifyPropertyChanged(95);
	}

	@Bindable
	public String getConstructionPlantId() {
		return constructionPlantId;
	}

	public void setConstructionPlantId(String constructionPlantId) {
		this.constructionPlantId = constructionPlantId;
		notifyPropertyChanged(20);
	}

	@Bindable
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
		notifyPropertyChanged(54);
	}

	@Bindable
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
		notifyPropertyChanged(92);
	}

	@Bindable
	public String getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(String userProfile) {
		this.userProfile = userProfile;
		notifyPropertyChanged(94);
	}

	@Bindable
	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
		notifyPropertyChanged(19);
	}

	@Bindable
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
		notifyPropertyChanged(89);
	}

	@Bindable
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
		notifyPropertyChanged(31);
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	@Bindable
	public List<String> getUrls() {
		return urls;
	}

	public void setUrls(List<String> urls) {
		// The list is kept by reference, not copied, so later edits to the caller's list change
		// this bean without any notification.
		this.urls = urls;
		notifyPropertyChanged(91);
	}
}
