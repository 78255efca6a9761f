/*
 * Loads, sorts and indexes the country list for the selection screen and owns the adapter that
 * displays it. getCountryList must run first: it fills the adapter, the distinct sort letters for
 * the letter bar and the preselected position. getLetterPosition then maps bar letters to rows
 * through a cache, and confirmClick sends the chosen country on the select-country token and
 * closes the screen.
 */
package com.aliyun.cloudpin.selcountry;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aliyun.cloudpin.basiclib.binding.command.BindingAction;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.event.bus.Messenger;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.CountryInfo;
import com.aliyun.cloudpin.selcountry.util.SelCountryUtil;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelCountryViewModel extends VerifyTokenViewModel {
    public static final String TAG = "SelCountryViewModel";

    /**
     * Caches letter-to-row lookups from getLetterPosition; cleared on each getCountryList.
     */
    public Map<String, Integer> countryIndexer = new HashMap<>();
    public SingleLiveEvent<Integer> updateIndexLiveEvent = new SingleLiveEvent<Integer>();

    private List<String> indexList = new ArrayList<String>();

    public BindingCommand confirmClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With nothing selected, the tap is only logged and the screen stays open.
            CountryInfo countryInfo = selCountryAdapter.getSelectCountry();
            if (countryInfo != null) {
                Messenger.getDefault().send(countryInfo, AppConstants.TOKEN_SELECT_COUNTRY);
                finish();
            } else {
                Log.d(TAG, "请选择国家");
            }
        }
    });
    //适配器
    public SelCountryAdapter selCountryAdapter;

    public SelCountryViewModel(@NonNull Application application) {
        super(application);
        selCountryAdapter = new SelCountryAdapter();
    }

    public void getCountryList(String isocode, int language) {
        List<CountryInfo> countryInfoList = SelCountryUtil.getCountryInfoList(language);
        //根据规则进行排序处理
        Collections.sort(countryInfoList, (o1, o2) -> SelCountryUtil.compareCountryInfo(o1, o2, language));
        int selectCountryIndex = -1;
        countryIndexer.clear();
        indexList.clear();
        // Collects each sort letter once in sorted order, so A, A, B gives [A, B]. If several
        // countries carry the ISO code, the last one is selected; a null code selects none.
        for (int i = 0; i < countryInfoList.size(); ++i) {
            String sortLetter = countryInfoList.get(i).getSortLetter(language);
            if (!indexList.contains(sortLetter)) {
                indexList.add(sortLetter);
            }
            if (isocode != null && isocode.equals(countryInfoList.get(i).getIsoCode())) {
                selectCountryIndex = i;
            }
        }
        selCountryAdapter.setCountryInfoList(countryInfoList);
        selCountryAdapter.updateSelectCountryIndex(selectCountryIndex);
        // The scroll event only fires when the ISO code matched a country.
        if (selectCountryIndex != -1) {
            updateIndexLiveEvent.setValue(selectCountryIndex);
        }
    }

    public List<String> getIndexList() {
        return indexList;
    }

    public int getLetterPosition(String letter) {
        // A miss asks the adapter using the first character and stores the result, including -1,
        // so each letter is resolved once; the letter must be non-empty.
        Integer position = countryIndexer.get(letter);
        if (position == null) {
            position = selCountryAdapter.getLetterPosition(letter.charAt(0));
            countryIndexer.put(letter, position);
        }
        return position;
    }

}
