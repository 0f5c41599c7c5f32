/*
 * Supplier of TemplateModel: each invoke builds a new model from the stored templateId and the
 * view model's appComponent, read at call time rather than when the factory is made.
 */
package app.template;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateViewModelFactory extends Lambda implements Function0 {
  public final String templateId;
  public final TemplateViewModel viewModel;

  public TemplateViewModelFactory(String templateId, TemplateViewModel viewModel) {
    super(0);
    this.templateId = templateId;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    return new TemplateModel(this.templateId, this.viewModel.appComponent);
  }
}
