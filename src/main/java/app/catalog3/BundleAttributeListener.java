/*
 * Turns the attributes of one starting XML element into a model object, with kind choosing the
 * model. Kind 0 adds an AdBag, kind 1 a BundleProduct and kind 2 a TextBlock. Any other kind sets
 * an ArticleLink on the article held by an EditionHolder. target must match kind, because it is
 * cast unchecked on every call.
 */
package app.catalog3;

import qc.AdBag;
import app.issue.Article;
import app.articles.ArticleLink;
import app.articles.TextBlock;
import app.parsing.EditionHolder;
import text.NumberParser;

import android.sax.StartElementListener;

import com.evsanor.pressreader.android.core.purchase.BundleProduct;

import java.util.List;
import java.util.UUID;

import org.xml.sax.Attributes;

public final class BundleAttributeListener implements StartElementListener {
	@Override
	public final void start(Attributes attrs) {
		switch (kind) {
			case 0:
				((List<AdBag>) target).add(new AdBag(attrs));
				return;
			// Integer.parseInt throws on a missing or non-numeric id. Each of the three flags is
			// true only for the exact string "1", so "true" or "yes" reads as false.
			case 1:
				((List<BundleProduct>) target).add(new BundleProduct(
						Integer.parseInt(attrs.getValue("id")),
						attrs.getValue("product-name"),
						"1".equals(attrs.getValue("is-subscription")),
						"1".equals(attrs.getValue("non-consumable")),
						"1".equals(attrs.getValue("is-renewable")),
						attrs.getValue("price"),
						new BundleProduct.IssueDateLimit(
								NumberParser.parseInt(attrs.getValue("issue-date-to"), 10, 1),
								attrs.getValue("issue-date-to-type")
						)
				));
				return;
			case 2:
				((List<TextBlock>) target).add(new TextBlock(attrs.getValue("text")));
				return;
			default:
				EditionHolder holder = (EditionHolder) target;
				Article t = holder.article;
				// The new link replaces any earlier one on the article. UUID.fromString throws if
				// AID is absent or not in UUID form.
				t.link = new ArticleLink(t, UUID.fromString(attrs.getValue("AID")));
				return;
		}
	}

	public BundleAttributeListener(Object target, int i) {
		kind = i;
		this.target = target;
	}

	public final int kind;
	public final Object target;
}
