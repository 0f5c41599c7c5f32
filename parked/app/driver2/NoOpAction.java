package app.driver2;

public final class NoOpAction extends ue.n_2 implements te.a_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return he.t_2.a;
    }

    public NoOpAction() {
        super(0);
    }
}
