package model

/** The behaviour screen's tab under the name BehaviorFragment uses. */
typealias BehaviorTabUI = app.behavior.models.BehaviorTabUI
