/*
 * Expands a bottom-sheet dialog fully when it is shown.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.PEEK_HEIGHT_AUTO
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val view: View?) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).behavior.run {
            state = STATE_EXPANDED
            // The given view's height wins; with no view, the peek height becomes automatic when
            // fit-to-contents is on, and otherwise keeps its current value.
            peekHeight = view?.height ?: if (isFitToContents) PEEK_HEIGHT_AUTO else peekHeight
        }
    }

}
