/*
 * A pipeline action carrying a configuration snapshot; applying it passes the snapshot to the
 * target's updateConfiguration and ignores the command string.
 */
package com.brasario.px.mobile;

public final class ConfigurationAction extends PipelineAction {
    public final ConfigData configuration;
    public ConfigurationAction(ConfigData configuration) {
        this.configuration = configuration;
    }
    @Override
    public void apply(String cmd, ActionTarget<?> pipe) {
        pipe.updateConfiguration(configuration);
    }

    @Override
    public String toString() {
        return "Configuration";
    }
}
