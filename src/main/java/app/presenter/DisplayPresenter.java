package app.presenter;

/**
 * Renders one DisplayElement. It is reached through DisplayDispatcher on mainThreadWorker.
 */
public interface DisplayPresenter {

  void showDisplay(DisplayElement displayElement);

}
