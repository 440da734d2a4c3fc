/*
 * Renders a week of business hours, one row per BusinessHour, highlighting today's row and showing
 * up to two shift ranges formatted with the business_hour_shift string.
 */
package com.ellenia.direto.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellenia.direto.holders.BusinessHourViewHolder;
import com.ellenia.direto.model.BusinessHour;
import com.ellenia.lugs.R;

import java.util.List;

public class BusinessHoursAdapter extends RecyclerView.Adapter {
    @Override
    public final int getItemCount() {
        return this.hours.size();
    }

    /**
     * Kept by reference, so the caller's list is what the rows show, and its size is the row
     * count.
     */
    private final List<BusinessHour> hours;

    public BusinessHoursAdapter(final List<BusinessHour> hours) {
        this.hours = hours;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.business_hour_item, parent, false);
        BusinessHourViewHolder vh = new BusinessHourViewHolder(view);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BusinessHourViewHolder holder = (BusinessHourViewHolder) viewHolder;
        BusinessHour item = this.hours.get(position);
        Context context = holder.itemView.getContext();

        // Define background color
        if (item.isToday()) {
            holder.itemView.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.color.default_background_color));
        } else {
            // Clearing is needed because holders are reused: a row that once showed today would
            // otherwise keep the highlight.
            holder.itemView.setBackgroundDrawable(null);
        }

        holder.weekdayView.setText(item.getWeekday());
        // Each BusinessHour must have at least one shift, as index 0 is read without a check and
        // an empty shift list throws.
        holder.firstShiftView.setText(context.getString(R.string.business_hour_shift,
                item.getShifts().get(0).getStart(),
                item.getShifts().get(0).getEnd()));

        // Verify if has second shift
        if (item.hasSecondShift()) {
            // Index 1 is read only when hasSecondShift reports true.
            holder.secondShiftView.setText(context.getString(R.string.business_hour_shift,
                    item.getShifts().get(1).getStart(),
                    item.getShifts().get(1).getEnd()));
        } else {
            // Reset for the same reuse reason, so a one-shift day never shows a stale second range
            // from an earlier row.
            holder.secondShiftView.setText("");
        }
    }
}
