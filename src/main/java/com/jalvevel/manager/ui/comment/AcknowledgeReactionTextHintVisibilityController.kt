/*
 * Frame layout that ties the hint view to the acknowledge button's popup state. Once inflated, it
 * finds both children and registers a HintVisibilityHandler on the button's isPopupShowing flag.
 */
package com.jalvevel.manager.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.acknowledge.HintVisibilityHandler
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.shared.addCallback

class AcknowledgeReactionTextHintVisibilityController(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    lateinit var ackButtonHintView: View
    private lateinit var acknowledgeButton: AnswerAcknowledgeButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views must be among this layout's inflated children; the !! throws if either id is
        // missing.
        ackButtonHintView = findViewById<View>(R.id.acknowledge_reaction_selection_hint)!!
        acknowledgeButton = findViewById<AnswerAcknowledgeButton>(R.id.acknowledge_button)!!
        acknowledgeButton.isPopupShowing.addCallback(HintVisibilityHandler(this))
    }
}
