/*
 * Display model for one conversation message row, with everything computed once in the constructor
 * from the message. The reply type sets the background and text colour, the sender sets alignment,
 * avatar and privacy-icon visibility and the header, and the message kind and creation time set a
 * meta line. The values are wrapped in observable fields for data binding. Diff identity uses the
 * message id, while isSameItem compares the whole message.
 */
package app.conversation4;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.avatar.AvatarDimensions;
import app.conversation2.ConversationMessage;
import app.conversation2.Employee;
import app.dialog.DiffableItem;
import app.dialog.RelativeTimeFormatter;
import app.dialog.ScaleProvider;
import app.dialog.StringResolver;
import com.jalvevel.manager.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyItem implements DiffableItem {
    public final AvatarDimensions dimensions;
    public final RelativeTimeFormatter dateUtils;
    public final ConversationMessage data;
    public final String itemId;
    public final ObservableInt backgroundTint;
    public final ObservableInt bodyGravity;
    public final ObservableField<String> bodyHeader;
    public final int maxLines;
    public final ObservableBoolean privacyIconVisible;
    public final ObservableField<String> replyMetaText;
    public final ObservableBoolean rightAvatarVisible;
    public final StringResolver stringResolver;
    public final ObservableInt textColor;

    public ReplyItem(ConversationMessage messageData, int maxLines2, ScaleProvider dimensionsConverter, StringResolver stringResResolver, RelativeTimeFormatter dateUtils2, int maxLines3) {
        // Bit 2 of the mask selects the default of 32 for maxLines.
        int maxLines4 = (maxLines3 & 2) != 0 ? 32 : maxLines2;
        Intrinsics.checkNotNullParameter(messageData, "data");
        Intrinsics.checkNotNullParameter(dimensionsConverter, "dimensionsConverter");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dateUtils2, "dateUtils");
        this.data = messageData;
        // FirstPageLoadedHandler passes 0 with mask 2, so its rows get 32 both here and in
        // AvatarDimensions.
        this.maxLines = maxLines4;
        this.stringResolver = stringResResolver;
        this.dateUtils = dateUtils2;
        this.itemId = messageData.messageId.value;
        // Own messages are aligned to the end, others to the start.
        this.bodyGravity = new ObservableInt(messageData.isCurrentUser ? 8388613 : 8388611);
        // Reply-type ordinals map to backgrounds as follows: 0 and 1 keep the initial yellow, 2, 4
        // and 5 get white, and 3 gets black. Any other ordinal throws
        // NoWhenBranchMatchedException.
        int shape = messageData.replyType.ordinal();
        int i = R.drawable.shape_conversation_reply_background_yellow;
        if (shape != 0 && shape != 1) {
            if (shape != 2) {
                if (shape == 3) {
                    i = R.drawable.shape_conversation_reply_background_black;
                } else if (shape == 4 || shape == 5) {
                    i = R.drawable.shape_conversation_reply_background_white;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                i = R.drawable.shape_conversation_reply_background_white;
            }
        }
        this.backgroundTint = new ObservableInt(i);
        // Text is white only on the black background of ordinal 3, and black for every other type.
        this.textColor = new ObservableInt(messageData.replyType.ordinal() == 3 ? R.color.white : R.color.black);
        // The avatar shows only for someone else's message that has an employee or is anonymous. A
        // non-anonymous message with no employee shows none.
        this.rightAvatarVisible = new ObservableBoolean(!messageData.isCurrentUser && (messageData.employee != null || messageData.anonymous));
        // The privacy icon appears only on anonymous messages from others.
        this.privacyIconVisible = new ObservableBoolean(!messageData.isCurrentUser && messageData.anonymous);
        String dataText = null;
        // The header stays null for the current user's own messages. Anonymous messages get the
        // confidential label, and others get the employee's name, or null when there is no
        // employee.
        if (!messageData.isCurrentUser) {
            if (!messageData.anonymous) {
                Employee employee = messageData.employee;
                if (employee != null) {
                    dataText = employee.name;
                }
            } else {
                dataText = stringResResolver.getString(R.string.conversation_reply_widget_confidential);
            }
        }
        this.bodyHeader = new ObservableField<>(dataText);
        // The employee passed here can be null, as the header logic above allows.
        this.dimensions = new AvatarDimensions(true, maxLines4, messageData.employee, dimensionsConverter);
        // Kind ordinals 0, 1 and 2 select the note, reply and unknown labels. Any other ordinal
        // throws.
        int shape2 = messageData.kind.ordinal();
        int metaLabel;
        if (shape2 != 0) {
            if (shape2 != 1) {
                if (shape2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                metaLabel = R.string.conversation_reply_widget_meta_data_added_unknown;
            } else {
                metaLabel = R.string.conversation_reply_widget_meta_data_added_reply;
            }
        } else {
            metaLabel = R.string.conversation_reply_widget_meta_data_added_note;
        }
        String formattedDate = dateUtils2.format(messageData.createdAt);
        // When the formatter returns null, the just-now string is shown instead of a date.
        String addedAt = formattedDate == null ? stringResResolver.getString(R.string.reply_widget_meta_data_added_just_now) : formattedDate;
        // For kind ordinal 1, the result is the added-reply string, one space, then the formatted
        // date or the just-now string.
        this.replyMetaText = new ObservableField<>(stringResResolver.getString(metaLabel) + " " + addedAt);
    }

    public String getItemId() {
        return this.itemId;
    }

    public boolean isSameItem(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        // Compares the full message data, not just itemId. Any object that is not a ReplyItem
        // compares against null and so gives false, since data is checked non-null.
        return Intrinsics.areEqual(this.data, obj instanceof ReplyItem ? ((ReplyItem) obj).data : null);
    }
}
