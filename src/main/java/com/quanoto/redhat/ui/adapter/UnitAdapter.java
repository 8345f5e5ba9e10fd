/*
 * Lists ProfessionUnits rows from item_profession_unit, binding each unit together with one
 * ProfessionDeatilsBean that all rows share. setUnits replaces the list and the shared details
 * together, then redraws. clearUnits empties the current list in place and leaves the details
 * alone. Taps report the row position through onUnitClick and are wired once per holder, so the
 * listener has to be set before the RecyclerView creates its holders.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ItemProfessionUnitBinding;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProfessionUnits;

import java.util.ArrayList;
import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {

    private Context context;

    /**
     * Public and held by reference; direct changes are drawn only after a notify call.
     */
    public List<ProfessionUnits> units;

    private UnitClickListener listener;

    /**
     * Null until setUnits is called, including when the list comes from the second constructor.
     */
    private ProfessionDeatilsBean details;

    public UnitAdapter(Context context){
        this.context = context;
        this.units = new ArrayList<>();
    }

    public UnitAdapter(Context context, List<ProfessionUnits> units){
        this.context = context;
        this.units = units;
    }

    /**
     * Empties the caller's list object as well, since it is not copied.
     */
    public void clearUnits() {
        this.units.clear();
        notifyDataSetChanged();
    }

    public void setUnits(List<ProfessionUnits> units, ProfessionDeatilsBean details){
        this.units = units;
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProfessionUnitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_profession_unit, parent, false);
        return new UnitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        holder.bind(units.get(position));
    }

    class UnitViewHolder extends RecyclerView.ViewHolder{
        private final ItemProfessionUnitBinding binding;

        public UnitViewHolder(ItemProfessionUnitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Evaluated once per holder; holders built while the listener was null ignore taps.
            if (listener != null) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onUnitClick(getPosition());
                    }
                });
            }
        }

        public void bind(ProfessionUnits bean){
            // The details use generated id 44, the same id SkillAdapter uses for them, and the
            // unit goes under 61.
            binding.setVariable(44, details);
            binding.setVariable(61, bean);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // A null units list counts as no rows.
        return units != null ? units.size() : 0;
    }

    public void setListener(UnitClickListener listener) {
        this.listener = listener;
    }

    public interface UnitClickListener {
        void onUnitClick(int position);
    }
}
