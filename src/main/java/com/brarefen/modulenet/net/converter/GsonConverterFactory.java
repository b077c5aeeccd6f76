package com.brarefen.modulenet.net.converter;

import com.google.gson.Gson;

import retrofit2.Converter;

/**
 * The module's JSON converter: request and response bodies through the given Gson.
 */
public final class GsonConverterFactory {

    private GsonConverterFactory() {
    }

    public static Converter.Factory create(Gson gson) {
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }
}
