/*
 * Checks DialogState's error defaults, its use of a TranslatedException's message with fallback to
 * the generic text, and that setting a dismiss callback, but not a retry one, makes the action
 * visible. The Robolectric config installs StringsTestApp, which the tests cast to StringResolver
 * so DialogState reads the app's own string resources. The last test checks formatting and plurals
 * through that resolver directly.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvevel.manager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import task.TranslatedException;

@RunWith(RobolectricTestRunner.class)
@Config(application = StringsTestApp.class)
public class DialogStateTest {

    private final StringResolver strings = (StringResolver) RuntimeEnvironment.getApplication();

    @Test
    public void startsWithTheGenericErrorFromTheAppResources() {
        DialogState state = new DialogState(strings);
        assertEquals("Something went wrong", state.errorTitle.get());
        assertEquals("We could not load this. Please try again.", state.errorDescription.get());
        assertEquals(R.drawable.error_state, state.errorIcon.get());
        assertTrue(state.isRetryVisible.get());
        assertFalse(state.isActionVisible.get());
        // The default callbacks do nothing and return Unit.
        assertEquals(Unit.INSTANCE, state.onRetry.invoke());
        assertEquals(Unit.INSTANCE, state.onDismiss.invoke());
    }

    @Test
    public void showErrorTakesTheTranslatedMessageOrFallsBackToTheGenericOne() {
        DialogState state = new DialogState(strings);
        state.showError(new TranslatedException("No connection"));
        assertEquals("No connection", state.errorDescription.get());

        // A TranslatedException wrapping another exception shows the generic description, and the
        // title stays the generic one throughout.
        state.showError(new TranslatedException(new IllegalStateException("raw")));
        assertEquals("We could not load this. Please try again.", state.errorDescription.get());
        assertEquals("Something went wrong", state.errorTitle.get());
    }

    @Test
    public void onlyADismissCallbackShowsTheAction() {
        DialogState state = new DialogState(strings);
        // The counters live in an array so the lambdas can increment them; index 0 counts retries,
        // index 1 dismissals.
        int[] calls = new int[2];
        state.setOnRetry(() -> { calls[0]++; return Unit.INSTANCE; });
        assertFalse(state.isActionVisible.get());
        state.setOnDismiss(() -> { calls[1]++; return Unit.INSTANCE; });
        assertTrue(state.isActionVisible.get());

        state.onRetry.invoke();
        state.onDismiss.invoke();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void resolvesFormattedAndPluralStringsFromTheAppResources() {
        assertEquals("Set as priority by Ana", strings.getString(R.string.driver_set_priority_by, "Ana"));
        // Quantity 3 picks the plural form, and "3" fills its placeholder.
        assertEquals("3 lessons", strings.getQuantityString(R.plurals.improve_resource_info_num_lessons, 3, "3"));
    }
}
