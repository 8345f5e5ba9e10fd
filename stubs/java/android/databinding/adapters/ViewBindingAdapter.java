// Stands in for the data binding library's ViewBindingAdapter (not served by any registry).
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets View attributes from binding expressions.
 */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        // Unlike the library, there is no fallback to setBackgroundDrawable on old API levels.
        view.setBackground(drawable);
    }
}
