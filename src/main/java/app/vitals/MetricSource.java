/*
 * Supplies a metric as a boxed Double, so the type also allows null.
 */
package app.vitals;

public interface MetricSource {

    Double getMetric();
}
