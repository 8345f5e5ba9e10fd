/*
 * Gives a pager one ConstructionListFragment per profession, all for the same site, with the
 * profession name as the page title. createTabView builds a custom tab that shows the name and a
 * dot, which is visible when the profession's read state is true.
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
import com.quanoto.redhat.ui.bean.WorkerTypeListItemBean;
import com.quanoto.redhat.ui.fragment.ConstructionListFragment;

import java.util.List;

public class WorkerTypePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * May be null, which gives zero pages and an empty title. getItem and createTabView assume it
     * is non-null.
     */
    private List<WorkerTypeListItemBean> professions;
    private Context context;
    private String siteId;

    /**
     * The site id is set before professions, then the pager is refreshed. getItemPosition is not
     * overridden, so pages that already exist keep their fragments.
     */
    public void setData(List<WorkerTypeListItemBean> professions, String siteId) {
        this.siteId = siteId;
        this.professions = professions;
        notifyDataSetChanged();
    }

    public WorkerTypePagerAdapter(Context context, FragmentManager fm, List<WorkerTypeListItemBean> professions, String siteId) {
        super(fm);
        this.context = context;
        this.siteId = siteId;
        this.professions = professions;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets its own profession id and the shared site id.
        return ConstructionListFragment.newInstance(professions.get(position).getProfessionId(), siteId);
    }

    @Override
    public int getCount() {
        return professions != null ? professions.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The empty string is returned only when there is no list, and an index past the end of
        // the list still throws.
        return professions != null ? professions.get(position).getProfessionName() : "";
    }

    public View createTabView(int position) {
        // Inflated without a parent, so the caller must attach the returned view.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tablayout_with_red_dot, null);
        TextView tabTextView = (TextView) tabView.findViewById(R.id.tv_title);
        tabTextView.setText(professions.get(position).getProfessionName());
        ImageView tabImageView = (ImageView) tabView.findViewById(R.id.iv_dot);
        // The dot is shown when isReadState is true and is removed from the layout otherwise.
        tabImageView.setVisibility(professions.get(position).isReadState() ? View.VISIBLE : View.GONE);
        return tabView;
    }
}
