/*
 * Shows a date picker dialog that allows dates up to the present and passes the chosen date to a
 * listener. newInstance stores the starting date and the listener on the fragment, and
 * onCreateDialog builds the dialog from them when the fragment is shown.
 */
package com.fendanix.android.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    /**
     * Starting date, passed unchanged to DatePickerDialog, so month is zero-based as that dialog
     * expects.
     */
    private int year, month, day;
    private DatePickerDialog.OnDateSetListener listener;

    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DatePickerFragment newInstance(
            DatePickerDialog.OnDateSetListener dateSetListener,
            int year, int month, int day) {

        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDate(year, month, day);
        datePickerFragment.setListener(dateSetListener);
        // A listening fragment is kept as the target, so the dialog recreated after a rotation
        // reaches it again; the dialog restores the date it showed itself.
        if (dateSetListener instanceof Fragment) {
            datePickerFragment.setTargetFragment((Fragment) dateSetListener, 0);
        }
        return datePickerFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getActivity();
        // After recreation the listener field is empty, so the listener is recovered from the
        // target fragment that newInstance set.
        if (listener == null) {
            listener = (DatePickerDialog.OnDateSetListener) getTargetFragment();
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        DatePickerDialog dialog = new DatePickerDialog(wrapper, listener, year, month, day);
        // The maximum is read when the dialog is built, so the latest date that can be picked is
        // today.
        dialog.getDatePicker()
                .setMaxDate(Calendar.getInstance().getTimeInMillis());
        // Clears the title the dialog would otherwise show.
        dialog.setTitle("");
        return dialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }
}
