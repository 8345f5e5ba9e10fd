// Stands in for the data binding library's CompoundButtonBindingAdapter (not served by any registry).
package android.databinding.adapters;

import android.widget.CompoundButton;

/**
 * Sets CompoundButton attributes from binding expressions.
 */
public class CompoundButtonBindingAdapter {

    /**
     * Changes the state only when it differs, so the checked-change listener is not called for a
     * value the button already has.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
