package com.milelia.audio.utils;

/**
 * Base of the audio file type descriptions.
 */
public class AudioFileBase {

  /**
   * Names the file extensions, lowercase and without the dot, that a file type covers.
   */
  public interface ExtensionProvider {
    String[] getSupportedExtensions();
  }
}
