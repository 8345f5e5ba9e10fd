/*
 * Backs a ViewPager of order list pages, one per title, and builds custom tab views that can carry
 * a red dot. Page positions 0 to 5 each map to an OrderType status in a fixed order. Each fragment
 * is created with that status and its position. FragmentStatePagerAdapter calls getItem when a
 * page needs a fragment it does not hold, so createFragment can run again for the same position.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanoto.redhat.R;
import com.quanoto.redhat.ui.bean.OrderType;
import com.quanoto.redhat.ui.fragment.OrderListFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, Context context, List<String> titles) {
        super(fm);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    /**
     * The titles and the statuses must stay in the same order: the title list decides how many
     * pages exist, and this switch decides what each page shows.
     */
    public OrderListFragment createFragment(int position) {
        // Positions beyond 5 match no case and keep status 0.
        int orderStatus = 0;
        switch (position) {
            case 0:
                orderStatus = OrderType.Order_WAIT_HANDLE;
                break;
            case 1:
                orderStatus = OrderType.Order_GOING;
                break;
            case 2:
                orderStatus = OrderType.Order_WAIT_CHECk;
                break;
            case 3:
                orderStatus = OrderType.Order_WAIT_PAY;
                break;
            case 4:
                orderStatus = OrderType.Order_COMPLETE;
                break;
            case 5:
                orderStatus = OrderType.Order_CANCLE;
                break;
        }

        return OrderListFragment.newInstance(orderStatus, position);
    }

    @Override
    public int getCount() {
        // The page count follows the titles; null titles mean no pages.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title instead of failing when titles is null.
        return titles != null ? titles.get(position) : "";
    }

    public View createTabView(int position, boolean showDot) {
        // Inflating with a null parent means the layout's root layout params are not applied; the
        // hosting tab sizes the view.
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_with_red_dot, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(titles.get(position));
        ImageView dot = (ImageView) view.findViewById(R.id.iv_dot);
        // GONE, not INVISIBLE, so a hidden dot takes no space next to the title.
        dot.setVisibility(showDot ? View.VISIBLE : View.GONE);
        return view;
    }
}
