// Lesson player bridge, injected by WebViewPlayer each time a training page starts loading.
// The app calls postEvent(event) with APP_READY, NEXT_SLIDE and PREV_SLIDE; each reaches the page as a
// window message once the page's scripts have run. The page reports CHANGE_SLIDE, APP_READY and
// NAVIGATION_BACK to the app through AndroidNativeHandler.handle(json).
(function () {
  var ready = document.readyState !== 'loading', waiting = [];
  function deliver(event) { window.postMessage(event, '*'); }
  if (!ready) {
    document.addEventListener('DOMContentLoaded', function () { ready = true; waiting.splice(0).forEach(deliver); });
  }
  window.postEvent = function (event) { if (ready) { deliver(event); } else { waiting.push(event); } };
})();
