/*
 * Turns an integer feed view type into a new view holder. A chain of if/else tests and nested
 * switches picks a layout resource for the type, builds the view from it against the parent and
 * wraps that view in the matching holder class. The types fall into bands: negative loading rows,
 * small single-digit types for sections, messages and banners, 101–106 for single-article rows,
 * and 201–211, 301–314 and 401–416 for composite rows whose hundreds digit matches the column
 * count in the layout name, plus two sentinels at the top of the int range. Two types do more than
 * inflate: 14 assembles a card in code through CardBuilder, and 25 wires a horizontal list with
 * its own adapter. Any type not listed throws IllegalArgumentException, and every branch returns a
 * freshly constructed holder, so calls share no state and need no order.
 */
package app.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evsanor.pdi.android.hc.R;
import e8.IoUtils;
import f0.ResourceColors;
import mh.FlowEndViewHolder;
import app.feed.cards.CardBuilder;
import app.feed.composite4.ArticleGrid3Holder;
import app.feed.composite4.ArticleGrid4Holder;
import app.feed.composite4.ArticleGrid4MixedHolder;
import app.feed.composite4.ArticleGrid5Holder;
import app.feed.composite4.ArticleGrid6Holder;
import app.feed.composite4.ArticleGrid8Holder;
import app.feed.composite4.ArticleQuadAltHolder;
import app.feed.composite4.ArticleQuadHolder;
import app.feed.composite4.ArticleTriCompactHolder;
import app.feed.composite4.ArticleTriHolder;
import app.feed.composite4.ArticleTriLooseHolder;
import app.feed.composite4.ArticleTriSpacedHolder;
import app.feed.composite4.ArticleTriWideHolder;
import app.feed.composite4.ArticleTrioHolder;
import app.feed.composite4.FourColumnFourArticlesNoImagesAltHolder;
import app.feed.composite4.FourColumnThreeArticlesHolder;
import app.device.DeviceUtils;
import app.feed.composite3.FiveArticlesViewHolder;
import app.feed.composite3.FourArticlesViewHolder;
import app.feed.composite3.OneArticleViewHolder;
import app.feed.composite3.SixArticlesViewHolder;
import app.feed.composite3.ThreeArticlesMixedViewHolder;
import app.feed.composite3.ThreeArticlesPlainViewHolder;
import app.feed.composite3.ThreeArticlesSecondaryViewHolder;
import app.feed.composite3.ThreeArticlesSpecialViewHolder;
import app.feed.composite3.ThreeArticlesViewHolder;
import app.feed.composite3.ThreeColumnThreeArticlesNoImageAltHolder;
import app.feed.composite3.TwoArticlesAltViewHolder;
import app.feed.composite3.TwoArticlesMixedViewHolder;
import app.feed.composite3.TwoArticlesSecondaryViewHolder;
import app.feed.composite3.TwoArticlesViewHolder;
import zj.TwoColumnFourArticlesHolder;
import zj.TwoColumnFourArticlesLargeSmallHolder;
import zj.TwoColumnOneArticleHolder;
import zj.TwoColumnOneArticleRightImageHolder;
import zj.TwoColumnThreeArticlesHolder;
import zj.TwoColumnThreeArticlesNoImageHolder;
import zj.TwoColumnThreeArticlesSmallImagesHolder;
import zj.TwoColumnTwoArticlesHolder;
import zj.TwoColumnTwoArticlesNoImagesAltHolder;
import zj.TwoColumnTwoArticlesNoImagesHolder;
import zj.TwoColumnTwoArticlesOneImageHolder;

/**
 * Holds no fields, so one instance can serve any number of lists, and calls never affect each
 * other. All of the behaviour is the type-to-layout-to-holder table inside createViewHolder;
 * adding a feed row type means adding one branch there, choosing its layout and holder, and
 * keeping its number from clashing with an existing case or with the two sentinel values at the
 * top of the int range.
 */
