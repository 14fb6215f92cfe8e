/*
 * Reads ad placement elements, or text rectangle elements, from an XML response into a list shared
 * with the caller. Placement elements become one of three PlacementUnit forms, chosen by their
 * position and placement attributes. Rectangle elements are attached to the TextBlock most
 * recently added to the same list. A TextBlock therefore has to be in the list before its
 * rectangles arrive.
 */
package app.catalog3;

import app.ads.AdPlacement;
import app.ads.AdPosition;
import app.ads.PlacementUnit;
import app.articles.TextBlock;

import android.graphics.Rect;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class PlacementListener implements StartElementListener {
	@Override
	public final void start(Attributes attrs) {
		// kind 0 appends one PlacementUnit per element. Any other kind adds a rectangle to the last
		// TextBlock already in the list.
		switch (kind) {
			case 0: {
				AdPlacement placement = AdPlacement.Companion.fromValue(attrs.getValue("placement"));
				AdPosition position = AdPosition.Companion.fromValue(attrs.getValue("position"));
				PlacementUnit unit;
				// INLINE is tested first, so an inline position always yields an Inline unit,
				// whatever the placement. inlinePosition must be a decimal integer or
				// Integer.valueOf throws.
				if (position == AdPosition.INLINE) {
					String unitId = attrs.getValue("unitId");
					int inlinePosition = Integer.valueOf(attrs.getValue("inlinePosition")).intValue();
					unit = new PlacementUnit.Inline(unitId, placement, position, inlinePosition);
				} else if (position == AdPosition.INTERSTITIAL && placement == AdPlacement.ARTICLE) {
					// An Interstitial unit needs both position INTERSTITIAL and placement ARTICLE.
					// An interstitial position with any other placement falls through to a plain
					// AdSlot.
					String unitId = attrs.getValue("unitId");
					int first = Integer.valueOf(attrs.getValue("interstitialFirst")).intValue();
					int between = Integer.valueOf(attrs.getValue("interstitialBetween")).intValue();
					int perSession = Integer.valueOf(attrs.getValue("interstitialPerSession")).intValue();
					// Sizes come as a comma separated list of "WIDTHxHEIGHT" values
					Iterable sizeValues = lr.t_2.T1(attrs.getValue("interstitialSizes"), new char[]{','});
					List sizes = new ArrayList(lo.m_2.p1(sizeValues, 10));
					for (String size : (Iterable<String>) sizeValues) {
						// Integer.parseInt throws on a non-numeric width or height, which abandons
						// this element without adding a unit.
						List dimensions = lr.t_2.T1(size, new char[]{'x'});
						Integer width = Integer.parseInt((String) dimensions.get(0));
						Integer height = Integer.parseInt((String) dimensions.get(1));
						sizes.add(new ko.h_2(width, height));
					}
					unit = new PlacementUnit.Interstitial(unitId, placement, position, first, between, perSession, sizes);
				} else {
					String unitId = attrs.getValue("unitId");
					unit = new PlacementUnit.AdSlot(unitId, placement, position);
				}
				this.list.add(unit);
				return;
			}
			default:
				// Throws if the list is empty, and throws ClassCastException if its last entry is
				// not a TextBlock.
				TextBlock entry = (TextBlock) this.list.get(this.list.size() - 1);

				int x = Integer.parseInt(attrs.getValue("x"));
				int y = Integer.parseInt(attrs.getValue("y"));
				int w = Integer.parseInt(attrs.getValue("w"));
				int h = Integer.parseInt(attrs.getValue("h"));

				// The attributes give an origin and a size, while Rect takes edges. For example,
				// x=10, y=20, w=100, h=30 gives Rect(10, 20, 110, 50).
				Rect rect = new Rect(x, y, x + w, y + h);
				entry.rects.add(rect);
				// scale is set once, from the first rectangle only: its width divided by the text
				// width measured with TextBlock.PAINT. A 200 px rectangle over text measuring 100
				// gives 2.0. Later rectangles leave scale unchanged.
				if (entry.rects.size() == 1) {
					entry.scale = (float) ((Rect) entry.rects.get(0)).width() / TextBlock.PAINT.measureText(entry.text);
				}
				return;
		}
	}

	public PlacementListener(List list, int i) {
		kind = i;
		this.list = list;
	}

	public final int kind;
	public final List list;
}
