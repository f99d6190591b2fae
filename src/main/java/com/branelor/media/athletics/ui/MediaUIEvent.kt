package com.branelor.media.athletics.ui

/** A one-off event the athletics screen shows. */
sealed class MediaUIEvent