public class FeedViewHolderFactory {
    // Inflates the layout that belongs to the given feed view type and wraps it in its view holder.
    public ArticleHolderBase createViewHolder(ViewGroup parent, int i) {
        // Types -4, -3 and -2 all produce a ShowMoreViewHolder; only the layout differs (manual,
        // full and plain loading rows). So a caller chooses the loading style purely through the
        // type number, and the holder code has to work with all three layouts.
        if (i == -4) {
            int type = ShowMoreViewHolder.VIEW_TYPE;
            return new ShowMoreViewHolder(android.support.v4.media.b_2.a(parent, R.layout.listview_loading_manual, parent, false));
        } else if (i == -3) {
            int type = ShowMoreViewHolder.VIEW_TYPE;
            return new ShowMoreViewHolder(android.support.v4.media.b_2.a(parent, R.layout.listview_loading_full, parent, false));
        } else if (i == -2) {
            int type = ShowMoreViewHolder.VIEW_TYPE;
            return new ShowMoreViewHolder(android.support.v4.media.b_2.a(parent, R.layout.listview_loading, parent, false));
        } else if (i == 1 || i == 10 || i == 12) {
            SectionViewHolder.Companion companion = SectionViewHolder.companion;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_homefeed_section, parent, false);
            return new SectionViewHolder(view);
        } else if (i != 2) {
            // Type 14 is likewise handled by an else much further down, the one that assembles the
            // recommended card in code instead of inflating a layout file.
            if (i != 14) {
                // Type 24 builds a section header. Unlike the section rows above, it reads the
                // context through a null guard before inflating.
                if (i == 24) {
                    SectionHeaderViewHolder.Companion companion = SectionHeaderViewHolder.companion;
                    Context context = null;
                    // The context stays null only when parent is null, and that value is handed
                    // straight to LayoutInflater.from. The same three-line guard repeats in every
                    // composite branch below and in the type 2 branch, while other branches call
                    // parent.getContext() without it.
                    if (parent != null) {
                        context = parent.getContext();
                    }
                    View view = LayoutInflater.from(context).inflate(R.layout.section_header, parent, false);
                    return new SectionHeaderViewHolder(view);
                } else if (i != 25) {
                    // First band: types 5 to 9 and 11. Numbers such as 0, 3, 4 and 13 appear in no
                    // branch anywhere in the method, so they pass through every default and end in
                    // the exception at the bottom.
                    switch (i) {
                        case 5: {
                            int type = SearchNothingViewHolder.VIEW_TYPE;
                            // Type 5 is the empty-search row, with its own layout and holder.
                            return new SearchNothingViewHolder(android.support.v4.media.b_2.a(parent, R.layout.search_nothing, parent, false));
                        }
                        case 6: {
                            int type = FlowEndViewHolder.VIEW_TYPE;
                            // Type 6 is the end-of-stream row; its holder comes from a separate
                            // package but is built the same way, from the parent and its own
                            // layout.
                            return new FlowEndViewHolder(android.support.v4.media.b_2.a(parent, R.layout.flow_end_stream, parent, false));
                        }
                        case 7: {
                            int type = GiftViewHolder.VIEW_TYPE;
                            // Type 7 pairs GiftViewHolder with the campaign_issue_gift layout.
                            return new GiftViewHolder(android.support.v4.media.b_2.a(parent, R.layout.campaign_issue_gift, parent, false));
                        }
                        case 8: {
                            int type = OwnerViewHolder.VIEW_TYPE;
                            // Type 8 pairs OwnerViewHolder with the article_flow_page_set layout;
                            // the pairing is fixed only here, so a change to either side has to be
                            // made in this case.
                            return new OwnerViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_flow_page_set, parent, false));
                        }
                        case 9: {
                            int type = NewspaperViewHolder.VIEW_TYPE;
                            // Type 9 pairs NewspaperViewHolder with the pr_adblock layout. Holder
                            // and layout names differ, so find this case by its number rather than
                            // by either name when changing it.
                            return new NewspaperViewHolder(android.support.v4.media.b_2.a(parent, R.layout.pr_adblock, parent, false));
                        }
                        case 11: {
                            int type = ContinueViewHolder.VIEW_TYPE;
                            // Type 11 inflates explicitly with LayoutInflater and attachToRoot
                            // false, and like types 1, 10 and 12 it reads parent.getContext()
                            // without a null guard.
                            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_homefeed_section_continue, parent, false);
                            return new ContinueViewHolder(view);
                        }
                        // Anything outside 5–9 and 11 continues to the 101–106 band of
                        // single-article home feed rows.
                        default:
                            switch (i) {
                                case 101: {
                                    int type = RelatedStoriesViewHolder.VIEW_TYPE;
                                    // Type 101 pairs RelatedStoriesViewHolder with the
                                    // article_homefeed_anchor layout.
                                    return new RelatedStoriesViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_homefeed_anchor, parent, false));
                                }
                                case 102: {
                                    int type = SmallViewHolder.VIEW_TYPE;
                                    // Type 102 is the small article row, article_homefeed_small.
                                    return new SmallViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_homefeed_small, parent, false));
                                }
                                case 103: {
                                    int type = CompactViewHolder.VIEW_TYPE;
                                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_homefeed_compact, parent, false);
                                    // Type 103 is the only holder in the method constructed with a
                                    // second argument, which is passed as null here; every other
                                    // holder takes the view alone.
                                    return new CompactViewHolder(view, null);
                                }
                                case 104: {
                                    int type = CompactImageViewHolder.VIEW_TYPE;
                                    // Type 104 is the compact row with an image, a separate layout
                                    // and holder from the plain compact row of type 103.
                                    return new CompactImageViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_homefeed_compact_image, parent, false));
                                }
                                case 105: {
                                    int type = EmptyViewHolder.VIEW_TYPE;
                                    // Type 105 pairs EmptyViewHolder with the
                                    // article_homefeed_invert layout.
                                    return new EmptyViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_homefeed_invert, parent, false));
                                }
                                case 106: {
                                    int type = FlowArticleAltViewHolder.VIEW_TYPE;
                                    // Type 106 inflates article_flow_article, the same layout as
                                    // type 2, but wraps it in FlowArticleAltViewHolder instead of
                                    // FlowArticleViewHolder; the type number alone decides which
                                    // holder binds that view, so edits to the layout affect both
                                    // types.
                                    return new FlowArticleAltViewHolder(android.support.v4.media.b_2.a(parent, R.layout.article_flow_article, parent, false));
                                }
                                default:
                                    // Next band, 201–211: two-column composite rows. Every case
                                    // here follows one pattern of guarded context, inflate with
                                    // attachToRoot false, and wrap in the holder; only the layout
                                    // and holder class change.
                                    switch (i) {
                                        case 201: {
                                            TwoColumnTwoArticlesHolder.Companion companion = TwoColumnTwoArticlesHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_2articles, parent, false);
                                            // Type 201 is two articles over two columns; the
                                            // 2column prefix on each layout in this band matches
                                            // the leading 2 of the type number.
                                            return new TwoColumnTwoArticlesHolder(view);
                                        }
                                        case 202: {
                                            TwoColumnOneArticleHolder.Companion companion = TwoColumnOneArticleHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_1article, parent, false);
                                            return new TwoColumnOneArticleHolder(view);
                                        }
                                        case 203: {
                                            TwoColumnTwoArticlesNoImagesHolder.Companion companion = TwoColumnTwoArticlesNoImagesHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_2articles_no_images, parent, false);
                                            return new TwoColumnTwoArticlesNoImagesHolder(view);
                                        }
                                        case 204: {
                                            TwoColumnThreeArticlesHolder.Companion companion = TwoColumnThreeArticlesHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_3articles, parent, false);
                                            // Type 204 uses the three-article two-column layout;
                                            // 206 and 210 are its variants with two small images
                                            // and with no image.
                                            return new TwoColumnThreeArticlesHolder(view);
                                        }
                                        case 205: {
                                            TwoColumnFourArticlesLargeSmallHolder.Companion companion = TwoColumnFourArticlesLargeSmallHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_4articles_1large_2small_images, parent, false);
                                            // Type 205 is the four-article layout with one large
                                            // and two small images, distinct from the plain
                                            // four-article layout of type 207.
                                            return new TwoColumnFourArticlesLargeSmallHolder(view);
                                        }
                                        case 206: {
                                            TwoColumnThreeArticlesSmallImagesHolder.Companion companion = TwoColumnThreeArticlesSmallImagesHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_3articles_2small_images, parent, false);
                                            return new TwoColumnThreeArticlesSmallImagesHolder(view);
                                        }
                                        case 207: {
                                            TwoColumnFourArticlesHolder.Companion companion = TwoColumnFourArticlesHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_4articles, parent, false);
                                            return new TwoColumnFourArticlesHolder(view);
                                        }
                                        case 208: {
                                            TwoColumnOneArticleRightImageHolder.Companion companion = TwoColumnOneArticleRightImageHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_1article_right_image, parent, false);
                                            // Type 208 uses the one-article layout with the image
                                            // on the right, a separate file from the one-article
                                            // layout of type 202.
                                            return new TwoColumnOneArticleRightImageHolder(view);
                                        }
                                        case 209: {
                                            TwoColumnTwoArticlesOneImageHolder.Companion companion = TwoColumnTwoArticlesOneImageHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_2articles_1image, parent, false);
                                            return new TwoColumnTwoArticlesOneImageHolder(view);
                                        }
                                        case 210: {
                                            TwoColumnThreeArticlesNoImageHolder.Companion companion = TwoColumnThreeArticlesNoImageHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_3articles_no_image, parent, false);
                                            // Type 210 uses the three-article two-column layout
                                            // without images.
                                            return new TwoColumnThreeArticlesNoImageHolder(view);
                                        }
                                        case 211: {
                                            TwoColumnTwoArticlesNoImagesAltHolder.Companion companion = TwoColumnTwoArticlesNoImagesAltHolder.companion;
                                            Context context = null;
                                            if (parent != null) {
                                                context = parent.getContext();
                                            }
                                            // Type 211 inflates the same
                                            // article_composite_2column_2articles_no_images layout
                                            // as type 203 but wraps it in a different holder, so
                                            // any change to that layout file has to suit both
                                            // holders.
                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_2column_2articles_no_images, parent, false);
                                            return new TwoColumnTwoArticlesNoImagesAltHolder(view);
                                        }
                                        // Numbers from 212 up continue to the 301–314 band of
                                        // three-column rows; 212 to 300 match nothing and reach
                                        // the exception.
                                        default:
                                            switch (i) {
                                                // Types 301 to 314 follow the same guarded pattern;
                                                // the three-column layouts here vary in article
                                                // count (one to six) and in where images sit.
                                                case 301: {
                                                    ThreeArticlesViewHolder.Factory factory = ThreeArticlesViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles_no_image, parent, false);
                                                    return new ThreeArticlesViewHolder(view);
                                                }
                                                case 302: {
                                                    ThreeArticlesSecondaryViewHolder.Factory factory = ThreeArticlesSecondaryViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles_no_image_first_no_desc, parent, false);
                                                    return new ThreeArticlesSecondaryViewHolder(view);
                                                }
                                                case 303: {
                                                    ThreeArticlesPlainViewHolder.Factory factory = ThreeArticlesPlainViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles, parent, false);
                                                    return new ThreeArticlesPlainViewHolder(view);
                                                }
                                                case 304: {
                                                    ThreeArticlesMixedViewHolder.Factory factory = ThreeArticlesMixedViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles_center_image, parent, false);
                                                    // Type 304 uses the three-article layout with a
                                                    // centre image; 305 is the one with two images.
                                                    return new ThreeArticlesMixedViewHolder(view);
                                                }
                                                case 305: {
                                                    ThreeArticlesSpecialViewHolder.Factory factory = ThreeArticlesSpecialViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles_2images, parent, false);
                                                    return new ThreeArticlesSpecialViewHolder(view);
                                                }
                                                case 306: {
                                                    OneArticleViewHolder.Factory factory = OneArticleViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_1article, parent, false);
                                                    // Type 306 is the only single-article row in this
                                                    // band.
                                                    return new OneArticleViewHolder(view);
                                                }
                                                case 307: {
                                                    TwoArticlesAltViewHolder.Factory factory = TwoArticlesAltViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_2articles_no_image, parent, false);
                                                    // Types 307 to 310 are the two-article variants: no
                                                    // image, right image, left image and centre image,
                                                    // in that order.
                                                    return new TwoArticlesAltViewHolder(view);
                                                }
                                                case 308: {
                                                    TwoArticlesSecondaryViewHolder.Factory factory = TwoArticlesSecondaryViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_2articles_right_image, parent, false);
                                                    return new TwoArticlesSecondaryViewHolder(view);
                                                }
                                                case 309: {
                                                    TwoArticlesMixedViewHolder.Factory factory = TwoArticlesMixedViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_2articles_left_image, parent, false);
                                                    return new TwoArticlesMixedViewHolder(view);
                                                }
                                                case 310: {
                                                    TwoArticlesViewHolder.Factory factory = TwoArticlesViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_2articles_center_image, parent, false);
                                                    return new TwoArticlesViewHolder(view);
                                                }
                                                case 311: {
                                                    FourArticlesViewHolder.Factory factory = FourArticlesViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_4articles_2images, parent, false);
                                                    // Types 311, 312 and 313 cover four, five and six
                                                    // articles; 311's layout carries two images.
                                                    return new FourArticlesViewHolder(view);
                                                }
                                                case 312: {
                                                    FiveArticlesViewHolder.Factory factory = FiveArticlesViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_5articles, parent, false);
                                                    return new FiveArticlesViewHolder(view);
                                                }
                                                case 313: {
                                                    SixArticlesViewHolder.Factory factory = SixArticlesViewHolder.factory;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_6articles, parent, false);
                                                    return new SixArticlesViewHolder(view);
                                                }
                                                case 314: {
                                                    ThreeColumnThreeArticlesNoImageAltHolder.Companion companion = ThreeColumnThreeArticlesNoImageAltHolder.companion;
                                                    Context context = null;
                                                    if (parent != null) {
                                                        context = parent.getContext();
                                                    }
                                                    // Type 314 inflates the same
                                                    // article_composite_3column_3articles_no_image
                                                    // layout as type 301 but wraps it in
                                                    // ThreeColumnThreeArticlesNoImageAltHolder, so one
                                                    // layout file serves two holders.
                                                    View view = LayoutInflater.from(context).inflate(R.layout.article_composite_3column_3articles_no_image, parent, false);
                                                    return new ThreeColumnThreeArticlesNoImageAltHolder(view);
                                                }
                                                // From 315 on, the value moves to the 401–416 band
                                                // of four-column rows; 315 to 400 match nothing.
                                                default:
                                                    switch (i) {
                                                        // Type 401 is the three-article four-column row. The
                                                        // cases below use holders that expose a creator
                                                        // field instead of a companion, but they are built
                                                        // the same way, with the view alone.
                                                        case 401: {
                                                            FourColumnThreeArticlesHolder.Companion companion = FourColumnThreeArticlesHolder.companion;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles, parent, false);
                                                            return new FourColumnThreeArticlesHolder(view);
                                                        }
                                                        case 402: {
                                                            ArticleGrid4Holder.Creator creator = ArticleGrid4Holder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_4articles_noimages, parent, false);
                                                            // Type 402 inflates
                                                            // article_composite_4column_4articles_noimages, the
                                                            // same layout type 416 uses with a different holder.
                                                            return new ArticleGrid4Holder(view);
                                                        }
                                                        case 403: {
                                                            ArticleQuadAltHolder.Creator creator = ArticleQuadAltHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_4articles_4images, parent, false);
                                                            // Type 403 has four articles with four images; 406
                                                            // and 407 are two-image variants, the latter with
                                                            // the long layout.
                                                            return new ArticleQuadAltHolder(view);
                                                        }
                                                        case 404: {
                                                            ArticleTriLooseHolder.Creator creator = ArticleTriLooseHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_one_image_2_side, parent, false);
                                                            return new ArticleTriLooseHolder(view);
                                                        }
                                                        case 405: {
                                                            ArticleGrid5Holder.Creator creator = ArticleGrid5Holder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_5articles_3images, parent, false);
                                                            // Type 405 is the five-article row with three
                                                            // images.
                                                            return new ArticleGrid5Holder(view);
                                                        }
                                                        case 406: {
                                                            ArticleGrid4MixedHolder.Creator creator = ArticleGrid4MixedHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_4articles_2images, parent, false);
                                                            return new ArticleGrid4MixedHolder(view);
                                                        }
                                                        case 407: {
                                                            ArticleQuadHolder.Creator creator = ArticleQuadHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_4articles_2images_long, parent, false);
                                                            return new ArticleQuadHolder(view);
                                                        }
                                                        case 408: {
                                                            ArticleGrid8Holder.Creator creator = ArticleGrid8Holder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_8articles_8images, parent, false);
                                                            // Type 408 is the largest composite here, eight
                                                            // articles with eight images; 409 is six articles
                                                            // with no images.
                                                            return new ArticleGrid8Holder(view);
                                                        }
                                                        case 409: {
                                                            ArticleGrid6Holder.Creator creator = ArticleGrid6Holder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_6articles_no_images, parent, false);
                                                            return new ArticleGrid6Holder(view);
                                                        }
                                                        case 410: {
                                                            ArticleGrid3Holder.Creator creator = ArticleGrid3Holder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_center_2_side, parent, false);
                                                            // Types 410 to 415 are all three-article four-column
                                                            // rows that differ only in image placement and row
                                                            // arrangement, each with its own layout and holder.
                                                            return new ArticleGrid3Holder(view);
                                                        }
                                                        case 411: {
                                                            ArticleTriHolder.Creator creator = ArticleTriHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_center_2_side_one_row, parent, false);
                                                            return new ArticleTriHolder(view);
                                                        }
                                                        case 412: {
                                                            ArticleTrioHolder.Creator creator = ArticleTrioHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_no_image, parent, false);
                                                            return new ArticleTrioHolder(view);
                                                        }
                                                        case 413: {
                                                            ArticleTriWideHolder.Creator creator = ArticleTriWideHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_no_image_2_side_image, parent, false);
                                                            return new ArticleTriWideHolder(view);
                                                        }
                                                        case 414: {
                                                            ArticleTriSpacedHolder.Creator creator = ArticleTriSpacedHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_no_image_one_side_image, parent, false);
                                                            return new ArticleTriSpacedHolder(view);
                                                        }
                                                        case 415: {
                                                            ArticleTriCompactHolder.Creator creator = ArticleTriCompactHolder.creator;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_3articles_no_image_2_column, parent, false);
                                                            return new ArticleTriCompactHolder(view);
                                                        }
                                                        case 416: {
                                                            FourColumnFourArticlesNoImagesAltHolder.Companion companion = FourColumnFourArticlesNoImagesAltHolder.companion;
                                                            Context context = null;
                                                            if (parent != null) {
                                                                context = parent.getContext();
                                                            }
                                                            View view = LayoutInflater.from(context).inflate(R.layout.article_composite_4column_4articles_noimages, parent, false);
                                                            // Type 416 reuses type 402's layout with
                                                            // FourColumnFourArticlesNoImagesAltHolder, so
                                                            // changes to that layout file must keep both holders
                                                            // working.
                                                            return new FourColumnFourArticlesNoImagesAltHolder(view);
                                                        }
                                                        default:
                                                            // Last band: only the two sentinels at the top of
                                                            // the int range. Keeping them there leaves every
                                                            // smaller number free for real row types, and any
                                                            // value that reaches this switch and is neither
                                                            // sentinel is unknown.
                                                            switch (i) {
                                                                // Integer.MAX_VALUE maps to the unknown-block row, a
                                                                // catch-all that gives blocks of an unrecognised
                                                                // kind a view instead of the exception below.
                                                                case Integer.MAX_VALUE: {
                                                                    int type = UnknownBlockViewHolder.VIEW_TYPE;
                                                                    return new UnknownBlockViewHolder(android.support.v4.media.b_2.a(parent, R.layout.unknown_block, parent, false));
                                                                }
                                                                // Integer.MAX_VALUE - 1 maps to the debug string
                                                                // row, the only other value above the numbered
                                                                // bands.
                                                                case Integer.MAX_VALUE - 1: {
                                                                    int type = DebugBlockViewHolder.VIEW_TYPE;
                                                                    return new DebugBlockViewHolder(android.support.v4.media.b_2.a(parent, R.layout.debug_string_block, parent, false));
                                                                }
                                                                default:
                                                                    // No fallback holder is returned: an unlisted type,
                                                                    // for example 13, fails with the message "13 not
                                                                    // implemented", and the exception goes straight to
                                                                    // the caller.
                                                                    throw new IllegalArgumentException(i + " not implemented");
                                                            }
                                                    }
                                            }
                                    }
                            }
                    }
                } else {
                    InterestsViewHolder.Companion companion = InterestsViewHolder.companion;
                    // Type 25 inflates the interests section; like the other direct-inflate
                    // branches, it reads parent.getContext() without a null guard.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_homefeed_section_interests, parent, false);
                    // The holder is created before the list is configured because its recyclerView
                    // field is set up next, and the adapter takes the holder itself.
                    InterestsViewHolder interestsViewHolder = new InterestsViewHolder(view);
                    // Interests are listed horizontally
                    interestsViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), 0, false));
                    // The adapter is given the holder that owns the list, so the adapter and the
                    // holder refer to each other from the moment the holder is returned.
                    interestsViewHolder.recyclerView.setAdapter(new InterestAdapter(interestsViewHolder));
                    return interestsViewHolder;
                }
            } else {
                RecommendedCardViewHolder.Companion companion = RecommendedCardViewHolder.companion;
                // Type 14 builds the recommended card entirely in code; the context is read from
                // parent without a guard and then reused for the colour and attribute lookups
                // below.
                Context context = parent.getContext();
                // Each add call below goes through this builder, in the order title, subtitle
                // text, image, second title, second text, button; the root view read afterwards is
                // what the holder wraps. The second constructor argument is passed as it stands.
                CardBuilder cardBuilder = new CardBuilder(context, 6);
                // density times 0.0f is 0 for any density, so this margin is always zero; it is
                // boxed because the add methods are given their sizes as Integer values.
                Integer noMargin = Integer.valueOf((int) (DeviceUtils.density * 0.0f));
                // Main title with zero margins on both sides. Its text size is scaledDensity × 28,
                // for example 56.0f when scaledDensity is 2.0; typeface style 0 is Typeface.NORMAL
                // on the sans-serif-black family, and the colour is resolved from the theme
                // attribute feedCardTitleTextColor. The trailing numbers are passed as they stand.
                CardBuilder.addTitle(cardBuilder, Integer.valueOf(R.string.recommended), noMargin, noMargin, Float.valueOf(DeviceUtils.scaledDensity * 28.0f), Typeface.create("sans-serif-black", 0), Integer.valueOf(IoUtils.resolveThemeColor(context, R.attr.feedCardTitleTextColor)), 3, 0, 896);
                // Subtitle with a margin of (int)(density × 30); the cast truncates, so density
                // 2.625 gives 78.75 and then 78 pixels. Its colour comes from the grey_15 colour
                // resource rather than from a theme attribute.
                CardBuilder.addText(cardBuilder, Integer.valueOf(R.string.newsfeed_recommended_card_subtitle), Integer.valueOf((int) (DeviceUtils.density * 30.0f)), Integer.valueOf(ResourceColors.Resolver.resolve(context, R.color.grey_15)), 3, 0, 0, 0, 0.0f, 0, 3968);
                // Card image with a spacing of (int)(density × 20), for example 60 pixels at
                // density 3.0.
                CardBuilder.addImage(cardBuilder, Integer.valueOf(R.drawable.newsfeed_recommended_card_image), Integer.valueOf((int) (DeviceUtils.density * 20.0f)));
                // Second title, given the id newsfeed_recommended_card_second_title so it can be
                // found by id later. It passes 0.0f as size and a null typeface, and resolves its
                // colour through cardBuilder.context rather than the local context; margins are 0
                // and density × 10, for example 30 at density 3.0.
                CardBuilder.addTitle(cardBuilder, Integer.valueOf(R.string.newsfeed_recommended_card_empty), Integer.valueOf((int) (DeviceUtils.density * 0.0f)), Integer.valueOf((int) (DeviceUtils.density * 10.0f)), 0.0f, (Typeface) null, Integer.valueOf(IoUtils.resolveThemeColor(cardBuilder.context, R.attr.feedCardTitleTextColor)), 0, R.id.newsfeed_recommended_card_second_title, 472);
                // Second text, with id newsfeed_recommended_card_second_text, a margin of density
                // × 10 and a further size of (int)(density × 300), for example 900 pixels at
                // density 3.0; its colour is grey_30, lighter than the subtitle's grey_15 by name
                // only.
                CardBuilder.addText(cardBuilder, Integer.valueOf(R.string.newsfeed_recommended_card_empty_description), Integer.valueOf((int) (DeviceUtils.density * 10.0f)), Integer.valueOf(ResourceColors.Resolver.resolve(cardBuilder.context, R.color.grey_30)), 0, 0, 0, Integer.valueOf((int) (DeviceUtils.density * 300.0f)), 0.0f, R.id.newsfeed_recommended_card_second_text, 1904);
                // Button labelled with onboarding_choose_interests, spaced by density × 20, and
                // given its own id so code outside this factory can reach it by id.
                CardBuilder.addButton(cardBuilder, Integer.valueOf(R.string.onboarding_choose_interests), Integer.valueOf((int) (DeviceUtils.density * 20.0f)), com.appboy.ui.inappmessage.e.f, R.id.newsfeed_recommended_card_button);
                View root = cardBuilder.root;
                // Padding is 16 × density cast once after multiplying, for example 16 × 2.75 =
                // 44.0 giving 44 pixels on every side.
                int padding = (int) (16 * DeviceUtils.density);
                root.setPadding(padding, padding, padding, padding);
                // Card background comes from the theme, white if unset
                TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.feedCardBackground});
                // The default -1 is the ARGB int 0xFFFFFFFF, used when the theme does not define
                // feedCardBackground.
                int color = array.getColor(0, -1);
                // The colour is read before recycle because a TypedArray must not be read once
                // recycled; the array is released right after the single read.
                array.recycle();
                root.setBackgroundColor(color);
                // Elevation is 2 × scaledDensity pixels, scaled like the title text size rather
                // than by density like the paddings; scaledDensity 3.0 gives 6.0.
                root.setElevation(2 * DeviceUtils.scaledDensity);
                // The holder receives the builder's root, already padded, coloured and raised,
                // rather than an inflated layout.
                return new RecommendedCardViewHolder(root);
            }
        } else {
            // Type 2, the condition tested near the top of the method, lands here: the standard
            // flow article row.
            FlowArticleViewHolder.Companion companion = FlowArticleViewHolder.companion;
            Context context = null;
            if (parent != null) {
                context = parent.getContext();
            }
            // Same article_flow_article layout as type 106, wrapped in FlowArticleViewHolder
            // instead; the context goes through the same null guard as the composite branches.
            View view = LayoutInflater.from(context).inflate(R.layout.article_flow_article, parent, false);
            return new FlowArticleViewHolder(view);
        }
    }
}
