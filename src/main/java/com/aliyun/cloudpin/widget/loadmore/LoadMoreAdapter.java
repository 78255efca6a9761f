/*
 * A paginated RecyclerView adapter that can add one footer row after the real items. While loading
 * has not started there is no footer, and otherwise the footer is either a loading row or a
 * finished row. Subclasses create and bind the real rows through onCreateRealViewHolder and
 * onBindRealViewHolder, and the adapter owns the item list and the footer state. updateList and
 * each of the three load* calls end in notifyDataSetChanged. The footer, when shown, always sits
 * at position getRealCount().
 */
package com.aliyun.cloudpin.widget.loadmore;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.databinding.ItemLoadfinishBinding;
import com.aliyun.cloudpin.databinding.ItemLoadmoreBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative types keep the footer rows apart from subclass types, which are 0 by default, as
     * long as getRealItemViewType returns neither -1 nor -2.
     */
    private static final int VIEWTYPE_LOADMORE = -1;
    private static final int VIEWTYPE_FINISH = -2;

    private static final int LOAD_START = 1;
    private static final int LOAD_MORE = 2;
    private static final int LOAD_FINISH = 3;

    private final List<T> list = new ArrayList<>();
    /**
     * LOAD_START hides the footer and the other two states add one row, so getItemCount is the
     * list size plus 0 or 1.
     */
    private int loadStatus = LOAD_START;

    public void updateList(List<T> pageList, int pageNumber) {
        if (pageList != null) {
            // Page 1 replaces the list and later pages append. A null page changes nothing and
            // sends no notify.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(pageList);
            notifyDataSetChanged();
        }
    }

    public T getItem(int i) {
        // The footer position equals the list size and maps to the last item: size 5 with i 5
        // gives index 4. A negative i is clamped to 0.
        if (i == getRealCount()) {
            i--;
        }
        if (i < 0) {
            i = 0;
        }
        return list.get(i);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_LOADMORE) {
            ItemLoadmoreBinding itemLoadmoreBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_loadmore, parent, false);
            return new LoadMoreHolder(itemLoadmoreBinding);
        } else if (viewType == VIEWTYPE_FINISH) {
            ItemLoadfinishBinding itemLoadfinishBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_loadfinish, parent, false);
            return new LoadFinishHolder(itemLoadfinishBinding);
        } else {
            return onCreateRealViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer has nothing to bind, so only real positions reach the subclass. The cast
        // relies on real positions getting their holders from onCreateRealViewHolder.
        if (i == getRealCount()) {
            return;
        }
        onBindRealViewHolder((VH) holder, i);
    }


    public abstract VH onCreateRealViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRealViewHolder(VH holder, int i);

    @Override
    public int getItemCount() {
        return getRealCount() + (loadStatus == LOAD_START ? 0 : 1);
    }

    public int getRealCount() {
        return list.size();
    }

    public boolean isLoadPosition(int pos){
        return pos == getRealCount();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("getItemViewType", position + " - " + getRealCount() + " - " + loadStatus);
        // Under LOAD_START getItemCount stops before this position, so only real rows fall through
        // to getRealItemViewType.
        if (position == getRealCount() && loadStatus == LOAD_MORE){
            return VIEWTYPE_LOADMORE;
        } else if (position == getRealCount() && loadStatus == LOAD_FINISH) {
            return VIEWTYPE_FINISH;
        } else {
            return getRealItemViewType(position);
        }
    }

    public void loadMore() {
        loadStatus = LOAD_MORE;
        notifyDataSetChanged();
    }

    public void loadFinish() {
        loadStatus = LOAD_FINISH;
        notifyDataSetChanged();
    }

    /**
     * This notifies, so the footer row is removed at once.
     */
    public void loadStart() {
        loadStatus = LOAD_START;
        notifyDataSetChanged();
    }

    /**
     * One real view type, 0, by default. Overrides that need several types should avoid -1 and -2.
     */
    public int getRealItemViewType(int position) {
        return 0;
    }
}
