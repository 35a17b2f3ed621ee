package app.notification;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable description of one notification. contentTitle and channelId are given on every build.
 * The other fields may be null, and DefaultNotificationConfigParser then skips them.
 */
public final class NotificationConfig {
    private final String channelId;
    private final Integer colorId;
    private final String contentTitle;
    /**
     * iconId and colorId are resource ids, resolved against the Context's resources only when the
     * notification is built.
     */
    private final Integer iconId;
    /**
     * Intent does not override equals or hashCode. Two configs holding separately created but
     * identical intents are therefore unequal.
     */
    private final Intent intent;
    private final String message;
    private final Integer smallIconId;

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

    /**
     * All seven fields take part. Keep this list in step with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationConfig) {
                NotificationConfig notificationConfig = (NotificationConfig) obj;
                if (Intrinsics.areEqual((Object) this.contentTitle, (Object) notificationConfig.contentTitle) && Intrinsics.areEqual((Object) this.message, (Object) notificationConfig.message) && Intrinsics.areEqual((Object) this.iconId, (Object) notificationConfig.iconId) && Intrinsics.areEqual((Object) this.smallIconId, (Object) notificationConfig.smallIconId) && Intrinsics.areEqual((Object) this.colorId, (Object) notificationConfig.colorId) && Intrinsics.areEqual((Object) this.intent, (Object) notificationConfig.intent) && Intrinsics.areEqual((Object) this.channelId, (Object) notificationConfig.channelId)) {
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

    /**
     * Folds the fields in the same order as equals, multiplying by 31 after each one; a null field
     * adds 0. Example: only channelId "b" set gives 98. A title "a" adds 97·31^6, which wraps in
     * int arithmetic.
     */
    @Override
    public int hashCode() {
        String str = this.contentTitle;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.message;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.iconId;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.smallIconId;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.colorId;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Intent intent2 = this.intent;
        int hashCode6 = (hashCode5 + (intent2 != null ? intent2.hashCode() : 0)) * 31;
        String str3 = this.channelId;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode6 + i2;
    }

    @Override
    public String toString() {
        return "NotificationConfig(contentTitle=" + this.contentTitle + ", message=" + this.message + ", iconId=" + this.iconId + ", smallIconId=" + this.smallIconId + ", colorId=" + this.colorId + ", intent=" + this.intent + ", channelId=" + this.channelId + ")";
    }
}
