/*
 * Three engagement score kinds; Settings holds one and compares it by identity.
 */
package session;

public enum EngagementScore {
  Average,
  ENPS,
  Other;

  EngagementScore() {
  }
}
