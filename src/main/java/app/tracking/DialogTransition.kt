package app.tracking

/** The transition used when a dialog is shown. */
object DialogTransition
