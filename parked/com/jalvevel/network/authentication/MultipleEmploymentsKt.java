package com.jalvevel.network.authentication;

import com.jalvevel.network.session.CompanyMappingKt;
import com.jalvevel.network.session.CompanyResource;

import app.api.ApiObjectMapper;
import app.api.AsyncApiError;
import com.jalvevel.network.authentication.MultipleEmployments;
import app.session.CompanyData;

import ie.m_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import n2.j_2;

import n3.n_2;

import ue.l_2;

import v2.i_2;
import v2.s_2;

public final class MultipleEmploymentsKt {
    /**
     * Returns null unless errorId is checked against "multiple_employments" successfully and
     * errorData is non-empty. Only then is a company list built.
     */
    public static final MultipleEmployments toMultipleEmployments(AsyncApiError error) {
        try {
            if (l_2.a(error.errorId, "multiple_employments")) {
                Map<String, Object> errorData = error.errorData;
                // Null or empty error data yields null, not an empty MultipleEmployments.
                if (errorData != null && !errorData.isEmpty()) {
                    Map<String, Object> errorData1 = error.errorData;
                    s_2 mapper = new ApiObjectMapper();
                    // Writes the error data as JSON and reads it back as the error response
                    q2.h_2 output = new q2.h_2(mapper.q.b());

                    try {
                        mapper.h(mapper.k(output), errorData1);
                    } catch (j_2 e) {
                        throw e;
                    } catch (IOException e) {
                        throw v2.k_2.e(e);
                    }

                    String content = output.q.h();
                    output.q.p();
                    mapper.b("content", content);
                    i_2 type = mapper.r.b(null, MultipleEmploymentsErrorResponse.class, n_2.u);
                    Object response;

                    try {
                        response = mapper.e(mapper.q.e(content), type);
                    } catch (j_2 e) {
                        throw e;
                    } catch (IOException e) {
                        throw v2.k_2.e(e);
                    }

                    l_2.d(response, "mapper.readValue(errorBo…rrorResponse::class.java)");
                    Iterable companies = ((MultipleEmploymentsErrorResponse) response).getCompanies();
                    ArrayList<CompanyData> list = new ArrayList<>(m_2.k(companies, 10));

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
