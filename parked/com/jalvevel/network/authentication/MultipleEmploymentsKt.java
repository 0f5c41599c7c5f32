package com.jalvevel.network.authentication;

import com.jalvevel.network.session.CompanyMappingKt;
import com.jalvevel.network.session.CompanyResource;

import app.api.ApiObjectMapper;
import app.api.AsyncApiError;
import com.jalvevel.network.authentication.MultipleEmployments;
import app.session.CompanyData;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import com.fasterxml.jackson.core.JsonProcessingException;

import com.fasterxml.jackson.databind.type.TypeBindings;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class MultipleEmploymentsKt {
    /**
     * Returns null unless errorId is checked against "multiple_employments" successfully and
     * errorData is non-empty. Only then is a company list built.
     */
    public static final MultipleEmployments toMultipleEmployments(AsyncApiError error) {
        try {
            if (Intrinsics.areEqual(error.errorId, "multiple_employments")) {
                Map<String, Object> errorData = error.errorData;
                // Null or empty error data yields null, not an empty MultipleEmployments.
                if (errorData != null && !errorData.isEmpty()) {
                    Map<String, Object> errorData1 = error.errorData;
                    ObjectMapper mapper = new ApiObjectMapper();
                    // Writes the error data as JSON and reads it back as the error response
                    com.fasterxml.jackson.core.io.SegmentedStringWriter output = new com.fasterxml.jackson.core.io.SegmentedStringWriter(mapper.q.b());

                    try {
                        mapper.h(mapper.k(output), errorData1);
                    } catch (JsonProcessingException e) {
                        throw e;
                    } catch (IOException e) {
                        throw com.fasterxml.jackson.databind.JsonMappingException.fromUnexpectedIOE(e);
                    }

                    String content = output.q.h();
                    output.q.p();
                    mapper.b("content", content);
                    JavaType type = mapper.r.b(null, MultipleEmploymentsErrorResponse.class, TypeBindings.EMPTY);
                    Object response;

                    try {
                        response = mapper.e(mapper.q.e(content), type);
                    } catch (JsonProcessingException e) {
                        throw e;
                    } catch (IOException e) {
                        throw com.fasterxml.jackson.databind.JsonMappingException.fromUnexpectedIOE(e);
                    }

                    Intrinsics.checkNotNullExpressionValue(response, "mapper.readValue(errorBo…rrorResponse::class.java)");
                    Iterable companies = ((MultipleEmploymentsErrorResponse) response).getCompanies();
                    ArrayList<CompanyData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(companies, 10));

                    // Companies keep the order in which getCompanies returns them, one CompanyData
                    // per CompanyResource.
                    for (CompanyResource company : (Iterable<CompanyResource>) companies) {
                        list.add(CompanyMappingKt.toCompany(company));
                    }

                    return new MultipleEmployments(list);
                }
            }

            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable
        // propagates as-is.
        throw (T) thrown;
    }
}
