/*
 * Application base that obtains its Hilt component through componentManager. On the first onCreate
 * it fetches that component and casts itself to App before the parent onCreate runs.
 */
package com.gartatra.yaokong;

import com.garvevia.base.base.BaseApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import generated.AppComponent;

import generated.AppComponentSupplier;

public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The injected flag makes this step run at most once per instance, even if onCreate is called
    // again.
    if (!injected) {
      injected = true;
      AppComponent component = (AppComponent) componentManager.generatedComponent();
      // Nothing is injected; only the component and the cast are checked
      App app = (App) this;
      component.getClass();
    }
    super.onCreate();
  }
}
