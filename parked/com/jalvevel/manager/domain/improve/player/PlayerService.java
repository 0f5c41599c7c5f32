package com.jalvevel.manager.domain.improve.player;

import contracts.LookupBase;

import kotlin.Unit;

import improve3.ImproveLessonDomain;

import task.Deferred;

public interface PlayerService {
    Deferred<String> getCurrentState();

    Deferred<String> getCurrentTitle();

    Deferred<String> getCurrentUrl();

    /**
     * This is the only member declared to throw LookupBase.
     */
    Deferred<ImproveLessonDomain> getProgress2() throws LookupBase;

    Deferred<String> load(String source, boolean autoPlay, boolean startOver);

    Deferred<Unit> observeEvents();

    void pause();
}
