/*
 * Tracking parameters holding the trackers to use; empty unless given.
 */
package app.tracking

import app.analytics.Tracker

data class Params(val trackers: List<Tracker> = emptyList())
