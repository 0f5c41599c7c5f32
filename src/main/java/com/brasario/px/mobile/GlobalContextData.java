package com.brasario.px.mobile;

/**
 * Values sent with every event once set with BrasarioPX.setGlobalContext.
 */
public class GlobalContextData extends ValueMap {
}
