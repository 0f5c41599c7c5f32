/*
 * Contract for requesting that a DisplayElement be shown, returning nothing.
 */
package app.presenter;

public interface DisplayDispatcher {

  public void pushDisplay(DisplayElement displayElement);

}
