/*
 * Immutable value of five blocking toggles plus a rules update time, with equality, hashing and
 * text all built from the same six fields.
 */
package architecture.repositories;

public final class ToolsTogglesState {
    private final boolean isTrackerBlockingOn;
    private final boolean isWebsiteBlockingOn;
    private final boolean isMalwareBlockingOn;
    private final boolean isPhishingBlockingOn;
    private final boolean isOtherUntrustedBlockingOn;
    /**
     * Compared and hashed along with the toggles, so two states that differ only in this time are
     * unequal.
     */
    private final long updateRulesTime;
    
    public ToolsTogglesState(boolean isTrackerBlockingOn, boolean isWebsiteBlockingOn, boolean isMalwareBlockingOn, boolean isPhishingBlockingOn, boolean isOtherUntrustedBlockingOn, long updateRulesTime) {
        super();
        this.isTrackerBlockingOn = isTrackerBlockingOn;
        this.isWebsiteBlockingOn = isWebsiteBlockingOn;
        this.isMalwareBlockingOn = isMalwareBlockingOn;
        this.isPhishingBlockingOn = isPhishingBlockingOn;
        this.isOtherUntrustedBlockingOn = isOtherUntrustedBlockingOn;
        this.updateRulesTime = updateRulesTime;
    }
    
    /**
     * Default state: all five toggles on and updateRulesTime zero.
     */
    public ToolsTogglesState() {
        this(true, true, true, true, true, 0L);
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        // Identity check skips the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // Any other type, and null, fails instanceof and falls through to false.
        if (other instanceof ToolsTogglesState) {
            ToolsTogglesState state = (ToolsTogglesState) other;
            return isTrackerBlockingOn == state.isTrackerBlockingOn
                    && isWebsiteBlockingOn == state.isWebsiteBlockingOn
                    && isMalwareBlockingOn == state.isMalwareBlockingOn
                    && isPhishingBlockingOn == state.isPhishingBlockingOn
                    && isOtherUntrustedBlockingOn == state.isOtherUntrustedBlockingOn
                    && updateRulesTime == state.updateRulesTime;
        }
        return false;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields with multiplier 31, each boolean adding 1 or 0; for example only the
        // tracker toggle on with time 0 gives 1 times 31 to the fifth, which is 28629151.
        int result = isTrackerBlockingOn ? 1 : 0;
        result = result * 31 + (isWebsiteBlockingOn ? 1 : 0);
        result = result * 31 + (isMalwareBlockingOn ? 1 : 0);
        result = result * 31 + (isPhishingBlockingOn ? 1 : 0);
        result = result * 31 + (isOtherUntrustedBlockingOn ? 1 : 0);
        // Xors the long's high 32 bits into its low bits before the int cast, as Long.hashCode
        // does, so a time of 1 adds 1 to the result.
        return result * 31 + (int) (updateRulesTime ^ updateRulesTime >>> 32);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        // Lists every field by name in declaration order, matching the constructor's parameter
        // order.
        return "ToolsTogglesState(isTrackerBlockingOn=" + isTrackerBlockingOn + ", isWebsiteBlockingOn=" + isWebsiteBlockingOn + ", isMalwareBlockingOn="
                + isMalwareBlockingOn + ", isPhishingBlockingOn=" + isPhishingBlockingOn + ", isOtherUntrustedBlockingOn=" + isOtherUntrustedBlockingOn + ", updateRulesTime=" + updateRulesTime
                + ")";
    }
}
