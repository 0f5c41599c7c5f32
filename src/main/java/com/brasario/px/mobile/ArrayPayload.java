package com.brasario.px.mobile;

/**
 * A list-valued property handed to pipeline targets.
 */
public class ArrayPayload extends ValueMap {
}
