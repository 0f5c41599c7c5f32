/*
 * Defines the analytics events sent for user selections, each reporting a name, a section string
 * and optional properties through the TrackingEvent getters. The base class holds the name and the
 * default section "improve". Each abstract group nested inside it declares its own name and
 * section fields and overrides getName and getSection to return them, so callers must go through
 * the getters and not the fields. Events with no data are shared singletons. Events with data
 * build their property map once in the constructor from ordered key pairs and define value
 * equality over their constructor arguments.
 */
package app.analytics.selection;

import com.jalvevel.manager.ui.shared.SharedExtensionsKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import improve3.ResourceType;

import tracking.TrackingEvent;

/**
 * Root of every event in this file; any subclass that does not override getProperties reports null
 * properties, as FilterSelection and the header events do.
 */
public abstract class SelectionEvent implements TrackingEvent {

    public final String name;
    /**
     * Fields are not polymorphic: reading section through a SelectionEvent reference yields
     * "improve" even for a subclass that declares its own section, so only getSection() gives the
     * group's value.
     */
    public final String section = "improve";

    public SelectionEvent(String name) {
        this.name = name;
    }

    @Override
    public String getSection() {
        return section;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, ?> getProperties() {
        // Null rather than an empty map marks an event with no properties; the data-carrying
        // subclasses override this with a covariant Map<String, String> return.
        return null;
    }

    public static final class FilterSelection extends app.analytics.selection.SelectionEvent {
        /**
         * Shared instance; equals is not overridden, so comparison is by identity and a separately
         * constructed FilterSelection is not equal to INSTANCE.
         */
        public static final app.analytics.selection.SelectionEvent.FilterSelection INSTANCE = new app.analytics.selection.SelectionEvent.FilterSelection();

        public FilterSelection() {
            super("selected_filter");
        }
    }


    /**
     * Groups events under section "improve_overview". super(name) also sets the base name field,
     * so both name fields hold the same string.
     */
    public static abstract class ImproveOverviewSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "improve_overview";

        public ImproveOverviewSelection(String name) {
            super(name);
            this.name = name;
        }

        /**
         * Needed because the base getSection reads the base section field, which the field above
         * hides rather than replaces; without this override the group would report "improve".
         */
        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        public static final class SelectedFeaturedCourse extends app.analytics.selection.SelectionEvent {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.SelectedFeaturedCourse INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.SelectedFeaturedCourse();

            public SelectedFeaturedCourse() {
                super("selected_featured_course");
            }
        }

        public static final class CollapseFeaturedCourse extends app.analytics.selection.SelectionEvent {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.CollapseFeaturedCourse INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.CollapseFeaturedCourse();

            public CollapseFeaturedCourse() {
                super("selected_collapse_featured_course");
            }
        }

        /**
         * Reports a driver and an optional subdriver as properties. legacySubdriver may be null,
         * but legacyDriver must be non-null because hashCode dereferences it.
         */
        public static final class ShowPriority extends app.analytics.selection.SelectionEvent {

            public final String legacyDriver;
            public final String legacySubdriver;

            public ShowPriority(String legacyDriver, String legacySubdriver) {
                super("selected_priority");

                this.legacyDriver = legacyDriver;
                this.legacySubdriver = legacySubdriver;

                // The pairs go into a list first so that the key order, driver then subdriver, is
                // kept. Kotlin's toMap turns one pair into a read-only singleton map and several
                // pairs into an insertion-ordered map, where a repeated key keeps its last value.
                // For example ShowPriority("a", null) gives {driver=a}, and ShowPriority("a", "b")
                // gives {driver=a, subdriver=b}.
                Map params = MapsKt.toMap(
                    new ArrayList<Pair<String,String>>() {{
                        // Inside this initializer block the receiver is the anonymous ArrayList
                        // being filled, not the event, so add and the this passed to addIfNotNull
                        // both target the list.
                        add(new Pair<>("driver", legacyDriver));

                        // the subdriver is only reported when one is set
                        SharedExtensionsKt.addIfNotNull(this, legacySubdriver != null
                                ? new Pair<>("subdriver", legacySubdriver)
                                : null
                        );
                    }}
                );

                // The map is computed once here, so getProperties hands back the same instance on
                // every call.
                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ShowPriority)) {
                    return false;
                }
                ShowPriority other = (ShowPriority) o;
                // Intrinsics.areEqual is null-safe, so two events that both have a null subdriver
                // compare equal. params is left out of the comparison because it is derived from
                // these two fields.
                if (!Intrinsics.areEqual(legacyDriver, other.legacyDriver)) {
                    return false;
                }
                return Intrinsics.areEqual(legacySubdriver, other.legacySubdriver);
            }

