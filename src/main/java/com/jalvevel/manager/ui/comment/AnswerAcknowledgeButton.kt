/*
 * Acknowledge button that, while clickable, owns a touch listener and a reaction popup offering
 * the five acknowledgement types. Turning clickability on builds the popup config from
 * reactionTypes and wires up label and selection helpers that receive this view. Turning it off
 * drops both the popup and the listener. The isPopupShowing flag is cleared when the popup is
 * dismissed, and other views observe it.
 */
package com.jalvevel.manager.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.ObservableBoolean
import app.acknowledge.AcknowledgeGestureListener
import app.acknowledge.AcknowledgeLabelMapper
import app.acknowledge.AcknowledgeTouchListener
import app.acknowledge.AnswerTypeSelectionHandler
import app.acknowledge.AcknowledgeResourcesKt.getDrawableRes
import app.comment2.AcknowledgementType
import com.github.pgreze.reactions.PopupGravity
import com.github.pgreze.reactions.ReactionPopup
import com.github.pgreze.reactions.ReactionsConfigBuilder
import com.jalvevel.manager.R

class AnswerAcknowledgeButton(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Popup icons are listed in this array's order, so reordering it reorders the popup.
     */
    @JvmField
    val reactionTypes = arrayOf(
        AcknowledgementType.thanks_for_sharing,
        AcknowledgementType.great_idea,
        AcknowledgementType.working_on_it,
        AcknowledgementType.would_love_to_talk_in_person,
        AcknowledgementType.i_agree
    )

    @JvmField
    val gestureDetector = GestureDetectorCompat(context, AcknowledgeGestureListener(this))

    @JvmField
    var reactionPopup: ReactionPopup? = null

    /**
     * Observed by the hint controller and set back to false whenever the popup is dismissed.
     */
    @JvmField
    val isPopupShowing = ObservableBoolean(false)

    /**
     * Must be assigned before use; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onAnswerTypeSelected: (AcknowledgementType) -> Unit
    var onButtonClicked: () -> Unit = {}

    @Suppress("ClickableViewAccessibility")
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)

        if (!clickable) {
            // Dropping the popup and the touch listener leaves no touch handling from this class
            // while the button is disabled.
            reactionPopup = null
            setOnTouchListener(null)
            return
        }

        setOnTouchListener(AcknowledgeTouchListener(this))

        // A fresh config and popup are built on every call with true, replacing any earlier popup.
        val config = ReactionsConfigBuilder(context)
            .withReactions(reactionTypes.map { getDrawableRes(it) }.toIntArray(), ImageView.ScaleType.FIT_CENTER)
            .withPopupGravity(PopupGravity.CENTER)
            .withReactionTexts(AcknowledgeLabelMapper(this@AnswerAcknowledgeButton))
            .withReactionSize(resources.getDimensionPixelSize(R.dimen.icon_reactions_item_size))
            .withTextSize(resources.getDimension(R.dimen.icon_reactions_text_size))
            .withTextBackground(ContextCompat.getDrawable(context, R.drawable.shape_reactions_text_black_background)!!)
            .withPopupColor(context.getColor(R.color.white))
            .build()

        reactionPopup = ReactionPopup(context, config, AnswerTypeSelectionHandler(this)).apply {
            setOnDismissListener {
                isPopupShowing.set(false)
            }
        }
    }

}
