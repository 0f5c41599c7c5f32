/*
 * Runs as a task that takes the view tree builder stored under the "builder" key of a shared map,
 * builds its element list and sends it with the points value as a payload of the stored event type
 * through the SDK. The map is cleared in the finally block whether sending succeeds or throws, so
 * each stored builder is used at most once.
 */
package com.brasario.px.mobile;

import java.util.List;
import java.util.Map;

public class ClickEventTask extends BaseTask.SimpleTask {

    public final BrasarioPX sdk;
    public final Map builders;
    public final int points;
    public final EventMessage.EventType gesture;

    public ClickEventTask(BrasarioPX sdk, Logger logger, Map builders, int points, EventMessage.EventType type) {
        super(logger);

        this.sdk = sdk;
        this.builders = builders;
        this.points = points;
        this.gesture = type;
    }

    @Override
    public void run() {

        try {
            // A missing entry gives null here; the resulting exception is caught below and logged,
            // and the map is still cleared.
            UIDelegate.TreeBuilder tree = (UIDelegate.TreeBuilder) builders.get("builder");
            List<ValueMap> viewElements = tree.build();
            ValueMap clickEventData = new ValueMap()
                    .putValue("viewElements", viewElements)
                    .putValue("points", points);

            EventDataBuilder builder = new EventDataBuilder();
            builder.putProperty("clickEventData", clickEventData);

            AppEventMessage.Builder payloadBuilder = new AppEventMessage.Builder();
            payloadBuilder.eventType = gesture;
            payloadBuilder.setData(builder);
            sdk.sendPayload(payloadBuilder);

            sdk.logger.info("on Gesture event: %s", builder);
        } catch (Throwable t) {
            sdk.logger.error(t, "Error sending Click Event");
        } finally {
            builders.clear();
        }

        sdk.logger.info("on Gesture event collected: %s", gesture);
    }

    @Override
    public String getTaskName() {
        return "BrasarioPX - Click Event";
    }

}
