/*
 * Turns a GetCommentsQuery's three optional inputs into request variables in two forms: a
 * marshaller that streams them to an InputFieldWriter, and a map of names to values. Both check
 * each input's defined flag in the order first, after, search, so for the same options they
 * produce the same keys and values.
 */
package app.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Variables for GetCommentsQuery. Only inputs marked defined are sent, so an undefined input is
 * left out entirely, while a defined null is still written.
 */
public final class QueryVariables extends Operation.Variables {
    public final GetCommentsQuery options;

    public QueryVariables(GetCommentsQuery getCommentsQuery) {
        this.options = getCommentsQuery;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        // The marshaller keeps the same options reference, so inputs are read when marshal runs,
        // not when this method is called.
        return new VariablesMarshaller(this.options);
    }

    public static final class VariablesMarshaller implements InputFieldMarshaller {
        public final GetCommentsQuery options;

        public VariablesMarshaller(GetCommentsQuery getCommentsQuery) {
            this.options = getCommentsQuery;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            Input<Integer> first = this.options.first;
            // For example, a defined first of 20 writes first as 20, while an undefined first
            // writes no field at all.
            if (first.defined) {
                writer.writeInt("first", first.value);
            }
            Input<String> after = this.options.after;
            if (after.defined) {
                writer.writeString("after", after.value);
            }
            Input<String> search = this.options.search;
            if (search.defined) {
                writer.writeString("search", search.value);
            }
        }
    }

    @Override
    public Map<String, Object> valueMap() {
        // LinkedHashMap keeps insertion order: first, after, search.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A new map is built on each call, so changing the returned map does not affect the
        // options or later calls.
        GetCommentsQuery getCommentsQuery = this.options;
        Input<Integer> first = getCommentsQuery.first;
        if (first.defined) {
            linkedHashMap.put("first", first.value);
        }
        Input<String> after = getCommentsQuery.after;
        if (after.defined) {
            linkedHashMap.put("after", after.value);
        }
        Input<String> search = getCommentsQuery.search;
        if (search.defined) {
            linkedHashMap.put("search", search.value);
        }
        return linkedHashMap;
    }
}
