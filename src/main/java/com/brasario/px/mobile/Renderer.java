package com.brasario.px.mobile;

/**
 * A module that shows something over the app (engagements, the editor). It hears about flushes
 * through onFlush.
 */
public abstract class Renderer extends SdkModule {
    public Renderer(Logger logger, SdkContext context) {
        super(logger, context);
    }

    public void onFlush() {
    }

    @Override
    public void onModuleEvent(ModuleEvent event) {
        if (event == ModuleEvent.Flush) {
            onFlush();
        }
    }

    public interface RendererFactory extends SdkModule.ModuleFactory {
    }
}
