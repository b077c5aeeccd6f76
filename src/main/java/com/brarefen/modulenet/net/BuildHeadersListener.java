package com.brarefen.modulenet.net;

import java.util.Map;

/**
 * Gives the headers that every request carries.
 */
public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
