package app.engagement;

/**
 * How a driver is classified for the manager; it decides the driver's group on the overview.
 * The label orders the groups: priorities, suggested priorities, strengths, then the others.
 */
public enum ClassificationSource {
    PRIORITY(1),
    SUGGESTED_PRIORITY(2),
    STRENGTH(3),
    OTHER(4);

    private final int label;

    ClassificationSource(int label) {
        this.label = label;
    }

    public Integer getLabel() {
        return label;
    }
}
