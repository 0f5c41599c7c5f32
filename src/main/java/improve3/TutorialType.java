/*
 * Names the two tutorial kinds, article and video, carried by tutorials and tutorial requests.
 */
package improve3;

public enum TutorialType {
  ARTICLE,
  VIDEO
}
