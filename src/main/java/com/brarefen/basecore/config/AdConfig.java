package com.brarefen.basecore.config;

/**
 * The ad settings handed to AdProvider.loadRewardVideo.
 */
public class AdConfig {
}
