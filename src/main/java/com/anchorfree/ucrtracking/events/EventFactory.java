/*
 * Builds UcrEvent objects for UI view and click events by mapping the string arguments to fixed
 * parameter keys. The $default variants replace each argument whose bit is set in mask with an
 * empty string, then delegate to the matching full method.
 */
package com.anchorfree.ucrtracking.events;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class EventFactory {

    public static UcrEvent createViewEvent(
            String placement,
            String sourcePlacement,
            String sourceAction,
            String notes) {
        // Mask 4 makes UcrEvent ignore the 0L passed here and stamp the event with the current
        // time.
        return new UcrEvent(
                "ui_view",
                MapsKt.mapOf(TuplesKt.to("notes", notes), TuplesKt.to("placement", placement), TuplesKt.to("source_action", sourceAction), TuplesKt.to("source_placement", sourcePlacement)),
                0L, 4, null);
    }

    /**
     * Bit 2 blanks sourcePlacement, bit 4 blanks sourceAction and bit 8 blanks notes, while
     * placement is always passed through as given. For example, mask 6 blanks sourcePlacement and
     * sourceAction.
     */
    public static UcrEvent createViewEvent$default(String placement, String sourcePlacement, String sourceAction, String notes, int mask, Object marker) {
        if ((mask & 2) != 0) {
            sourcePlacement = "";
        }
        if ((mask & 4) != 0) {
            sourceAction = "";
        }
        if ((mask & 8) != 0) {
            notes = "";
        }
        return createViewEvent(placement, sourcePlacement, sourceAction, notes);
    }

    public static UcrEvent createClickEvent(
            String placement,
            String action,
            String notes,
            String sku,
            String actionCategory,
            String actionDetail) {
        return new UcrEvent(
                "ui_click",
                MapsKt.mapOf(TuplesKt.to("placement", placement),
                        TuplesKt.to("action", action),
                        TuplesKt.to("notes", notes),
                        TuplesKt.to("sku", sku),
                        TuplesKt.to("action_category", actionCategory),
                        TuplesKt.to("action_detail", actionDetail)),
                0L, 4, null);
    }

    /**
     * Bits 1, 2, 4, 8, 16 and 32 map in order to the six parameters. For example, mask 40 (8 + 32)
     * blanks sku and actionDetail and keeps the other four.
     */
    public static UcrEvent createClickEvent$default(String placement, String action, String notes, String sku, String actionCategory, String actionDetail, int mask, Object marker) {
        if ((mask & 1) != 0) {
            placement = "";
        }
        if ((mask & 2) != 0) {
            action = "";
        }
        if ((mask & 4) != 0) {
            notes = "";
        }
        if ((mask & 8) != 0) {
            sku = "";
        }
        if ((mask & 16) != 0) {
            actionCategory = "";
        }
        if ((mask & 32) != 0) {
            actionDetail = "";
        }
        return createClickEvent(placement, action, notes, sku, actionCategory, actionDetail);
    }
}
