// Stands in for the data binding library's TextViewBindingAdapter (not served by any registry).
package android.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sets TextView attributes from binding expressions.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows it, so an unchanged value neither resets the
     * cursor of an editable view nor relayouts. Null and "" count as the same on an empty view.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * The size is in pixels, as Resources.getDimension gives it.
     */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
