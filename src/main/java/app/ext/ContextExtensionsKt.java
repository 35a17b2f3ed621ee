/*
 * Context helpers that read the country of the first configured locale, open a URL, and check
 * whether the app may read usage statistics. The String overload of openBrowser parses the URL and
 * hands it to the Uri overload. That overload first tries a Custom Tab and, on any exception,
 * starts a plain ACTION_VIEW intent in a new task. The Custom Tab path throws when no package can
 * show the tab, and that exception is what triggers the fallback.
 */
package app.ext;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsIntent;

import com.anchorfree.wifisecuritybusiness.R;

import saschpe.android.customtabs.CustomTabsHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
    public static final String getUserCountryFromLocale(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$getUserCountryFromLocale");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(configuration, "resources.configuration");
        // Index 0 is the highest-priority locale; its country is an empty string when that locale
        // has no region.
        Locale locale = LocaleExtensionsKt.getLocalesCompat(configuration).get(0);
        Intrinsics.checkExpressionValueIsNotNull(locale, "resources.configuration.getLocalesCompat().get(0)");
        String country = locale.getCountry();
        Intrinsics.checkExpressionValueIsNotNull(country, "resources.configuration.\u2026esCompat().get(0).country");
        return country;
    }

    public static final void openBrowser(Context context, Uri uri) {
        Intrinsics.checkParameterIsNotNull(context, "$this$openBrowser");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        try {
            openBrowserWithCustomTabs(context, uri);
        } catch (Exception e) {
            // Fall back to a plain ACTION_VIEW intent in a new task.
            context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static final void openBrowser(Context context, String url) {
        Intrinsics.checkParameterIsNotNull(context, "$this$openBrowser");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
        openBrowser(context, uri);
    }

    private static final void openBrowserWithCustomTabs(Context context, Uri uri) {
        String packageName = CustomTabsHelper.getPackageNameToUse(context);
        // A null package means no browser was found to show the tab, and throwing here sends
        // openBrowser to its plain-intent fallback.
        if (packageName == null) {
            throw new UnsupportedOperationException("No custom tabs or default ACTION_VIEW handler");
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar is tinted with the theme's colorPrimary only on API 21 and up; older levels
        // keep the default toolbar.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setToolbarColor(ThemeExtensionsKt.getThemeColorFromContext(context, R.attr.colorPrimary));
        }
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Restricts the launch to the package chosen above rather than letting the system pick a
        // handler.
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(context, uri);
    }

    /**
     * Below API 21 this returns true without any check. From API 21 up it returns true only when
     * the usage-stats app op is MODE_ALLOWED for this uid and package, and false when the service
     * is missing or any exception is thrown.
     */
    public static final boolean isSecurityAllowed(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$isSecurityAllowed");
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean allowed = false;
        if (sdkVersion >= 21) {
            // Usage stats access has to be granted through app ops.
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
                if (!(appOps instanceof AppOpsManager)) {
                    return allowed;
                }
                if (appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
                        context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    return allowed;
                }
            } catch (Exception e) {
                return allowed;
            }
        }
        return true;
    }
}
