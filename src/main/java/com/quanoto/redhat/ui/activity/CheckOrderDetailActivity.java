/*
 * Shows one acceptance check record of an order with its images. initData reads the order id and a
 * serialized CheckOrderNotesBean from the extras and titles the screen with its check number. The
 * detail is requested only when that bean is present. The result is bound to the layout, and its
 * URLs fill the image grid adapter. Tapping a grid image opens PictureEnlargeActivity at that
 * position with the whole URL list.
 */
package com.quanoto.redhat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.quanoto.redhat.R;
import com.quanoto.redhat.api.RetrofitClient;
import com.quanoto.redhat.api.network.ProgressSubscriber;
import com.quanoto.redhat.base.BaseActivity;
import com.quanoto.redhat.databinding.ActivityCheckOrderDetailBinding;
import com.quanoto.redhat.databinding.CheckOrderImageItemBinding;
import com.quanoto.redhat.ui.bean.CheckOrderDetailBean;
import com.quanoto.redhat.ui.bean.CheckOrderNotesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CheckOrderDetailActivity extends BaseActivity<ActivityCheckOrderDetailBinding> {

    private String orderId = "";
    /**
     * Created in initView with no URLs and filled only when the detail request succeeds.
     */
    private CheckOrderImageAdapter imageAdapter;
    /**
     * Null when the extras lack it, and then loadOrderDetail sends nothing.
     */
    private CheckOrderNotesBean notesBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_order_detail;
    }

    @Override
    public void initView() {
        imageAdapter = new CheckOrderImageAdapter(this);
        binding.imagesGrid.setAdapter(imageAdapter);
        binding.imagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(CheckOrderDetailActivity.this, PictureEnlargeActivity.class);
                // The grid has no items until setUrls, so a tap is only possible after the detail
                // is bound and getCheckOrderDetail can supply the URL list.
                intent.putExtra("type", "browseing");
                intent.putExtra("startPage", position);
                intent.putStringArrayListExtra("picPaths", binding.getCheckOrderDetail().getUrls());
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            notesBean = (CheckOrderNotesBean) bundle.getSerializable("checkOrderNotesBean");
            if (notesBean != null) {
                binding.titleView.setTitleMsg(notesBean.getCheckNum());
            }
        }

        loadOrderDetail();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    private void loadOrderDetail() {
        if (notesBean != null) {
            // The num value is turned into text by concatenation before it is sent with the order
            // id and the check time.
            RetrofitClient.apiService.getCheckOrderDetail(orderId, notesBean.getNum() + "", notesBean.getCheckTime())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<CheckOrderDetailBean>(this, false) {
                        @Override
                        public void onResponse(CheckOrderDetailBean checkOrderDetailBean) {
                            binding.setVariable(11, checkOrderDetailBean);
                            // Giving the grid its URLs also calls notifyDataSetChanged, so the
                            // images appear without another call.
                            imageAdapter.setUrls(checkOrderDetailBean.getUrls());
                        }
                    });
        }
    }

    /**
     * Adapts the URL list to grid cells and reuses each cell's binding through the view tag.
     */
    class CheckOrderImageAdapter extends BaseAdapter {
        /**
         * Shared across getView calls, so it holds only the most recently bound cell.
         */
        private CheckOrderImageItemBinding binding;
        private Context context;
        private List<String> urls;

        public CheckOrderImageAdapter(Context context) {
            this.context = context;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero items, which keeps the grid empty before the detail
            // arrives.
            return urls != null ? urls.size() : 0;
        }

        public String getUrl(int position) {
            // Returns null while no list is set. Otherwise the position must be within the list's
            // bounds.
            return urls != null ? urls.get(position) : null;
        }

        @Override
        public Object getItem(int position) {
            return getUrl(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A new cell is inflated once and its binding is stored in the tag. A recycled cell
            // gets its binding back from the tag instead of being inflated again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_check_order_image, viewGroup, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (CheckOrderImageItemBinding) convertView.getTag();
            }

            binding.setImageUrl(getUrl(position));

            return convertView;
        }
    }
}
