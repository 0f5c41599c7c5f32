/*
 * A BottomSheetDialog subclass that passes its context and theme straight through.
 */
package app.driver.priority

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class WhySuggestedSheetDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme)
