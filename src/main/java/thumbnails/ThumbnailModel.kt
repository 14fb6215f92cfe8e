package thumbnails

/** The model a thumbnail view binds, under the name the publication views use. */
typealias ThumbnailModel = app.library.itemactions.BaseItemAction
