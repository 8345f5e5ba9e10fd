/*
 * A full-screen pager over picture paths passed in the intent, opened at a given start page, with
 * an optional delete action. initData reads EXTRA_PIC_PATHS, EXTRA_START_PAGE and EXTRA_TYPE. The
 * delete button is hidden only when type equals TYPE_BROWSING, so a missing or different type
 * shows it. Deleting removes the current path from picPaths, posts an EventMessage with code 1 and
 * the pager's current item, and reloads the adapter with the shorter list. The title shows a
 * 1-based "current/total" counter.
 */
package com.quanoto.redhat.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.quanoto.android.common.event.EventMessage;
import com.quanoto.redhat.R;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityPicEnlargeBinding;
import com.quanoto.redhat.ui.adapter.StringPagerAdapter;
import com.quanoto.redhat.utils.DialogManager;
import com.quanoto.redhat.utils.EventBus;
import com.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PictureEnlargeActivity
 * @Description: 图片放大
 */
public class PictureEnlargeActivity extends BaseActivity<ActivityPicEnlargeBinding> {

    public static final String EXTRA_PIC_PATHS      = "picPaths";
    public static final String EXTRA_START_PAGE     = "startPage";
    public static final String EXTRA_TYPE           = "type";

    /**
     * Callers must pass this exact constant value as EXTRA_TYPE to get the browse-only mode.
     */
    public static final String TYPE_BROWSING= "browseing";

    public  static final String TYPE_UPLOADING ="uploading";

    /**
     * initData replaces this with the intent's list, and deletion then changes that same list in
     * place.
     */
    private List<String> picPaths = new ArrayList<>();
    private int startPage = 0;
    private String type = TYPE_BROWSING;
    private StringPagerAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_enlarge;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog confirmDialog = DialogManager.getInstance().creatConfirmDialog(PictureEnlargeActivity.this,R.string.scale_large_pic);
                confirmDialog.setConfirm("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(picPaths != null && picPaths.size() > 0){
                            // Removes by index: with paths [a, b, c] and current item 1, b is
                            // removed, leaving [a, c].
                            picPaths.remove(binding.viewPager.getCurrentItem());
                            // Removing the last path finishes the activity, but the lines below
                            // still run for this click.
                            if(picPaths.size() == 0){
                                finish();
                            }
                            // The posted position is the pager's current item, read after the
                            // removal but before the adapter is given the new list.
                            EventBus.getDefault().post(
                                    new EventMessage<>(
                                            1,
                                            binding.viewPager.getCurrentItem()
                                    )
                            );
                            adapter.setItems(picPaths);
                            // For example, with current item 1 and two paths left, the title
                            // becomes "2/2".
                            binding.tvTitle.setText((binding.viewPager.getCurrentItem()+1)+"/"+picPaths.size());
                        }
                    }
                });
                confirmDialog.show();
            }
        });

        // The adapter starts empty here; initData supplies the paths later.
        adapter = new StringPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The counter is refreshed on scroll-state changes, because onPageSelected does
                // nothing.
                binding.tvTitle.setText((binding.viewPager.getCurrentItem()+1)+"/"+picPaths.size());
            }
        });
    }

    @Override
    public void initData() {
        picPaths = getIntent().getStringArrayListExtra(EXTRA_PIC_PATHS);
        startPage = getIntent().getIntExtra(EXTRA_START_PAGE, 0);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // Calling equals on the constant means a null type falls to the else branch and shows
        // delete.
        if(TYPE_BROWSING.equals(type)){
            binding.ivDelete.setVisibility(View.GONE);
        }else {
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        adapter.setItems(picPaths);
        binding.viewPager.setCurrentItem(startPage);
        // The counter uses startPage directly: startPage 2 with 5 paths shows "3/5".
        binding.tvTitle.setText((startPage+1)+"/"+picPaths.size());
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }
}
