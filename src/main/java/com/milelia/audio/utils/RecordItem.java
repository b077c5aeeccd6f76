package com.milelia.audio.utils;

/**
 * One entry of the record list that RecordManager keeps.
 */
public class RecordItem {
}
