package app.conversation2

import org.junit.Assert.assertEquals
import org.junit.Test

class MentionTrackerTest {
    private val tracker = MentionTracker()

    @Test
    fun typedNameAfterTheSymbolIsTheQueryAndAPickReplacesIt() {
        assertEquals(MentionTracker.UpdateResult.NotFound, tracker.searchEmployees("hi jo", 5, emptyList()))
        assertEquals(MentionTracker.UpdateResult.Found("jo"), tracker.searchEmployees("hi @jo", -1, emptyList()))
        tracker.searchEmployees("hi @jo yes", 6, emptyList())
        assertEquals(MentionTracker.ReplaceResult.Succeeded("hi @Lea Holm yes", 12, "@Lea Holm"), tracker.getEmployee("Lea Holm"))
        // The pick is spent: a second one fails until a new mention is typed.
        assertEquals(MentionTracker.ReplaceResult.Failed, tracker.getEmployee("Ole Dahl"))
    }

    @Test
    fun aPickedMentionDoesNotReopenButANewSymbolDoes() {
        val picked = listOf("@Lea Holm")
        assertEquals(MentionTracker.UpdateResult.NotFound, tracker.searchEmployees("hi @Lea Holm and", -1, picked))
        assertEquals(MentionTracker.UpdateResult.Found("o"), tracker.searchEmployees("hi @Lea Holm and @o", -1, picked))
        // Moving the cursor back into the picked mention closes the new one again.
        assertEquals(MentionTracker.UpdateResult.NotFound, tracker.searchEmployees("hi @Lea Holm and @o", 8, picked))
    }
}
