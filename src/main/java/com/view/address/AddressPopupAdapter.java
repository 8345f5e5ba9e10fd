/*
 * Turns a list of place names into RecyclerView rows, one text row per name, and reports row taps
 * by position to one registered listener. The owner sets the name list and the selection, then
 * calls notifyDataSetChanged so the rows rebind. Selected rows get the color_ff6464 colour and all
 * others color_333333. In single mode the highlight follows one index; in multi mode it follows a
 * list of indices.
 */
package com.view.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanoto.redhat.R;

import java.util.List;

/**
 * Rows are read straight from mNameList by position, so that list must keep the size the adapter
 * last reported until the next notify call.
 */
public class    AddressPopupAdapter extends RecyclerView.Adapter<AddressPopupAdapter.AddressViewHolder> {
    /**
     * Receives the adapter position that was captured when the tapped row was last bound.
     */
    public interface RecyclerViewClickItemListener {
        void onRecyclerViewClickItemListener(int position);
    }

    private RecyclerViewClickItemListener mRecyclerViewClickItemListener;

    public RecyclerViewClickItemListener getRecyclerViewClickItemListener() {
        return mRecyclerViewClickItemListener;
    }

    public void setRecyclerViewClickItemListener(RecyclerViewClickItemListener recyclerViewClickItemListener) {
        this.mRecyclerViewClickItemListener = recyclerViewClickItemListener;
    }

    /**
     * Stays null until setNameList is called; getItemCount then reports zero, so no row is bound.
     */
    private List<String> mNameList;
    private Context mContext;

    public AddressPopupAdapter(Context context) {
        this.mContext = context;
    }

    public List<String> getNameList() {
        return mNameList;
    }

    public void setNameList(List<String> nameList) {
        this.mNameList = nameList;
    }
    /**
     * When true, the rows to highlight come from the list given to setSelectPositionList. Otherwise
     * only mSelectPosition is highlighted.
     */
    private boolean isMulti = false;
    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    public void setSelectPositionList(List<Integer> selectPositionList) {
        this.mSelectPositionList = selectPositionList;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    /**
     * -1 means no row is highlighted in single mode, and setSelectPosition(-1) clears the
     * highlight.
     */
    private int mSelectPosition = -1;
    /**
     * Read only when isMulti is true, and null until setSelectPositionList is called.
     */
    private List<Integer> mSelectPositionList;

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false so the RecyclerView adds the row itself; the two child
        // views are looked up once here and cached in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_address, parent, false);
        AddressViewHolder addressViewHolder = new AddressViewHolder(view);
        addressViewHolder.cRoot = (LinearLayout) view.findViewById(R.id.item_edit_address_root);
        addressViewHolder.cName = (TextView) view.findViewById(R.id.item_edit_address_name);
        return addressViewHolder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        // Text and colour are both set on every bind because a reused holder still shows whatever
        // row it held before.
        holder.cName.setText(mNameList.get(position));
        if(!isMulti){
            // For example, with mSelectPosition 2 only row 2 gets color_ff6464, and every other
            // row is set back to color_333333.
            if(mSelectPosition!=-1&&mSelectPosition==position){
                holder.cName.setTextColor(mContext.getResources().getColor(R.color.color_ff6464));
            }else{
                holder.cName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }else{
            // Multi mode needs setSelectPositionList called first. The int position is boxed to
            // Integer, so contains() matches the stored values.
            if(mSelectPositionList.contains(position)){
                holder.cName.setTextColor(mContext.getResources().getColor(R.color.color_ff6464));
            }else{
                holder.cName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
        // A new listener is attached on each bind and captures this bind's position. A tap is
        // ignored while no item listener is set.
        holder.cRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerViewClickItemListener != null) {
                    mRecyclerViewClickItemListener.onRecyclerViewClickItemListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNameList == null ? 0 : mNameList.size();
    }

    /**
     * The adapter fills cRoot and cName in onCreateViewHolder; the constructor only passes the row
     * view to the base class.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout cRoot;
        private TextView cName;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
