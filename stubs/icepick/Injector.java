// Stand-in for Icepick's Injector: the base of the generated $$Icepick classes, and the Helper
// that reads and writes their fields in a Bundle under a per-class key prefix.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class Injector {
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static final class Helper {
        private final String baseKey;
        /**
         * The bundlers map is stored but nothing in this stub reads it. Icepick's own Helper uses
         * it to save and restore fields that are given a custom Bundler.
         */
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(baseKey + key);
        }

        public Boolean getBoxedBoolean(Bundle state, String key) {
            return (Boolean) state.get(baseKey + key);
        }

        public double getDouble(Bundle state, String key) {
            return state.getDouble(baseKey + key);
        }

        public Double getBoxedDouble(Bundle state, String key) {
            return (Double) state.get(baseKey + key);
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public Integer getBoxedInt(Bundle state, String key) {
            return (Integer) state.get(baseKey + key);
        }

        public long getLong(Bundle state, String key) {
            return state.getLong(baseKey + key);
        }

        public Long getBoxedLong(Bundle state, String key) {
            return (Long) state.get(baseKey + key);
        }

        public String getString(Bundle state, String key) {
            return state.getString(baseKey + key);
        }

        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.getParcelable(baseKey + key);
        }

        public <T extends Parcelable> ArrayList<T> getParcelableArrayList(Bundle state, String key) {
            return state.getParcelableArrayList(baseKey + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(baseKey + key, value);
        }

        public void putBoxedBoolean(Bundle state, String key, Boolean value) {
            if (value != null) state.putBoolean(baseKey + key, value);
        }

        public void putDouble(Bundle state, String key, double value) {
            state.putDouble(baseKey + key, value);
        }

        public void putBoxedDouble(Bundle state, String key, Double value) {
            if (value != null) state.putDouble(baseKey + key, value);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        public void putBoxedInt(Bundle state, String key, Integer value) {
            if (value != null) state.putInt(baseKey + key, value);
        }

        public void putLong(Bundle state, String key, long value) {
            state.putLong(baseKey + key, value);
        }

        public void putBoxedLong(Bundle state, String key, Long value) {
            if (value != null) state.putLong(baseKey + key, value);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(baseKey + key, value);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(baseKey + key, value);
        }

        public void putParcelableArrayList(Bundle state, String key, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(baseKey + key, value);
        }
    }
}
