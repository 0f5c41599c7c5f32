/*
 * Click listener shared by two screens: it remembers which fragment type it was built for and, on
 * click, calls that fragment's retry handler.
 */
package comment;

import android.view.View;

import app.template.TemplateChangeFragment;

public final class RetryClickListener implements View.OnClickListener {
    // 0: target is a SingleCommentFragment, otherwise a TemplateChangeFragment
    public final int kind;
    /**
     * Held as Object so one field serves both fragment types; kind says which cast applies.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Both fields are final and set only by the matching constructor, so this cast
                // agrees with the kind chosen there.
                SingleCommentFragment fragment = (SingleCommentFragment) this.target;
                fragment.retryHandler.retry();
                return;
            }
            default: {
                TemplateChangeFragment fragment = (TemplateChangeFragment) this.target;
                fragment.retryHandler.retry();
                return;
            }
        }
    }

    public RetryClickListener(SingleCommentFragment singleCommentFragment) {
        this.kind = 0;
        this.target = singleCommentFragment;
    }

    public RetryClickListener(TemplateChangeFragment templateChangeFragment) {
        this.kind = 1;
        this.target = templateChangeFragment;
    }
}
