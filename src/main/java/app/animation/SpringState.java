package app.animation;

/**
 * Position and velocity of the spring at one moment, as SpringSimulation computes them.
 */
public final class SpringState {
    public float value;
    public float velocity;
}
