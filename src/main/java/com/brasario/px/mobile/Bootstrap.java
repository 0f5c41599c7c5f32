package com.brasario.px.mobile;

/**
 * Created once when BrasarioPX is loaded; the SDK needs no process-wide setup beyond that.
 */
public final class Bootstrap {
}
