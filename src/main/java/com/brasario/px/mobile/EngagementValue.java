package com.brasario.px.mobile;

/**
 * A value taken from an engagement.
 */
public class EngagementValue extends ValueMap {
}
