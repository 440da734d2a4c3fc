package com.lorlatia.aligned;

public final class R {
    public static final class styleable {

        public static final int TextView_firstLineLeading = 0;
        public static final int TextView_lastLineDescent = 1;
        public static final int TextView_leading = 2;

        public static final int[] TextView = {
                0x7f0300b1,
                0x7f0300d9,
                0x7f0300ea
        };
    }
}