            @Override
            public int hashCode() {
                // Example: driver "a" (hash 97) with a null subdriver gives 97 * 31 + 0 = 3007. A
                // null subdriver contributes 0, matching its null-tolerant equality.
                int result = legacyDriver.hashCode() * 31;
                return result + (legacySubdriver == null ? 0 : legacySubdriver.hashCode());
            }

            @Override
            public String toString() {
                return "ShowPriority(legacyDriver=" + legacyDriver + ", legacySubdriver=" + legacySubdriver + ")";
            }
        }

        /**
         * This event and the header and see-all events below extend ImproveOverviewSelection, so
         * getSection reports "improve_overview" and getProperties stays null.
         */
        public static final class CoursesHeader extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.CoursesHeader INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.CoursesHeader();

            public CoursesHeader() {
                super("selected_courses_header");
            }
        }

        public static final class ArticlesHeader extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.ArticlesHeader INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.ArticlesHeader();

            public ArticlesHeader() {
                super("selected_articles_header");
            }
        }

        public static final class VideosHeader extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.VideosHeader INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.VideosHeader();

            public VideosHeader() {
                super("selected_videos_header");
            }
        }

        public static final class SeeAllDrivers extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.SeeAllDrivers INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.SeeAllDrivers();

            public SeeAllDrivers() {
                super("selected_see_all_drivers");
            }
        }

        public static final class AllMicroCourses extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllMicroCourses INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllMicroCourses();

            public AllMicroCourses() {
                super("selected_all_micro_courses");
            }
        }

        public static final class AllVideos extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllVideos INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllVideos();

            public AllVideos() {
                super("selected_all_videos");
            }
        }

        public static final class AllArticles extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {
            public static final app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllArticles INSTANCE = new app.analytics.selection.SelectionEvent.ImproveOverviewSelection.AllArticles();

            public AllArticles() {
                super("selected_all_articles");
            }
        }

        /**
         * type and id must be non-null: the constructor calls type.toString(), and hashCode
         * dereferences both fields.
         */
        public static final class ShowResource extends app.analytics.selection.SelectionEvent.ImproveOverviewSelection {

            public final ResourceType type;
            public final String id;

            public ShowResource(ResourceType type, String id) {
                super("selected_resource");

                this.type = type;
                this.id = id;

                Map params = MapsKt.toMap(
                    new ArrayList<Pair<String,String>>() {{
                        // The reported "type" value is whatever ResourceType's toString returns,
                        // so a change to that output changes the tracked data.
                        String typeString = type.toString();

                        // The keys are kept in insertion order, for example {type=<type string>,
                        // id=r1} for id "r1".
                        add(new Pair<>("type", typeString));
                        add(new Pair<>("id", id));
                    }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // The instanceof names this exact nested class, so an
                // ImproveDriverSelection.ShowResource with the same type and id is never equal to
                // this one.
                if (!(o instanceof app.analytics.selection.SelectionEvent.ImproveOverviewSelection.ShowResource)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.ImproveOverviewSelection.ShowResource other = (app.analytics.selection.SelectionEvent.ImproveOverviewSelection.ShowResource) o;
                // type is compared by reference and not with equals; id uses the null-safe
                // Intrinsics.areEqual.
                if (type != other.type) {
                    return false;
                }
                return Intrinsics.areEqual(id, other.id);
            }

            @Override
            public int hashCode() {
                // For a type hash of h and id "x" (hash 120), the result is h * 31 + 120.
                return type.hashCode() * 31 + id.hashCode();
            }

            @Override
            public String toString() {
                return "ShowResource(type=" + type + ", id=" + id + ")";
            }
        }
    }

    /**
     * Groups events under section "improve_driver", with the same field-hiding and getter-override
     * pattern as ImproveOverviewSelection.
     */
    public static abstract class ImproveDriverSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "improve_driver";

        public ImproveDriverSelection(String name) {
            super(name);
            this.name = name;
        }

        /**
         * Returns this group's own field; the inherited getter would read the hidden base value
         * "improve".
         */
        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Has the same name, "selected_resource", and the same properties as the overview
         * ShowResource; only the section "improve_driver" tells the two apart in a report.
         */
        public static final class ShowResource extends app.analytics.selection.SelectionEvent.ImproveDriverSelection {

            public final ResourceType type;
            public final String id;

            public ShowResource(ResourceType type, String id) {
                super("selected_resource");

                this.type = type;
                this.id = id;

                Map params = MapsKt.toMap(
                    new ArrayList<Pair<String,String>>() {{
                        // The constructor calls toString on type, so a null type fails during
                        // construction.
                        String typeString = type.toString();

                        add(new Pair<>("type", typeString));
                        add(new Pair<>("id", id));
                    }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Checks against this nested class only, so the overview ShowResource never
                // compares equal to this one.
                if (!(o instanceof app.analytics.selection.SelectionEvent.ImproveDriverSelection.ShowResource)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.ImproveDriverSelection.ShowResource other = (app.analytics.selection.SelectionEvent.ImproveDriverSelection.ShowResource) o;
                if (type != other.type) {
                    return false;
                }
                return Intrinsics.areEqual(id, other.id);
            }

            @Override
            public int hashCode() {
                // Both fields are dereferenced, so type and id must be non-null.
                return type.hashCode() * 31 + id.hashCode();
            }

            @Override
            public String toString() {
                return "ShowResource(type=" + type + ", id=" + id + ")";
            }
        }
    }

    /**
     * Groups events under section "improve_courses"; the overrides below return this class's
     * fields, which hide the base ones.
     */
    public static abstract class ImproveCoursesSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "improve_courses";

        public ImproveCoursesSelection(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Reports the chosen course id as its only property.
         */
        public static final class ShowCourse extends app.analytics.selection.SelectionEvent.ImproveCoursesSelection {

            public final String id;

            public ShowCourse(String id) {
                super("selected_course");

                this.id = id;

                // A single pair becomes a read-only one-entry map, for example ShowCourse("c1")
                // gives {id=c1}.
                Map params = MapsKt.toMap(
                    new ArrayList<Pair<String,String>>() {{
                        add(new Pair<>("id", id));
                    }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof app.analytics.selection.SelectionEvent.ImproveCoursesSelection.ShowCourse)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.ImproveCoursesSelection.ShowCourse other = (app.analytics.selection.SelectionEvent.ImproveCoursesSelection.ShowCourse) o;
                return Intrinsics.areEqual(id, other.id);
            }

            @Override
            public int hashCode() {
                // id must be non-null here, even though equals accepts null ids.
                return id.hashCode();
            }

            @Override
            public String toString() {
                return "ShowCourse(id=" + id + ")";
            }
        }
    }

    /**
     * Groups events under section "micro_course"; the getter overrides are needed because the
     * fields below hide the base fields.
     */
    public static abstract class MicroCourseSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "micro_course";

        public MicroCourseSelection(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Reports both the course and the lesson being started, under the name
         * "selected_lesson_player".
         */
        public static final class StartLesson extends app.analytics.selection.SelectionEvent.MicroCourseSelection {

            public final String courseId;
            public final String lessonId;

            public StartLesson(String courseId, String lessonId) {
                super("selected_lesson_player");

                this.courseId = courseId;
                this.lessonId = lessonId;

                // Example: StartLesson("c1", "l2") gives {course_id=c1, lesson_id=l2}, kept in
                // insertion order because toMap builds an ordered map for more than one pair.
                Map params = MapsKt.toMap(
                    new ArrayList<Pair<String,String>>() {{
                        add(new Pair<>("course_id", courseId));
                        add(new Pair<>("lesson_id", lessonId));
                    }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof app.analytics.selection.SelectionEvent.MicroCourseSelection.StartLesson)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.MicroCourseSelection.StartLesson other = (app.analytics.selection.SelectionEvent.MicroCourseSelection.StartLesson) o;
                // Both ids are compared null-safely, and both must match for equality.
                if (!Intrinsics.areEqual(courseId, other.courseId)) {
                    return false;
                }
                return Intrinsics.areEqual(lessonId, other.lessonId);
            }

            @Override
            public int hashCode() {
                // Both ids are dereferenced, so neither may be null when the event is hashed.
                return courseId.hashCode() * 31 + lessonId.hashCode();
            }

            @Override
            public String toString() {
                return "StartLesson(courseId=" + courseId + ", lessonId=" + lessonId + ")";
            }
        }

    }

    /**
     * Groups events under section "improve_articles", using the same field-hiding and
     * getter-override pattern as the other groups.
     */
    public static abstract class ImproveArticlesSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "improve_articles";

        public ImproveArticlesSelection(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Reports the chosen article id as its only property.
         */
        public static final class ShowArticle extends app.analytics.selection.SelectionEvent.ImproveArticlesSelection {

            public final String id;

            public ShowArticle(String id) {
                super("selected_article");

                this.id = id;

                // One pair gives a read-only one-entry map, for example ShowArticle("a1") gives
                // {id=a1}.
                Map params = MapsKt.toMap(
                        new ArrayList<Pair<String,String>>() {{
                            add(new Pair<>("id", id));
                        }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof app.analytics.selection.SelectionEvent.ImproveArticlesSelection.ShowArticle)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.ImproveArticlesSelection.ShowArticle other = (app.analytics.selection.SelectionEvent.ImproveArticlesSelection.ShowArticle) o;
                return Intrinsics.areEqual(id, other.id);
            }

            @Override
            public int hashCode() {
                // id must be non-null here.
                return id.hashCode();
            }

            @Override
            public String toString() {
                return "ShowArticle(id=" + id + ")";
            }
        }
    }

    /**
     * Groups events under section "improve_videos"; the getter overrides return this class's
     * fields, which hide the base ones.
     */
    public static abstract class ImproveVideosSelection extends app.analytics.selection.SelectionEvent {
        public final String name;
        public final String section = "improve_videos";

        public ImproveVideosSelection(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public String getSection() {
            return section;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Reports the chosen video id as its only property.
         */
        public static final class ShowVideo extends app.analytics.selection.SelectionEvent.ImproveVideosSelection {

            public final String id;

            public ShowVideo(String id) {
                super("selected_video");

                this.id = id;

                // One pair gives a read-only one-entry map, for example ShowVideo("v1") gives
                // {id=v1}.
                Map params = MapsKt.toMap(
                        new ArrayList<Pair<String,String>>() {{
                            add(new Pair<>("id", id));
                        }}
                );

                this.params = params;
            }

            public final Map<String, String> params;

            @Override
            public Map<String, String> getProperties() {
                return params;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof app.analytics.selection.SelectionEvent.ImproveVideosSelection.ShowVideo)) {
                    return false;
                }
                app.analytics.selection.SelectionEvent.ImproveVideosSelection.ShowVideo other = (app.analytics.selection.SelectionEvent.ImproveVideosSelection.ShowVideo) o;
                return Intrinsics.areEqual(id, other.id);
            }

            @Override
            public int hashCode() {
                // id must be non-null here.
                return id.hashCode();
            }

            @Override
            public String toString() {
                return "ShowVideo(id=" + id + ")";
            }
        }
    }
}
