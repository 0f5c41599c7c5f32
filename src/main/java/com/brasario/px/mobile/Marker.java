/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.brasario.px.mobile;

public interface Marker {
}
