/*
 * Holds five string fields in an immutable, serializable value. The public five-string constructor
 * rejects nulls. The masked constructor puts an empty string in place of each argument whose bit
 * is set, then calls that constructor. The no-argument constructor takes that path with every bit
 * set, giving an all-empty value. equals and hashCode both go over the five fields in declaration
 * order.
 */
package app.dashboard.model;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

    public final class Traffic implements Serializable {
        private final String rx;
        private final String tx;
        private final String total;
        private final String remaining;
        private final String limit;

        public Traffic() {
            // Mask 31 is 1+2+4+8+16, so it sets all five bits, every field becomes an empty string
            // and the null arguments are never used.
            this(null, null, null, null, null, 31, null);
        }

        // Each set bit of mask replaces the matching argument with ""
        public Traffic(String rx, String tx, String total, String remaining, String limit, int mask, DefaultConstructorMarker marker) {
            // For example, mask 6 sets bits 2 and 4, which blanks tx and total and keeps rx,
            // remaining and limit as passed; those kept values still go through the null checks of
            // the five-argument constructor.
            this((mask & 1) != 0 ? "" : rx,
                    (mask & 2) != 0 ? "" : tx,
                    (mask & 4) != 0 ? "" : total,
                    (mask & 8) != 0 ? "" : remaining,
                    (mask & 16) != 0 ? "" : limit);
        }

        public final String getTotal() {
            return this.total;
        }

        public Traffic(String rx, String tx, String total, String remaining, String limit) {
            super();
            // All five arguments are checked before any field is assigned, so a failing check
            // leaves no partly built object.
            Intrinsics.checkParameterIsNotNull(rx, "rx");
            Intrinsics.checkParameterIsNotNull(tx, "tx");
            Intrinsics.checkParameterIsNotNull(total, "total");
            Intrinsics.checkParameterIsNotNull(remaining, "remaining");
            Intrinsics.checkParameterIsNotNull(limit, "limit");
            this.rx = rx;
            this.tx = tx;
            this.total = total;
            this.remaining = remaining;
            this.limit = limit;
        }

        public String toString() {
            return "Traffic(rx=" + this.rx + ", tx=" + this.tx + ", total=" + this.total + ", remaining=" + this.remaining + ", limit=" + this.limit + ")";
        }

        public int hashCode() {
            String value = this.rx;
            // Multiplies the running result by 31 after each field in declaration order, the same
            // order equals compares them, so equal values give equal hashes.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.tx;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.total;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.remaining;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.limit;
            return result + (value != null ? value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Traffic) {
                    Traffic traffic = (Traffic)other;
                    if (Intrinsics.areEqual(this.rx, traffic.rx) && Intrinsics.areEqual(this.tx, traffic.tx) && Intrinsics.areEqual(this.total, traffic.total) && Intrinsics.areEqual(this.remaining, traffic.remaining) && Intrinsics.areEqual(this.limit, traffic.limit)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
