/*
 * Lists ProfessionSkills rows from item_profession_skills. Every row receives the same
 * ProfessionDeatilsBean next to its own skill, so the layout can combine shared profession details
 * with each skill. setSkills supplies the list and the details together. The details stay null
 * until setSkills is first called, even when the list comes from the constructor. Clicks report a
 * position and are wired in the holder constructor, so setListener has to be called before rows
 * are created.
 */
package com.quanoto.redhat.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanoto.redhat.R;
import com.quanoto.redhat.databinding.ItemProfessionSkillsBinding;
import com.quanoto.redhat.ui.bean.ProfessionDeatilsBean;
import com.quanoto.redhat.ui.bean.ProfessionSkills;

import java.util.ArrayList;
import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> {

    private Context context;

    /**
     * Public and held by reference; a caller can look up a tapped position in it, and direct edits
     * need a notify call to be drawn.
     */
    public List<ProfessionSkills> skills;

    private SkillClickListener listener;

    /**
     * Shared by every row and set only through setSkills; rows bound before that get null details.
     */
    private ProfessionDeatilsBean details;

    public SkillAdapter(Context context){
        this.context = context;
        this.skills = new ArrayList<>();
    }

    public SkillAdapter(Context context, List<ProfessionSkills> skills){
        this.context = context;
        this.skills = skills;
    }

    /**
     * Empties the list in place but keeps the details, so a later setSkills replaces both.
     */
    public void clearSkills() {
        this.skills.clear();
        notifyDataSetChanged();
    }

    public void setSkills(List<ProfessionSkills> skills, ProfessionDeatilsBean details){
        this.skills = skills;
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProfessionSkillsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_profession_skills, parent, false);
        return new SkillViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        holder.bind(skills.get(position));
    }

    class SkillViewHolder extends RecyclerView.ViewHolder{
        private final ItemProfessionSkillsBinding binding;

        public SkillViewHolder(ItemProfessionSkillsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is captured in effect per holder, because this check runs only once at
            // construction.
            if (listener != null) {
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(getPosition());
                    }
                });
            }
        }

        public void bind(ProfessionSkills bean){
            // The shared details go in under generated id 44 and the skill under 81, and
            // executePendingBindings applies both in one pass.
            binding.setVariable(44, details);
            binding.setVariable(81, bean);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // A null skills list, possible through the second constructor or setSkills, counts as no
        // rows.
        return skills != null ? skills.size() : 0;
    }

    public void setListener(SkillClickListener listener) {
        this.listener = listener;
    }

    public interface SkillClickListener {
        public void onItemClick(int position);
    }
}
