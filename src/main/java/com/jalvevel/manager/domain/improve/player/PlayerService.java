/*
 * Contract for driving a lesson player: each call except refreshLesson returns a Deferred holding
 * the lesson, a player URL or an event string, and resetPlayer's Deferred completes with Unit.
 */
package com.jalvevel.manager.domain.improve.player;

import kotlin.Unit;

import improve3.ImproveLessonDomain;

import task.Deferred;

public interface PlayerService {
    Deferred<String> createPreviousSlideEvent();

    Deferred<String> createNextSlideEvent();

    Deferred<String> createPlayerURL();

    /**
     * Fails with LookupBase when the course has no such lesson.
     */
    Deferred<ImproveLessonDomain> getLesson();

    Deferred<String> createAppReadyEvent(String locale, boolean rtl, boolean summary);

    Deferred<Unit> resetPlayer();

    void refreshLesson();
}
