package improve2;

/**
 * One improve resource of a context: a course or a tutorial (whichever the kind names, when the
 * response included it) for a driver.
 */
public final class ImproveResource2 {
    public final String id;
    public final ResourceKind kind;
    public final String driver;
    public final Course course;
    public final Tutorial tutorial;

    public ImproveResource2(String id, ResourceKind kind, String driver, Course course, Tutorial tutorial) {
        this.id = id;
        this.kind = kind;
        this.driver = driver;
        this.course = course;
        this.tutorial = tutorial;
    }
}
