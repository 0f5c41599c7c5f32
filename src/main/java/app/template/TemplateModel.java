/*
 * Template model whose constructor only requires a non-null templateId and appServiceHelpers; it
 * keeps neither.
 */
package app.template;

import app.dialog.AppDependencies;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateModel {
  public TemplateModel(String templateId, AppDependencies appServiceHelpers) {
    Intrinsics.checkNotNullParameter(templateId, "templateId");
    Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
  }
}
