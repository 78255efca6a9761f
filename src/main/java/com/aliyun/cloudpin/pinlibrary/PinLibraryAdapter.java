/*
 * Feeds the pin library grid. Position 0 is a header view, the following positions show pin face
 * entries in list order, and when the entry count is odd one padding cell fills out the last row.
 * Until updatePinFaceInfoList is called it holds 33 placeholder entries. Each item holder fills in
 * a missing name from a string resource chosen by id, shows a lock when the entry has no encoded
 * URL, sets margins by column and hides itself when it is the padding cell. A click on an item
 * image is passed to the listener from setOnItemClickListener, together with the holder's bound
 * entry.
 */
package com.aliyun.cloudpin.pinlibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.databinding.ItemPinLibraryBinding;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.widget.OnItemClickListener;
import com.aliyun.cloudpin.widget.PinItemLayout;

import java.util.ArrayList;
import java.util.List;

public class PinLibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type for position 0 only; every other position uses the base class default type, which
     * is 0.
     */
    private final int VIEWTYPE_HEADER = -1;
    private List<PinFaceInfo> pinFaceInfoList;

    /**
     * Placeholders have ids 1 to 33 with empty, non-null URL and name, so bind neither builds a
     * name for them nor shows the lock.
     */
    public PinLibraryAdapter(){
        pinFaceInfoList = new ArrayList<>();
        for (int i = 1; i <= 33; i++) {
            PinFaceInfo pinFaceInfo = new PinFaceInfo();
            pinFaceInfo.setPinfaceid(i);
            pinFaceInfo.setEncodedUrl("");
            pinFaceInfo.setPinfaceName("");
            pinFaceInfoList.add(pinFaceInfo);
        }
    }

    /**
     * A null list keeps the current entries but still redraws. Otherwise the entries are copied
     * into this adapter's own list (the entry objects themselves are shared), so later changes to
     * the caller's list only show after the next update.
     */
    public void updatePinFaceInfoList(List<PinFaceInfo> pinFaceInfoList){
        if(pinFaceInfoList != null){
            this.pinFaceInfoList.clear();
            this.pinFaceInfoList.addAll(pinFaceInfoList);
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType != VIEWTYPE_HEADER){
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            ItemPinLibraryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_pin_library,parent,false);
            viewHolder = new ItemViewHolder(binding);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin_library_header, parent, false);
            viewHolder = new RecyclerView.ViewHolder(view) {};
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adapter position p maps to list index p - 1. An index equal to the list size is the
        // padding cell, which is never bound and is only laid out and hidden by updatePosition.
        if (position == 0) {
            PinItemLayout pinItemLayout = holder.itemView.findViewById(R.id.pinItemHeader);
            pinItemLayout.setPosition(-2);
        } else{
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            final int realPosition = position - 1;
            if(realPosition < pinFaceInfoList.size()){
                viewHolder.bind(pinFaceInfoList.get(realPosition),position);
            }
            viewHolder.updatePosition(realPosition);
        }
    }

    @Override
    public int getItemCount() {
        // 头部占一项，奇数个时补一个空位
        int size = pinFaceInfoList.size();
        if(size==0){
            return 0;
        }else{
            return size % 2 != 0?size+2:size+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? VIEWTYPE_HEADER:super.getItemViewType(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemPinLibraryBinding itemPinLibraryBinding;
        private PinFaceInfo pinFaceInfo;
        public ItemViewHolder(ItemPinLibraryBinding binding) {
            super(binding.getRoot());
            itemPinLibraryBinding = binding;
        }

        /**
         * position is the adapter position, which includes the header, so the first entry gets the
         * prefix 01. The built name is stored back into the entry, so it is only built once per
         * entry object.
         */
        public void bind(final PinFaceInfo pinFaceInfo,int position) {
            this.pinFaceInfo = pinFaceInfo;
            if(pinFaceInfo.getPinfaceName() == null){
                int pinfaceid = pinFaceInfo.getPinfaceid();
                // Example: id 7 gives the resource name pinface_name_07, and id 12 gives
                // pinface_name_12; the string is looked up by that name at run time.
                final String pinFaceResNameSuffix = pinfaceid < 10?"0"+pinfaceid:String.valueOf(pinfaceid);
                final String pinFaceResName = "pinface_name_"+pinFaceResNameSuffix;
                final int pinFaceNameResId = itemView.getContext().getResources()
                        .getIdentifier(pinFaceResName,"string",itemView.getContext().getPackageName());

                // Example: position 3 with the resource text X gives the name "03 X".
                final String positionName = position<10?"0"+position:String.valueOf(position);
                pinFaceInfo.setPinfaceName(positionName+" "+itemView.getContext().getString(pinFaceNameResId));
            }
            itemPinLibraryBinding.setPinFaceInfo(pinFaceInfo);
            itemPinLibraryBinding.pinImageView.setOnClickListener(this);
            // A null encoded URL marks the entry as locked; an empty string does not.
            itemPinLibraryBinding.pinLocked.setVisibility(pinFaceInfo.getEncodedUrl() == null ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * position is the list index. Because the header fills a whole row, even indexes land in
         * the left column and odd ones in the right, so the side margin goes on the outer edge and
         * the middle margin on the inner edge.
         */
        public void updatePosition(int position){
            itemPinLibraryBinding.pinItem.setPosition(position);
            ViewGroup.MarginLayoutParams pinImageViewLayoutParams = (ViewGroup.MarginLayoutParams) itemPinLibraryBinding.pinImageView.getLayoutParams();
            if(position%2==0){
                pinImageViewLayoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.pinLibraryItemSideMargin);
                pinImageViewLayoutParams.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.pinLibraryItemMiddleMargin);
            }else{
                pinImageViewLayoutParams.leftMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.pinLibraryItemMiddleMargin);
                pinImageViewLayoutParams.rightMargin = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.pinLibraryItemSideMargin);
            }
            itemPinLibraryBinding.pinImageView.setLayoutParams(pinImageViewLayoutParams);
            // Padding cell: everything is hidden. Holders are recycled, so the else branch must
            // make the image, name and shadow visible again.
            if(position >= pinFaceInfoList.size()){
                itemPinLibraryBinding.pinImageView.setVisibility(View.INVISIBLE);
                itemPinLibraryBinding.pinFaceName.setVisibility(View.INVISIBLE);
                itemPinLibraryBinding.pinLocked.setVisibility(View.INVISIBLE);
                itemPinLibraryBinding.shadowPinFace.setVisibility(View.INVISIBLE);
            }else {
                // pinLocked is not restored here because bind already set its visibility for real
                // entries.
                itemPinLibraryBinding.pinImageView.setVisibility(View.VISIBLE);
                itemPinLibraryBinding.pinFaceName.setVisibility(View.VISIBLE);
                itemPinLibraryBinding.shadowPinFace.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Sends the entry from the most recent bind; the padding cell's image is invisible, so
            // it can't be tapped.
            if(onItemClickListener != null){
                onItemClickListener.onItemCLick(view,pinFaceInfo);
            }

        }
    }

    private OnItemClickListener<PinFaceInfo> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<PinFaceInfo> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
