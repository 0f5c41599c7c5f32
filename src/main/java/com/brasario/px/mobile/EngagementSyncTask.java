/*
 * Task that POSTs the JSON body, holding the cached engagement versions, to the engagement sync
 * path. It writes the body, closes the exchange and hands it to the network client to process the
 * response. An IO failure only closes the exchange and logs.
 */
package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Posts the versions of the cached engagements; the answer goes to the requester's listener.
 */
public class EngagementSyncTask extends BaseTask.SimpleTask {
    public static final String SYNC_PATH = "/rte/v1/mobile/engagements/sync";

    public final EngagementsManager manager;
    /**
     * Built by the caller. It is serialized once, when the task runs.
     */
    public final JSONObject body;

    public EngagementSyncTask(EngagementsManager manager, Logger logger, JSONObject body) {
        super(logger);
        this.manager = manager;
        this.body = body;
    }

    @Override
    public void execute() {
        HttpRequester.HttpExchange exchange = null;
        try {
            exchange = manager.networkClient.openPost(SYNC_PATH, HttpRequester.HttpExchange.RequestType.SYNC_ENGAGEMENTS);
            // UTF-8 bytes of the JSON text. No length or content type is set here.
            exchange.outputStream.write(body.toString().getBytes(StandardCharsets.UTF_8));
            // Closing finishes the upload before handleResponse reads the answer.
            exchange.close();
            manager.networkClient.handleResponse(exchange);
        } catch (IOException e) {
            // The exchange is still null if openPost failed. It is closed quietly so that close
            // can't replace the original error.
            AppUtils.closeQuietly(exchange);
            // A failed sync is only logged at debug level, and the task ends normally.
            manager.logger.debug("Unable to sync engagements. %s", e);
        }
    }

    @Override
    public String getTaskName() {
        return "EngagementsManager - sync engagements";
    }
}
