package com.lorvadex.module_user;

/**
 * This module's mapper. It has no data-bound layouts in this build, so it is the empty mapper
 * that com.v.audio has too.
 */
public class DataBinderMapperImpl extends com.v.audio.DataBinderMapperImpl {
}
