/*
 * Appends one element to an Appendable as text, choosing a conversion by what is available.
 */
package app.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class ElementAppender {
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        // A given transform takes precedence over the element's own type.
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element != null ? element instanceof CharSequence : true) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }
}
