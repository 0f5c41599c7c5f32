/*
 * Configures a Jackson mapper for API JSON: Kotlin class support, unknown properties ignored,
 * nulls rejected for primitive fields, and null values left out when writing.
 */
package app.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.fasterxml.jackson.annotation.JsonInclude;

import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.fasterxml.jackson.module.kotlin.SingletonSupport;

public final class ApiObjectMapper extends ObjectMapper {
    public ApiObjectMapper() {
        super(null, null, null);
        SingletonSupport singletonSupport = SingletonSupport.DISABLED;
        registerModule(new KotlinModule(512, false, false, false, singletonSupport, false, false, false));
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
        JsonInclude.Include nonNull = JsonInclude.Include.NON_NULL;
        // NON_NULL for both value and content means null fields are omitted, and so are null
        // values inside containers such as maps.
        JsonInclude.Value inclusion = JsonInclude.Value.construct(nonNull, nonNull);
        setDefaultPropertyInclusion(inclusion);
    }
}
