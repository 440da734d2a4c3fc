package com.ellenia.direto.holders;

import android.view.View;
import android.widget.TextView;

import com.ellenia.lugs.R;

/**
 * One weekday row of the business-hours dialog. BusinessHoursAdapter writes the three views
 * itself, so bind does nothing.
 */
public class BusinessHourViewHolder extends BaseViewHolder {
    public final TextView weekdayView;
    public final TextView firstShiftView;
    public final TextView secondShiftView;

    public BusinessHourViewHolder(View view) {
        super(view);
        this.weekdayView = (TextView) view.findViewById(R.id.weekday);
        this.firstShiftView = (TextView) view.findViewById(R.id.first_shift);
        this.secondShiftView = (TextView) view.findViewById(R.id.second_shift);
    }

    @Override
    public final void bind(Object object) {
    }
}
