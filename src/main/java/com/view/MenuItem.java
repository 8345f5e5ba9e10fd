/*
 * Builds a settings-style row by inflating menu_item into this FrameLayout and filling it from XML
 * attributes. These cover a left text with an optional second line, a right text, hints and their
 * colors, optional left and right icons, and a trailing enter arrow. The constructor must inflate
 * first, because every setter it then calls writes to those child views. Integer attributes use -1
 * to mean absent, so each optional step runs only when a value was given. After construction,
 * setters and getters let callers change or reach the child views directly.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.android.common.utils.UIUtil;

public class MenuItem extends FrameLayout {
    private TextView leftText;
    private TextView leftTextBelow;
    private TextView rightText;
    private ImageView rightEnter;
    private ImageView rightImage;
    private ImageView leftImage;

    public MenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, so no default style attribute is looked up.
        this(context, attrs,0);
    }

    public MenuItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateView(context);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.MenuItem);
        String leftText = ta.getString(R.styleable.MenuItem_leftText);
        String leftTextBelow = ta.getString(R.styleable.MenuItem_leftTextBelow);
        String rightText = ta.getString(R.styleable.MenuItem_rightText);
        String rightHint = ta.getString(R.styleable.MenuItem_rightHint);
        String leftHint = ta.getString(R.styleable.MenuItem_leftHint);

        // Hint colors are literal color values, defaulting to color_cccccc.
        int leftHintColor=ta.getColor(R.styleable.MenuItem_leftHintColor,getResources().getColor(R.color.color_cccccc));

        int rightHintColor=ta.getColor(R.styleable.MenuItem_rightHintColor,getResources().getColor(R.color.color_cccccc));


        // Text colors, unlike hint colors, are read as resource IDs and resolved below, so the
        // attribute must reference a color resource; a literal color yields -1 and the layout's
        // color stays.
        int leftTxColor=ta.getResourceId(R.styleable.MenuItem_leftTextColor,-1);
        int rightTxColor=ta.getResourceId(R.styleable.MenuItem_rightTextColor,-1);



        int leftImage=ta.getResourceId(R.styleable.MenuItem_leftImage,-1);
        int rightImage=ta.getResourceId(R.styleable.MenuItem_rightImage,-1);
        // getDimension gives pixels as a float, truncated here; for example 12.5px becomes 12.
        int elsePadding= (int) ta.getDimension(R.styleable.MenuItem_elsePadding,-1);
        boolean isShow = ta.getBoolean(R.styleable.MenuItem_showEnter, true);

        // Null attributes pass straight through; setLeftTextBelow hides its line when given null
        // or empty text.
        setLeftText(leftText);
        setLeftTextBelow(leftTextBelow);
        setRightText(rightText);
        setRightHint(rightHint);
        setLeftHint(leftHint);
        setLeftHintColor(leftHintColor);
        setRightHintColor(rightHintColor);


        if(-1 != leftTxColor){
            this.leftText.setTextColor(getResources().getColor(leftTxColor));
        }


        if(-1 !=rightTxColor){
            this.rightText.setTextColor(getResources().getColor(rightTxColor));

        }


        // Each icon's visibility follows whether an image was given, overriding the layout.
        if(-1 !=rightImage){
            this.rightImage.setVisibility(VISIBLE);
            setRightImage(rightImage);
        }else{
            this.rightImage.setVisibility(GONE);

        }

        if(-1 !=leftImage){
            setLeftImage(leftImage);
            this.leftImage.setVisibility(VISIBLE);

        }else{
            this.leftImage.setVisibility(GONE);

        }

        if(-1 !=elsePadding){
            // Applies elsePadding to the enter arrow, with the other three values 0.
            UIUtil.setMargins(rightEnter, 0, 0, elsePadding, 0);
        }

        // Read before recycle(), after which the TypedArray must not be used.
        int rightEnterResourceId = ta.getResourceId(R.styleable.MenuItem_rightEnter, -1);
        ta.recycle();

        if (-1 != rightEnterResourceId) {
            setRightEnter(rightEnterResourceId);
        }

        // Runs last, so showEnter (default true) decides the arrow's visibility.
        showEnter(isShow);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow frees its space.
     */
    public void showEnter(boolean isShow) {
        if (isShow){
            rightEnter.setVisibility(VISIBLE);
        }else {
            rightEnter.setVisibility(GONE);
        }
    }

    private void inflateView(Context context) {
        inflate(context, R.layout.menu_item, this);
        leftText = (TextView) findViewById(R.id.left_text);
        leftTextBelow = (TextView) findViewById(R.id.left_text_below);
        rightText = (TextView) findViewById(R.id.right_text);
        rightEnter = (ImageView) findViewById(R.id.enter);
        rightImage = (ImageView) findViewById(R.id.right_image);
        leftImage=(ImageView)findViewById(R.id.left_image);
    }

    public TextView getLeftText() {
        return leftText;
    }

    /**
     * Null or empty text hides the line with GONE, so it takes no space; any other text shows it.
     */
    public void setLeftTextBelow(String belowText) {
        if(TextUtils.isEmpty(belowText)){
            leftTextBelow.setVisibility(GONE);
        }else{
            leftTextBelow.setVisibility(VISIBLE);
            leftTextBelow.setText(belowText);
        }
    }

    public TextView getLeftTextBelow() {
        return leftTextBelow;
    }

    /**
     * A hint set by setLeftHint shows only while this text is empty.
     */
    public void setLeftText(String leftTxt) {
        leftText.setText(leftTxt);
    }


    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }

    public void setRightHintColor(int rightHintColor){
        rightText.setHintTextColor(rightHintColor);
    }

    public void setLeftHintColor(int leftHintColor){
        leftText.setHintTextColor(leftHintColor);
    }


    public void setRightHint(String rightHint) {
        rightText.setHint(rightHint);
    }

    public void setLeftHint(String leftHint) {
        leftText.setHint(leftHint);
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * Sets only the image; visibility stays as the constructor left it, so a row built without
     * rightImage keeps the view GONE.
     */
    public void setRightImage(int rightImage) {
        this.rightImage.setImageResource(rightImage);
    }

    public ImageView getRightEnter() {
        return rightEnter;
    }

    public void setRightEnter(int resId) {
        this.rightEnter.setImageResource(resId);
    }

    /**
     * Likewise leaves the view's visibility unchanged.
     */
    public void setLeftImage(int resId) {
        this.leftImage.setImageResource(resId);
    }

}
