/*
 * Holds a one-element Class array naming Bundle and a shared ArgumentDefaults instance created at
 * class load.
 */
package app.navigation.state;

import android.os.Bundle;

import collection.ArgumentDefaults;

public abstract class ArgumentTypes {
    public static final Class[] argumentTypes = new Class[]{Bundle.class};
    public static final ArgumentDefaults defaultInstance = new ArgumentDefaults();
}
