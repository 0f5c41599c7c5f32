/*
 * Defines the dialog requests that a DialogDispatcher or DialogPresenter receives. There are
 * three: an acknowledgement confirmation carrying a Deferred of AcknowledgeResult and an
 * AcknowledgementType, an open-link confirmation carrying an email, and a plain message. Each
 * subclass is a value type whose equals, hashCode and toString are built from its fields, so two
 * commands holding equal fields compare equal.
 */
package app.presenter;

import task.Deferred;
import domain.comment.AcknowledgeResult;
import app.comment2.AcknowledgementType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DialogCommand {

  public DialogCommand() {
  }

  /**
   * The marker argument is ignored; every subclass calls this constructor with null.
   */
  public DialogCommand(DefaultConstructorMarker marker) {
  }

  public static final class ShowAcknowledgeConfirmation extends DialogCommand {

    public final Deferred<AcknowledgeResult> completion;
    public final AcknowledgementType acknowledgeType;

    public ShowAcknowledgeConfirmation(Deferred<AcknowledgeResult> completion, AcknowledgementType acknowledgeType) {
      super((DefaultConstructorMarker)null);
      this.completion = completion;
      this.acknowledgeType = acknowledgeType;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DialogCommand.ShowAcknowledgeConfirmation) {
          DialogCommand.ShowAcknowledgeConfirmation that = (DialogCommand.ShowAcknowledgeConfirmation)other;
          // The Deferred is compared with Intrinsics.areEqual, which treats two nulls as equal,
          // while the acknowledgement type is compared by reference.
          if (Intrinsics.areEqual(completion, that.completion) && acknowledgeType == that.acknowledgeType) {
            return true;
          }
        }
        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // completion must be non-null here or hashCode throws; the result is the Deferred's hash
      // times 31 plus the type's hash.
      int completionHash = completion.hashCode();
      return completionHash * 31 + acknowledgeType.hashCode();
    }

    @Override
    public String toString() {
      return "ShowAcknowledgeConfirmation(completion=" + completion + ", acknowledgeType=" + acknowledgeType + ')';
    }
  }

  public static final class ShowOpenLinkConfirmation extends DialogCommand {

    public final String email;

    public ShowOpenLinkConfirmation(String email) {
      super((DefaultConstructorMarker)null);
      this.email = email;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DialogCommand.ShowOpenLinkConfirmation) {
          DialogCommand.ShowOpenLinkConfirmation that = (DialogCommand.ShowOpenLinkConfirmation)other;
          if (Intrinsics.areEqual(this.email, that.email)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // email must be non-null here or hashCode throws, even though equals treats two null emails
      // as equal.
      return this.email.hashCode();
    }

    @Override
    public String toString() {
      return "ShowOpenLinkConfirmation(email=" + this.email + ')';
    }
  }
  /**
   * A message to show the user, such as the answer to an opened mail link.
   */
  public static final class Message extends DialogCommand {

    public final String message;

    public Message(String message) {
      super((DefaultConstructorMarker)null);
      this.message = message;
    }

    @Override
    public boolean equals(Object other) {
      return this == other || other instanceof DialogCommand.Message && Intrinsics.areEqual(message, ((DialogCommand.Message)other).message);
    }

    @Override
    public int hashCode() {
      // A null message hashes to 0, in line with equals, which treats two null messages as equal.
      return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
      return "Message(message=" + message + ')';
    }
  }
}
