/*
 * The controller also receives the app's version name, the screen density and the bridge entry of
 * the library info. It is initialized with the render options and the BrasarioPX instance before
 * it is returned.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Builds an EditorController as the renderer, wired from the settings of the given BrasarioPX
 * instance.
 */
public final class ManagerFactory implements Renderer.RendererFactory {
  @Override
  public Renderer create(ConfigData renderOptions, final BrasarioPX brasario,
      final SdkContext headerBinding) {
    final String libraryInfo = brasario.deviceInfo.getValueMap(
        "libraryInfo").getString("bridge");
    final Context application = brasario.getApplication();
    final EditorController controller = new EditorController(
        brasario.logger,
        headerBinding,
        brasario.apiKey,
        brasario.engagementDelegate,
        getVersionNumber(application),
        getDeviceDensity(application),
        new EditorController2.EditorOptions(),
        brasario.uiDelegateRegistry,
        libraryInfo
    );
    // Initialization happens here, so callers receive a controller that is already set up.
    controller.initialize(renderOptions, brasario);

    return controller;
  }

  /**
   * Returns the versionName from package info, or null when the package manager cannot find the
   * app's own package.
   */
  private static String getVersionNumber(Context context) {
    String version = null;
    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
          PackageManager.GET_META_DATA);
      version = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // version stays null when the package cannot be resolved
    }
    return version;
  }

  /**
   * Logical density scale factor, for example 2.0 on a 320 dpi screen.
   */
  private static float getDeviceDensity(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return dm.density;
  }

}
