package io

/** A field's name and its properties keyed by annotation type (Firebase encoders' FieldDescriptor). */
class FieldInfo(val name: String, val properties: Map<Class<*>, Any>)
