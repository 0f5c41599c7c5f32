package qd;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars, as Apollo generates them. Neither has an adapter: Apollo's built-in
 * ones hand an ID over as a String and a Date as the raw JSON value.
 */
public enum CustomType implements ScalarType {
    DATE("Date", "java.lang.Object"),
    ID("ID", "java.lang.String");

    private final String typeName;
    private final String className;

    CustomType(String typeName, String className) {
        this.typeName = typeName;
        this.className = className;
    }

    @Override
    public String typeName() {
        return typeName;
    }

    @Override
    public String className() {
        return className;
    }
}
