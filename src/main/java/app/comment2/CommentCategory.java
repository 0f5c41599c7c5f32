package app.comment2;

/**
 * What a comment answers: a driver question, a text question, a company value, or something else.
 * rights.Feature maps the acknowledge rights by this order.
 */
public enum CommentCategory {
    Driver,
    Text,
    Value,
    Other
}
