/*
 * A DisplayElement for one personal conversation, keyed, compared and hashed by its id.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalConversationElement extends DisplayElement {

  public final String personalConversationId;

  public PersonalConversationElement(String personalConversationId) {
    // The id is appended with no separator, so id abc gives the key personal_conversationabc.
    super(Intrinsics.stringPlus("personal_conversation", personalConversationId), null);
    this.personalConversationId = personalConversationId;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PersonalConversationElement) {
        PersonalConversationElement that = (PersonalConversationElement)other;
        if (Intrinsics.areEqual(this.personalConversationId, that.personalConversationId)) {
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
    // personalConversationId must be non-null here or hashCode throws, although the key and equals
    // both accept null.
    return this.personalConversationId.hashCode();
  }

  @Override
  public String toString() {
    return "conversation(personalConversationId=" + this.personalConversationId + ')';
  }
}
