package orders;

/**
 * What the order details screen shows. Callers replace single values through copy; text and title
 * are the order's description and heading.
 */
public final class OrderDetailsState {
    public final Object value0;
    public final Object value1;
    public final boolean value2;
    public final boolean value3;
    public final String text;
    public final String title;
    public final Object value6;
    public final Object value7;
    public final Object value8;
    public final Object value9;
    public final boolean value10;
    public final boolean value11;
    public final boolean value12;
    public final boolean value13;
    public final boolean value14;
    public final Object value15;
    public final Object value16;
    public final boolean value17;
    public final boolean value18;
    public final boolean value19;
    public final Object value20;
    public final Object value21;
    public final Object value22;
    public final Object value23;
    public final boolean value24;
    public final boolean value25;
    public final boolean value26;
    public final Object value27;
    public final boolean value28;
    public final boolean value29;

    public OrderDetailsState(Object value0, Object value1, boolean value2, boolean value3, String text, String title, Object value6, Object value7, Object value8, Object value9, boolean value10, boolean value11, boolean value12, boolean value13, boolean value14, Object value15, Object value16, boolean value17, boolean value18, boolean value19, Object value20, Object value21, Object value22, Object value23, boolean value24, boolean value25, boolean value26, Object value27, boolean value28, boolean value29) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.text = text;
        this.title = title;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
        this.value15 = value15;
        this.value16 = value16;
        this.value17 = value17;
        this.value18 = value18;
        this.value19 = value19;
        this.value20 = value20;
        this.value21 = value21;
        this.value22 = value22;
        this.value23 = value23;
        this.value24 = value24;
        this.value25 = value25;
        this.value26 = value26;
        this.value27 = value27;
        this.value28 = value28;
        this.value29 = value29;
    }

    /** The state before anything is loaded. */
    public OrderDetailsState() {
        this(null, null, false, false, null, null, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null, false, false);
    }

    /**
     * A copy of state in which every value whose bit is set in mask (bit 0 for the first value) is
     * kept, and the others are replaced by the given ones.
     */
    public static OrderDetailsState copy(OrderDetailsState state, Object value0, Object value1, boolean value2, boolean value3, String text, String title, Object value6, Object value7, Object value8, Object value9, boolean value10, boolean value11, boolean value12, boolean value13, boolean value14, Object value15, Object value16, boolean value17, boolean value18, boolean value19, Object value20, Object value21, Object value22, Object value23, boolean value24, boolean value25, boolean value26, Object value27, boolean value28, boolean value29, int mask) {
        return new OrderDetailsState(
                (mask & 1) != 0 ? state.value0 : value0,
                (mask & 2) != 0 ? state.value1 : value1,
                (mask & 4) != 0 ? state.value2 : value2,
                (mask & 8) != 0 ? state.value3 : value3,
                (mask & 16) != 0 ? state.text : text,
                (mask & 32) != 0 ? state.title : title,
                (mask & 64) != 0 ? state.value6 : value6,
                (mask & 128) != 0 ? state.value7 : value7,
                (mask & 256) != 0 ? state.value8 : value8,
                (mask & 512) != 0 ? state.value9 : value9,
                (mask & 1024) != 0 ? state.value10 : value10,
                (mask & 2048) != 0 ? state.value11 : value11,
                (mask & 4096) != 0 ? state.value12 : value12,
                (mask & 8192) != 0 ? state.value13 : value13,
                (mask & 16384) != 0 ? state.value14 : value14,
                (mask & 32768) != 0 ? state.value15 : value15,
                (mask & 65536) != 0 ? state.value16 : value16,
                (mask & 131072) != 0 ? state.value17 : value17,
                (mask & 262144) != 0 ? state.value18 : value18,
                (mask & 524288) != 0 ? state.value19 : value19,
                (mask & 1048576) != 0 ? state.value20 : value20,
                (mask & 2097152) != 0 ? state.value21 : value21,
                (mask & 4194304) != 0 ? state.value22 : value22,
                (mask & 8388608) != 0 ? state.value23 : value23,
                (mask & 16777216) != 0 ? state.value24 : value24,
                (mask & 33554432) != 0 ? state.value25 : value25,
                (mask & 67108864) != 0 ? state.value26 : value26,
                (mask & 134217728) != 0 ? state.value27 : value27,
                (mask & 268435456) != 0 ? state.value28 : value28,
                (mask & 536870912) != 0 ? state.value29 : value29);
    }
}
