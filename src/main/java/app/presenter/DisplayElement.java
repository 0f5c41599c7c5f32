/*
 * Describes the screens the app can be asked to show, as values passed to DisplayDispatcher and
 * DisplayPresenter. Every element carries a string key that the base constructor sets once: it is
 * fixed for field-less singletons, built from the element's fields, or made from a fresh random
 * UUID for LoginElement and DriverElement. Element classes with fields define equals, hashCode and
 * toString over some or all of those fields rather than over the key, so two elements can compare
 * equal while holding different keys. Several constructors check required arguments only after the
 * key has been built from them.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.conversation2.MessageKind;
import improve3.ResourceType;
import task.Deferred;
import kotlin.Unit;

import java.util.Objects;
import java.util.UUID;

public abstract class DisplayElement {

  /**
   * Set once by the constructor and never recomputed; TemplateElement leaves it null.
   */
  public final String key;

  /**
   * The marker argument is ignored; all subclasses pass null for it.
   */
  public DisplayElement(String key, DefaultConstructorMarker marker) {
    this.key = key;
  }

  /**
   * Field-less element with a fixed key that does not override equals, so an instance equals only
   * itself; INSTANCE gives callers one shared object to compare against.
   */
  public static final class OverviewElement extends DisplayElement {

    public static final OverviewElement INSTANCE = new OverviewElement();

    public OverviewElement() {
      super("overview_element", null);
    }

  }

  /**
   * Same pattern as OverviewElement: fixed key, identity equality and a shared INSTANCE.
   */
  public static final class CommentsElement extends DisplayElement {

    public static final CommentsElement INSTANCE = new CommentsElement();

    public CommentsElement() {
      super("comments_element", null);
    }

  }

  /**
   * Same pattern: fixed key improve_element, identity equality and a shared INSTANCE.
   */
  public static final class ImproveElement extends DisplayElement {

    public static final ImproveElement INSTANCE = new ImproveElement();

    public ImproveElement() {
      super("improve_element", null);
    }

  }

  /**
   * Same pattern: fixed key survey_element, identity equality and a shared INSTANCE.
   */
  public static final class SurveyElement extends DisplayElement {

    public static final SurveyElement INSTANCE = new SurveyElement();

    public SurveyElement() {
      super("survey_element", null);
    }
  }

  /**
   * Same pattern: fixed key, identity equality and a shared INSTANCE.
   */
  public static final class NotificationsSettingsElement extends DisplayElement {

    public static final NotificationsSettingsElement INSTANCE = new NotificationsSettingsElement();

    public NotificationsSettingsElement() {
      super("notifications_settings_element", null);
    }

  }

  /**
   * Same pattern, with the fixed key improve_all_driver_element.
   */
  public static final class QuaneTiaElement extends DisplayElement {

    public static final QuaneTiaElement INSTANCE = new QuaneTiaElement();

    public QuaneTiaElement() {
      super("improve_all_driver_element", null);
    }

  }

  /**
   * Element tied to a Deferred of Unit; equality and hash follow the Deferred, not the key.
   */
  public static final class LoginElement extends DisplayElement {

    public final Deferred<Unit> completion;

    public LoginElement(Deferred<Unit> completion) {
      // Each construction draws a new random UUID, so two LoginElements built with the same
      // Deferred compare equal but have different keys.
      super(Intrinsics.stringPlus("login_", UUID.randomUUID().toString()), (DefaultConstructorMarker)null);
      this.completion = completion;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof LoginElement) {
          LoginElement that = (LoginElement)other;
          // areEqual treats two null completions as equal.
          if (Intrinsics.areEqual(completion, that.completion)) {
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
      // completion must be non-null here or hashCode throws.
      return completion.hashCode();
    }

    @Override
    public String toString() {
      return "login(completion=" + completion + ')';
    }
  }

  /**
   * Element for one conversation, in which commentId is required and contextId, forceRefresh and
   * the preselected state are optional; all four fields take part in equals and hashCode.
   */
  public static final class ConversationElement extends DisplayElement {

    public final String commentId;
    public final String contextId;
    public final boolean forceRefresh;
    public final MessageKind preselectedState;


    // Set bits of mask mark arguments left at their defaults; a missing state adds "null" to the key
    public ConversationElement(
            String commentId,
            String contextId,
            boolean forceRefresh,
            MessageKind preselectedState,
            int mask
                              ) {

      // Worked key: commentId 42, mask 0 and a state whose toString is X give conversation_42X,
      // while the same call with mask 8 gives conversation_42null.
      super(
              "conversation_" + commentId
                      + ((mask & 8) != 0 || preselectedState == null ? null : preselectedState.toString()),
              null);
      // Defaults are applied only after the key is built: bit 2 clears contextId, bit 4 clears
      // forceRefresh and bit 8 clears the state, and bit 1 changes no field.
      if ((mask & 2) != 0) {
        contextId = null;
      }
      if ((mask & 4) != 0) {
        forceRefresh = false;
      }
      if ((mask & 8) != 0) {
        preselectedState = null;
      }
      // Because this runs after super, a null commentId throws here only after the key has already
      // been built from it.
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      this.commentId = commentId;
      this.contextId = contextId;
      this.forceRefresh = forceRefresh;
      this.preselectedState = preselectedState;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ConversationElement) {
          ConversationElement that = (ConversationElement)other;
          // All four fields must match; the preselected state is compared by reference.
          if (Intrinsics.areEqual(this.commentId, that.commentId) && Intrinsics.areEqual(this.contextId, that.contextId) && this.forceRefresh == that.forceRefresh && this.preselectedState == that.preselectedState) {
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
      int commentHash = this.commentId.hashCode();
      int contextHash = this.contextId == null ? 0 : this.contextId.hashCode();
      int refreshHash = this.forceRefresh ? 1 : 0;
      int stateHash = this.preselectedState == null ? 0 : this.preselectedState.hashCode();

      // Combines the four hashes with factor 31; for example, contextId null, forceRefresh true
      // and no state give commentHash * 29791 + 31, wrapping on int overflow.
      return ((commentHash * 31 + contextHash) * 31 + refreshHash) * 31 + stateHash;
    }

    @Override
    public String toString() {
      return
              "conversation(commentId=" +
              this.commentId +
              ", contextId=" +
              contextId +
              ", forceRefresh=" +
              this.forceRefresh +
              ", preselectedState=" +
              this.preselectedState +
              ')';
    }
  }

  /**
   * Element for the comments under a category and legacy driver, with an optional subdriver;
   * equality and hash cover all three fields.
   */
  public static final class DriverCommentsElement extends DisplayElement {

    public final String categoryId;
    public final String legacyDriver;
    public final String legacySubdriver;

    public DriverCommentsElement(String categoryId, String legacyDriver, String legacySubdriver) {
      // Worked key: category c1, driver d and subdriver s give driverComments_c1d_s; without a
      // subdriver the key ends at driverComments_c1d.
      super("driverComments_" + categoryId + legacyDriver
              + (legacySubdriver != null ? Intrinsics.stringPlus("_", legacySubdriver) : ""), null);
      // These checks run after the key is built, so a null categoryId or legacyDriver throws only
      // at this point.
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
      this.categoryId = categoryId;
      this.legacyDriver = legacyDriver;
      this.legacySubdriver = legacySubdriver;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DriverCommentsElement) {
          DriverCommentsElement that = (DriverCommentsElement)other;
          if (Intrinsics.areEqual(this.categoryId, that.categoryId) && Intrinsics.areEqual(this.legacyDriver, that.legacyDriver) && Intrinsics.areEqual(this.legacySubdriver, that.legacySubdriver)) {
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
      int categoryHash = this.categoryId.hashCode();
      int driverHash = this.legacyDriver.hashCode();
      int subdriverHash;
      if (this.legacySubdriver == null) {
        subdriverHash = 0;
      } else {
        subdriverHash = this.legacySubdriver.hashCode();
      }

      // A null subdriver contributes 0, which leaves categoryHash * 961 + driverHash * 31.
      return (categoryHash * 31 + driverHash) * 31 + subdriverHash;
    }

    @Override
    public String toString() {
      return "driverComments(categoryId=" + this.categoryId + ", legacyDriver=" + this.legacyDriver + ", legacySubdriver=" + this.legacySubdriver + ')';
    }
  }

  /**
   * Has the same three fields and the same equals and hash rules as DriverCommentsElement, but its
   * key is random.
   */
  public static final class DriverElement extends DisplayElement {

    public final String categoryId;
    public final String legacyDriver;
    public final String legacySubdriver;


    public DriverElement(String categoryId, String legacyDriver, String legacySubdriver) {
      // A fresh UUID per construction, so two equal DriverElements normally get different keys.
      super(Intrinsics.stringPlus("drivers_", UUID.randomUUID().toString()), null);
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
      this.categoryId = categoryId;
      this.legacyDriver = legacyDriver;
      this.legacySubdriver = legacySubdriver;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof DriverElement) {
          DriverElement that = (DriverElement)other;
          if (Intrinsics.areEqual(this.categoryId, that.categoryId) && Intrinsics.areEqual(this.legacyDriver, that.legacyDriver) && Intrinsics.areEqual(this.legacySubdriver, that.legacySubdriver)) {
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
      int categoryHash = this.categoryId.hashCode();
      int driverHash = this.legacyDriver.hashCode();
      int subdriverHash;
      if (this.legacySubdriver == null) {
        subdriverHash = 0;
      } else {
        subdriverHash = this.legacySubdriver.hashCode();
      }

      return (categoryHash * 31 + driverHash) * 31 + subdriverHash;
    }

    @Override
    public String toString() {
      return "driver(categoryId=" + this.categoryId + ", legacyDriver=" + this.legacyDriver + ", legacySubdriver=" + this.legacySubdriver + ')';
    }
  }

  /**
   * Field-less element whose key is null; every TemplateElement equals every other one, and all of
   * them hash to 0, which keeps hashCode consistent with equals.
   */
  public static final class TemplateElement extends DisplayElement {

    @Override
    public boolean equals(Object other) {
      // Once the other object is a TemplateElement, the comparison of two nulls is always true, so
      // the type check alone decides the result.
      if (this != other) {
        if (other instanceof TemplateElement) {
          Objects.requireNonNull((TemplateElement)other);
          if (Intrinsics.areEqual((String)null, (String)null)) {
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
      return 0;
    }

    @Override
    public String toString() {
      return "template(templateId=null)";
    }

    /**
     * Protected on a final class, so only code in this package can create one.
     */
    protected TemplateElement() {
      super((String)null, (DefaultConstructorMarker)null);
    }
  }

  /**
   * Element for a single comment; equality and hash use commentId alone, so elements that differ
   * only in contextId compare equal.
   */
  public static final class CommentElement extends DisplayElement {

    public final String commentId;
    /** The context the link names, or null for the selected one. */
    public final String contextId;

    public CommentElement(String commentId, String contextId) {
      // Key example: commentId 7 gives comment_element_7; contextId has no effect on the key.
      super(Intrinsics.stringPlus("comment_element_", commentId), null);
      this.commentId = commentId;
      this.contextId = contextId;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof CommentElement) {
          CommentElement that = (CommentElement)other;
          if (Intrinsics.areEqual(this.commentId, that.commentId)) {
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
      // commentId must be non-null here or hashCode throws.
      return this.commentId.hashCode();
    }

    @Override
    public String toString() {
      return "comment(commentId=" + this.commentId + ')';
    }
  }

  /**
   * Element for one driver; the key comes from legacyDriver alone, while equality and hash also
   * use the optional driver.
   */
  public static final class ImproveDriverElement extends DisplayElement {

    public final String driver;
    public final String legacyDriver;

    public ImproveDriverElement(String driver, String legacyDriver) {
      // legacyDriver d1 gives improve_driver_element_d1 whatever driver holds, and the null check
      // on legacyDriver runs only after this.
      super(Intrinsics.stringPlus("improve_driver_element_", legacyDriver), null);
      Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
      this.driver = driver;
      this.legacyDriver = legacyDriver;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ImproveDriverElement) {
          ImproveDriverElement that = (ImproveDriverElement)other;
          if (Intrinsics.areEqual(this.driver, that.driver) && Intrinsics.areEqual(this.legacyDriver, that.legacyDriver)) {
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
      int driverHash;
      if (this.driver == null) {
        driverHash = 0;
      } else {
        driverHash = this.driver.hashCode();
      }

      // A null driver contributes 0, so the hash reduces to legacyDriver's hash.
      return driverHash * 31 + this.legacyDriver.hashCode();
    }

    @Override
    public String toString() {
      return "improveDriver(driver=" + this.driver + ", legacyDriver=" + this.legacyDriver + ')';
    }
  }

  /**
   * Element for one ResourceType; equality compares the type by reference.
   */
  public static final class ImproveResourcesElement extends DisplayElement {

    public final ResourceType improveResourceType;

    public ImproveResourcesElement(ResourceType improveResourceType) {
      // The key appends the type's toString, and the null check runs only after the key is built.
      super(Intrinsics.stringPlus("improve_resource_type_", improveResourceType), null);
      Intrinsics.checkNotNullParameter(improveResourceType, "improveResourceType");
      this.improveResourceType = improveResourceType;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ImproveResourcesElement) {
          ImproveResourcesElement that = (ImproveResourcesElement)other;
          if (this.improveResourceType == that.improveResourceType) {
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
      return this.improveResourceType.hashCode();
    }

    @Override
    public String toString() {
      return "improveResources(improveResourceType=" + this.improveResourceType + ')';
    }
  }

  /**
   * Element keyed and compared by courseId; course c2 gives the key improve_course_element_c2.
   */
  public static final class PrinoTixElement extends DisplayElement {

    public final String courseId;

    public PrinoTixElement(String courseId) {
      super(Intrinsics.stringPlus("improve_course_element_", courseId), null);
      Intrinsics.checkNotNullParameter(courseId, "courseId");
      this.courseId = courseId;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PrinoTixElement) {
          PrinoTixElement that = (PrinoTixElement)other;
          if (Intrinsics.areEqual(this.courseId, that.courseId)) {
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
      return this.courseId.hashCode();
    }

    @Override
    public String toString() {
      return "prinoTix(courseId=" + this.courseId + ')';
    }
  }

  /**
   * Element for a lesson within a course; all three fields enter the key, equals and hashCode.
   */
  public static final class ImproveLessonPlayerElement extends DisplayElement {

    public final String lessonId;
    public final String courseId;
    public final boolean shouldShowSummary;

    public ImproveLessonPlayerElement(String lessonId, String courseId, boolean shouldShowSummary) {
      // Lesson L1, course C1 and true give improve_lesson_player_L1_C1_true.
      super("improve_lesson_player_" + lessonId + '_' + courseId + '_' + shouldShowSummary, null);
      Intrinsics.checkNotNullParameter(lessonId, "lessonId");
      Intrinsics.checkNotNullParameter(courseId, "courseId");
      this.lessonId = lessonId;
      this.courseId = courseId;
      this.shouldShowSummary = shouldShowSummary;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ImproveLessonPlayerElement) {
          ImproveLessonPlayerElement that = (ImproveLessonPlayerElement)other;
          if (Intrinsics.areEqual(this.lessonId, that.lessonId) && Intrinsics.areEqual(this.courseId, that.courseId) && this.shouldShowSummary == that.shouldShowSummary) {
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
      int lessonHash = this.lessonId.hashCode();
      int courseHash = this.courseId.hashCode();
      int summaryHash = this.shouldShowSummary ? 1 : 0;

      // The boolean adds 1 or 0 at the end of the 31-based combination.
      return (lessonHash * 31 + courseHash) * 31 + summaryHash;
    }

    @Override
    public String toString() {
      return "improveLessonPlayer(lessonId=" + this.lessonId + ", courseId=" + this.courseId + ", shouldShowSummary=" + this.shouldShowSummary + ')';
    }
  }

  /**
   * Element with an optional survey id and URL, both compared and hashed with null allowed.
   */
  public static final class SurveyPlayerElement extends DisplayElement {

    public final String surveyId;
    public final String surveyUrl;

    // Set bits of mask mark arguments left at their defaults
    public SurveyPlayerElement(String surveyId, String surveyUrl, int mask) {
      // Missing values add nothing: id s1 with URL u gives survey_player_s1u, and id s1 alone
      // gives survey_player_s1.
      super(
              "survey_player_"
                      + ((mask & 1) != 0 || surveyId == null ? "" : surveyId)
                      + ((mask & 2) != 0 || surveyUrl == null ? "" : surveyUrl),
              null);
      // Bit 1 clears surveyId and bit 2 clears surveyUrl, both after the key has been built.
      if ((mask & 1) != 0) {
        surveyId = null;
      }
      if ((mask & 2) != 0) {
        surveyUrl = null;
      }
      this.surveyId = surveyId;
      this.surveyUrl = surveyUrl;

    }

    public SurveyPlayerElement() {
      // Mask 3 marks both arguments as defaults, which gives null fields and the key
      // survey_player_.
      this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof SurveyPlayerElement) {
          SurveyPlayerElement that = (SurveyPlayerElement)other;
          if (Intrinsics.areEqual(this.surveyId, that.surveyId) && Intrinsics.areEqual(this.surveyUrl, that.surveyUrl)) {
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
      int idHash;
      if (this.surveyId == null) {
        idHash = 0;
      } else {
        idHash = this.surveyId.hashCode();
      }

      int urlHash;
      if (this.surveyUrl == null) {
        urlHash = 0;
      } else {
        urlHash = this.surveyUrl.hashCode();
      }

      // A null field contributes 0, so an element with both fields null hashes to 0.
      return idHash * 31 + urlHash;
    }

    @Override
    public String toString() {
      return "surveyPlayer(surveyId=" + this.surveyId + ", surveyUrl=" + this.surveyUrl + ')';
    }
  }


}
