/*
 * Domain-side counterpart of Comparison, held by DifferenceDomain: above, below or at.
 */
package app.engagement;

public enum DomainComparison {
    ABOVE,
    BELOW,
    AT;
}
