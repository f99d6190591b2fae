package app.animation;

public final class SpringSimulation {
    public double angularFrequency;
    public double dampedFrequency;
    public double dampingRatio;
    public double finalPosition;
    public double positionOffset;
    public final SpringState outputState;
    public double rootNegative;
    public double rootPositive;
    public boolean started;
    public double velocityOffset;

    public SpringSimulation() {
        // The default stiffness of 1500 gives an angularFrequency of sqrt(1500), about 38.73
        // rad/s. A ratio of 0.5 makes the spring underdamped.
        this.angularFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.started = false;
        // Double.MAX_VALUE marks the final position as unset, and computeState throws until it is
        // replaced.
        this.finalPosition = Double.MAX_VALUE;
        this.outputState = new SpringState();
    }

    public SpringSimulation(float finalPosition) {
        this.angularFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.started = false;
        this.outputState = new SpringState();
        this.finalPosition = finalPosition;
    }

    public final SpringState computeState(double lastPosition, double lastVelocity, long timeElapsed) {
        // Roots and damped frequency are computed only while started is false, so they keep the
        // ratio and frequency in force at the first call.
        if (!started) {
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double initialRatio = dampingRatio;
            if (initialRatio > 1.0) {
                double initialFrequency = angularFrequency;
                // For example, ratio 2 and frequency 10 give roots of -20 plus or minus
                // sqrt(3)*10, about -2.68 and -37.32.
                rootPositive = Math.sqrt(initialRatio * initialRatio - 1.0) * initialFrequency + -initialRatio * initialFrequency;
                rootNegative = -initialRatio * initialFrequency - Math.sqrt(initialRatio * initialRatio - 1.0) * initialFrequency;
            } else if (initialRatio >= 0.0 && initialRatio < 1.0) {
                // With the defaults, sqrt(1 - 0.25) * 38.73 gives a damped frequency of about
                // 33.54 rad/s.
                dampedFrequency = Math.sqrt(1.0 - initialRatio * initialRatio) * angularFrequency;
            }
            started = true;
        }
        // Elapsed time goes from milliseconds to seconds, so 16 ms becomes 0.016.
        double seconds = timeElapsed / 1000.0;
        // The equations work in displacement from the rest point, and finalPosition is added back
        // at the end.
        double displacement = lastPosition - finalPosition;
        double ratio = dampingRatio;
        double position;
        double velocity;
        if (ratio > 1.0) {
            // Overdamped: sum of two decaying exponentials.
            double coefficientA = displacement - (rootNegative * displacement - lastVelocity) / (rootNegative - rootPositive);
            // A + B equals the displacement, and B*rootPositive + A*rootNegative equals
            // lastVelocity, so at t = 0 the curve starts at the given state.
            double coefficientB = (displacement * rootNegative - lastVelocity) / (rootNegative - rootPositive);
            position = Math.pow(2.718281828459045, rootPositive * seconds) * coefficientB
                    + Math.pow(2.718281828459045, rootNegative * seconds) * coefficientA;
            velocity = Math.pow(2.718281828459045, rootPositive * seconds) * (coefficientB * rootPositive)
                    + Math.pow(2.718281828459045, rootNegative * seconds) * (coefficientA * rootNegative);
        } else if (ratio == 1.0) {
            // Critically damped.
            double frequency = angularFrequency;
            // The critically damped solution is (d + (w*d + v)*t)*e^(-w*t). At t = 0 its
            // derivative, coefficient - w*d, equals lastVelocity.
            double coefficient = frequency * displacement + lastVelocity;
            double scale = coefficient * seconds + displacement;
            position = Math.pow(2.718281828459045, -frequency * seconds) * scale;
            velocity = Math.pow(2.718281828459045, -frequency * seconds) * coefficient
                    + Math.pow(2.718281828459045, -frequency * seconds) * scale * -frequency;
        } else {
            // Underdamped: decaying oscillation.
            double inverseFrequency = 1.0 / dampedFrequency;
            double frequency = angularFrequency;
            // The coefficient is chosen so that at t = 0 the velocity, coefficient*dampedFrequency
            // - ratio*frequency*d, reduces to lastVelocity.
            double coefficient = (ratio * frequency * displacement + lastVelocity) * inverseFrequency;
            double decay = Math.pow(2.718281828459045, -ratio * frequency * seconds);
            position = (Math.sin(dampedFrequency * seconds) * coefficient
                    + Math.cos(dampedFrequency * seconds) * displacement) * decay;
            velocity = (Math.cos(dampedFrequency * seconds) * (coefficient * dampedFrequency)
                    + Math.sin(dampedFrequency * seconds) * (-dampedFrequency * displacement)) * decay
                    + -frequency * position * ratio;
        }
        // Position is narrowed to float only after the rest point is added back.
        float value = (float) (position + finalPosition);
        // The same SpringState is returned on every call, so a caller must copy its fields before
        // calling again.
        SpringState state = this.outputState;
        state.value = value;
        state.velocity = (float) velocity;
        return state;
    }
}
