/*
 * Holds two public tables of ints and a factory for an extension provider covering AAC-family
 * files. The second table is a seven-entry subset of the first, whose entries run in ascending
 * order.
 */
package com.milelia.audio.utils;

public class AudioFormatTypes extends AudioFileBase {

  /**
   * Four-character box type codes packed as big-endian ints.
   */
  public static final int[] signatureWords = { 1684631142, 1751411826, 1835296868, 1835297121, 1835626086, 1836019574, 1836476516,
      1936549988, 1937007212, 1937011556, 1937011578, 1937011827, 1953196132, 1953653099
  };
  public static final int[] signatureWordsB = { 1684631142, 1751411826, 1835296868, 1836476516, 1936549988, 1953196132, 1937011556 };

  /**
   * Each call builds a new anonymous provider, and each of its calls returns a fresh two-element
   * array of lowercase extensions.
   */
  public static AudioFileBase.ExtensionProvider getAacType() {
    return new AudioFileBase.ExtensionProvider() {
      @Override
      public String[] getSupportedExtensions() {
        return new String[]{"aac", "m4a"};
      }
    };
  }
}
