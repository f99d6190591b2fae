/*
 * Takes double values through record and registers VitalInfoCallback listeners through
 * addListener.
 */
package app.vitals;

public interface VitalsRecorder {

    void record(double value);

    void addListener(VitalInfoCallback vitalInfoCallback);
}
