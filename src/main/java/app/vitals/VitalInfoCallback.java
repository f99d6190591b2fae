/*
 * Callback interface that receives a VitalInfo.
 */
package app.vitals;

public interface VitalInfoCallback {

    void onVitalInfo(VitalInfo vitalInfo);
}
