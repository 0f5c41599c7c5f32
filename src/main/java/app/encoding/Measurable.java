package app.encoding;

public interface Measurable {
    int size();
}
