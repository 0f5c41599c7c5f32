// Survey player bridge, injected by WebViewPlayer (ui.survey.player) each time a survey page has finished loading.
// The page tells the app "submit" (its answers were sent), "close" or "error" through AndroidNativeHandler.handle(event),
// either by calling it or by posting the event's name as a window message, which this script hands on.
(function () {
  if (window.surveyBridgeReady) { return; }
  window.surveyBridgeReady = true;
  window.addEventListener('message', function (e) {
    if (e.data === 'submit' || e.data === 'close' || e.data === 'error') { AndroidNativeHandler.handle(e.data); }
  });
})();
