/*
 * Dagger members injector that fills the autoSwitcher field of an already created
 * AutoConnectOnBootService by assigning the field directly.
 */
package com.anchorfree.vpnautoconnect;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoConnectOnBootService_MembersInjector implements MembersInjector<AutoConnectOnBootService> {
  private final Provider<VpnAutoSwitcher> autoSwitcherProvider;

  public AutoConnectOnBootService_MembersInjector(Provider<VpnAutoSwitcher> autoSwitcherProvider) {
    this.autoSwitcherProvider = autoSwitcherProvider;
  }

  @Override
  public void injectMembers(AutoConnectOnBootService instance) {
    // Calls get on every injection, so whether two services share one switcher depends on how the
    // provider is bound.
    injectAutoSwitcher(instance, autoSwitcherProvider.get());
  }

  public static void injectAutoSwitcher(AutoConnectOnBootService instance,
      VpnAutoSwitcher autoSwitcher) {
    instance.autoSwitcher = autoSwitcher;
  }
}
