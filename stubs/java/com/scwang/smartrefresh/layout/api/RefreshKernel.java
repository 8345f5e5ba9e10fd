// Stand-in for SmartRefreshLayout 1.x RefreshKernel: what a header/footer may ask of the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /** Background colour behind the header (0: none). */
    void requestDrawBackgoundForHeader(int backgroundColor);

    /** Background colour behind the footer (0: none). */
    void requestDrawBackgoundForFooter(int backgroundColor);
}
