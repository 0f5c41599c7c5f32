/*
 * Routes a click from one of three fragments to that fragment's navigator, which is told to
 * navigate up. Each constructor stores its owner along with a type tag: 0 for
 * ConversationFragment, 1 for CategoryFragment and 2 for ImproveFragment. onClick switches on that
 * tag to cast the owner back to its own type.
 */
package app.conversation4;

import android.view.View;

import app.driver2.CategoryFragment;
import app.improve3.ImproveFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int this_id;

    public DelegatingClickListener(ConversationFragment conversationfragment) {
        this.this_id = 0;
        this.owner = conversationfragment;
    }

    public DelegatingClickListener(ImproveFragment improvefragment) {
        this.this_id = 2;
        this.owner = improvefragment;
    }

    public DelegatingClickListener(CategoryFragment categoryfragment) {
        this.this_id = 1;
        this.owner = categoryfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this_id) {
            case 0: {
                ConversationFragment fragment = (ConversationFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigator.navigateUp();
                return;
            }
            case 1: {
                CategoryFragment fragment = (CategoryFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigator.navigateUp();
                return;
            }
            // Tag 2 lands here. The cast holds only because the tag and the owner are always set
            // together by the matching constructor.
            default: {
                ImproveFragment fragment = (ImproveFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigator.navigateUp();
                return;
            }
        }
    }
}
