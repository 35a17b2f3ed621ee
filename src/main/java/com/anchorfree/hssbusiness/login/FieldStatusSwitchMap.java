package com.anchorfree.hssbusiness.login;

import app.auth.login.validation.FieldStatus;

/**
 * Maps each ValidationError ordinal to a switch case number; filled via ordinal() at load, so
 * reordering the enum keeps the mapping right. Unlisted constants stay 0.
 */
public final class ValidationErrorSwitchMap {
    public static final int[] $SwitchMap$com$anchorfree$utils$validation$ValidationError = new int[FieldStatus.values().length];
    public static final int[] $SwitchMap$com$anchorfree$utils$validation$ValidationError$;

    static {
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[FieldStatus.MISMATCH.ordinal()] = 1;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[FieldStatus.WRONG_FORMAT.ordinal()] = 2;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[FieldStatus.TOO_SHORT.ordinal()] = 3;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[FieldStatus.EMPTY.ordinal()] = 4;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[FieldStatus.NONE.ordinal()] = 5;
        // Separate table with its own case order for another switch; each number must match that
        // switch's case labels.
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$ = new int[FieldStatus.values().length];
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[FieldStatus.WRONG_FORMAT.ordinal()] = 1;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[FieldStatus.TOO_SHORT.ordinal()] = 2;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[FieldStatus.EMPTY.ordinal()] = 3;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[FieldStatus.NONE.ordinal()] = 4;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[FieldStatus.MISMATCH.ordinal()] = 5;
    }
}
