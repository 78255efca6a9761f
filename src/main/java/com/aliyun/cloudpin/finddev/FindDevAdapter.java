/*
 * RecyclerView adapter that holds scanned devices in arrival order and shows each with a
 * data-bound item layout. Devices are added only through addScanDev, which ignores any whose MAC
 * address is already listed, compared without regard to case. Each row sends its clicks to one
 * optional listener, together with the FindDev that row was last bound to.
 */
package com.aliyun.cloudpin.finddev;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.databinding.ItemFinddevBinding;
import com.aliyun.cloudpin.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.aliyun.cloudpin.finddev
 * @ClassName: FindDevAdapter
 *
 */

public class FindDevAdapter extends RecyclerView.Adapter<FindDevAdapter.ViewHolder> {

    private List<FindDev> scanDevList = new ArrayList<>();

    /**
     * A linear search by address, run on every scan callback. For example, a result for
     * aa:bb:cc:dd:ee:ff arriving after AA:BB:CC:DD:EE:FF is dropped even with a newer rssi, so the
     * list keeps the first signal strength seen.
     */
    public void addScanDev(FindDev scanDev) {
        int index = -1;
        for(FindDev dev : scanDevList){
            if(scanDev.getAddress().equalsIgnoreCase(dev.getAddress())){
                // Only whether index stays -1 matters; the position found is not used after the
                // loop.
                index =scanDevList.indexOf(dev);
                break;
            }
        }
        //去除重复数据
        if(index==-1){
            scanDevList.add(scanDev);
            // Redraws the whole list rather than notifying a single inserted row.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public FindDevAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFinddevBinding itemFinddevBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_finddev, parent, false);
        return new ViewHolder(itemFinddevBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull FindDevAdapter.ViewHolder holder, int position) {
        holder.bind(scanDevList.get(position));
    }

    @Override
    public int getItemCount() {
        return scanDevList.size();
    }

    private OnItemClickListener<FindDev>  onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener<FindDev> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ItemFinddevBinding itemFinddevBinding;
        private FindDev findDev;

        public ViewHolder(@NonNull ItemFinddevBinding itemFinddevBinding) {
            super(itemFinddevBinding.getRoot());
            this.itemFinddevBinding = itemFinddevBinding;
        }

        public void bind(FindDev findDev) {
            this.findDev =findDev;
            itemFinddevBinding.setFindDev(findDev);
            // The listener is set again on every bind because holders are recycled; onClick reads
            // the FindDev stored by the latest bind, so a click reports the device the row shows
            // now.
            itemFinddevBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that happen before any listener is set are ignored.
            if(FindDevAdapter.this.onItemClickListener!=null){
                FindDevAdapter.this.onItemClickListener.onItemCLick(v,findDev);
            }
        }
    }
}
