package app.vitals.binding;

import stored.StoredInfo;

/**
 * Holds a stored vital info value that can be read and replaced.
 */
public interface VitalInfoHolder {

    void setVitalInfo(StoredInfo vitalInfo);

    StoredInfo getVitalInfo();
}
