/*
 * Shows PriceProfession rows in a RecyclerView. Each row is inflated from item_myprice through
 * data binding, and its bean is placed into the row's layout on bind. The prices list is public
 * and held by reference: setPrices swaps it, clearPrices empties it in place, and both redraw all
 * rows. A tap reports only the row position. The handler is attached once in the holder
 * constructor, so only holders built after setListener react to taps.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.MyPriceItemBinding;
import com.quanoto.redhat.ui.bean.PriceProfession;

import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder>{

    private Context context;

    /**
     * Public, so a caller can map a reported position back to its bean through it. Direct edits
     * are drawn only after a notify call.
     */
    public List<PriceProfession> prices = new ArrayList<>();

    private PriceItemClickListener listener;

    public PriceAdapter(Context context) {
        this.context = context;
        this.prices = new ArrayList<>();
    }

    /**
     * Keeps the caller's list, not a copy; passing null gives zero rows, but clearPrices would
     * then throw.
     */
    public PriceAdapter(Context context, List<PriceProfession> beans) {
        this.context = context;
        this.prices = beans;
    }

    /**
     * Clears the list object itself, which may be the one the caller passed to the constructor or
     * setPrices.
     */
    public void clearPrices() {
        this.prices.clear();
        notifyDataSetChanged();
    }

    public void setPrices(List<PriceProfession> beans) {
        this.prices = beans;
        notifyDataSetChanged();
    }

    @Override
    public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyPriceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_myprice, parent, false);
        return new PriceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PriceViewHolder holder, int position) {
        holder.bind(prices.get(position));
    }

    class PriceViewHolder extends RecyclerView.ViewHolder{
        private final MyPriceItemBinding binding;

        public PriceViewHolder(MyPriceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Checked once per holder; a holder made while the listener was null stays without a
            // click handler even after setListener.
            if (listener != null) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's position when the tap happens, so the number matches
                        // the row on screen after recycling.
                        listener.onItemClick(getPosition());
                    }
                });
            }
        }

        public void bind(PriceProfession bean){
            // Uses generated binding id 44, the same id ConstructionAdapter uses for its bean.
            binding.setVariable(44, bean);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // A null prices list counts as no rows.
        return prices != null ? prices.size() : 0;
    }

    public void setListener(PriceItemClickListener listener) {
        this.listener = listener;
    }

    public interface PriceItemClickListener {
        void onItemClick(int position);
    }
}
