// Stand-in for the RongCloud IMKit SDK (not served by any registry): the listener handed to item providers.
// The app only passes it along, so it declares nothing.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
