package app.model

import android.net.Uri

/**
 * Builds image addresses on the image server: a page or thumbnail picture of an issue, from the
 * server's base address and the share data as query parameters.
 */
class ArticleShareSource {

    /** What a screen shares: the image server's base address and the picture's parameters. */
    interface ShareInfo {
        fun getServiceName(): String?
        fun buildShareParams(): ShareData
    }

    /** The parameters of one picture; those left null are not sent. */
    data class ShareData(
        val publicationCid: String? = null,
        val page: Int? = null,
        val articleId: String? = null,
        val issueDate: String? = null,
        val layoutVersion: Int? = null,
        val scale: String? = null,
        val thumbnailSize: Int? = null,
        val width: Int? = null,
        val height: Int? = null
    )

    /** Picture addresses already built, by the local path they were built for. */
    private val keys = HashMap<String, String>()

    /** The (path, picture address) of a local document; null for an empty path. */
    fun getOrCreateKey(path: String, data: ShareData): Pair<String, String>? {
        if (path.isEmpty()) return null
        return Pair(path, keys.getOrPut(path) { getUrl(Uri.fromFile(java.io.File(path)).toString(), data) })
    }

    /** The picture address of a preview address with the share data's parameters. */
    fun fetchUrl(url: String?, data: ShareData): String? = url?.let { getUrl(it, data) }

    fun getUrl(baseUrl: String, data: ShareData): String {
        val params = listOf(
            "cid" to data.publicationCid, "page" to data.page, "article" to data.articleId,
            "date" to data.issueDate, "ver" to data.layoutVersion, "scale" to data.scale,
            "thumbnail" to data.thumbnailSize, "width" to data.width, "height" to data.height
        ).filter { it.second != null }
        if (params.isEmpty()) return baseUrl
        return baseUrl + "?" + params.joinToString("&") { it.first + "=" + Uri.encode(it.second.toString()) }
    }
}
