/*
 * Backs the country list. It keeps the countries in display order plus one selected position, and
 * binds each row with a tick shown only on that position. It also supplies sticky letter headers
 * keyed on each country's sort letter. SelCountryViewModel fills it and sets the selection; the
 * activity changes the selection on tap and reads letter positions for the side bar.
 */
package com.aliyun.cloudpin.selcountry;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.databinding.ItemSelcountryBinding;
import com.aliyun.cloudpin.databinding.ItemSelcountryHeaderBinding;
import com.aliyun.cloudpin.entity.CountryInfo;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelCountryAdapter extends RecyclerView.Adapter<SelCountryAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter<SelCountryAdapter.HeaderViewHolder> {

    private final List<CountryInfo> countryInfoList = new ArrayList<>();

    /**
     * -1 means nothing is selected; getSelectCountry then returns null.
     */
    private int selectCountryIndex = -1;

    public SelCountryAdapter() {
        setHasStableIds(true);
    }

    public void updateSelectCountryIndex(int index) {
        this.selectCountryIndex = index;
        // Redraws every row, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    /**
     * Appends to the current items rather than replacing them; null is ignored.
     */
    public void setCountryInfoList(List<CountryInfo> countryInfoList) {
        if (countryInfoList != null) {
            this.countryInfoList.addAll(countryInfoList);
        }
    }

    public CountryInfo getSelectCountry() {
        if (selectCountryIndex != -1) {
            return getItem(selectCountryIndex);
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSelcountryBinding itemSelcountryBinding;
        private CountryInfo countryInfo;

        public ViewHolder(ItemSelcountryBinding binding) {
            super(binding.getRoot());
            itemSelcountryBinding = binding;
        }

        public void bind(CountryInfo countryInfo, boolean isSelect) {
            this.countryInfo = countryInfo;
            itemSelcountryBinding.setCountryInfo(countryInfo);
            itemSelcountryBinding.selectCountry.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemSelcountryHeaderBinding itemSelcountryHeaderBinding;

        public HeaderViewHolder(ItemSelcountryHeaderBinding binding) {
            super(binding.getRoot());
            itemSelcountryHeaderBinding = binding;
        }

        public void bind(CountryInfo countryInfo) {
            itemSelcountryHeaderBinding.letter.setText(countryInfo.getSortLetter());
        }

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of the first sort letter, so consecutive rows
        // sharing it share one header: "A" gives 65.
        return getItem(position).getSortLetter().charAt(0);
    }

    @Override
    public int getItemCount() {
        return countryInfoList.size();
    }

    public CountryInfo getItem(int index) {
        return countryInfoList.get(index);
    }

    @Override
    public long getItemId(int i) {
        // Stable ids come from each CountryInfo's hashCode, as setHasStableIds in the constructor
        // requires.
        return getItem(i).hashCode();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ItemSelcountryHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_selcountry_header, parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemSelcountryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_selcountry, viewGroup, false);
        return new ViewHolder(binding);
    }

    public int getLetterPosition(int letter) {
        // "*" stands for the top of the list and always maps to row 0.
        if (letter == '*') {
            return 0;
        } else {
            // Linear scan for the first row whose upper-cased sort letter starts with the given
            // character, so 'B' returns the first "b" or "B" row; -1 when none matches.
            for (int i = 0; i < getItemCount(); i++) {
                CountryInfo countryInfo = countryInfoList.get(i);
                String sortLetter = countryInfo.getSortLetter().toUpperCase(Locale.CHINESE);
                char section = sortLetter.charAt(0);
                if (section == letter) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Compares against the stored selection, so only the selected row shows the tick.
        viewHolder.bind(countryInfoList.get(i), selectCountryIndex == i);
    }
}
