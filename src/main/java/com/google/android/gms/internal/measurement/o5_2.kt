package com.google.android.gms.internal.measurement

/** A type the code only checks against null (TextHelpers.requireNullableCast); it has no members. */
class o5_2
