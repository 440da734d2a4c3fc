package com.ellenia.direto.interfaces;

import java.util.Calendar;

/**
 * Parent of ScheduleOrderFragment, told the date and time the user picked for the order.
 */
public interface OrderSchedulerFragmentInterface {

    void onScheduleSelected(Calendar date);
}
