// Stand-in for SmartRefreshLayout 1.x SpinnerStyle: Translate moves the header/footer in with the drag, Scale stretches it.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale
}
