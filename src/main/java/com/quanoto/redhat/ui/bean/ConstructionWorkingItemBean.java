/*
 * Observable item with an image string and a name. Its setters notify ids 43 and 50 like
 * ConstructionFinishedItemBean, but here only the setters, not the getters, carry @Bindable.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ConstructionWorkingItemBean extends BaseObservable {

    private String imageview;
    private String name;

    public String getImageview() {
        return imageview;
    }

    @Bindable
    public void setImageview(String imageview) {
        this.imageview = imageview;
        notifyPropertyChanged(43);
    }

    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(50);
    }
}
