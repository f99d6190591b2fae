/*
 * Immutable value holding a sample count, minimum, maximum and mean, with value-based equality,
 * hashing and a readable toString.
 */
package app.vitals;

public final class VitalInfo {

    /**
     * Zero samples with min at the largest double and max at the most negative double: these are
     * the identity values for taking a minimum and a maximum, and the mean is 0.
     */
    public static final VitalInfo EMPTY = new VitalInfo(0, Double.MAX_VALUE, -Double.MAX_VALUE, 0D);

    public final int sampleCount;

    public final double minValue;

    public final double maxValue;

    public final double meanValue;

    public VitalInfo(int sampleCount, double minValue, double maxValue, double meanValue) {
        this.sampleCount = sampleCount;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.meanValue = meanValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VitalInfo)) return false;

        VitalInfo vitalInfo = (VitalInfo) o;

        if (sampleCount != vitalInfo.sampleCount) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 does not equal -0.0,
        // which matches the bit-based hashing below.
        if (Double.compare(minValue, vitalInfo.minValue) != 0) return false;
        if (Double.compare(maxValue, vitalInfo.maxValue) != 0) return false;
        return Double.compare(meanValue, vitalInfo.meanValue) == 0;
    }

    @Override
    public final int hashCode() {
        int result;
        long temp;
        result = sampleCount;
        temp = Double.doubleToLongBits(minValue);
        // Folds each double's 64 bits into 32 by XORing the high half with the low half, then
        // combines the fields with the usual multiply-by-31 chain. For example, EMPTY's hash
        // starts from 0 and then mixes in the three doubles.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(meanValue);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "VitalInfo(" +
                "sampleCount=" + sampleCount +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", meanValue=" + meanValue +
                ')';
    }
}
