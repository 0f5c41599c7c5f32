/*
 * Holds one count per acknowledgement kind; each defaults to zero.
 */
package com.jalvevel.data.comment

data class AcknowledgementsCount(
    val thanks_for_sharing: Int = 0,
    val great_idea: Int = 0,
    val working_on_it: Int = 0,
    val would_love_to_talk_in_person: Int = 0,
    val i_agree: Int = 0
)
