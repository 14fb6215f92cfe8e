/*
 * Sizes and feeds the featured publications section. createProvider builds a
 * FeaturedPublicationsProvider that carries this view's haveIssues flag. Cell width and spacing
 * come straight from dimensions, and on tablets cell height can be raised above its dimension
 * value.
 */
package com.evsanor.pressreader.android.publications.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import app.device.DeviceUtils as DeviceInfo
import providers.FeaturedPublicationsProvider
import providers.PublicationsProvider

class PublicationsFeaturedView(
    context: Context, attrs: AttributeSet?
) : PublicationsSectionView(context, attrs) {

    override fun createProvider(baseUrl: String, pageSize: Point, mode: NewspaperFilter.FilterKind): PublicationsProvider {
        return FeaturedPublicationsProvider(baseUrl, pageSize, subscription).apply {
            // Set once, when the provider is built.
            haveIssues = this@PublicationsFeaturedView.haveIssues
        }
    }

    override fun cellHeight(): Int {
        val showLargeHeight =
            context.resources.getBoolean(R.bool.publication_large_featured_section_for_tablets)
        var cellHeight =
            context.resources.getDimensionPixelOffset(R.dimen.publications_featured_cell_height)
        // Both the resource flag and a tablet device are needed; otherwise the dimension height is
        // used as is.
        if (showLargeHeight && DeviceInfo.isTablet()) {
            val screenSize = DeviceInfo.getDisplaySize(context)
            val minSize = Math.min(screenSize.x, screenSize.y)
            // Height becomes at least 40% of the shorter screen side. For example, on a 1200x1920
            // display minSize is 1200, which gives 480; that replaces a smaller dimension value
            // and keeps a larger one.
            cellHeight = Math.max(cellHeight, (minSize * 0.4).toInt())
        }

        return cellHeight
    }

    override fun cellSpacing(): Int =
        context.resources.getDimensionPixelOffset(R.dimen.publications_featured_cell_spacing)

    override fun cellWidth(): Int =
        context.resources.getDimensionPixelOffset(R.dimen.publications_featured_cell_width)

    override fun cellSize(cellWidth: Int, cellHeight: Int): Point = Point(cellWidth, cellHeight)
}
