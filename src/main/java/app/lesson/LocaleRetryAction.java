/*
 * Retry callback that repeats a failed localized load by calling loadLocalized on the same view
 * model with the captured locale and refresh flag, so the retried request matches the one that
 * failed.
 */
package app.lesson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LocaleRetryAction extends Lambda implements Function0 {
    public final LessonPlayerViewModel this$0;
    public final String $locale;
    public final boolean $refresh;

    @Override
    public Object invoke() {
        this$0.loadLocalized($locale, $refresh);
        return Unit.INSTANCE;
    }

    public LocaleRetryAction(LessonPlayerViewModel viewModel, String locale, boolean refresh) {
        super(0);
        this.this$0 = viewModel;
        this.$locale = locale;
        this.$refresh = refresh;
    }
}
