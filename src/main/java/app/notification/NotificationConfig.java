/*
 * Immutable value holder describing one notification. Title and channel id are required, and every
 * other field may be null, in which case DefaultNotificationConfigParser skips that part of the
 * notification. Equality and hashing cover all seven fields, so two configs holding equal values
 * compare equal and hash alike.
 */
package app.notification;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationConfig {
    private final String channelId;
    /**
     * The colour, large-icon and small-icon values are Android resource ids, not colour values or
     * bitmaps.
     */
    private final Integer colorId;
    private final String contentTitle;
    private final Integer iconId;
    /**
     * Launched as an activity when the notification is tapped. When it is null, the notification
     * has no tap action.
     */
    private final Intent intent;
    private final String message;
    private final Integer smallIconId;

    /**
     * Only contentTitle and channelId are null-checked, and a null for either throws here. Every
     * other argument may be null.
     */
    public NotificationConfig(String contentTitle, String message, Integer iconId, Integer smallIconId, Integer colorId, Intent intent, String channelId) {
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        this.contentTitle = contentTitle;
        this.message = message;
        this.iconId = iconId;
        this.smallIconId = smallIconId;
        this.colorId = colorId;
        this.intent = intent;
        this.channelId = channelId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final Integer getColorId() {
        return this.colorId;
    }

    public final String getContentTitle() {
        return this.contentTitle;
    }

    public final Integer getIconId() {
        return this.iconId;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationConfig) {
                NotificationConfig notificationConfig = (NotificationConfig) obj;
                // Compares the fields one by one with null-safe equality, in constructor order,
                // and the first mismatch makes the whole check false.
                if (Intrinsics.areEqual(this.contentTitle, notificationConfig.contentTitle) && Intrinsics.areEqual(this.message, notificationConfig.message) && Intrinsics.areEqual(this.iconId, notificationConfig.iconId) && Intrinsics.areEqual(this.smallIconId, notificationConfig.smallIconId) && Intrinsics.areEqual(this.colorId, notificationConfig.colorId) && Intrinsics.areEqual(this.intent, notificationConfig.intent) && Intrinsics.areEqual(this.channelId, notificationConfig.channelId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getSmallIconId() {
        return this.smallIconId;
    }

    @Override
    public int hashCode() {
        String contentTitle = this.contentTitle;
        int channelIdHash = 0;
        // Uses the 31-multiplier scheme: each step adds the next field's hash (0 for null) and
        // multiplies by 31, and channelId is added last without a multiply. If only the title
        // contributed, with hash 1, the result would be 1 × 31^6 = 887503681.
        int hashCode = (contentTitle != null ? contentTitle.hashCode() : 0) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message != null ? message.hashCode() : 0)) * 31;
        Integer iconId = this.iconId;
        int hashCode3 = (hashCode2 + (iconId != null ? iconId.hashCode() : 0)) * 31;
        Integer smallIconId = this.smallIconId;
        int hashCode4 = (hashCode3 + (smallIconId != null ? smallIconId.hashCode() : 0)) * 31;
        Integer colorId = this.colorId;
        int hashCode5 = (hashCode4 + (colorId != null ? colorId.hashCode() : 0)) * 31;
        Intent intent = this.intent;
        int hashCode6 = (hashCode5 + (intent != null ? intent.hashCode() : 0)) * 31;
        String channelId = this.channelId;
        // channelId is null-checked in the constructor, so this branch is taken for every
        // constructed instance.
        if (channelId != null) {
            channelIdHash = channelId.hashCode();
        }
        return hashCode6 + channelIdHash;
    }

    @Override
    public String toString() {
        return "NotificationConfig(contentTitle=" + this.contentTitle + ", message=" + this.message + ", iconId=" + this.iconId + ", smallIconId=" + this.smallIconId + ", colorId=" + this.colorId + ", intent=" + this.intent + ", channelId=" + this.channelId + ")";
    }
}
