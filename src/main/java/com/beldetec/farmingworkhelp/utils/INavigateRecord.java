/*
 * Gives two strings for a navigation record: a longLat-style address and a plain address.
 */
package com.beldetec.farmingworkhelp.utils;

public interface INavigateRecord {
    String getLongLatAddress();
    String getAddress();
}
