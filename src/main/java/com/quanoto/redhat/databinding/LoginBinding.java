/*
 * Gives typed references to the thirteen id'd views of the login layout: phone and password fields
 * and their icons, the check-code row, and the login, forgot-password and register texts. It binds
 * no variables and observes nothing. The constructor maps every view once through mapBindings, and
 * executeBindings only clears the dirty flag. Instances come from the inflate overloads or from
 * bind, which first checks that the root's tag names this layout.
 */
package com.quanoto.redhat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.view.CleanableEditText;
import com.view.CommonTitleView;

public class LoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the thirteen ids in slots 1–13 in layout order, with the title at 1 and the register
     * text at 13; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * All bits start set; invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.phone_icon, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.pass_icon, 4);
        sViewsWithIds.put(R.id.pass_word, 5);
        sViewsWithIds.put(R.id.hint_or_show, 6);
        sViewsWithIds.put(R.id.ll_check_code, 7);
        sViewsWithIds.put(R.id.check_code_icon, 8);
        sViewsWithIds.put(R.id.iv_check_code, 9);
        sViewsWithIds.put(R.id.et_check_code, 10);
        sViewsWithIds.put(R.id.login, 11);
        sViewsWithIds.put(R.id.forget_password, 12);
        sViewsWithIds.put(R.id.regist, 13);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 14 is the root plus the thirteen id'd views, and the zero passed to super
        // means no observable slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The view fields are declared below the constructor; Java still needs each final one to
        // be assigned here exactly once, which every line in this block does.
        this.checkCodeIcon = (ImageView) bindings[8];
        this.checkCodeInput = (EditText) bindings[10];
        this.forgetPassword = (TextView) bindings[12];
        this.hintOrShow = (ImageView) bindings[6];
        this.checkCodeImage = (ImageView) bindings[9];
        this.checkCodeLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the other views are found by id.
        this.rootLayout.setTag(null);
        this.loginButton = (TextView) bindings[11];
        this.passIcon = (ImageView) bindings[4];
        this.passWord = (CleanableEditText) bindings[5];
        this.phoneIcon = (ImageView) bindings[2];
        this.registButton = (TextView) bindings[13];
        this.titleView = (CommonTitleView) bindings[1];
        this.userName = (CleanableEditText) bindings[3];
        setRootTag(root);
        // Marks a pass as pending; with no expressions it only clears the flag.
        invalidateAll();
    }

    /**
     * The check-code views (icon, input, image and their row layout) come from slots 7–10.
     */
    public final ImageView checkCodeIcon;
    public final EditText checkCodeInput;
    public final TextView forgetPassword;
    public final ImageView hintOrShow;
    public final ImageView checkCodeImage;
    public final LinearLayout checkCodeLayout;
    public final TextView loginButton;
    public final ImageView passIcon;
    /**
     * The user name and password use CleanableEditText from slots 3 and 5; the check-code input at
     * slot 10 is a plain EditText.
     */
    public final CleanableEditText passWord;
    public final ImageView phoneIcon;
    public final TextView registButton;
    public final CommonTitleView titleView;
    public final CleanableEditText userName;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                // No variables exist, so every id returns false.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags so hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast needs activity_login to map to this class in DataBindingUtil.
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag is checked.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that includes the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
}
