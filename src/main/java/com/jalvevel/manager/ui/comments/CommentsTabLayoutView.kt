package com.jalvevel.manager.ui.comments

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ObservableField
import com.google.android.material.tabs.TabLayout
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.shared.addWeakCallback
import app.comment2.UnreadCount
import java.lang.ref.WeakReference

class CommentsTabLayoutView(
    context: Context,
    attributeSet: AttributeSet,
) : TabLayout(context, attributeSet) {

    /**
     * Held in a field so the callback stays strongly reachable while the view lives; the
     * WeakReference alone would let it be collected.
     */
    private val unreadCountCallback: (ObservableField<UnreadCount>) -> Unit = { it.get().setTabBadges() }

    private fun UnreadCount?.setTabBadges() {
        // Only tabs 1 and 2 get badges. A tab that doesn't exist is skipped.
        applyBadge(this?.unread, getTabAt(1))
        applyBadge(this?.sensitive, getTabAt(2))
    }

    fun applyBadge(count: Int?, tab: Tab?) {
        if (tab == null) return
        // Both null and zero remove the badge, so "0" is never shown.
        if (count != null && count != 0) {
            tab.orCreateBadge.apply {
                number = count
                isVisible = true
                backgroundColor = context.getColor(R.color.red_C24000)
            }
        } else {
            tab.removeBadge()
        }
    }

    companion object {
        /** Shows the count's badges on the view's tabs, as its own callback does. */
        @JvmStatic
        fun updateUnreadCount(view: CommentsTabLayoutView, count: UnreadCount?) = with(view) { count.setTabBadges() }
    }

    fun setUnreadCount(unreadCountObservable: ObservableField<UnreadCount>) {
        // The current value is applied at once, not only when the callback fires.
        unreadCountObservable.get().setTabBadges()
        unreadCountObservable.addWeakCallback(WeakReference(unreadCountCallback))
    }

}
