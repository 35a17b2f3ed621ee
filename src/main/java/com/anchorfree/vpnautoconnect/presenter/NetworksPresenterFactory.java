/*
 * Dagger factory that builds a new NetworksPresenter on each get, taking the VpnAutoSwitcher from
 * the provider at that moment. The static create lets callers pass a switcher directly.
 */
package com.anchorfree.vpnautoconnect.presenter;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworksPresenterFactory implements Factory<NetworksPresenter> {
  private final Provider<VpnAutoSwitcher> vpnAutoSwitcherProvider;

  public NetworksPresenterFactory(Provider<VpnAutoSwitcher> vpnAutoSwitcherProvider) {
    this.vpnAutoSwitcherProvider = vpnAutoSwitcherProvider;
  }

  @Override
  public NetworksPresenter get() {
    return create(vpnAutoSwitcherProvider.get());
  }

  public static NetworksPresenter create(VpnAutoSwitcher vpnAutoSwitcher) {
    return new NetworksPresenter(vpnAutoSwitcher);
  }
}
