/*
 * Immutable, serializable pair of blocked and detected counts, with equality and hashing over both
 * fields.
 */
package app.dashboard.model;

import java.io.Serializable;

    public final class TrackerCount implements Serializable {
        private final int blocked;
        private final int detected;

        public TrackerCount(int blocked, int detected) {
            this.blocked = blocked;
            this.detected = detected;
        }

        public String toString() {
            return "TrackerCount(blocked=" + this.blocked + ", detected=" + this.detected + ")";
        }

        public int hashCode() {
            // For example, blocked 2 and detected 5 give 2*31+5 = 67. Different pairs can collide:
            // (0, 31) and (1, 0) both give 31.
            return this.blocked * 31 + this.detected;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TrackerCount) {
                    TrackerCount count = (TrackerCount)other;
                    if (this.blocked == count.blocked && this.detected == count.detected) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
