package com.rent.zona.commponent.pickerwheel.data;

/**
 * Which wheels a TimePickerDialog shows.
 */
public enum Type {
    /** Year, month, day, hour and minute (the default). */
    ALL,
    /** Year, month, day and hour; minutes are 0. */
    YEAR_MONTH_DAY_HOURS
}
