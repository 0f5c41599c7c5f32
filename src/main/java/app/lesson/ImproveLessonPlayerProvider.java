/*
 * Creates the player service for one lesson of a course, from the course id and the lesson id.
 */
package app.lesson;

import com.jalvevel.manager.domain.improve.player.PlayerService;

public interface ImproveLessonPlayerProvider {
    PlayerService createInteractor(String courseId, String lessonId);
}
