/*
 * Shows CalendarProfessionBean rows in a RecyclerView. Each row is inflated from
 * item_myconstruction through data binding, and its bean is pushed into that binding on bind. The
 * list is held by reference: setConstructions replaces it and clearConstructions empties it, and
 * both redraw every row. A tap reports only the row position. The click handler is attached in the
 * holder constructor, so setListener must come before RecyclerView creates its holders.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.MyConstructionItemBinding;
import com.quanoto.redhat.ui.bean.CalendarProfessionBean;

import java.util.ArrayList;
import java.util.List;

public class ConstructionAdapter extends RecyclerView.Adapter<ConstructionAdapter.ConstructionViewHolder>{

    private Context context;

    /**
     * Public and shared by reference, so a caller that edits this list directly must notify the
     * adapter itself for the rows to change.
     */
    public List<CalendarProfessionBean> constructions = new ArrayList<>();

    private ConstructionClickListener listener;

    public ConstructionAdapter(Context context) {
        this.context = context;
        this.constructions = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than a copy. A null list gives a count of zero, but
     * clearConstructions would then throw.
     */
    public ConstructionAdapter(Context context, List<CalendarProfessionBean> beans) {
        this.context = context;
        this.constructions = beans;
    }

    /**
     * Clears the list object in place, so a list the caller passed in is emptied on their side
     * too.
     */
    public void clearConstructions() {
        this.constructions.clear();
        notifyDataSetChanged();
    }

    public void setConstructions(List<CalendarProfessionBean> beans) {
        this.constructions = beans;
        notifyDataSetChanged();
    }

    @Override
    public ConstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyConstructionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_myconstruction, parent, false);
        return new ConstructionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConstructionViewHolder holder, int position) {
        holder.bind(constructions.get(position));
    }

    class ConstructionViewHolder extends RecyclerView.ViewHolder{
        private final MyConstructionItemBinding binding;

        public ConstructionViewHolder(MyConstructionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is read once, when the holder is built; a holder created while it was
            // null never gets a click handler.
            if (listener != null){
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time, so a recycled holder reports the row
                        // it currently shows.
                        listener.onItemClick(getPosition());
                    }
                });
            }
        }

        public void bind(CalendarProfessionBean bean){
            binding.setVariable(44, bean);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible through the second constructor or setConstructions, counts as no
        // rows.
        return constructions != null ? constructions.size() : 0;
    }

    public void setListener(ConstructionClickListener listener) {
        this.listener = listener;
    }

    public interface ConstructionClickListener{
        void onItemClick(int pos);
    }
}
