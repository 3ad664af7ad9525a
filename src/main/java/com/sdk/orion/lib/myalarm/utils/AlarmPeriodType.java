/*
 * Maps each alarm repeat choice to a preset day-sheet array, a legal-day tag and two string
 * resources, one for a description and one for a result-time text. The getters resolve resource
 * IDs through the application context and turn an empty string into "". Each constant is a single
 * shared instance, so every setter changes that value for all code that reads the constant
 * afterwards. CUSTOM differs: its result time is a plain string stored by setResultTime(String),
 * not a resource.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.ui.baselibrary.BaseApp;

public enum AlarmPeriodType {
    EVERYDAY(OrionSayBedDetailCreateDate.getEveryDayList(),
            "",
            R.string.orion_sdk_alarm_type_everyday_desc,
            R.string.orion_sdk_alarm_type_everyday_result_time),

    ONCE(OrionSayBedDetailCreateDate.getUnSelectList(),
            "",
            R.string.orion_sdk_alarm_type_just_once_desc,
            R.string.orion_sdk_alarm_type_just_once_result_time),

    WORKDAY(OrionSayBedDetailCreateDate.getWorkDayList(),
            "",
            R.string.R_string_orion_sdk_alarm_type_work_day_desc,
            R.string.orion_sdk_alarm_type_work_day_result_time),

    /**
     * Same day list as WORKDAY; only the "workday" tag returned by getLegalType tells the two
     * apart.
     */
    LEGAL_WORKDAY(OrionSayBedDetailCreateDate.getWorkDayList(),
            "workday",
            R.string.R_string_orion_sdk_alarm_type_legal_work_day_desc,
            R.string.orion_sdk_alarm_type_legal_work_day_result_time),

    LEGAL_HOLIDAY(OrionSayBedDetailCreateDate.getWeekDayList(),
            "holiday",
            R.string.R_string_orion_sdk_alarm_type_legal_holiday_desc,
            R.string.orion_sdk_alarm_type_legal_holiday_result_time),

    /**
     * Starts with an empty day array and, unlike the others, takes its result time from
     * mCustomResultTime.
     */
    CUSTOM(new OrionSayBedSheetBean[]{},
            "",
            R.string.R_string_orion_sdk_alarm_type_custom_desc,
            R.string.orion_sdk_alarm_type_empty_result_time);

    private OrionSayBedSheetBean[] list;
    private String mLegalType;
    private int mDesc;
    private int mResultTime;
    /**
     * Read only for CUSTOM and null until setResultTime(String) stores a value.
     */
    private String mCustomResultTime;

    AlarmPeriodType(OrionSayBedSheetBean[] list,
                    String legalType,
                    @StringRes int desc,
                    @StringRes int resultTime) {
        this.mLegalType = legalType;
        this.list = list;
        this.mDesc = desc;
        this.mResultTime = resultTime;
    }

    public String getDesc() {
        String desc = BaseApp.getAppContext().getString(mDesc);
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        return desc;
    }

    public void setDesc(@StringRes int desc) {
        this.mDesc = desc;
    }

    public OrionSayBedSheetBean[] getData() {
        return list;
    }

    public String getResultTime() {
        String resultTime;
        // Unlike the resource branch, this returns mCustomResultTime unchanged, so it can be null.
        if (CUSTOM == this) {
            resultTime = mCustomResultTime;
        } else {
            resultTime = BaseApp.getAppContext().getString(mResultTime);
            if (TextUtils.isEmpty(resultTime)) {
                resultTime = "";
            }
        }
        return resultTime;
    }

    public void setResultTime(@StringRes int resultTime) {
        this.mResultTime = resultTime;
    }

    public void setResultTime(@NonNull String resultTime) {
        this.mCustomResultTime = resultTime;
    }

    public void setList(OrionSayBedSheetBean[] list) {
        this.list = list;
    }

    public String getLegalType() {
        // A null tag set through setLegalType comes back as "", matching the empty tags of the
        // non-legal types.
        return mLegalType == null ? "" : mLegalType;
    }

    public void setLegalType(String legalType) {
        this.mLegalType = legalType;
    }
}
