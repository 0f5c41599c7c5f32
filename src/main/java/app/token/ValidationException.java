/*
 * A failure that carries a list of CompanyData as its errors and has no translated message.
 */
package app.token;

import java.util.List;

import app.session.CompanyData;

import task.TranslatedException;

public final class ValidationException extends TranslatedException {
    public ValidationException(List<CompanyData> errors) {

        this.errors = errors;
    }
    public final List<CompanyData> errors;
}
