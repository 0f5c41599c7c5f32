/*
 * Resolves comments dashboard links in two phases. First it turns query parameters into a new
 * selected filter and stores it, and may post a default tab choice. Then it reads the path and
 * query to pick what to display. The filter is applied on every resolve, before the display
 * element is chosen, so a link with no filter parameters still stores a selection whose four
 * link-driven options are null. Unrecognised parameter values are treated like absent ones.
 */
package app.routing;

import app.comment2.CommentsFilterType;
import app.comment2.FilterConfiguration;
import app.comment2.FilterConfigurationKt;
import app.conversation2.MessageKind;
import app.filter.Filter;
import app.filter.FilterPresenter2;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterRequest;
import app.login.ParsedDeepLink;
import app.observer.ObserverRegistry;
import app.presenter.DisplayElement;

import java.util.Map;

import kotlin.text.StringsKt;

import task.Deferred;
import task.TranslatedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsRoute implements Route {
    public static final CommentsRouteCompanion Companion = new CommentsRouteCompanion(null);
    /**
     * Receives the filter built from the link's query.
     */
    public final FilterPresenter2 commentFilterRepository;
    /**
     * Receives the default tab derived from the sensitive parameter, and only when that parameter
     * is recognised.
     */
    public final ObserverRegistry < CommentsFilterType> filterConfigurationsRelay;

    public static final class CommentsRouteCompanion {
        public CommentsRouteCompanion(DefaultConstructorMarker marker) {
        }

    }

    public CommentsRoute(FilterPresenter2 commentFilterRepository, ObserverRegistry < CommentsFilterType> filterConfigurationsRelay) {
        this.commentFilterRepository = commentFilterRepository;
        this.filterConfigurationsRelay = filterConfigurationsRelay;
    }

    public String getPath() {
        return "/dashboard/comments";
    }

    public DisplayElement resolve(ParsedDeepLink parsedDeepLink) throws TranslatedException {
        Map<String, String> parameters = parsedDeepLink.queryParameters;
        // commentType selects the status option: drivers gives all, text gives active, values
        // gives closed, and any other value or none gives null. Each branch confirms with equals,
        // so a hash match alone never picks an option.
        String commentType = parameters.get("commentType");
        Filter.StatusFilter.StatusOption option;
        if (commentType != null) {
            int hashCode = commentType.hashCode();
            if (hashCode == 1920363851) {
                if (commentType.equals("drivers")) {
                    option = Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE;
                } else {
                    option = null;
                }
            } else if (hashCode == 3556653) {
                if (commentType.equals("text")) {
                    option = Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE;
                } else {
                    option = null;
                }
            } else {
                if (hashCode == -823812830 && commentType.equals("values")) {
                    option = Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE;
                } else {
                    option = null;
                }
            }
        } else {
            option = null;
        }
        // people selects the type group: detractor gives photo, promoter gives audio, passive
        // gives video, and anything else gives null.
        String people = parameters.get("people");
        Filter.TypeFilter.TypeGroup group = null;
        if (people != null) {
            int hashCode2 = people.hashCode();
            if (hashCode2 != -1494021482) {
                if (hashCode2 != -995612494) {
                    if (hashCode2 == -792039641) {
                        if (people.equals("passive")) {
                            group = Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE;
                        }
                    }
                } else {
                    if (people.equals("promoter")) {
                        group = Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE;
                    }
                }
            } else {
                if (people.equals("detractor")) {
                    group = Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE;
                }
            }
        }
        // conversations picks a duration or size option: notes gives long, withoutNotes gives
        // short, on gives large, off gives small.
        String conversations = parameters.get("conversations");
        Filter.DurationFilter durationGroup = null;
        if (conversations != null) {
            int hashCode3 = conversations.hashCode();
            if (hashCode3 != -1799185703) {
                if (hashCode3 != 3551) {
                    if (hashCode3 != 109935) {
                        if (hashCode3 == 105008833 && conversations.equals("notes")) {
                            durationGroup = Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE;
                        }
                    } else if (conversations.equals("off")) {
                        durationGroup = Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE;
                    }
                } else if (conversations.equals("on")) {
                    durationGroup = Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE;
                }
            } else if (conversations.equals("withoutNotes")) {
                durationGroup = Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE;
            }
        }
        // acknowledged: on gives nearby and off gives remote; the match is exact, so "ON" yields
        // null.
        String acknowledged = parameters.get("acknowledged");
        Filter.TypeFilter.LocationFilter nearbyLocationOption = null;
        if (acknowledged != null) {
            if (Intrinsics.areEqual(acknowledged, "on")) {
                nearbyLocationOption = Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE;
            } else if (Intrinsics.areEqual(acknowledged, "off")) {
                nearbyLocationOption = Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE;
            }
        }
        // Awaited, so the selection is stored before any display element is returned.
        Deferred.DefaultImpls.awaitWithDefaults(this.commentFilterRepository.applyFilter(new SelectedFilterRequest(new SelectedFilter(option, group, durationGroup, nearbyLocationOption, null, null, 48))), null, 1, null);
        // sensitive accepts 1 or true for the recent date option and 0 or false for any date;
        // other values post nothing.
        String sensitive = parsedDeepLink.queryParameters.get("sensitive");
        Filter.DateFilter dateFilter = null;
        if (sensitive != null) {
            int hashCode4 = sensitive.hashCode();
            if (hashCode4 != 48) {
                if (hashCode4 != 49) {
                    if (hashCode4 != 3569038) {
                        if (hashCode4 == 97196323 && sensitive.equals("false")) {
                            dateFilter = Filter.DateFilter.AnyDateOption.INSTANCE;
                        }
                    } else if (sensitive.equals("true")) {
                        dateFilter = Filter.DateFilter.RecentDateOption.INSTANCE;
                    }
                } else if (sensitive.equals("1")) {
                    dateFilter = Filter.DateFilter.RecentDateOption.INSTANCE;
                }
            } else if (sensitive.equals("0")) {
                dateFilter = Filter.DateFilter.AnyDateOption.INSTANCE;
            }
        }
        if (dateFilter != null) {
            // The date filter becomes the only set part of a filter configuration, which is
            // converted to a default tab and posted.
            this.filterConfigurationsRelay.postValue(FilterConfigurationKt.toDefaultTab(new FilterConfiguration(dateFilter, null, null, 6)));
        }
        String path = parsedDeepLink.path;
        Map<String, String> queryParameters = parsedDeepLink.queryParameters;
        String conversation = queryParameters.get("conversation");
        if (conversation == null) {
            // A missing conversation parameter counts as false; any other value, even "0" or "no",
            // opens a conversation.
            conversation = "false";
        }
        // Drops everything up to and including the first "/dashboard/comments", then removes every
        // slash. "/dashboard/comments/abc/" gives "abc" and "/dashboard/comments" gives an empty
        // id; if the prefix is absent, the whole path is kept before the slashes are removed.
        String commentId = StringsKt.replace(StringsKt.substringAfter(path, "/dashboard/comments", path), "/", "", false);
        if (!Intrinsics.areEqual(conversation, "false") && !(commentId.length() == 0)) {
            String contextId = queryParameters.get("contextId");
            String kindName = queryParameters.get("kind");
            // kind maps reply and note to their message kinds; anything else, or an absent value,
            // gives null.
            MessageKind kind = kindName == null ? null : Intrinsics.areEqual(kindName, "reply") ? MessageKind.reply : Intrinsics.areEqual(kindName, "note") ? MessageKind.note : null;
            // Example: /dashboard/comments/abc?conversation=true&kind=note opens the conversation
            // for abc with kind note, and with contextId null when it is not given.
            return new DisplayElement.ConversationElement(commentId, contextId, false, kind, 4);
        } else if (!(commentId.length() == 0)) {
            // An id without a conversation flag opens that single comment, with contextId possibly
            // null.
            return new DisplayElement.CommentElement(commentId, queryParameters.get("contextId"));
        } else {
            // No id means the comments list, whatever the conversation flag says.
            return DisplayElement.CommentsElement.INSTANCE;
        }
    }
}
