/*
 * Shows the sortable country list with a letter side bar. initView wires the adapter owned by
 * SelCountryViewModel into the list, with dividers, sticky letter headers and tap selection.
 * initData loads the list for the configured language, preselecting the country whose ISO code
 * came in the intent, and then fills the letter bar. The selection scroll event is observed to
 * bring the preselected row into view.
 */
package com.aliyun.cloudpin.selcountry;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.BR;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.base.BaseActivity;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ActivitySelcountryBinding;
import com.aliyun.cloudpin.widget.InsetDivider;
import com.aliyun.cloudpin.widget.RecyclerItemClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

public class SelCountryActivity extends BaseActivity<ActivitySelcountryBinding, SelCountryViewModel> {

    @Override
    public void initParam() {
        //设置状态栏信息
        setStatusBarColor(R.color.color_FFFFFF);
    }

    @Override
    public void initView() {
        super.initView();
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(viewModel.selCountryAdapter);
        // Any notifyDataSetChanged, including every selection change, clears the cached sticky
        // headers so they are recomputed from the current items.
        viewModel.selCountryAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        binding.countryList.addItemDecoration(new InsetDivider.Builder(this)
                .color(getResources().getColor(R.color.color_CBCBCB))
                .dividerHeight(1)
                .insets(getResources().getDimensionPixelSize(R.dimen.defaultMargin), getResources().getDimensionPixelSize(R.dimen.defaultMargin))
                .orientation(RecyclerView.VERTICAL)
                .drawDecider(position -> position < (viewModel.selCountryAdapter.getItemCount() - 1) && position >= 0 &&
                        viewModel.selCountryAdapter.getItem(position).getSortLetter().equals(
                                viewModel.selCountryAdapter.getItem(position + 1).getSortLetter()
                        )).build());
        binding.countryList.addItemDecoration(headersDecoration);
        binding.countryList.setLayoutManager(new LinearLayoutManager(this));
        binding.countryList.setAdapter(viewModel.selCountryAdapter);
        //选择具体的国家状态
        binding.countryList.addOnItemTouchListener(
                new RecyclerItemClickListener(this, (itemView, position) -> viewModel.selCountryAdapter.updateSelectCountryIndex(position)));
        binding.countryLetterBar.setInterval(0.0f);
        binding.countryLetterBar.setTextColor(R.color.color_828282);
        binding.countryLetterBar.setOnTouchingLetterChangedListener(letter -> {
            ((LinearLayoutManager) binding.countryList.getLayoutManager()).scrollToPositionWithOffset(viewModel.getLetterPosition(letter), 0);
        });
    }

    @Override
    public void initData() {
        int language = getResources().getInteger(R.integer.useLanguage);
        viewModel.getCountryList(getIntent().getStringExtra(AppConstants.EXTRA_ISOCODE), language);
        // Must follow getCountryList, which builds the index list read here.
        binding.countryLetterBar.setBarIndexes(viewModel.getIndexList());
    }

    @Override
    public void initViewObservable() {
        viewModel.updateIndexLiveEvent.observe(this, index -> {
            ((LinearLayoutManager) binding.countryList.getLayoutManager()).scrollToPositionWithOffset(Math.max(0, index - 3), 0);
        });
    }

    @Override
    public int getContentViewLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_selcountry;
    }

    @Override
    public int getVariableId() {
        return BR.selCountryViewModel;
    }
}
