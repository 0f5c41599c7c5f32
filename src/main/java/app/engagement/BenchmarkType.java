/*
 * Two-way classification stored in Benchmark.type: true benchmark, or any other kind.
 */
package app.engagement;

public enum BenchmarkType {
    TrueBenchmark,
    Other
}
