package app.auth.flow;

/**
 * One step of the login flow as the step pager shows it: each step names the layout it is bound to.
 */
public interface AuthViewModel {
    int getLayoutId();
}
