/*
 * Interface with a getter and a setter for a single VitalInfo value.
 */
package app.vitals.binding;

import app.vitals.VitalInfo;

public interface VitalInfoHolder {

    void setVitalInfo(VitalInfo vitalInfo);

    VitalInfo getVitalInfo();
}
