/*
 * Observable list item that pairs an image string with a name. Each setter stores the value, then
 * notifies observers, with id 43 for the image and 50 for the name.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class ConstructionFinishedItemBean extends BaseObservable {

    private String imageview;
    private String name;

    @Bindable
    public String getImageview() {
        return imageview;
    }

    @Bindable
    public void setImageview(String imageview) {
        this.imageview = imageview;
        notifyPropertyChanged(43);
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(50);
    }

}
