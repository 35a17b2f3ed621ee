/*
 * Turns a string resource's name into its text at run time: map looks the name up as a "string"
 * resource in the app's own package, then loads the possibly styled text through the Context.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import app.text.TextMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceTextProvider implements TextMapper {
  private final Resources resources;
  private final Context context;

  public ResourceTextProvider(Resources resources, Context context) {
    Intrinsics.checkParameterIsNotNull(resources, "resources");
    Intrinsics.checkParameterIsNotNull(context, "context");

    this.resources = resources;
    this.context = context;
  }

  @Override
  public CharSequence map(String resourceName) {
    Intrinsics.checkParameterIsNotNull(resourceName, "resourceName");
    int textResId = resources.getIdentifier(resourceName, "string", context.getPackageName());
    // getIdentifier gives 0 for an unknown name, so for example map("no_such_name") throws
    // NotFoundException here rather than passing 0 on to getText.
    if (textResId <= 0) {
      throw new Resources.NotFoundException("text resource with name " + resourceName + " not found");
    }
    CharSequence charSequence = context.getText(textResId);
    Intrinsics.checkExpressionValueIsNotNull(charSequence, "context.getText(textResId)");
    return charSequence;
  }
}
