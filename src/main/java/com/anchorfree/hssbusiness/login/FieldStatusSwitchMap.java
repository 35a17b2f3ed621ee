package com.anchorfree.hssbusiness.login;

import app.auth.login.validation.FieldStatus;

/**
 * Maps each FieldStatus ordinal to a switch case number; filled via ordinal() at load, so
 * reordering the enum keeps the mapping right. Unlisted constants stay 0.
 */
public final class FieldStatusSwitchMap {
    public static final int[] FIRST_SWITCH_CASES = new int[FieldStatus.values().length];
    public static final int[] SECOND_SWITCH_CASES;

    static {
        FIRST_SWITCH_CASES[FieldStatus.MISMATCH.ordinal()] = 1;
        FIRST_SWITCH_CASES[FieldStatus.WRONG_FORMAT.ordinal()] = 2;
        FIRST_SWITCH_CASES[FieldStatus.TOO_SHORT.ordinal()] = 3;
        FIRST_SWITCH_CASES[FieldStatus.EMPTY.ordinal()] = 4;
        FIRST_SWITCH_CASES[FieldStatus.NONE.ordinal()] = 5;
        // Separate table with its own case order for another switch; each number must match that
        // switch's case labels.
        SECOND_SWITCH_CASES = new int[FieldStatus.values().length];
        SECOND_SWITCH_CASES[FieldStatus.WRONG_FORMAT.ordinal()] = 1;
        SECOND_SWITCH_CASES[FieldStatus.TOO_SHORT.ordinal()] = 2;
        SECOND_SWITCH_CASES[FieldStatus.EMPTY.ordinal()] = 3;
        SECOND_SWITCH_CASES[FieldStatus.NONE.ordinal()] = 4;
        SECOND_SWITCH_CASES[FieldStatus.MISMATCH.ordinal()] = 5;
    }
}
