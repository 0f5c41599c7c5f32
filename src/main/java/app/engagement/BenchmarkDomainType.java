/*
 * Two-way domain-side benchmark classification: a true benchmark or any other kind.
 */
package app.engagement;

public enum  BenchmarkDomainType {
    TrueBenchmark,
    Other
}
