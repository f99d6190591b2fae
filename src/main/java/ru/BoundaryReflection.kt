package ru

typealias BoundaryReflection = org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
