/*
 * Synchronises hourly step history from the BLE device to the cloud on a timer. When the timer
 * fires, the cloud is asked for its single most recent daily record, and that record's date picks
 * the first hour to request over BLE. The device is then queried in pages of hourly counts until a
 * page comes back short. Earlier hours are dropped, the rest are summed into per-day totals, and
 * these are filtered to plausible dates and uploaded. Both network calls are held in one
 * CompositeDisposable, so cancel() disposes them along with the timer.
 */
package com.aliyun.cloudpin.ble;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.alink.linksdk.alcs.coap.Utils;
import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.utils.DateUtil;
import com.aliyun.cloudpin.basiclib.utils.Singleton;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.entity.StepList;
import com.aliyun.cloudpin.entity.StepPerHour;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;

public class SyncStepHistTimerTask {



    public static final String TAG = SyncStepHistTimerTask.class.getSimpleName();

    private static final Singleton<SyncStepHistTimerTask> gDefault = new Singleton<SyncStepHistTimerTask>() {
        @Override
        protected SyncStepHistTimerTask create() {
            return new SyncStepHistTimerTask();
        }
    };

    private final RxTimerTask mTimerTask;
    /**
     * Holds both the history fetch and the upload subscriptions. clear() disposes them but leaves
     * the container usable for later schedules.
     */
    private final CompositeDisposable mCompositeDisposable;

    private SyncStepHistTimerTask() {
        mTimerTask = RxTimerTask.newInstance();
        mCompositeDisposable = new CompositeDisposable();
    }

    public static SyncStepHistTimerTask get() {
        return gDefault.get();
    }

    /**
     * Cancels the pending timer and in-flight requests first, so a new schedule replaces the
     * previous one rather than adding to it.
     */
    public void schedule(long delay, TimeUnit timeUnit) {
        cancel();
        mTimerTask.schedule(delay, timeUnit, aLong -> syncStepHistory());
    }

    public void cancel() {
        mTimerTask.cancel();
        clearDisposable();
    }

    private void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    private void clearDisposable() {
        mCompositeDisposable.clear();
    }


    private void syncStepHistory() {
        ArrayMap<String, Object> paramMap = ApiParams.getCommonParams();
        // Page size 1 asks for only the latest cloud record, which is all that retrieveCputHour
        // reads.
        paramMap.put("pageNo", 1);
        paramMap.put("pageSize", 1);

        ApiSuccess apiSuccess = new ApiSuccess<StepList>() {
            @Override
            public void onSuccess(ApiEntity<StepList> apiEntity) {
                //云端最近一条计步历史信息
                List<StepInfo> stepHistList = apiEntity.getData().getStepsHistory();
                Log.d(TAG, "get latest step hist from cloud " + stepHistList);
                int startCputHour = retrieveCputHour(stepHistList);
                stepPerHourRecursiveQry(startCputHour, new BleRespCbk<List<StepPerHour>>() {
                    @Override
                    public void onResp(int ret, List<StepPerHour> data) {

                        // A non-success result, including one where the recursive query failed
                        // partway, discards the gathered hours and reports nothing.
                        if (ret != 1 || data == null || data.isEmpty()) {
                            return;
                        }
                        Iterator<StepPerHour> itr = data.iterator();
                        // Drops every hour earlier than the start hour before daily totals are
                        // computed.
                        while (itr.hasNext()) {
                            StepPerHour stepPerHour = itr.next();
                            if (stepPerHour.getCputHour() < startCputHour) {
                                itr.remove();
                            }
                        }
                        List<StepInfo> newStepsInfoList = convertToStepHistory(data);
                        reportStepsInfo(newStepsInfoList);
                    }
                });
            }

        };

        ApiFailure apiFailure = new ApiFailure();

        addSubscribe(ApiFactory.getApi().stepsHistory(paramMap)
                .compose(ApiCompose.applySchedulers())
                .subscribe(apiSuccess, apiFailure));

    }

