/*
 * Converts JSON:API conversation results into the app's conversation models. toConversation maps
 * every message resource through toConversationMessage. It pairs the resulting list with page
 * links built from the document's self link and optional next link. toConversationMessage parses
 * the creation date and maps an attached employee through toEmployee, which copies the employee's
 * id, names and avatar.
 */
package com.jalvevel.network.conversation;

import app.api.JsonApiResult;
import app.conversation.ConversationMessageData;
import app.conversation.EmployeeData;
import app.conversation.FetchResponse;
import app.format.DateParser;
import app.format.Timestamp;
import app.paging.PageLinks;

import com.jalvevel.network.session.EmployeeResource;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import com.github.jasminb.jsonapi.Link;
import com.github.jasminb.jsonapi.Links;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMappingKt {
    public static final FetchResponse toConversation(JsonApiResult<List<ConversationMessageResource>> response) {
        Iterable data = response.safeData;
        // Capacity is the data size for a Collection, else 10; messages keep the order of data.
        ArrayList<ConversationMessageData> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

        String nextString;
        for (ConversationMessageResource it : (Iterable<ConversationMessageResource>) data) {
            messages.add(toConversationMessage(it));
        }

        Links links = response.originalDocument.getLinks();
        String selfString;
        // The self link is required because links.getSelf() is dereferenced directly. The next link may
        // be missing, which gives a null nextString.
        Intrinsics.checkNotNull(links);
        // Link strings here come from toString() on the Link objects, so their form is whatever
        // that method returns.
        selfString = links.getSelf().toString();
        links = response.originalDocument.getLinks();

        // A null links object and a missing next link both lead to a null next string in
        // PageLinks.
        if (links != null) {
            Link nextLink = links.getNext();
            if (nextLink != null) {
                nextString = nextLink.toString();
            } else {
                nextString = null;
            }
        } else {
            nextString = null;
        }

        PageLinks pageLinks = new PageLinks(selfString, nextString);
        return new FetchResponse(pageLinks, messages);
    }

    public static final ConversationMessageData toConversationMessage(ConversationMessageResource message) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        String id = message.getId();
        // A message without an id is rejected here with a NullPointerException.
        Intrinsics.checkNotNull(id);
        String text = message.getText();
        boolean anonymous = message.getAnonymous();
        Timestamp createdAt = DateParser.parseIsoDate(message.getCreatedAt());
        Boolean currentUser = message.isCurrentUser();
        String kind = message.getKind();
        EmployeeResource employee = message.getEmployee();
        // Messages without an employee keep null employee data instead of failing.
        EmployeeData employeeData = employee == null ? null : toEmployee(employee);

        ConversationMessageData result = new ConversationMessageData(id, text, anonymous, createdAt, kind, currentUser, employeeData);

        return result;
    }

    public static final EmployeeData toEmployee(EmployeeResource employee) {
        Intrinsics.checkNotNullParameter(employee, "<this>");
        String id = employee.getId();
        // The employee id is required, while the first, last and display names and the avatar are
        // copied without checks.
        Intrinsics.checkNotNull(id);

        String firstName = employee.getFirstName();
        String lastName = employee.getLastName();
        String name = employee.getName();

        String avatar = employee.getAvatar();

        EmployeeData result = new EmployeeData(id, firstName, lastName, name, avatar);

        return result;
    }
}
