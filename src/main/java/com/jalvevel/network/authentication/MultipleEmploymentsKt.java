/*
 * Turns an API error into a ValidationException carrying the employee's companies when the error
 * is a multiple-employments error with non-empty data, and into null for any other error. The
 * error data map is converted through ApiObjectMapper into MultipleEmploymentsErrorResponse. Each
 * of its company resources is then mapped in order with CompanyMappingKt.toCompany. Any throwable
 * raised on the way leaves through sneakyThrow unchanged.
 */
package com.jalvevel.network.authentication;

import com.jalvevel.network.session.CompanyMappingKt;
import com.jalvevel.network.session.CompanyResource;

import app.api.ApiObjectMapper;
import app.api.AsyncApiError;
import app.token.ValidationException;
import app.session.CompanyData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Map;



import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class MultipleEmploymentsKt {
    public static final ValidationException toMultipleEmployments(AsyncApiError error) {
        try {
            // Intrinsics.areEqual tolerates a null id, which simply counts as a different error
            // and leads to the null result.
            if (Intrinsics.areEqual(error.id, "multiple_employments")) {
                Map<String, Object> errorData = error.data;
                if (errorData != null && !errorData.isEmpty()) {
                    Map<String, Object> errorData1 = error.data;
                    ObjectMapper mapper = new ApiObjectMapper();
                    // Converts the error data into the error response, as writing it as JSON and
                    // reading it back would.
                    Object response = mapper.convertValue(errorData1, MultipleEmploymentsErrorResponse.class);

                    Intrinsics.checkNotNullExpressionValue(response, "mapper.readValue(errorBo…rrorResponse::class.java)");
                    Iterable companies = ((MultipleEmploymentsErrorResponse) response).getCompanies();
                    // Capacity is the size of companies when it is a Collection, else 10.
                    ArrayList<CompanyData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(companies, 10));

                    for (CompanyResource company : (Iterable<CompanyResource>) companies) {
                        list.add(CompanyMappingKt.toCompany(company));
                    }

                    return new ValidationException(list);
                }
            }

            return null;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its RuntimeException return type only lets the call be
            // written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