    /**
     * Returns a new formatter on each call. The yyyy-MM-dd pattern in the default locale and time
     * zone defines the day keys used for grouping.
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * Returns the first hour index to request, counted from CPST_OFFSET. A null list gives 0; an
     * empty list or unparsable date gives local midnight today. If the latest cloud date is today,
     * today's hours are queried again from midnight. Otherwise querying starts at midnight of the
     * day after that date; for example, a record from three days ago gives midnight two days ago.
     */
    public static int retrieveCputHour(List<StepInfo> stepsInfo) {

        if (stepsInfo == null) {
            return 0;
        }

        Calendar calendar = Calendar.getInstance();

        Date now = new Date();
        calendar.setTime(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date todayStart = calendar.getTime();

        Date firstDay = null;

        if (stepsInfo != null && !stepsInfo.isEmpty()) {
            StepInfo first = stepsInfo.get(0);

            if (!TextUtils.isEmpty(first.getDate())) {
                try {
                    firstDay = getDateFormat().parse(first.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (firstDay != null) {
                    calendar.setTime(firstDay);
                    calendar.add(Calendar.DATE, 1);
                    Date nextDay = calendar.getTime();
                    if (!DateUtils.isSameDay(firstDay, todayStart)) {
                        firstDay = nextDay;
                    }
                }
            }
        }

        if (firstDay == null) {
            firstDay = todayStart;
        }

        // hours since 2020-01-01 00:00:00 UTC (1577836800 s)
        long diff = firstDay.getTime() / 1000L - AppConstants.CPST_OFFSET;
        // Integer division truncates: a firstDay 36000 seconds past CPST_OFFSET gives hour 10.
        return (int) (diff / 3600L);
    }

    /**
     * Sends one BLE hourly query starting at cputHour and answers the callback once. A non-1
     * result is passed through with null data. A success whose payload is marked failed by
     * BleResp.isFail, is too short or carries another command byte becomes ERROR_FAIL with null. A
     * good frame is parsed and passed on with ret 1.
     */
    public static void stepPerHourSingleShotQry(int cputHour, final BleRespCbk<List<StepPerHour>> callback) {
        Log.d(TAG, "stepPerHourSingleShotQry cputHour:" + cputHour);
        final StepDataParser parser = new StepDataParser();

        BleApi.stepPerHourQry(cputHour, new com.aliyun.iot.breeze.api.IBreezeDevice.ResponseCallback() {
            @Override
            public void onResponse(int ret, byte[] data) {
                Log.d(TAG, "stepPerHourSingleShotQry error:" + ret + " data:0x" + Utils.toHexString(data));
                boolean error = true;
                if (1 == ret ) {

                    if (!BleResp.isFail(data) && data != null && data.length > 1) {
                        if (data[0] == BleResp.CMD_STEP_PER_HOUR_QRY) {
                            List<StepPerHour> list = parser.parse(data);
                            Log.d(TAG, "stepPerHourSingleShotQry " + list);
                            error = false;
                            callback.onResp(ret, list);
                        }
                    }

                    if (error) {
                        callback.onResp(BleRespCbk.ERROR_FAIL, null);
                    }
                } else {

                    callback.onResp(ret, null);
                }
            }
        });
    }

    /**
     * Pages through the device's hourly history, appending each page to one list. A page of 60 or
     * more entries triggers another query with this same callback, so the list keeps growing; a
     * shorter page ends the walk. On a failed page the caller gets that result code with whatever
     * was gathered so far.
     */
    public static void stepPerHourRecursiveQry(int cputHour, final BleRespCbk<List<StepPerHour>> callback) {

        Log.d(TAG, "stepPerHourRecursiveQry cputHour:" + cputHour);
        final List<StepPerHour> list = new ArrayList<>();

        stepPerHourSingleShotQry(cputHour, new BleRespCbk<List<StepPerHour>>() {
            @Override
            public void onResp(int ret, List<StepPerHour> data) {
                if (ret != 1) {
                    callback.onResp(ret, list);
                } else {
                    if (data != null && !data.isEmpty()) {
                        list.addAll(data);
                    }
                    if (data != null && data.size() >= 60) {
                        // The next page starts at the hour of the last element in StepPerHour's
                        // natural order. That hour is requested again and can appear twice in the
                        // list.
                        Collections.sort(data);
                        stepPerHourSingleShotQry(data.get(data.size() - 1).getCputHour() , this);
                    } else {
                        Log.d(TAG, "stepPerHourRecursiveQry " + list);
                        callback.onResp(ret, list);
                    }
                }
            }
        });
    }

    /**
     * Groups hourly entries by local calendar day and sums their steps into one StepInfo per day;
     * null or empty input returns null. Example: two hours on the same day with 300 and 450 steps
     * give one entry of 750. Output order follows HashMap iteration, not date order.
     */
    public static List<StepInfo> convertToStepHistory(List<StepPerHour> stepPerHours) {
        List<StepInfo> newStepsInfoList = null;
        if (stepPerHours != null && !stepPerHours.isEmpty()) {
            Collections.sort(stepPerHours);
            Map<String, List<StepPerHour>> stepsInfoMap = new HashMap<>();
            for (StepPerHour stepPerHour : stepPerHours) {
                long cputHour =  stepPerHour.getCputHour();
                // cputHour is a long here, so the seconds product cannot overflow.
                Date date = new Date((AppConstants.CPST_OFFSET + 3600 * cputHour) * 1000L);
                String dateFmt = getDateFormat().format(date);
                List<StepPerHour> spList = stepsInfoMap.get(dateFmt);
                if (spList == null) {
                    spList = new ArrayList<>();
                    stepsInfoMap.put(dateFmt, spList);
                }

                // An entry equal under StepPerHour.equals to one already in the day's list
                // overwrites it instead of being counted twice.
                int idx = spList.indexOf(stepPerHour);
                if (idx == -1) {
                    spList.add(stepPerHour);
                } else {
                    spList.set(idx, stepPerHour);
                }
            }
            newStepsInfoList = new ArrayList<>();
            for (Map.Entry<String, List<StepPerHour>> entry : stepsInfoMap.entrySet()) {
                String date = entry.getKey();
                int totalSteps = 0;
                List<StepPerHour> stepPerHourList = entry.getValue();
                for (StepPerHour stepPerHour : stepPerHourList) {
                    totalSteps += stepPerHour.getStep();
                }

                StepInfo stepInfo = new StepInfo();
                stepInfo.setDate(date);
                stepInfo.setSteps(totalSteps);

                newStepsInfoList.add(stepInfo);
            }

            Log.d(TAG, "convertToStepHistory " + newStepsInfoList);
        }

        return newStepsInfoList;
    }



    /**
     * Keeps entries whose date, parsed with DateUtil's P2 pattern, is neither before
     * DEVICE_BIRTHDAY nor after the current time. An unparsable entry date skips the add, so that
     * entry drops out; if DEVICE_BIRTHDAY itself fails to parse, every entry drops out.
     */
    private List<StepInfo> checkStepList(List<StepInfo> stepsInfoList){

        List<StepInfo> newStepsInfoList = new ArrayList<>();

        for (StepInfo stepInfo : stepsInfoList) {

            String dateStr = stepInfo.getDate();
            SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.PATTERN.P2.getPartner());
            try {
                Date date = sdf.parse(dateStr);
                Date today = new Date();
                Date baseline = sdf.parse(AppConstants.DEVICE_BIRTHDAY);
                if (date.before(baseline) || date.after(today)) {
                    continue;
                }
                newStepsInfoList.add(stepInfo);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return newStepsInfoList;

    }


    private void reportStepsInfo(List<StepInfo> stepsInfoList) {

        Log.d(TAG, "step hist report " + stepsInfoList);
        // Returns without uploading when the application's server flag equals SERVER_OFF; nothing
        // is queued here for a later retry.
        if(CloudPinApplication.instance().isServerExpired.equals(AppConstants.SERVER_OFF)){
            return;
        }
        if (stepsInfoList == null || stepsInfoList.isEmpty()) {
            return;
        }

        // Only entries that pass checkStepList go into the upload parameters.
        stepsInfoList = checkStepList(stepsInfoList);




        ArrayMap<String, Object> paramMap = ApiParams.getCommonParams();
        paramMap.put("stepsHistory", stepsInfoList);

        ApiSuccess apiSuccess = new ApiSuccess<Void>() {
            @Override
            public void onSuccess(ApiEntity apiEntity) {
                Log.d(TAG, "step hist report succ");
            }
        };

        ApiFailure apiFailure = new ApiFailure();

        // Tracked with the other subscription, so cancel() or the next schedule() disposes an
        // upload still in flight.
        addSubscribe(ApiFactory.getApi().dataSteps(paramMap)
                .compose(ApiCompose.applySchedulers())
                .subscribe(apiSuccess, apiFailure));




    }

}
