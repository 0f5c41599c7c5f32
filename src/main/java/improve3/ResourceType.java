/*
 * Lists the three kinds of overview resource: micro course, article and video.
 */
package improve3;

public enum ResourceType {
  MICRO_COURSE,
  ARTICLE,
  VIDEO
}
