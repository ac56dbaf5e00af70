/*
 * A single callback, refreshCity, that takes an isLocation flag whose meaning each implementer
 * decides.
 */
package com.beldetec.farmingworkhelp.utils;

public interface IFragmentRefresh {
    void refreshCity(boolean isLocation);
}
