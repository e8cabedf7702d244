package com.example.useflashlight;

/**
 * The flashlight pages' ads: the same banner as the rest of the app (the static methods are
 * inherited).
 */
public class AdsView extends com.demo.junkcleaner.AdsView {
}
