// Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi.map): the description of an
// overlay to add to a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
