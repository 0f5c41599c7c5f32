package com.brasario.px.mobile;

/**
 * An object-valued property handed to pipeline targets.
 */
public class ObjectPayload extends ValueMap {
}
