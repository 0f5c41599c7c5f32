package login;

import java.util.List;
import session.Company;
import task.TranslatedException;

/**
 * Thrown by login; carries a list of companies
 *
 * @param errors the companies related to the failure
 */
public final class ValidationException extends TranslatedException {
    public final List<Company> errors;

    public ValidationException(List<Company> errors) {
        // Stored as given, with no copy and no null check.
        this.errors = errors;
    }
}
