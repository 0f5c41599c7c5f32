/*
 * Field-less DisplayElement with the fixed key personal_comments, compared by identity through its
 * shared INSTANCE.
 */
package app.presenter;

public final class SolbeTecElement extends DisplayElement {

  public static final SolbeTecElement INSTANCE;
  public SolbeTecElement() {
    super("personal_comments", null);
  }

  static {
    SolbeTecElement instance = new SolbeTecElement();
    INSTANCE = instance;
  }
}
