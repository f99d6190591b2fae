package app.animation;

import format.DispatcherUtils;

import logging.LogSink;
import logging.MessageLogger;

public abstract class FloatPropertyBase implements MessageLogger {
    public final String name;

    public FloatPropertyBase() {
        // The no-argument constructor gives every instance the same fixed name.
        name = "AWSJSON";
    }

    @Override
    public final void logFormatted(LogSink sink, String format, Object... args) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Object arg : args) {
            // appendArgument returns the format position it reached, so each argument resumes
            // where the previous one stopped. The untouched tail is appended after the loop.
            index = DispatcherUtils.appendArgument(index, arg, format, builder);
        }
        emit(sink, builder.append(format.substring(index)).toString());
    }

    @Override
    public final void log(LogSink sink, Object message) {
        // A null message reaches emit as null, not as the text "null".
        emit(sink, message == null ? null : message.toString());
    }

    @Override
    public final void logFormatted(LogSink sink, String format, Object arg) {
        StringBuilder builder = new StringBuilder();
        // A single argument starts from index 0, and the format text after the returned index is
        // appended as is.
        emit(sink, builder.append(format.substring(DispatcherUtils.appendArgument(0, arg, format, builder))).toString());
    }

    @Override
    public final void logFormatted(LogSink sink, String format, Object arg, Object arg1) {
        StringBuilder builder = new StringBuilder();
        emit(sink, builder.append(format.substring(DispatcherUtils.appendArgument(
                DispatcherUtils.appendArgument(0, arg, format, builder), arg1, format, builder))).toString());
    }

    public FloatPropertyBase(String name) {
        this.name = name;
    }

    public abstract float getValue(Object object);

    public abstract void emit(LogSink sink, String message);

    public abstract void setValue(Object object, float value);
}
