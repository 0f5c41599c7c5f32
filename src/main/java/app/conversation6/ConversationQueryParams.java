/*
 * Builds the query parameters sent with conversation requests: field selections for messages and
 * employees, plus an include of the related employee.
 */
package app.conversation6;

import com.jalvevel.network.JsonAPIFieldsQueryParameter;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConversationQueryParams {
    public final Map<String, String> buildQueryParams() {
        List<Pair<String, String>> arrayList = new ArrayList<>();
        JsonAPIFieldsQueryParameter jsonAPIFieldsQueryParameter = JsonAPIFieldsQueryParameter.INSTANCE;
        arrayList.add(jsonAPIFieldsQueryParameter.getConversationMessageFields());
        arrayList.add(jsonAPIFieldsQueryParameter.getEmployeeFields());
        arrayList.add(new Pair("include", "employee"));
        // Kotlin's toMap keeps the later pair when a key repeats, so a later entry would replace
        // an earlier one with the same key.
        return MapsKt.toMap(arrayList);
    }
}
