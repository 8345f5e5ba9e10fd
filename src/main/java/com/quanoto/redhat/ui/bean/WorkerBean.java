/*
 * Observable wrapper for a worker that holds the worker details, a trade list, a state code and an
 * edit flag. Each setter stores its value and then calls notifyPropertyChanged with a fixed id, so
 * bound views read the matching getter again.
 */
package com.quanoto.redhat.ui.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class WorkerBean extends BaseObservable {

    @Bindable
    private WorkerInfo worker;
    //    工种
    @Bindable
    private List<ProfessionBean> professionJsons;

    @Bindable
    private int state;

    //当前是否在编辑中
    @Bindable
    private boolean edite = false;

    public WorkerInfo getWorker() {
        return worker;
    }

    /**
     * Replacing the whole WorkerInfo raises only this bean's change. Later edits inside that
     * WorkerInfo are notified by its own setters instead.
     */
    public void setWorker(WorkerInfo worker) {
        this.worker = worker;
        notifyPropertyChanged(99);
    }

    public List<ProfessionBean> getProfessionJsons() {
        return professionJsons;
    }

    public void setProfessionJsons(List<ProfessionBean> professionJsons) {
        this.professionJsons = professionJsons;
        notifyPropertyChanged(64);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(84);
    }

    public boolean isEdite() {
        return edite;
    }

    public void setEdite(boolean edite) {
        this.edite = edite;
        notifyPropertyChanged(33);
    }
}
