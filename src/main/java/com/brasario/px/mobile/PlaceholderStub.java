/*
 * Empty class with no members and no behavior of its own.
 */
package com.brasario.px.mobile;

public class PlaceholderStub {
}
