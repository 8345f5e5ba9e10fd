/*
 * Observable holder for a list of CalendarProfessionBean items. Replacing the list through the
 * setter notifies observers with id 72, but edits made inside the held list raise no notification.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class CalendarProfession extends BaseObservable {
    @Bindable
    private List<CalendarProfessionBean> professions;

    public List<CalendarProfessionBean> getProfessions() {
        return professions;
    }

    public void setProfessions(List<CalendarProfessionBean> professions) {
        this.professions = professions;
        notifyPropertyChanged(72);
    }
}
