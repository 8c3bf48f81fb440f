/*
 * Maps the names of XML resources to fixed integer identifiers, which are read as static constants
 * without creating an instance.
 */
package com.smart.system.analysis;

public final class R$xml {

  public static final int anythink_file_paths = 0x7f130004;

  public static final int bd_file_paths = 0x7f130006;

  public static final int gdt_file_path = 0x7f130007;

  public static final int ksad_file_paths = 0x7f130008;

  public static final int network_security_config = 0x7f130009;

  public static final int smart_download_file_paths = 0x7f13000f;

  /**
   * A private constructor blocks instantiation from outside this class.
   */
  private R$xml() {
  }
}
