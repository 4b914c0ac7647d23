/*
 * Date picker dialog whose latest selectable date is capped a given number of years before the
 * current time.
 */
package com.altenia.student.view.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;

public class MyDatePickerDialog extends DatePickerDialog {

    @TargetApi(11)
    @SuppressLint("NewApi")
    public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth,long years) {
        // The cap uses 365-day years in long milliseconds, so 18 years subtracts 18*31,536,000,000
        // ms with no leap days counted.
        super(context, callBack, year, monthOfYear, dayOfMonth);
        // latest selectable date lies the given number of years before now
        getDatePicker().setMaxDate(System.currentTimeMillis() - years*365*24*60*60*1000);
    }

}
