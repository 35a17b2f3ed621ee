package com.anchorfree.hssbusiness.login;

import com.anchorfree.utils.validation.ValidationError;

/**
 * Maps each ValidationError ordinal to a switch case number; filled via ordinal() at load, so
 * reordering the enum keeps the mapping right. Unlisted constants stay 0.
 */
public final class ValidationErrorSwitchMap {
    public static final int[] $SwitchMap$com$anchorfree$utils$validation$ValidationError = new int[ValidationError.values().length];
    public static final int[] $SwitchMap$com$anchorfree$utils$validation$ValidationError$;

    static {
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[ValidationError.MISMATCH.ordinal()] = 1;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[ValidationError.WRONG_FORMAT.ordinal()] = 2;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[ValidationError.TOO_SHORT.ordinal()] = 3;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[ValidationError.EMPTY.ordinal()] = 4;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError[ValidationError.NONE.ordinal()] = 5;
        // Separate table with its own case order for another switch; each number must match that
        // switch's case labels.
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$ = new int[ValidationError.values().length];
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[ValidationError.WRONG_FORMAT.ordinal()] = 1;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[ValidationError.TOO_SHORT.ordinal()] = 2;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[ValidationError.EMPTY.ordinal()] = 3;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[ValidationError.NONE.ordinal()] = 4;
        $SwitchMap$com$anchorfree$utils$validation$ValidationError$[ValidationError.MISMATCH.ordinal()] = 5;
    }
}
