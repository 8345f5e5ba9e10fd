/*
 * Builds a dialog that slides up from the bottom of the screen with one clickable row per string.
 * The constructor stores the callback first; then init inflates the sheet, fills it through
 * addItemView, and pins the window to the bottom edge at full width. Each row reports its index to
 * BottomItemClick and then dismisses the dialog.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

/**
 * 从底部弹出的带List的弹出框
 */
public class BottomSheetListDialog extends Dialog {

    View view;
    LinearLayout mContainer;
    BottomItemClick bottomItemClick;

    public BottomSheetListDialog(Context context,int itemLayoutId,String[] itemNames,BottomItemClick itemClick) {
        super(context, R.style.customDialogStyle);
        // Set before init so the row listeners can reach it. With a null callback, tapping a row
        // still closes the dialog.
        bottomItemClick = itemClick;
        init(context,itemLayoutId,itemNames);
    }

    /**
     * 初始化
     */
    private void init(Context context,int itemLayoutId,String[] itemNames) {

        view = View.inflate(context,R.layout.dialog_bottom_sheet,null);
        mContainer = (LinearLayout) view.findViewById(R.id.content);
        addItemView(context,itemLayoutId,itemNames);
        getWindow().setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams wmLayoutParams = window.getAttributes();
        wmLayoutParams.gravity = Gravity.BOTTOM;
        wmLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.bottom_in_out_alpha_stay);
        window.setAttributes(wmLayoutParams);

    }

    /**
     * 添加子控件
     */
    public void addItemView(Context context,int itemLayoutId,String[] itemNames) {
        // Each row layout must contain a TextView with id value and a view with id line. The tag
        // holds the row's index within this call, so indices restart at 0 on every call. Only the
        // last row hides its divider, and an empty array adds no rows.
        for (int i = 0; i < itemNames.length; i++) {
            final View itemView = View.inflate(context, itemLayoutId,null);
            mContainer.addView(itemView);
            final TextView value = (TextView) itemView.findViewById(R.id.value);
            View line = itemView.findViewById(R.id.line);
            value.setText(itemNames[i]);
            itemView.setTag(i);
            if (i == itemNames.length - 1) {
                line.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomItemClick != null) {
                        bottomItemClick.itemClick((Integer) itemView.getTag());
                    }
                    dismiss();
                }
            });
        }
    }

    public interface BottomItemClick {
        void itemClick(int position);
    }

}
