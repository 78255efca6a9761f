/*
 * Binds daily step records into list rows with alternating backgrounds and relabels each record's
 * yyyy-MM-dd date for display. Each bind parses the date, then shows the today string, an English
 * date with a day suffix, or a year-month-day pattern, chosen by the useLanguage integer resource.
 * It also formats the step count with US digit grouping. The date and number formats are static
 * and shared by every row.
 */
package com.aliyun.cloudpin.steps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.databinding.ItemStepsBinding;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.widget.loadmore.LoadMoreAdapter;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StepsAdapter extends LoadMoreAdapter<StepInfo, StepsAdapter.ViewHolder> {
    private static final DateFormat srcDateFormat;
    private static final DateFormat distDateFormatEn;
    private static final DateFormat distDateFormatCn;
    private static final NumberFormat stepsFormat;

    static {
        // Pattern of the incoming StepInfo dates; the two other date formats are used only to
        // render.
        srcDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        distDateFormatEn = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        distDateFormatCn = new SimpleDateFormat("yyyy年MM月dd日");
        stepsFormat = NumberFormat.getNumberInstance(Locale.US);
    }

    @NonNull
    @Override
    public ViewHolder onCreateRealViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemStepsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_steps, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindRealViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
        // Even positions, starting at 0, get color_FFFFFF and odd ones get color_F6F6F6, giving
        // striped rows.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_FFFFFF));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_F6F6F6));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStepsBinding itemStepsBinding;

        public ViewHolder(ItemStepsBinding binding) {
            super(binding.getRoot());
            this.itemStepsBinding = binding;
        }

        public void bind(StepInfo data) {
            itemStepsBinding.setStepInfo(data);
            Date date = null;
            // A date that fails to parse is only logged; stepDate is then left untouched, while
            // the step count below is still written.
            try {
                date = srcDateFormat.parse(data.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (null != date) {
                String today = getDateInSpecificFormat(date);
                itemStepsBinding.stepDate.setText(today);
            }
            itemStepsBinding.stepNum.setText(stepsFormat.format(data.getSteps()));
        }

        private String getDateInSpecificFormat(Date date) {
            if (isToday(date)) {
                return itemView.getContext().getResources().getString(R.string.today);
            } else if (itemView.getContext().getResources().getInteger(R.integer.useLanguage) == AppConstants.LANGUAGE_ENGLISH) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The day of month selects the suffix from DateUtil.getDayNumberSuffix, which is
                // inserted before the comma that the MMM dd, yyyy pattern places right after the
                // two-digit day.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String dayNumSuffix = DateUtil.getDayNumberSuffix(day);
                String enDate = distDateFormatEn.format(date);
                enDate = enDate.replace(",", dayNumSuffix + ",");
                return enDate;
            } else {
                return distDateFormatCn.format(date);
            }
        }

        private boolean isToday(Date date) {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            // Hour, minute and second are zeroed but milliseconds are not; both times are divided
            // by AppConstants.DAY_TIME, and the date counts as today when the whole-number
            // quotients match.
            if (today.getTimeInMillis() / AppConstants.DAY_TIME == date.getTime() / AppConstants.DAY_TIME) {
                return true;
            }
            return false;
        }
    }
}
