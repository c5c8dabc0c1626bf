/*
 * Groups fixed integer constants that other code reads statically, with no state or behavior of
 * its own.
 */
package com.to.tosdk;

public final class R$xml {
  /**
   * The private constructor blocks any instances.
   */
  private R$xml() {}

  public static final int anythink_file_paths = 2131951621;

  public static final int gdt_file_path = 2131951624;

  public static final int ksad_file_paths = 2131951625;

  public static final int network_security_config = 2131951626;

  public static final int safe_wallpaper = 2131951628;

  public static final int to_withdraw_widget_info = 2131951636;
}
