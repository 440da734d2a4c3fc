/*
 * Holds an immutable business-hours entry for one weekday: three nullable Boolean flags and a list
 * of shifts. The nested Gson adapter maps it to and from JSON. getDayName and getWeekday both
 * return the stored weekday. write leaves out null fields and uses snake_case keys such as
 * is_open_now, and read collects keys in any order into an AutoValue_BusinessHour. equals and
 * hashCode cover all five fields.
 */
package com.ellenia.direto.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BusinessHour extends BusinessHour {

    final String weekday;
    /**
     * The boxed Booleans carry three states: true, false, or null when the key was absent or null.
     * Callers that unbox them must handle null.
     */
    final Boolean isToday;
    final Boolean isOpen;
    final Boolean isOpenNow;
    /**
     * Each element's JSON shape is set by the adapter Gson holds for BusinessHourShift; the list
     * is stored as passed in.
     */
    final List<BusinessHourShift> shifts;

    $AutoValue_BusinessHour(String weekday, Boolean isToday, Boolean isOpen, Boolean isOpenNow, List<BusinessHourShift> shifts) {
        this.weekday = weekday;
        this.isToday = isToday;
        this.isOpen = isOpen;
        this.isOpenNow = isOpenNow;
        this.shifts = shifts;
    }

    @Override
    public final String getWeekday() {
        return weekday;
    }

    /**
     * Same weekday field as getWeekday, so the two names always agree.
     */
    @Override
    public final String getDayName() {
        return weekday;
    }

    @Override
    public final Boolean isToday() {
        return isToday;
    }

    @Override
    public final Boolean isOpen() {
        return isOpen;
    }

    @Override
    public final Boolean isOpenNow() {
        return isOpenNow;
    }

    @Override
    public final List<BusinessHourShift> getShifts() {
        return shifts;
    }

    @Override
    public String toString() {
        return "BusinessHour{" + "weekday=" + weekday + ", " + "is_today=" + isToday + ", " + "is_open=" + isOpen + ", " + "is_open_now=" + isOpenNow + ", " + "shifts=" + shifts + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof $AutoValue_BusinessHour)) {
            return false;
        }
        $AutoValue_BusinessHour that = ($AutoValue_BusinessHour) o;
        return Objects.equals(weekday, that.weekday)
                && Objects.equals(isToday, that.isToday)
                && Objects.equals(isOpen, that.isOpen)
                && Objects.equals(isOpenNow, that.isOpenNow)
                && Objects.equals(shifts, that.shifts);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal entries share a hash.
        return Objects.hash(weekday, isToday, isOpen, isOpenNow, shifts);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BusinessHour> {
        private final TypeAdapter<String> weekdayAdapter;
        private final TypeAdapter<Boolean> isTodayAdapter;
        private final TypeAdapter<Boolean> isOpenAdapter;
        private final TypeAdapter<Boolean> isOpenNowAdapter;
        private final TypeAdapter<List<BusinessHourShift>> shiftsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.weekdayAdapter = gson.getAdapter(String.class);
            this.isTodayAdapter = gson.getAdapter(Boolean.class);
            this.isOpenAdapter = gson.getAdapter(Boolean.class);
            this.isOpenNowAdapter = gson.getAdapter(Boolean.class);
            // The TypeToken keeps the BusinessHourShift element type for both read and write.
            this.shiftsAdapter = gson.getAdapter(new TypeToken<List<BusinessHourShift>>() {});
        }

        @Override
        public void write(JsonWriter jsonWriter, BusinessHour object) throws IOException {
            jsonWriter.beginObject();
            if (object.getWeekday() != null) {
                jsonWriter.name("weekday");
                weekdayAdapter.write(jsonWriter, object.getWeekday());
            }
            // Only null is left out, so a false flag is still written as is_today: false and read
            // back as false.
            if (object.isToday() != null) {
                jsonWriter.name("is_today");
                isTodayAdapter.write(jsonWriter, object.isToday());
            }
            if (object.isOpen() != null) {
                jsonWriter.name("is_open");
                isOpenAdapter.write(jsonWriter, object.isOpen());
            }
            if (object.isOpenNow() != null) {
                jsonWriter.name("is_open_now");
                isOpenNowAdapter.write(jsonWriter, object.isOpenNow());
            }
            if (object.getShifts() != null) {
                jsonWriter.name("shifts");
                shiftsAdapter.write(jsonWriter, object.getShifts());
            }
            jsonWriter.endObject();
        }

        @Override
        public BusinessHour read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String weekday = null;
            Boolean isToday = null;
            Boolean isOpen = null;
            Boolean isOpenNow = null;
            List<BusinessHourShift> shifts = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Nulls are skipped before the switch. For example,
                // {"is_open":false,"is_open_now":null} gives isOpen false and isOpenNow null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "weekday":
                        weekday = weekdayAdapter.read(jsonReader);
                        break;
                    case "is_today":
                        isToday = isTodayAdapter.read(jsonReader);
                        break;
                    case "is_open":
                        isOpen = isOpenAdapter.read(jsonReader);
                        break;
                    // The key is is_open_now, in snake_case; a camelCase isOpenNow key would fall
                    // to the default branch and be skipped.
                    case "is_open_now":
                        isOpenNow = isOpenNowAdapter.read(jsonReader);
                        break;
                    case "shifts":
                        shifts = shiftsAdapter.read(jsonReader);
                        break;
                    default:
                        // Skipping consumes the whole value, so unknown arrays or objects do not
                        // throw the reader out of step.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order: weekday, isToday, isOpen, isOpenNow, shifts.
            return new AutoValue_BusinessHour(weekday, isToday, isOpen, isOpenNow, shifts);
        }
    }
}
