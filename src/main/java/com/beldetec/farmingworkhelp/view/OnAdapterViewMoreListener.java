/*
 * Callback the load-more list and grid call when the user reaches the end and more data may exist.
 */
package com.beldetec.farmingworkhelp.view;

public interface OnAdapterViewMoreListener {

    void onMore();

}
