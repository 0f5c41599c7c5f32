/*
 * Pairs the primary data taken from a JSON:API document with the document itself. Callers get the
 * data, which executeForDocument has already checked is non-null, without casting, and keep access
 * to the rest of the document. equals, hashCode and toString cover both fields.
 */
package app.api;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import kotlin.jvm.internal.Intrinsics;

public final class JsonApiResult<Result> {
    public final Result safeData;
    public final JSONAPIDocument<Result> originalDocument;

    public JsonApiResult(Result safeData, JSONAPIDocument<Result> originalDocument) {
        this.safeData = safeData;
        this.originalDocument = originalDocument;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonApiResult)) {
            return false;
        }
        JsonApiResult jsonApiResult = (JsonApiResult) other;
        if (!Intrinsics.areEqual(this.safeData, jsonApiResult.safeData) || !Intrinsics.areEqual(this.originalDocument, jsonApiResult.originalDocument)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Result data = this.safeData;
        // The data hash times 31 plus the document hash; null data counts as 0, but the document
        // must not be null here.
        return this.originalDocument.hashCode() + ((data == null ? 0 : data.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("JSONAPIDocumentWithData(safeData=");
        builder.append(this.safeData);
        builder.append(", originalDocument=");
        builder.append(this.originalDocument);
        builder.append(')');
        return builder.toString();
    }
}
