package com.rent.zona.commponent.pickerwheel.listener;

import com.rent.zona.commponent.pickerwheel.TimePickerDialog;

/**
 * Receives the time confirmed in a TimePickerDialog, in milliseconds since the epoch.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
