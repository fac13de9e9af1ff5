package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: the description of something to put on a map.
 */
public abstract class OverlayOptions {
}
