// Stand-in for SmartRefreshLayout 1.x RefreshKernel: what a header/footer may ask of the layout.
package com.scwang.smartrefresh.layout.a;

public interface g {

    /** Background colour behind the header (0: none). */
    void c(int color);

    /** Background colour behind the footer (0: none). */
    void d(int color);
}
