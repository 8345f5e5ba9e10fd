/*
 * Builds a title bar by inflating its layout into itself and looking up the four child views, then
 * applies the XML attributes and wires the two click targets. The left icon calls the left
 * listener if one is set; otherwise it walks the context chain to an Activity and sends it a back
 * press. The right text calls only the right listener. Listeners live in fields that are read at
 * click time, so they can be set or changed any time after construction.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * Title bar: back icon on the left, title in the middle, an optional text button on the right
 * and an optional divider below. Title, right text and flags can be set from XML (titleMsg,
 * rightText, showLeftIcon, showDivider).
 */
public class CommonTitleView extends FrameLayout {
    private ImageView leftIcon;
    private TextView titleText;
    private TextView rightText;
    private View divider;
    /**
     * Null means the back icon falls back to onBackPressed, and setting null again restores that
     * behaviour.
     */
    private TitleLeftIconClickListener leftIconClickListener;
    private TitleRightClickListener rightClickListener;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout's views under this FrameLayout; the findViewById calls below rely on
        // this.
        inflate(context, R.layout.view_common_title, this);
        leftIcon = (ImageView) findViewById(R.id.title_left_icon);
        titleText = (TextView) findViewById(R.id.title_msg);
        rightText = (TextView) findViewById(R.id.tv_commonToolbar_ok);
        divider = findViewById(R.id.title_divider);

        // With null attrs, as from the one-argument constructor, every read below gets its
        // default: no title or right text, the icon shown and the divider hidden.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        setTitleMsg(ta.getString(R.styleable.CommonTitleView_titleMsg));
        rightText.setText(ta.getString(R.styleable.CommonTitleView_rightText));
        leftIcon.setVisibility(ta.getBoolean(R.styleable.CommonTitleView_showLeftIcon, true) ? VISIBLE : GONE);
        showDivider(ta.getBoolean(R.styleable.CommonTitleView_showDivider, false));
        ta.recycle();

        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the back icon closes the screen that holds the bar.
                if (leftIconClickListener != null) {
                    leftIconClickListener.clickLeftIcon();
                } else {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no right listener, a tap does nothing.
                if (rightClickListener != null) {
                    rightClickListener.clickRight();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears, because a view's context may be a
        // wrapper around it. An application context, or any context that is not a ContextWrapper,
        // gives null, and the tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleMsg(String msg) {
        titleText.setText(msg);
    }

    /**
     * Hands out the live view, so callers can change its text, style or visibility directly.
     */
    public TextView getRightText() {
        return rightText;
    }

    public void showDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Visibility (View.VISIBLE, GONE...) of the back icon and of the right text.
     */
    public void setVisibleElement(int leftIconVisibility, int rightTextVisibility) {
        leftIcon.setVisibility(leftIconVisibility);
        rightText.setVisibility(rightTextVisibility);
    }

    public void setTitleLeftIconClickListener(TitleLeftIconClickListener listener) {
        this.leftIconClickListener = listener;
    }

    /**
     * Called when the right text is tapped. A listener set on getRightText() directly replaces it.
     */
    public void setTitleRightClickListener(TitleRightClickListener listener) {
        this.rightClickListener = listener;
    }

    public interface TitleLeftIconClickListener {
        void clickLeftIcon();
    }

    public interface TitleRightClickListener {
        void clickRight();
    }
}
