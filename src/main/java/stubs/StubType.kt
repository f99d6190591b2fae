package stubs

/** A type the code only checks against null (TextHelpers.requireNullType); it has no members. */
class StubType
