package com.brasario.px.mobile;

/**
 * A value given to a render.
 */
public class ArgumentValue extends ValueMap {
}
