/*
 * Builds and fills the native article reading screen: header image and title, source line or
 * author block, body blocks with inline and embedded images and ads, votes, comments, related
 * stories, stats, and the sign-in, paywall, try-again and read-more buttons. bind is the entry
 * point. It stores the article, resets per-article state, then runs initHeaderImage,
 * bindHeaderImage, bindHeader, bindContent and updateButtons in that order, and ends by
 * translating, marking the article read or loading its full content. Access data arrives in
 * accessState as a Resource of four parts: cids, user bundles, bundles and subscription info.
 * isPreviewOnly, requiresSignIn and updateButtons all read it. translate and showOriginal swap the
 * article field between the original and a translated copy and rebind. release hands every
 * collected observer, panel and task back.
 */
package com.evsanor.pressreader.android.reading.nativeflow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.y_2;

import actions.ButtonClickAction;
import actions.SubjectConsumer;
import actions.ViewClickAction;

import adplacement.AdSurface;
import adplacement.AdsConfig;
import adplacement.AdsRepository;

import ads.AdViewBuilder;

import articleflow.AdClickCallback;
import articleflow.ContentLoadedConsumer;
import articleflow.DetailsClickListener;
import articleflow.DetailsEventConsumer;
import articleflow.DetailsInfoClickListener;
import articleflow.EmptyAdCallback;
import app.article.GalleryDismissListener;
import articleflow.IssueFetchListener;
import app.article.ListMode;
import articleflow.LiveDataSetter;
import articleflow.SourceLogoTarget;
import articleflow.TranslationTarget;

import app.catalog3.ArticleApi;
import app.data.ResponseParsers;


import bus.EventBus;

import app.article.ArticleClickListener;
import clicks.ItemClickListener;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.layout.ArticleSource;
import com.evsanor.pressreader.android.core.net.RestRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.RawCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.RelatedStoriesView;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;
import com.evsanor.pressreader.android.reading.simple.ArticleImages;
import com.evsanor.pressreader.android.reading.simple.ArticleLayoutBase;
import com.evsanor.pressreader.android.view.ArticleText;
import com.evsanor.pressreader.android.view.AvatarView;
import com.evsanor.pressreader.android.view.ParallaxOverScrollView;
import com.evsanor.pressreader.android.view.ParallaxScrollView;

import config.AppConfiguration;

import coordinator.ToolbarScrollStyler;

import errors.TranslationErrorConsumer;

import events.ArticleUpdateEvent;
import events.SignInEvent;

import fetch.FetchSuccessListener;

import functions.EventFilter;
import functions.HeaderScrollListener;
import functions.PaywallDataZipper;

import gallery.GalleryAdapter;

import app.feed.cards.HeaderStyler;
import gestures.TapListener;

import handlers.ErrorConsumer;

import holder.IssueFetchTask;
import app.model.NetworkUtils;
import app.model.Reachability;
import app.model.Resource;
import app.model.SubscriptionInfo;
import app.notification.UserNotification;

import subscriptions.BundleSubscriptionManager;

import imageloading.ImageLoader;

import images.ImageClickListener;

import imaging.ImageHelper;

import injection.AdViewBuilderFactory;
import injection.AppComponent;
import injection.AppComponentImpl;
import app.core.ServiceLocator;

import ioutils.IoUtils;

import app.issue.Article;
import issue.EmbeddedImage;
import issue.ImageSize;
import app.issue.ImageUrlBuilder;
import issue.Issue;
import app.issue.RelatedLink;
import issue.SourceImage;
import app.articles.TextBlock;

import payload.ItemPayload;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import links.HyperlinkListener;

import modules.ContextProviders;

import observers.AuthStateObserver;
import observers.PaywallDataObserver;
import observers.TextStyleObserver;

import app.download.ArticlePreviewBinder;

import profile.ArticleCacheResult;
import profile.ProgressDialogCallback;

import profiles.ProfileErrorConsumer;

import recommendations.RecommendationManager;
import recommendations.SurfaceType;

import resources.ResourceUtils;

import app.model.ResultCallback;
import results.TranslationResultConsumer;

import transitions.AccountAuthorizer;

import socialprofiles.ProfileResponseParser;

import banner.ArticleBannerView;
import styling.TextStyler;
import styling.VotePanel;

import subscription.SubscriptionSource;

import app.bundles.UserBundle;

import tasks.DeferredRunnable;

import tn.k_2;

import tracking.AnalyticsTracker;
import tracking.ReadingTracker;

import trackingdata.ReadingEvent;
import readingmap.ReadingSource;

import transforms.ImageTransformation;

import translation.ArticleSelection;

import app.tuple.Quadruple;

import typography.Typography;

import users.UserProfileRepository;

import utils.NavigationUtils;

import xn.q;

import xo.d0;

/**
 * One instance shows one article at a time and is rebound with bind for each new one. It also
 * serves as the TranslationTarget that receives translate calls and reports the current
 * translation language.
 */
public class ArticleDetailsView extends ArticleLayoutBase implements TranslationTarget {
    /** Opens the feed of a tag tapped in the article. */
    public FeedNavigator feedNavigator;
    /** The language the article is translated into, if any. */
    public languages.TranslationLanguages.Language translationLanguage;

    public interface FeedNavigator {
        void open(com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection section);
    }

    /**
     * Colour filter laid over the header image by resetTitle through setImageTint. It uses
     * SRC_OVER, so the colour is drawn on top of the bitmap.
     */
    public static final ColorDrawable overlayTint;
    /**
     * Upper bound on the width of inline, embedded and related-story images. bindContent and bind
     * use the smaller of this and getImageMaxWidth(). It is computed once at class load as 630
     * multiplied by d0.s.
     */
    public static final int maxImageWidth;
    /**
     * Set by bind and setMode. SmartFlow exempts the article from requiresSignIn and makes
     * isPreviewOnly depend only on full-text availability. TextView allows auto-translation and
     * selects the AUTO_TRANSLATION badge mode.
     */
    public ListMode articleMode;
    /**
     * Read by updateFollowButton. While it is null, and also for the current user or a blocked
     * profile, the follow button stays hidden.
     */
    public ProgressDialogCallback followState;
    /**
     * Language request behind the shown translation. showOriginal sets it to null, so
     * getTranslatedLanguageIso then returns null.
     */
    public ArticleSelection.ArticleRef translationRequest;
    /**
     * Kept so openGallery does not stack a second gallery dialog while one is still showing.
     */
    public Dialog galleryDialog;
    public ArticleDetailsListener listener;
    /**
     * Fallback for getReadingMapMaxScroll while the scroll container's first child has no height
     * yet.
     */
    public int defaultMaxScroll;
    /**
     * Created by bind only when online, voting is enabled and the article has comments. The next
     * bind removes it from contentLayout and releases it before anything else is built.
     */
    public RawCommentsThreadView commentsView;
    /**
     * Images left for the image strip. bind fills it from the article. bindContent takes the
     * header image and the chosen inline images out of it, so the strip does not repeat them.
     */
    public ArrayList<ImageUrlBuilder> imageList;
    /**
     * Null means the inline images have not been chosen yet. bindContent picks them once and keeps
     * them for later rebinds. bind and showOriginal set it back to null so the choice is made
     * again for the new content.
     */
    public ArrayList<ImageUrlBuilder> inlineImages;
    public LinkedList<ImageView> rowImageViews;
    /**
     * All inline and embedded image views built by the last bindContent. The double-tap detector
     * tests touches against them, so double-tapping an image does not close the article.
     */
    public ArrayList<ImageView> imageViews;
    /**
     * Task started by onPaywallClick to fetch the issue. release cancels it if it is still set.
     */
    public IssueFetchTask issueFetchTask;
    /**
     * Hashtag used by resetTitle when the article has no section; it takes priority over the
     * article's own hashtags.
     */
    public String explicitHashtag;
    /**
     * The article passed to bind. translate compares its language with the requested one, and
     * showOriginal puts it back into article.
     */
    public Article originalArticle;
    /** The article shown now: the original, or its translation. */
    public Article article;
    /**
     * Header image chosen by initHeaderImage, either the one passed in or the placeholder.
     * showOriginal restores currentImage from it.
     */
    public ImageUrlBuilder originalImage;
    /** The image shown in the header, or null. */
    public ImageUrlBuilder currentImage;
    /** The key the article was opened with. */
    public String articleKey;
    /** Extra data of the feed item the article was opened from; passed on to image requests. */
    public ItemPayload itemPayload;
    public Service service;
    public VotePanel votePanel;
    /**
     * Set by loadContent before it refreshes the buttons. updateButtons shows the progress view
     * for an unlocked article only after this becomes true.
     */
    public boolean contentRequested;
    /**
     * Each holder collects the observers of one group of requests. loadContent uses
     * contentSubscriptions and translate uses articleSubscriptions, each calling d() on its holder
     * before adding a new observer. bind calls d() on paywallSubscriptions before reloading access
     * data. profileSubscriptions holds the bus subscriptions and the author profile request.
     * release calls d() on all four.
     */
    public final mn.a_2 contentSubscriptions;
    public final mn.a_2 articleSubscriptions;
    public final mn.a_2 profileSubscriptions;
    public final mn.a_2 paywallSubscriptions;
    /**
     * When true, resetTitle shows a hashtag even if settings.articles.showHashtags is off.
     */
    public boolean newspaperMode;
    /**
     * Looked up by translate with a key made from the article id and the language ISO code. The
     * value found is a Resource whose data is read as a Boolean.
     */
    public final HashMap articleCache;
    /**
     * Fed every touch from dispatchTouchEvent, before any child sees it.
     */
    public final TapListener doubleTapDetector;
    /**
     * True once bind finds a Continuation related link. updateButtons shows readMoreButton only
     * while this holds and no other action button is visible.
     */
    public boolean continuationShown;
    /**
     * Carries TextStyler.ChangeEvent values. onAttachedToWindow forwards bus style changes into
     * it, and TextStyleObserver handles them for the lifecycle owner.
     */
    public final g0_2<TextStyler.ChangeEvent> authEvents;
    /**
     * Receives the combined access data that bind builds from the profile, bundle and entitlement
     * streams. PaywallDataObserver observes it.
     */
    public final g0_2<Resource<Quadruple<ArticleCacheResult, List<UserBundle>, List<Bundle>, SubscriptionInfo>>> paywallEvents;
    public AdViewBuilder adBuilder;
    public BundleSubscriptionManager bundleManager;
    public UserProfileRepository userRepository;
    public SubscriptionSource subscriptionSource;
    public AnalyticsTracker analytics;
    public AdsRepository adsManager;
    public RecommendationManager recommendationManager;
    /**
     * Starts as Resource.None. Once loaded, its data has four parts: first is an
     * ArticleCacheResult whose cids are read, second the user bundles, third the bundles, fourth
     * the SubscriptionInfo. hasAccess, hasBundleForSource and hasSubscriptionForSource return
     * false while the data is null.
     */
    public Resource<Quadruple<ArticleCacheResult, List<UserBundle>, List<Bundle>, SubscriptionInfo>> accessState;
    public final AppConfiguration settings;
    public final Reachability connectivity;
    public final UserNotification userNotification;
    public final AccountAuthorizer pageRouter;
    /**
     * Tracks reading under the source "Articles". bind sends one event per bound article, and
     * release stops it.
     */
    public final ReadingTracker readingTracker;
    public View scrollContainer;
    public ImageView headerImage;
    public final ImageView toolbarTintView;
    public TextView titleView;
    public TextView titleOnImageView;
    public TagsPanel tagsPanel;
    public final TextView hashtagView;
    public final TextView hashtagOnImageView;
    public final TextView copyrightView;
    public ArticleText articleTextView;
    public final View progressView;
    public final View signInButton;
    public final View paywallButton;
    public final View tryAgainButton;
    public final Button readMoreButton;
    public ArticleImages articleImages;
    public final View authorContainer;
    public final AvatarView authorAvatar;
    public final TextView authorName;
    public final TextView authorDate;
    public View sourceContainer;
    public TextView sourceByline;
    public final TextView sourceTitle;
    public final TextView followButton;
    public TextView subTitleView;
    public final TextView articleTitleView;
    public final TextView articleTitleImgView;
    public final TextView moreArticlesText;
    public final View moreArticlesParent;
    public final TextView commentsCountView;
    public final View commentsParent;
    public final View statsSeparator;
    public final View statsContainer;
    public final TranslationBadgeView translationBadge;
    public LinearLayout contentLayout;
    public final Toolbar toolbarView;
    public final View containerView;
    public View translationDisclaimer;
    public final RelatedStoriesView relatedStories;

    static {
        new ColorDrawable(Integer.MIN_VALUE);
        overlayTint = new ColorDrawable(436207616);
        maxImageWidth = (int) (630 * d0.s);
    }

    /**
     * Inflates the layout, looks up every child view, applies text styles, wires the toolbar and
     * button click handlers, and subscribes to sign-in and article-update bus events. Because
     * every findViewById call reads the inflated layout, inflation must come first. When a toolbar
     * is passed in, the hashtag and article-title views are looked up in that toolbar instead of
     * this layout.
     */
    public ArticleDetailsView(Context context, AttributeSet attrs, Toolbar toolbar, View containerView, y_2 lifecycleOwner) {
        super(context, attrs);
        Toolbar givenToolbar = toolbar;
        contentRequested = false;
        contentSubscriptions = new mn.a_2();
        articleSubscriptions = new mn.a_2();
        this.profileSubscriptions = new mn.a_2();
        paywallSubscriptions = new mn.a_2();
        newspaperMode = false;
        articleCache = new HashMap<>();
        doubleTapDetector = new TapListener() {
            // Set by onDown when the press starts on the header image, an inline or embedded
            // image, or the vote panel. It then stops onDoubleTap from closing the article.
            public boolean touchedView;
            public final Rect rect = new Rect();

            @Override
            public final void onDoubleTap() {
                // Closing on double tap happens only when the article_close_on_double_tap resource
                // is true and the latest down event did not land on one of the checked views.
                if (ArticleDetailsView.this.getContext().getResources()
                        .getBoolean(R.bool.article_close_on_double_tap) && !touchedView) {
                    ArticleDetailsView.this.close();
                }
            }

            @Override
            public final void onDown(MotionEvent event) {
                // Cleared at every down event, so each double tap is judged by where its own
                // second press started.
                touchedView = false;
                ImageView headerImage = ArticleDetailsView.this.headerImage;
                if (headerImage != null && isInside(headerImage, event)) {
                    return;
                }
                // Images are checked in the order bindContent added them. The first hit returns
                // early, with touchedView already set by isInside.
                ArrayList<ImageView> imageViews = ArticleDetailsView.this.imageViews;
                if (imageViews != null) {
                    for (ImageView view : imageViews) {
                        if (isInside(view, event)) {
                            return;
                        }
                    }
                }
                View view = ArticleDetailsView.this.findViewById(R.id.vote_root_view);
                if (view != null) {
                    // The return value is not needed here: a hit is recorded only through
                    // touchedView.
                    isInside(view, event);
                }
            }

            // Compares the view's global visible rectangle with the event's x and y. A hit sets
            // touchedView, which stays set until the next onDown clears it.
            public final boolean isInside(View view, MotionEvent event) {
                view.getGlobalVisibleRect(rect);
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    touchedView = true;
                    return true;
                }
                return false;
            }

            @Override
            public final void onSingleTap() {}
        };
        continuationShown = false;
        g0_2 signInEvents = new g0_2<>();
        authEvents = new g0_2<>();
        paywallEvents = new g0_2<>();
        // Collaborators come from the app component and the ServiceLocator. The ad builder, ads
        // repository and user profile repository are built here, while the rest are taken from
        // providers.
        AppComponentImpl component = (AppComponentImpl) AppComponent.Holder.component;
        adBuilder = AdViewBuilderFactory.create(component.appModule, component.settingsProvider.get());
        bundleManager = component.bundleManagerProvider.get();
        userRepository = new UserProfileRepository(ContextProviders.provideContext(component.contextModule));
        subscriptionSource = component.subscriptionSourceProvider.get();
        analytics = component.analyticsProvider.get();
        adsManager = new AdsRepository(ContextProviders.provideContext(component.contextModule), component.settingsProvider.get(),
                component.adsConfigProvider.get());
        recommendationManager = component.recommendationManagerProvider.get();
        accessState = new Resource.None<>();
        settings = ServiceLocator.getInstance().getConfiguration();
        connectivity = ServiceLocator.getInstance().getStatusProvider();
        userNotification = ServiceLocator.getInstance().dialogs();
        pageRouter = ServiceLocator.getInstance().getNavigationController();
        // Every bound article reports to this tracker under the source "Articles", using the
        // analytics service.
        readingTracker = new ReadingTracker(new ReadingSource("Articles", 1), analytics.service);
        // getLayoutId is overridable, so PopupArticleDetailsView inflates its own layout here. The
        // inflater uses themedContext, so the light theme applies to all children.
        LayoutInflater.from(themedContext(context)).inflate(getLayoutId(), this);
        findViewById(R.id.details_tint);
        scrollContainer = findViewById(R.id.scroll_container);
        headerImage = (ImageView) findViewById(com.appboy.ui.R.id.image);
        toolbarTintView = (ImageView) findViewById(R.id.image_toolbar_tint);
        this.titleView = (TextView) findViewById(com.appboy.R.id.title);
        this.titleOnImageView = (TextView) findViewById(R.id.title_onimage);
        tagsPanel = (TagsPanel) findViewById(R.id.tags_panel);
        // With a toolbar passed in, these views are found inside it; otherwise they are found in
        // this view's own layout.
        hashtagView = (TextView) (toolbar == null ? findViewById(R.id.hashtag)
                : toolbar.findViewById(R.id.hashtag));
        hashtagOnImageView = (TextView) findViewById(R.id.hashtag_onimage);
        copyrightView = (TextView) findViewById(R.id.copyright);
        articleTextView = (ArticleText) findViewById(com.appboy.R.id.text);
        progressView = findViewById(R.id.progress);
        signInButton = findViewById(R.id.sign_in_button);
        paywallButton = findViewById(R.id.paywall_button);
        tryAgainButton = findViewById(R.id.try_again_button);
        readMoreButton = (Button) findViewById(R.id.read_more_button);
        articleImages = (ArticleImages) findViewById(R.id.articleImages);
        authorContainer = findViewById(R.id.post_author);
        authorAvatar = (AvatarView) findViewById(R.id.post_author_avatar);
        authorName = (TextView) findViewById(R.id.post_author_title);
        authorDate = (TextView) findViewById(R.id.post_author_date);
        sourceContainer = findViewById(R.id.source);
        sourceByline = (TextView) findViewById(R.id.source_byline);
        sourceTitle = (TextView) findViewById(R.id.source_title);
        followButton = (TextView) findViewById(R.id.post_author_follow);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        articleTitleView = (TextView) (toolbar == null ? findViewById(R.id.article_title)
                : toolbar.findViewById(R.id.article_title));
        articleTitleImgView = (TextView) (toolbar == null ? findViewById(R.id.article_title_img)
                : toolbar.findViewById(R.id.article_title_img));
        moreArticlesText = (TextView) findViewById(R.id.stats_more);
        moreArticlesParent = findViewById(R.id.stats_more_parent);
        commentsCountView = (TextView) findViewById(R.id.stats_comments);
        commentsParent = findViewById(R.id.stats_comments_parent);
        statsSeparator = findViewById(R.id.stats_separ);
        statsContainer = findViewById(R.id.stats_container);
        translationBadge = (TranslationBadgeView) findViewById(R.id.article_translation_badge_view);
        TextStyler styler = TextStyler.INSTANCE;
        styler.applyTitle(this.titleView, subTitleView, null);
        TextView titleOnImageView = this.titleOnImageView;
        if (titleOnImageView != null) {
            styler.applyTitleOnImage(titleOnImageView);
        }
        TextView sourceByline = this.sourceByline;
        if (sourceByline != null) {
            styler.applySecondary(sourceByline);
        }
        if (sourceTitle != null) {
            styler.applyHeading(sourceTitle);
        }
        if (copyrightView != null) {
            styler.applySecondary(copyrightView);
        }
        contentLayout = (LinearLayout) findViewById(R.id.article_content);
        articleImages.setListener(new ImageClickListener(this, 12));
        applyTextStyles();
        // A passed toolbar takes priority; otherwise the layout's own toolbar is used.
        toolbarView = toolbar == null ? (Toolbar) findViewById(R.id.toolbar) : givenToolbar;
        this.containerView = containerView;
        // Popup articles show a close icon. All others show a back arrow drawn white through a
        // SRC_ATOP colour filter.
        if (isPopupMode()) {
            toolbarView.setNavigationIcon(R.drawable.ic_close);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp);
            drawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
            toolbarView.setNavigationIcon(drawable);
        }
        toolbarView.setNavigationOnClickListener(new ViewClickAction(this, 11));
        translationDisclaimer = findViewById(R.id.translation_disclaimer);
        relatedStories = (RelatedStoriesView) findViewById(R.id.related_stories);
        // The "show original" link in the translation disclaimer; its click handler is set just
        // below.
        TextView showOriginalView = (TextView) translationDisclaimer.findViewById(R.id.tv_show_original);
        showOriginalView.setPaintFlags(8);
        showOriginalView.setOnClickListener(new com.appboy.ui.inappmessage.views.b_2(this, 16));
        signInButton.setOnClickListener(new ButtonClickAction(this, 26));
        tryAgainButton.setOnClickListener(new DetailsClickListener(this, 0));
        paywallButton.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 18));
        translationDisclaimer.findViewById(R.id.iv_translated_info)
                .setOnClickListener(new DetailsInfoClickListener(this, 0));
        // Each of the three event holders gets its observer bound to lifecycleOwner. The bus
        // subscriptions below, and onAttachedToWindow, feed values into these holders.
        signInEvents.f(lifecycleOwner, new AuthStateObserver(this, 11));
        authEvents.f(lifecycleOwner, new TextStyleObserver(this, 13));
        paywallEvents.f(lifecycleOwner, new PaywallDataObserver(this, 13));
        // The configuration can turn hyphenation off for the article title, subtitle and title
        // views; body blocks check the same flag when they are built.
        if (ServiceLocator.getInstance().getConfiguration().social.disableHyphenation) {
            articleTitleView.setHyphenationFrequency(0);
            subTitleView.setHyphenationFrequency(0);
            this.titleView.setHyphenationFrequency(0);
        }
        // Bus events reach LiveData on the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.mainThread(). The observers registered
        // above on lifecycleOwner then handle them.
        profileSubscriptions.b(EventBus.DEFAULT.listen(SignInEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new LiveDataSetter(signInEvents, 0)));
        // Article update events pass through k_2 together with EventFilter.INSTANCE before
        // DetailsEventConsumer receives them on the main thread.
        jn.i_2 updateEvents = EventBus.DEFAULT.listen(ArticleUpdateEvent.class);
        EventFilter filter = EventFilter.INSTANCE;
        profileSubscriptions.b(new k_2<>(updateEvents, filter).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new DetailsEventConsumer(this, 0)));
    }

    /**
     * Handles the paywall button in three cases. If the source needs a subscription with bundle
     * purchase enabled, or is metered and locked, the bundles screen opens with the access data's
     * cids under "cids". Otherwise, a sign-in-only configuration prompts sign-in. In every other
     * case the article's issue is fetched silently and opened once loaded.
     */
    public static void onPaywallClick(ArticleDetailsView view) {
        // && binds tighter than ||, so this reads (requiresSubscription and
        // isBundlePurchaseEnabled) or isMeteredLocked.
        if (view.requiresSubscription() && view.isBundlePurchaseEnabled() || view.isMeteredLocked()) {
            ArrayList cids = ((ArticleCacheResult) view.accessState.getData().first).cids;
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putStringArrayList("cids", new ArrayList<>(cids));
            view.getPageController().openBundles(view.getDialogRouter(), bundle);
        } else if (view.settings.features.signInOnly) {
            view.getPageController().promptSignIn(view.getContext());
        } else {
            (view.issueFetchTask = ServiceLocator.getInstance().createIssueFetchTask(AccountAuthorizer.getActivity(view.getContext())))
                    .load(view.article.issue.getServerId(), view.service);
            IssueFetchTask task = view.issueFetchTask;
            task.request.silent = true;
            task.onSuccess = new FetchSuccessListener(view, 13);
            task.openAfterLoad = true;
            task.onCancel = new ResultCallback(view, 14);
            task.listener = new IssueFetchListener(view);
            task.start();
        }
    }

    /**
     * Uses the issue's date when the article has an issue, otherwise the source's date, in both
     * cases with date_format_2 and the default locale.
     */
    private String getDate() {
        String format = getResources().getString(R.string.date_format_2);
        Article article = this.article;
        Issue issue = article.issue;
        return issue != null ? issue.formatDate(format, Locale.getDefault()) : article.source.formatDate(format, Locale.getDefault());
    }

    /**
     * Height of the window's visible display frame. When the frame reports 0 height, the display
     * metrics' height in pixels is used instead.
     */
    private int getImageMaxHeight() {
        Rect rect = new Rect();
        AccountAuthorizer.getActivity(getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        return height == 0 ? getResources().getDisplayMetrics().heightPixels : height;
    }

    /**
     * Does nothing when the layout has no source title view. bindHeader sets 22 scaled by d0.s,
     * and each logo branch sets 0.
     */
    private void setSourceTitleMargin(int topMargin) {
        View sourceTitle = this.sourceTitle;
        if (sourceTitle != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sourceTitle.getLayoutParams();
            layoutParams.topMargin = topMargin;
            this.sourceTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * True for an article with a source when the configuration turns on metered access, whether or
     * not the reader has access.
     */
    public final boolean isMeteredSource() {
        return hasSource() && settings.articles.meteredAccess;
    }

    /**
     * Metered source without access. While accessState has no data, hasAccess is false, so this is
     * true until access data arrives.
     */
    public final boolean isMeteredLocked() {
        return hasSource() && settings.articles.meteredAccess && !hasAccess();
    }

    /** Whether the article is shown in the text view, not over its page. */
    public final boolean isTextLayoutEnabled() {
        return getMode() == ListMode.TextView;
    }

    /** Whether the article can be read only after signing in. */
    public final boolean needsLogin() {
        return requiresSignIn();
    }

    /** Whether only a preview shows, with the paywall under it, as bindContent decides. */
    public final boolean showsPaywall() {
        return requiresSignIn() || isPreviewOnly();
    }

    /**
     * True only for articles with a source when the configured access level is
     * RequiresSubscription.
     */
    public final boolean requiresSubscription() {
        return hasSource() && settings.articles.accessLevel == AppConfiguration.AccessLevel.RequiresSubscription;
    }

    /**
     * Decides whether only a preview shows. In SmartFlow mode it depends only on full-text
     * availability. For Bookmarks publications that need a subscription, with bundles or metering
     * on, the full text needs loaded access data that grants metered access, an active
     * subscription, or a matching bundle or subscription; until then the answer is preview. For
     * other publications under a paid model, any matching bundle, subscription or access after a
     * successful load unlocks the text. Example: metered source, accessState Loading, gives true;
     * after Success with hasAccess true, false.
     */
    public final boolean isPreviewOnly() {
        ListMode mode = articleMode;
        ListMode smartFlow = ListMode.SmartFlow;
        boolean result = true;
        if (mode != smartFlow) {
            AppConfiguration.PublicationType publicationType = settings.reading.publicationType;
            AppConfiguration.PublicationType bookmarks = AppConfiguration.PublicationType.Bookmarks;
            boolean preview = false;
            if (publicationType == bookmarks) {
                if (requiresSubscription() && (isBundlePurchaseEnabled() || isMeteredSource())) {
                    // While the access data is loading, has failed or is None, the result stays
                    // true, so a Bookmarks article behind a subscription shows only its preview.
                    if (ResourceUtils.isSuccess(accessState)) {
                        if (isMeteredSource() && hasAccess() || requiresSubscription()
                                && (accessState.getData() == null ? false : accessState.getData().fourth.hasActiveSubscription())) {
                            return preview;
                        }
                        if (isBundlePurchaseEnabled() && (hasBundleForSource() || hasSubscriptionForSource())) {
                            result = false;
                        }
                    }
                    preview = result;
                } else {
                    // Bookmarks articles without a subscription requirement, or without bundle
                    // purchase and metering, fall back to full-text availability.
                    preview = !article.isFullTextAvailable();
                }
                return preview;
            }
            // Same precedence as onPaywallClick: (requiresSubscription and
            // isBundlePurchaseEnabled) or isMeteredSource.
            if (requiresSubscription() && isBundlePurchaseEnabled() || isMeteredSource()) {
                return ResourceUtils.isSuccess(accessState) && (hasBundleForSource() || hasSubscriptionForSource() || hasAccess()) ? false : result;
            }
            return !article.isFullTextAvailable();
        }
        return !article.isFullTextAvailable();
    }

    /**
     * Null images are ignored. When a gallery dialog is already showing, nothing happens. The
     * gallery adapter gets the article's image list and item payload and opens at the position
     * where indexOf finds the image.
     */
    public final void openGallery(ImageUrlBuilder image) {
        if (image != null) {
            Dialog dialog = galleryDialog;
            if (dialog == null || !dialog.isShowing()) {
                galleryDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
                ArticleGallery gallery = new ArticleGallery(getContext(), null);
                galleryDialog.setContentView(gallery);
                // The dismiss listener gets the gallery so it can act on that view when the dialog
                // closes.
                galleryDialog.setOnDismissListener(new GalleryDismissListener(gallery));
                List<ImageUrlBuilder> images = article.getImages();
                ItemPayload itemPayload = this.itemPayload;
                gallery.setAdapter(new GalleryAdapter(gallery, images, itemPayload));
                gallery.setCurrentItem(((ArrayList) images).indexOf(image));
                galleryDialog.show();
            }
        }
    }

    /**
     * Starts a VIEW intent for the embedded image's linkUrl from this view's context.
     */
    public final void openEmbeddedLink(EmbeddedImage image) {
        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(image.linkUrl)).setFlags(268435456));
    }

    /**
     * If the original is a full article already in the requested language, the original is shown
     * again and the listener gets Resource.None. Otherwise the listener first gets the cached
     * state when it holds true, or Loading. Then the translated article is taken from
     * ArticleApi.translationCache, or requested from the server, and delivered on the main thread.
     */
    @Override
    public final void translate(ArticleSelection.ArticleRef translation) {
        Article originalArticle = this.originalArticle;
        // Preview originals are never treated as matching, so asking for a preview's own language
        // still goes through the translation request.
        if (originalArticle != null && !originalArticle.isPreview && originalArticle.language.equals(translation.languageIso)) {
            showOriginal();
            listener.onTranslationStateChanged(new Resource.None<>(), article);
            return;
        }
        Resource cached = (Resource) articleCache.get(new ko.h_2<>(article.getId(), translation.languageIso));
        if (cached != null && (Boolean) cached.getData()) {
            listener.onTranslationStateChanged(cached, article);
        } else {
            listener.onTranslationStateChanged(new Resource.Loading<>(), article);
        }
        // Stored before the request starts, so getTranslatedLanguageIso reports the pending
        // language while the result is still loading.
        translationRequest = translation;
        this.articleSubscriptions.d();
        mn.a_2 articleSubscriptions = this.articleSubscriptions;
        Service service = this.service;
        String articleId = String.valueOf(article.getId());
        String language = translation.languageIso;
        // Scans the static translation cache for an entry with the same language and the same
        // article id as a string. The first match becomes the result without a network call.
        Iterator iterator = ArticleApi.translationCache.iterator();
        jn.u_2 single;
        while (true) {
            if (!iterator.hasNext()) {
                // On a cache miss, GET articles/GetArticle is sent with key, options "1", lng and
                // useContentProxy "true", the reply is parsed with ResponseParsers.ARTICLE, and
                // ResultCallback is given the language.
                RestRequest request = new RestRequest(service, "articles/GetArticle");
                request.addParam("key", articleId);
                request.addParam("options", "1");
                request.addParam("lng", language);
                request.addParam("useContentProxy", "true");
                jn.u_2 response = request.get().u(go.a_2.b);
                ResponseParsers parser = ResponseParsers.ARTICLE;
                q mapped = new q<>(response, parser);
                ResultCallback onResult = new ResultCallback(language, 9);
                single = new xn.j_2<>(mapped, onResult);
                break;
            }
            ArticleApi.CachedTranslation cachedTranslation = (ArticleApi.CachedTranslation) iterator.next();
            if (cachedTranslation.language.equals(language) && cachedTranslation.article.getId().equals(articleId)) {
                single = jn.u_2.s(cachedTranslation.article);
                break;
            }
        }
        // Both the success and error handlers get the translation request, so each result can be
        // matched to the language it was asked for.
        jn.u_2 observed = single.u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        TranslationResultConsumer onSuccess = new TranslationResultConsumer(this, translation, 15);
        TranslationErrorConsumer onError = new TranslationErrorConsumer(this, translation, 10);
        rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
        observed.d(observer);
        articleSubscriptions.b(observer);
    }

    public final void bindHeader() {
        if (article.getTitle(true) != null && article.getTitle(true).text != null && !TextUtils.isEmpty(article.getTitle(true).text)) {
            bindTitle();
        } else {
            titleView.setVisibility(8);
            titleOnImageView.setVisibility(8);
        }
        TextBlock subtitle = article.subtitle;
        int visible = 0;
        String subtitleText;
        if (subtitle != null && (subtitleText = subtitle.text) != null && !TextUtils.isEmpty(subtitleText)) {
            Spannable spannable = formatText(article.subtitle.text);
            subTitleView.setText(spannable);
            subTitleView.setVisibility(0);
        } else {
            subTitleView.setVisibility(8);
        }
        // Reset to the default margin on every bind because the logo branches below set it to 0,
        // and that would otherwise carry over to an article without a logo.
        setSourceTitleMargin((int) (22 * d0.s));
        boolean showSourceInfo = settings.articles.showSourceInfo;
        Article current = article;
        // The source container is hidden when there is no issue and either source info is switched
        // off or the article has no source.
        if (current.issue == null && (!showSourceInfo || current.source == null)) {
            this.sourceContainer.setVisibility(8);
        } else if (!hasByline() && articleMode == ListMode.SmartFlow) {
            this.sourceContainer.setVisibility(8);
        } else {
            View sourceContainer = this.sourceContainer;
            if (sourceContainer != null) {
                sourceContainer.setVisibility(0);
            }
            if (sourceByline != null) {
                if (hasByline()) {
                    // Example: byline "Jane Doe" and a formatted date D give "Jane Doe · D", with
                    // links made clickable by Typography.linkify.
                    String byline = article.getByline().text + " \u00b7 " + getDate();
                    sourceByline.setText(byline);
                    Typography.linkify(sourceByline);
                } else {
                    sourceByline.setText(getDate());
                }
            }
            // Publisher mode without logo mode hides the source title for sourced articles; in
            // that case the view is left as the layout has it.
            if (!hideSourceTitle()) {
                View sourceTitleView = sourceTitle;
                if (sourceTitleView != null && sourceTitleView.getVisibility() == 0) {
                    sourceTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    TextView titleText = sourceTitle;
                    Article titleArticle = article;
                    Issue titleIssue = titleArticle.issue;
                    titleText.setText(titleIssue != null ? titleIssue.getTitle() : titleArticle.source.getName());
                    Issue issue;
                    // The issue's own logo is used only when the app logo is off. With the app
                    // logo on, or without an issue, the else branch draws the themed toolbar logo
                    // instead.
                    if (!showAppLogo() && (issue = article.issue) != null) {
                        // A logo file already on disk is decoded and replaces the title text. Any
                        // Throwable while decoding is handed to ot.a_2.a, and the title text set
                        // above stays.
                        if (issue.getCatalogItem() != null && article.issue.getCatalogItem().getLogoFile().exists()) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(article.issue.getCatalogItem().getLogoFile().getAbsolutePath());
                                sourceTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                                        new BitmapDrawable(articleTitleView.getResources(), bitmap));
                                sourceTitle.setText(null);
                                setSourceTitleMargin(0);
                            } catch (Throwable e) {
                                ot.a_2.a(e);
                            }
                        } else if (article.issue.hasLogoUrl()) {
                            // Without a local file, the logo is downloaded at 24 scaled by d0.s,
                            // and SourceLogoTarget receives the result.
                            int logoSize = (int) (24 * d0.s);
                            String logoUrl = article.issue.getLogoUrl(logoSize);
                            com.bumptech.glide.l_2 request = com.bumptech.glide.c_2.e(articleTitleView.getContext()).e().X(logoUrl);
                            request.Q(new SourceLogoTarget(this), null, request, v4.e.a);
                        }
                    } else {
                        // mutate() gives this drawable its own state, so tinting it with the
                        // theme's colorPrimary does not alter other users of logo_toolbar.
                        Drawable drawable = getResources().getDrawable(R.drawable.logo_toolbar).mutate();
                        TypedValue value = new TypedValue();
                        getContext().getTheme().resolveAttribute(com.appboy.ui.R.attr.colorPrimary, value, true);
                        i0.a_2.b_2.g(drawable, value.data);
                        sourceTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        sourceTitle.setText(null);
                        setSourceTitleMargin(0);
                    }
                }
            }
        }
        if (tagsPanel != null) {
            // visible is 0, View.VISIBLE, so the panel shows exactly when the article has at least
            // one tag.
            int visibility = article.tags.size() == 0 ? 8 : visible;
            tagsPanel.setClickable(true);
            tagsPanel.setListener(new com.appboy.ui.inappmessage.a_2(this, 14));
            tagsPanel.setTags(article.tags);
            tagsPanel.setVisibility(visibility);
        }
        TextBlock copyright = article.copyright;
        if (copyright != null && !TextUtils.isEmpty(copyright.text)) {
            copyrightView.setText(article.copyright.text);
            Typography.linkify(copyrightView);
        } else {
            copyrightView.setVisibility(8);
        }
    }

    /**
     * Rebuilds the article body: it clears the text view, picks the blocks (one for a preview, all
     * otherwise), chooses inline images once, then adds the annotation, each block, ads after
     * their positions, evenly spread inline images and finally embedded images. width is the
     * smaller of maxImageWidth and getImageMaxWidth() and sizes every image.
     */
    public final void bindContent() {
        int width = Math.min(maxImageWidth, getImageMaxWidth());
        try {
            if (false) {
                throw (IOException) null;
            }
            articleTextView.removeAllViews();
            // Same test as showsPaywall. Locked or preview-only articles show one block. An empty
            // block list leaves firstBlock empty, so nothing is rendered.
            boolean previewOnly = requiresSignIn() || isPreviewOnly();
            List<TextBlock> blocks;
            if (previewOnly) {
                List<TextBlock> allBlocks = article.getBlocks();
                ArrayList<TextBlock> firstBlock = new ArrayList<>(1);
                blocks = firstBlock;
                if (!allBlocks.isEmpty()) {
                    // The preview shows the first block without styles, or else the first block
                    TextBlock plainBlock = null;
                    for (TextBlock block : allBlocks) {
                        if (block.styles.isEmpty()) {
                            plainBlock = block;
                            break;
                        }
                    }
                    if (plainBlock != null) {
                        firstBlock.add(plainBlock);
                    } else {
                        blocks = allBlocks.subList(0, 1);
                    }
                }
            } else {
                blocks = article.getBlocks();
            }
            // The header image is taken out of imageList so neither the inline choice nor the
            // image strip repeats it.
            ImageUrlBuilder image = currentImage;
            if (image != null) {
                removeImage(image);
            }
            imageViews = new ArrayList<>();
            // Inline images are picked only for full articles and only when inlineImages is still
            // null, so rebinding the same article keeps the earlier choice.
            if (this.inlineImages == null && !article.isPreview && !previewOnly) {
                int size = imageList.size();
                this.inlineImages = new ArrayList<>(size);
                int imageMaxHeight = getImageMaxHeight();
                for (ImageUrlBuilder candidate : imageList) {
                    ImageSize imageSize = candidate.size;
                    int height = imageSize.height;
                    int imageWidth = imageSize.width;
                    // An image qualifies when its height scaled to width is under 90% of the
                    // visible height, and its height is more than a quarter of its width. Example:
                    // width 1080, image 1200x800, visible height 2000: scaled height 720 is under
                    // 1800 and 800 is over 300, so it is inline. A 1000x200 banner fails, because
                    // 200 is not over 250.
                    if (width * 1.0F / imageWidth * height < imageMaxHeight * 0.9 && height > imageWidth * 0.25) {
                        this.inlineImages.add(candidate);
                    }
                    // At most one image fewer than there are blocks, so each inline image can
                    // follow a block.
                    if (this.inlineImages.size() == blocks.size() - 1) {
                        break;
                    }
                }
                // Chosen images leave imageList, so the strip shows only what the body does not.
                for (ImageUrlBuilder inline : this.inlineImages) {
                    imageList.remove(inline);
                }
            }
            if (article.getAnnotation() != null && !TextUtils.isEmpty(article.getAnnotation().text)) {
                addAnnotation(article.getAnnotation());
            }
            ArrayList<ImageUrlBuilder> inlineImages = this.inlineImages;
            float blocksPerImage;
            if (inlineImages != null && inlineImages.size() > 0) {
                // Example: 9 blocks and 2 inline images give 3.0. With no inline images it stays
                // 0, which turns off the insertion test below.
                blocksPerImage = blocks.size() * 1.0F / (this.inlineImages.size() + 1);
            } else {
                blocksPerImage = 0.0F;
            }
            float blockCount = 0.0F;
            int inserted = 0;
            for (int index = 0; index < blocks.size(); index++) {
                TextBlock block = blocks.get(index);
                int type = block.type;
                // Block types: 1 is an annotation, 2 a heading, 3 HTML; every other type is
                // rendered as body text.
                if (type == 1) {
                    addAnnotation(block);
                } else if (type == 2) {
                    Context context = articleTextView.getContext();
                    TextView view = new TextView(context, null, 0, R.style.TextAppearanceAppCompatTitle);
                    TextStyler.INSTANCE.applyHeading(view);
                    view.setText(formatText(block.text));
                    // Headings get 16 scaled padding left, right and bottom, but a fixed 20 pixels
                    // on top.
                    int padding = (int) (16 * d0.s);
                    view.setPadding(padding, 20, padding, padding);
                    articleTextView.addView(view);
                } else if (type == 3) {
                    addHtmlBlock(block);
                } else {
                    addTextBlock(block);
                }
                for (AdsConfig.Placement placement : adsManager.getPlacements(AdSurface.ARTICLE)) {
                    // A placement at position p goes after block index p-1, the p-th block.
                    // Example: position 3 follows the third block, placed before any inline image
                    // due at the same point.
                    if (placement != null && index == placement.position - 1) {
                        Context context = getContext();
                        FrameLayout layout = new FrameLayout(context);
                        layout.addView(adBuilder.buildView(getContext(), placement, AdClickCallback.INSTANCE, EmptyAdCallback.INSTANCE,
                                EmptyAdCallback.INSTANCE, EmptyAdCallback.INSTANCE));
                        int padding = (int) (15 * d0.s);
                        layout.setPadding(0, padding, 0, padding);
                        articleTextView.addView(layout);
                    }
                }
                blockCount += 1.0F;
                ArrayList<ImageUrlBuilder> images = this.inlineImages;
                // With 3.0 blocks per image, after block 3 (3/3 = 1 > 0) the first image goes in,
                // and after block 6 (2 > 1) the second. After block 9 the count check stops a
                // third, so no image ever follows the last block.
                if (images != null && images.size() > 0 && blocksPerImage != 0.0F && (int) (blockCount / blocksPerImage) > inserted
                        && inserted < this.inlineImages.size()) {
                    ArrayList<ImageUrlBuilder> pending = this.inlineImages;
                    int next = inserted + 1;
                    ImageUrlBuilder inline = pending.get(inserted);
                    View view = (ViewGroup) LayoutInflater.from(themedContext(articleTextView.getContext()))
                            .inflate(R.layout.article_flow_layout_text_image, articleTextView, false);
                    ImageView imageView = (ImageView) view.findViewById(com.appboy.ui.R.id.image);
                    // With a known width the image is sized to that width keeping its aspect
                    // ratio. Example: width 1080 and a 1200x800 image give 1080x720. With width 0
                    // it falls back to MATCH_PARENT width and WRAP_CONTENT height.
                    if (width > 0) {
                        ImageSize inlineSize = inline.size;
                        float height = inlineSize.height;
                        int scaledHeight = (int) (width * 1.0F / inlineSize.width * height);
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, scaledHeight));
                    } else {
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    }
                    view.setOnClickListener(new com.appboy.ui.widget.d_2(this, inline, 10));
                    TextView imageTitle = (TextView) view.findViewById(R.id.image_title);
                    if (imageTitle != null) {
                        TextBlock caption = inline.caption;
                        if (caption != null && !TextUtils.isEmpty(caption.text)) {
                            imageTitle.setText(inline.caption.text);
                            imageTitle.setVisibility(0);
                        }
                    }
                    if (ServiceLocator.getInstance().getConfiguration().social.disableHyphenation) {
                        imageTitle.setHyphenationFrequency(0);
                    }
                    com.bumptech.glide.m_2 requests = com.bumptech.glide.c_2.f(imageView);
                    // The URL is built for the computed width, and the boolean passed as true
                    // selects ImageHelper's variant for this width.
                    String url = ImageHelper.getImageUrl(inline, width, true);
                    Object[] args = {url};
                    ot.a_2.a.g("Creating online url %s", args);
                    requests.r(url).R(imageView);
                    imageViews.add(imageView);
                    articleTextView.addView(view);
                    inserted = next;
                }
            }
            ArrayList embeddedImages = article.embeddedImages;
            if (embeddedImages != null) {
                for (EmbeddedImage embeddedImage : (ArrayList<EmbeddedImage>) embeddedImages) {
                    ImageUrlBuilder current = currentImage;
                    // The embedded image already shown as the header, wrapped in a SourceImage, is
                    // skipped so it does not appear twice.
                    if (current instanceof SourceImage && ((SourceImage) current).image.equals(embeddedImage)) {
                        continue;
                    }
                    rowImageViews = new LinkedList<>();
                    View view = (ViewGroup) LayoutInflater.from(getContext())
                            .inflate(R.layout.article_flow_layout_text_image, articleTextView, false);
                    ImageView imageView = (ImageView) view.findViewById(com.appboy.ui.R.id.image);
                    // Embedded images are sized like inline images only when the width and both
                    // stored dimensions are positive; otherwise they use MATCH_PARENT by
                    // WRAP_CONTENT.
                    if (width > 0 && embeddedImage.height > 0 && embeddedImage.width > 0) {
                        float height = embeddedImage.height;
                        int scaledHeight = (int) (width * 1.0F / embeddedImage.width * height);
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(width, scaledHeight));
                    } else {
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    }
                    rowImageViews.add(imageView);
                    imageViews.add(imageView);
                    view.setOnClickListener(new ArticleClickListener(this, embeddedImage, 11));
                    com.bumptech.glide.l_2 request = com.bumptech.glide.c_2.e(getContext()).e().X(embeddedImage.imageUrl);
                    request.Q(new s4.c_2() {
                        @Override
                        public final void c(Object resource, t4.d_2 transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            Point point = d0.m(ArticleDetailsView.this.getContext());
                            EmbeddedImage loaded = embeddedImage;
                            // The bitmap is scaled to fit a square of the embedded image's larger
                            // stored side. When both stored sides are 0, the image width is used,
                            // or when that is 0 too, the larger of the Point from d0.m.
                            int max = Math.max(loaded.width, loaded.height);
                            if (max == 0) {
                                int maxWidth = width;
                                max = Math.max(maxWidth == 0 ? point.x : maxWidth, maxWidth == 0 ? point.y : maxWidth);
                            }
                            Bitmap scaled = NavigationUtils.scaleBitmap(bitmap, max, max);
                            ImageHelper.trackBitmap(scaled);
                            imageView.setImageBitmap(scaled);
                        }

                        @Override
                        public final void m(Drawable drawable) {}
                    }, null, request, v4.e.a);
                    articleTextView.addView(view);
                }
            }
            articleTextView.setListener(new HyperlinkListener(this, 15));
            articleTextView.setArticleViews(titleView, subTitleView, sourceByline, copyrightView);
        } catch (IOException e) {
            ot.a_2.a(e);
        }
    }

    /**
     * Both title views get the same formatted text. resetTitle then decides which one is visible
     * and shows the hashtag.
     */
    public final void bindTitle() {
        Spannable spannable = formatText(article.getTitle(true) != null ? article.getTitle(true).text : "");
        titleView.setText(spannable);
        titleOnImageView.setText(spannable);
        resetTitle();
    }

    /**
     * If imageList contains the image, that entry is removed. Otherwise a list of exactly one
     * image is cleared even without a match. A longer list loses its first item with the same id
     * or the same non-null uuid. Returning right after the removal ends the for-each before its
     * iterator sees the changed list.
     */
    public final void removeImage(ImageUrlBuilder image) {
        if (imageList.contains(image)) {
            imageList.remove(image);
        } else {
            if (imageList.size() != 1) {
                for (ImageUrlBuilder item : imageList) {
                    if (item.id != image.id) {
                        UUID uuid = item.uuid;
                        if (uuid == null || !uuid.equals(image.uuid)) {
                            continue;
                        }
                    }
                    imageList.remove(item);
                    return;
                }
                return;
            }
            imageList.clear();
        }
    }

    /**
     * Binds a new article. It tracks the read, resets per-article state, removes the previous
     * comments view, builds the header image, then sets up the author block, paywall data,
     * continuation link, votes and comments. After that it fills the header, content and buttons,
     * then translates, marks the article read or loads the full content. It also fills related
     * stories, stats and the translation badge.
     */
    public final void bind(Article article, Service service, String articleKey, ImageUrlBuilder image, ListMode mode,
            ArticleSelection.ArticleRef translation) {
        // The reading event is tracked first, with the issue key, language, region and reading
        // source of the article.
        ReadingEvent event = new ReadingEvent();
        event.set(article.getIssueKey(), 1.0F, 1.0F, true, article.language, article.languageRegion, article.readingSource);
        readingTracker.track(event);
        int imageMaxWidth = getImageMaxWidth();
        articleMode = mode;
        this.articleKey = articleKey;
        this.article = article;
        originalArticle = article;
        translationRequest = translation;
        this.service = service;
        // Scrolls the container back to the top so the new article does not open at the old scroll
        // position.
        scrollContainer.scrollTo(0, 0);
        RawCommentsThreadView commentsView = this.commentsView;
        if (commentsView != null) {
            contentLayout.removeView(commentsView);
            this.commentsView.release();
            this.commentsView = null;
        }
        // imageList and inlineImages are reset before initHeaderImage and bindContent, which both
        // read them.
        imageList = (ArrayList<ImageUrlBuilder>) this.article.getImages();
        inlineImages = null;
        continuationShown = false;
        initHeaderImage(article, image);
        bindHeaderImage(imageMaxWidth);
        if (hasSource()) {
            // With source info off, the author block replaces the source line. The profile is
            // requested from "social/profiles/<userId>/full" with the id URL-encoded,
            // DetailsEventConsumer handles the result, and pn.a_2.e handles errors.
            if (!settings.articles.showSourceInfo) {
                sourceContainer.setVisibility(8);
                authorContainer.setVisibility(0);
                authorName.setText(article.source.getName());
                authorDate.setText(article.source.formatDate(getResources().getString(R.string.date_format_2), java.util.Locale.getDefault()));
                authorAvatar.setAvatar(article.source.getName(), article.source.getAvatarUrl());
                String userId = article.source.getUserId();
                mn.a_2 profileSubscriptions = this.profileSubscriptions;
                jn.u_2 request = new RestRequest(android.support.v4.media.b_2.c(),
                        android.support.v4.media.b_2.h("social/profiles/").append(URLEncoder.encode(userId)).append("/full")
                        .toString()).get();
                ProfileResponseParser parser = ProfileResponseParser.INSTANCE;
                jn.u_2 profileRequest = new q<>(request, parser).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                DetailsEventConsumer onProfile = new DetailsEventConsumer(this, 1);
                pn.a_2.l_2 onError = pn.a_2.e;
                rn.g_2 observer = new rn.g_2<>(onProfile, onError);
                profileRequest.d(observer);
                profileSubscriptions.b(observer);
                this.followButton.setOnClickListener(new ArticleClickListener(this, userId, 12));
            }
            // Any access level other than Free loads paywall data. The observer collected in
            // paywallSubscriptions is handed over with d() before the streams are combined again
            // for this article.
            if (settings.articles.accessLevel != AppConfiguration.AccessLevel.Free) {
                app.issue.SourceType source = article.source;
                paywallSubscriptions.d();
                loadPaywallData();
                ho.a_2 profileSubject = userRepository.getProfileSubject(source.getUserId());
                BundleSubscriptionManager manager = bundleManager;
                ho.a_2<Resource<List<UserBundle>>> subscriptions = manager.searchState;
                ho.a_2<Resource<List<Bundle>>> bundleList = manager.bundlesState;
                ho.a_2<Resource<SubscriptionInfo>> entitlements = subscriptionSource.getEntitlements(this.service);
                mn.a_2 disposables = paywallSubscriptions;
                PaywallDataZipper zipper = PaywallDataZipper.INSTANCE;
                Objects.requireNonNull(subscriptions, "source2 is null");
                Objects.requireNonNull(bundleList, "source3 is null");
                // The profile subject, user bundles, bundles and entitlements are combined by
                // PaywallDataZipper, observed on the main thread and pushed into paywallEvents
                // through LiveDataSetter.
                jn.o_2 combined = jn.o_2.f(new pn.a_2.c_2<>(zipper), jn.i_2.a_5, profileSubject, subscriptions, bundleList, entitlements)
                        .m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                g0_2<Resource<Quadruple<ArticleCacheResult, List<UserBundle>, List<Bundle>, SubscriptionInfo>>> events = paywallEvents;
                Objects.requireNonNull(events);
                disposables.b(combined.n(new LiveDataSetter(events, 1)));
            }
        }
        // Only the first Continuation link counts: it sets the read-more label and click target
        // and marks continuationShown.
        for (RelatedLink link : this.article.relatedLinks) {
            if (link.rel == app.issue.LinkRelation.Continuation) {
                continuationShown = true;
                readMoreButton.setText(link.title);
                readMoreButton.setOnClickListener(new ItemClickListener(this, link, 10));
                break;
            }
        }
        // Articles without an issue have no vote panel. When connected and online with voting on,
        // comments load too if the article has any. When only online without a connection, the
        // panel shows without comments. Otherwise it is hidden.
        if (article.issue == null) {
            findViewById(R.id.vote_root_view).setVisibility(8);
        } else if (NetworkUtils.isConnected() && !connectivity.isOffline() && settings.social.votingEnabled) {
            if (this.article.hasComments()) {
                this.commentsView = new RawCommentsThreadView(getContext(), null, new CommentsListener(this), service);
                int margin = (int) getContext().getResources().getDimension(R.dimen.comments_margin_horizontal);
                this.commentsView.setPadding(margin, 0, margin, 0);
                contentLayout.addView(this.commentsView);
                this.commentsView.load(service, article, null);
            }
            findViewById(R.id.vote_root_view).setVisibility(0);
            initVotePanel();
        } else if (!connectivity.isOffline() && settings.social.votingEnabled) {
            findViewById(R.id.vote_root_view).setVisibility(0);
            initVotePanel();
        } else {
            findViewById(R.id.vote_root_view).setVisibility(8);
        }
        // The order matters: header and content read the image state that initHeaderImage and
        // bindHeaderImage set, and updateButtons reads continuationShown, set above.
        scrollContainer.requestLayout();
        bindHeader();
        bindContent();
        updateButtons();
        ArticleSelection.ArticleRef autoTranslation = recommendationManager.translations.getAutoTranslation(article.languageRegion,
                SurfaceType.ARTICLE_DETAILS);
        // An explicit translation wins. Auto-translation applies only in TextView mode. A full
        // unlocked article fills the image strip and is marked read, and anything else, such as a
        // preview article, loads its full content.
        if (translation != null) {
            translate(translation);
        } else if (autoTranslation != null && mode == ListMode.TextView) {
            translate(autoTranslation);
        } else if (!article.isPreview && !requiresSignIn()) {
            if (!isPreviewOnly()) {
                articleImages.bind(imageList, currentImage, itemPayload, imageMaxWidth);
            }
            ServiceLocator.getInstance().getReadingHistory().markRead(article);
        } else {
            loadContent(false);
        }
        // Related stories use the smaller of the screen-based and fixed maximum widths. Taps and
        // menu requests go to the listener with position 0 and offset 0.
        relatedStories.setStories(article.relatedArticles, Math.min(imageMaxWidth, maxImageWidth), new RelatedStoriesView.Listener() {
            @Override
            public final void onArticleClick(Article related, View view) {
                ArticleDetailsView.this.listener.openArticle(related, 0, 0, view);
            }

            @Override
            public final void onArticleMenu(Article related) {
                ArticleDetailsView.this.listener.showArticleMenu(related);
            }
        });
        AppConfiguration configuration = settings;
        // The stats row shows when enabled comments or more-articles have a non-zero count.
        // Example: commentsCount 5 and moreArticlesCount 0, both enabled, show the row with the
        // comment count "5", while the more-articles part and the separator are hidden.
        if (configuration.social.commentsEnabled && this.article.commentsCount != 0
                || configuration.articles.showMoreArticles && this.article.moreArticlesCount != 0) {
            statsContainer.setVisibility(0);
            statsSeparator.setVisibility(0);
            moreArticlesParent.setVisibility(0);
            commentsParent.setVisibility(0);
            if (this.article.moreArticlesCount > 0 && settings.articles.showMoreArticles) {
                moreArticlesText.setText(getResources().getString(R.string.more_articles, Integer.valueOf(this.article.moreArticlesCount)));
                moreArticlesParent.setOnClickListener(new DetailsClickListener(this, 1));
            } else {
                moreArticlesText.setVisibility(8);
                moreArticlesParent.setVisibility(8);
                statsSeparator.setVisibility(8);
            }
            int commentsCount = this.article.commentsCount;
            if (commentsCount > 0 && settings.social.commentsEnabled) {
                commentsCountView.setText(String.valueOf(commentsCount));
                commentsParent.setOnClickListener(new DetailsInfoClickListener(this, 1));
            } else {
                commentsParent.setVisibility(8);
                statsSeparator.setVisibility(8);
            }
        } else {
            statsContainer.setVisibility(8);
        }
        // The badge starts at None for each article; the AUTO_TRANSLATION mode is used only in
        // TextView mode.
        setTranslationBadge(new Resource.None<>());
        if (getMode() == ListMode.TextView) {
            this.translationBadge.setMode(TranslationBadgeView.Mode.AUTO_TRANSLATION);
        } else {
            this.translationBadge.setMode(TranslationBadgeView.Mode.DEFAULT);
        }
        this.translationBadge.setOnClickListener(new com.appboy.ui.inappmessage.ViewClickListener(this, 22));
    }

    /**
     * Switches back from a translation. It hides the disclaimer and restores the original article,
     * its images and its header image. Setting inlineImages to null makes bindContent choose them
     * again from the original's images.
     */
    public final void showOriginal() {
        translationDisclaimer.setVisibility(8);
        imageList = (ArrayList<ImageUrlBuilder>) (article = originalArticle).getImages();
        inlineImages = null;
        currentImage = originalImage;
        translationRequest = null;
        bindHeaderImage(getImageMaxWidth());
        bindHeader();
        bindContent();
    }

    /**
     * Loads the profile of the article source's user when ResourceUtils.shouldLoad accepts the
     * subject's current Resource. The subject gets a Loading resource before GET
     * "v2/users/<userId>/full" is sent, and the request is collected in the repository's own
     * holder. Bundles are refreshed in every case.
     */
    public final void loadPaywallData() {
        String userId = article.source.getUserId();
        UserProfileRepository repository = userRepository;
        Service service = this.service;
        Objects.requireNonNull(repository);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        ho.a_2 profileSubject = repository.getProfileSubject(userId);
        if (ResourceUtils.shouldLoad((Resource) profileSubject.s())) {
            profileSubject.c(new Resource.Loading<>(null, 3));
            mn.a_2 disposables = (mn.a_2) repository.disposables;
            jn.u_2 request = new RestRequest(service,
                    android.support.v4.media.b_2.h("v2/users/").append(URLEncoder.encode(userId)).append("/full").toString())
                    .get();
            ResponseParsers parser = ResponseParsers.USER_PROFILE;
            jn.u_2 profileRequest = new q<>(request, parser).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            SubjectConsumer onSuccess = new SubjectConsumer(profileSubject, 17);
            // Errors go to ProfileErrorConsumer with both the subject and the repository, so a
            // failed load is reported through the same subject that bind combines.
            ProfileErrorConsumer onError = new ProfileErrorConsumer(profileSubject, repository, 1);
            rn.g_2 observer = new rn.g_2<>(onSuccess, onError);
            profileRequest.d(observer);
            disposables.b(observer);
        }
        bundleManager.refresh();
    }

    /** Loads the profile of the article's source, which the paywall's access check needs. */
    public final void loadSourceProfile() {
        loadPaywallData();
    }

    /**
     * Decides which action buttons show. Sign-in follows requiresSignIn on its own. For a preview
     * with a source: Loading shows progress, Error shows try again, None shows nothing, and
     * Success shows the paywall; without a source the paywall shows. For a full article, progress
     * shows only after loadContent. Read more shows only when nothing else does.
     */
    public final void updateButtons() {
        boolean signInRequired = requiresSignIn();
        boolean previewOnly = isPreviewOnly();
        boolean showPaywall = true;
        // Progress for a full article means the full content is being fetched: not a preview, not
        // locked, and loadContent has been called.
        boolean loadingContent = !previewOnly && !signInRequired && contentRequested;
        signInButton.setVisibility(signInRequired ? 0 : 8);
        boolean showTryAgain;
        boolean showProgress;
        if (previewOnly) {
            if (hasSource()) {
                if (ResourceUtils.isLoading(accessState)) {
                    showProgress = true;
                    showPaywall = false;
                    showTryAgain = false;
                } else if (!ResourceUtils.isSuccess(accessState)) {
                    if (ResourceUtils.isError(accessState)) {
                        showTryAgain = true;
                        showProgress = false;
                        showPaywall = false;
                    } else {
                        showProgress = false;
                        showPaywall = false;
                        showTryAgain = false;
                    }
                } else {
                    showProgress = false;
                    showTryAgain = false;
                }
            } else {
                showProgress = false;
                showTryAgain = false;
            }
        } else {
            showProgress = loadingContent;
            showPaywall = false;
            showTryAgain = false;
        }
        paywallButton.setVisibility(showPaywall ? 0 : 8);
        progressView.setVisibility(showProgress ? 0 : 8);
        tryAgainButton.setVisibility(showTryAgain ? 0 : 8);
        // Example: a continuation link with access Error shows try again and hides read more; with
        // access Success on a full article, read more shows.
        readMoreButton.setVisibility(!continuationShown || showPaywall || showProgress || showTryAgain || signInRequired ? 8 : 0);
    }

    /**
     * The caption shows only for an image with a URL and a non-empty caption; otherwise it is
     * hidden. Layouts without the caption view are left alone.
     */
    public final void bindImageCaption(ImageUrlBuilder image) {
        TextView view = (TextView) findViewById(R.id.image_caption);
        if (view != null) {
            if (image != null && image.getUrl() != null) {
                TextBlock caption = image.caption;
                if (caption != null && !caption.isEmpty()) {
                    view.setText(image.caption.text);
                    view.setVisibility(0);
                    return;
                }
            }
            view.setVisibility(8);
        }
    }

    /**
     * Hidden for no profile, the current user or a blocked profile. Otherwise it shows "following"
     * with the plain button style, or "follow" with the borderless coloured style.
     */
    public final void updateFollowButton() {
        ProgressDialogCallback profile = followState;
        if (profile != null && !profile.isCurrentUser && !profile.isBlocked) {
            this.followButton.setVisibility(0);
            if (followState.isFollowing) {
                this.followButton.setText(R.string.following);
                TextView followButton = this.followButton;
                followButton.setTextAppearance(followButton.getContext(), com.appboy.ui.R.style.TextAppearance_AppCompat_Widget_Button);
            } else {
                this.followButton.setText(R.string.follow);
                TextView followButton = this.followButton;
                followButton.setTextAppearance(followButton.getContext(),
                        com.appboy.ui.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored);
            }
            return;
        }
        this.followButton.setVisibility(8);
    }

    /**
     * Restyles the fixed text views and every body child already added. TextViews go through
     * applyTitle as the third argument, and WebViews get BASE_FONT_SIZE plus the styler's size
     * offset as their default font size.
     */
    public final void applyTextStyles() {
        TextStyler styler = TextStyler.INSTANCE;
        styler.applyTitle(titleView, subTitleView, null);
        styler.applyTitleOnImage(titleOnImageView);
        styler.applySecondary(copyrightView);
        styler.applySecondary(authorName);
        styler.applySecondary(authorDate);
        TextView sourceByline = this.sourceByline;
        if (sourceByline != null) {
            styler.applySecondary(sourceByline);
        }
        for (int index = 0; index < articleTextView.getChildCount(); index++) {
            View childAt = articleTextView.getChildAt(index);
            if (childAt instanceof TextView) {
                TextStyler.INSTANCE.applyTitle(null, null, (TextView) childAt);
            } else if (childAt instanceof WebView) {
                WebSettings settings = ((WebView) childAt).getSettings();
                int sizeOffset = TextStyler.INSTANCE.getSizeOffset();
                settings.setDefaultFontSize(TextStyler.BASE_FONT_SIZE + sizeOffset);
            }
        }
    }

    /**
     * Puts the plain title back: tint on the image, toolbar tint hidden, plain title shown,
     * on-image title hidden. The hashtag, when enabled, comes from the section name, else
     * explicitHashtag, else the first of the article's hashtags. Example: no section, no explicit
     * tag, hashtags {"Sports"}, symbol on, gives "#Sports".
     */
    public final void resetTitle() {
        setImageTint(ArticleDetailsView.overlayTint);
        toolbarTintView.setVisibility(8);
        titleView.setVisibility(0);
        this.titleOnImageView.setVisibility(8);
        String hashtag;
        if (newspaperMode || settings.articles.showHashtags) {
            Article current = article;
            HomeFeedSection section = current.section;
            if (section != null) {
                hashtag = section.name;
            } else {
                hashtag = explicitHashtag;
                if (hashtag == null) {
                    HashSet hashtags = current.hashtags;
                    if (hashtags != null && !hashtags.isEmpty()) {
                        // hashtags is a HashSet, so with several tags the one taken first follows
                        // the set's iteration order.
                        hashtag = (String) article.hashtags.toArray()[0];
                    } else {
                        hashtag = null;
                    }
                }
            }
        } else {
            hashtag = null;
        }
        if (hashtag != null) {
            String text = String.format("%s%s", settings.articles.hashtagSymbol ? "#" : "", hashtag);
            hashtagView.setText(text);
            hashtagOnImageView.setText(text);
            // Each hashtag view copies the visibility of its title view, so it appears only beside
            // the visible title.
            hashtagView.setVisibility(titleView.getVisibility());
            hashtagOnImageView.setVisibility(this.titleOnImageView.getVisibility());
        } else {
            hashtagView.setVisibility(8);
            hashtagOnImageView.setVisibility(8);
        }
        // The parent must be a FrameLayout because of the cast. Its layout params are set to
        // MATCH_PARENT in both directions.
        ViewGroup.LayoutParams layoutParams = ((FrameLayout) getParent()).getLayoutParams();
        layoutParams.height = -1;
        layoutParams.width = -1;
    }

    /**
     * Without a given image, builds a placeholder with ArticleBannerView sized from the Point of
     * d0.m, its y reduced by d0.s(context), and stores it on the article. Either way the chosen
     * image becomes both currentImage and originalImage.
     */
    public final void initHeaderImage(Article article, ImageUrlBuilder image) {
        if (image == null) {
            Context context = getContext();
            Point point = d0.m(context);
            int height = point.y -= d0.s(context);
            article.placeholderImage = new ArticleBannerView(context, point.x, height).thumbnailFor(article);
        }
        if (image != null) {
            currentImage = image;
            originalImage = image;
        } else {
            originalImage = currentImage = article.placeholderImage;
        }
    }

    /**
     * The detector sees every touch first, even those a child later consumes, so double taps are
     * noticed anywhere on the article.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        doubleTapDetector.onTouch(this, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Annotations use the body size plus the styler's offset, with custom fonts and colour when
     * enabled, or Merriweather unless the default font is configured. They get 1.2 line spacing,
     * 16 scaled side and bottom margins, left padding and the annotation background.
     */
    public final void addAnnotation(TextBlock block) {
        TextView view = new TextView(articleTextView.getContext(), null, 0, R.style.TextAppearanceAppCompatBody1);
        TextStyler styler = TextStyler.INSTANCE;
        int sizeOffset = styler.getSizeOffset();
        view.setTextSize(2, TextStyler.BASE_FONT_SIZE + sizeOffset);
        if (styler.useCustomFonts()) {
            view.setTypeface(g0.d_2.a(view.getContext(), R.font.body_font));
            view.setTextColor(g0.d_2.b_2.a(view.getContext().getResources(), R.color.article_body_text, null));
        } else if (!ServiceLocator.getInstance().getConfiguration().appearance.useDefaultFont) {
            view.setTypeface(g0.d_2.a(view.getContext(), R.font.merriweather));
        }
        view.setLineSpacing(0.0F, 1.2F);
        view.setText(formatText(block.text));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        float dp = 16;
        int margin = (int) (d0.s * dp);
        params.setMargins(margin, 0, margin, margin);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.annotation_background);
        view.setPadding((int) (dp * d0.s), 0, 0, 0);
        articleTextView.addView(view);
    }

    /**
     * Popup articles use the article_popup_width dimension; all others use the x of the Point from
     * d0.m.
     */
    public int getImageMaxWidth() {
        if (isPopupMode()) {
            return (int) getContext().getResources().getDimension(R.dimen.article_popup_width);
        }
        return d0.m(getContext()).x;
    }

    /**
     * The scroll container is cast to ViewGroup. Its first child's height is returned once
     * positive; before layout, or with no child, defaultMaxScroll is used.
     */
    public int getReadingMapMaxScroll() {
        int defaultMaxScroll = this.defaultMaxScroll;
        ViewGroup scrollContainer = (ViewGroup) this.scrollContainer;
        View childAt;
        if (scrollContainer.getChildCount() > 0) {
            childAt = scrollContainer.getChildAt(0);
        } else {
            childAt = null;
        }
        return childAt != null && childAt.getHeight() > 0 ? childAt.getHeight() : defaultMaxScroll;
    }

    /**
     * Renders a block's first HTML style in a WebView. A block without one adds nothing. Link taps
     * are handed to the page controller's openUrl and true is returned, so the WebView itself does
     * not navigate. The page has no file access, has JavaScript and DOM storage on, a transparent
     * background and the styler's font size.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void addHtmlBlock(TextBlock block) {
        WebView view = new WebView(articleTextView.getContext());
        TextBlock.Style htmlStyle = null;
        for (TextBlock.Style style : block.styles) {
            if (style.kind == TextBlock.StyleKind.HTML) {
                htmlStyle = style;
                break;
            }
        }
        if (htmlStyle == null) {
            return;
        }
        String html = htmlStyle.html;
        StringBuilder builder = new StringBuilder().append("<html><body>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(html, "<this>");
        // The positions returned for "<iframe" and "</iframe>" are used as indexes; -1 for the
        // start means the HTML has no iframe and is kept as is.
        int start = lr.t_2.J1(html, "<iframe", 0, false, 6);
        if (start != -1) {
            // Stretches the embedded iframe to the width of the view
            int end = lr.t_2.J1(html, "</iframe>", 0, false, 6);
            String iframe = html.substring(start, end);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iframe, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Every width attribute in the first iframe is replaced. Example: <iframe width="560"
            // src="..."> becomes <iframe width="100%" src="...">.
            String resized = new lr.e("width=\"[^\"]*\"").c(iframe, "width=\"100%\"");
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }
            html = new StringBuilder().append(html, 0, start).append((CharSequence) resized).append(html, end, html.length()).toString();
        }
        view.getSettings().setAllowFileAccess(false);
        view.loadDataWithBaseURL(null,
                androidx.recyclerview.widget.y_2.c(builder, html, "</body></html>"), "text/html", "UTF-8", null);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                ArticleDetailsView.pageControllerOf(ArticleDetailsView.this)
                        .openUrl(AccountAuthorizer.getActivity(ArticleDetailsView.this.getContext()), request.getUrl().toString());
                return true;
            }
        });
        view.setWebChromeClient(new WebChromeClient());
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        WebSettings settings = view.getSettings();
        int sizeOffset = TextStyler.INSTANCE.getSizeOffset();
        settings.setDefaultFontSize(TextStyler.BASE_FONT_SIZE + sizeOffset);
        view.setBackgroundColor(0);
        articleTextView.addView(view);
    }

    /**
     * Body text gets bold, italic and link spans from its styles, with any other style kind
     * ignored. Typography.linkify and LinkMovementMethod make links clickable. It then gets
     * padding and the theme's articleBodyTextColor.
     */
    public final void addTextBlock(TextBlock block) {
        TextView view = new TextView(themedContext(articleTextView.getContext()), null, 0);
        if (ServiceLocator.getInstance().getConfiguration().social.disableHyphenation) {
            view.setHyphenationFrequency(0);
        }
        TextStyler.INSTANCE.applyBody(view);
        Spannable spannable = formatText(block.text);
        // Style start and end are span offsets into the formatted text, so they must fall inside
        // its length.
        for (TextBlock.Style style : block.styles) {
            switch (style.kind) {
                case BOLD:
                    spannable.setSpan(new StyleSpan(1), style.start, style.end, 17);
                    continue;
                case ITALIC:
                    spannable.setSpan(new StyleSpan(2), style.start, style.end, 17);
                    continue;
                case LINK:
                    spannable.setSpan(new URLSpan(style.url), style.start, style.end, 17);
                    continue;
                default:
                    continue;
            }
        }
        view.setText(spannable);
        Typography.linkify(view);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        int padding = (int) (16 * d0.s);
        view.setPadding(padding, 0, padding, padding);
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.articleBodyTextColor, value, true);
        view.setTextColor(value.data);
        articleTextView.addView(view);
    }

    /**
     * Titles, subtitles, headings, annotations and body text all pass through here with the
     * current article's search query, or an empty string when it is null, and its search words.
     */
    public final Spannable formatText(String text) {
        ArticlePreviewBinder binder = ArticlePreviewBinder.INSTANCE;
        Context context = articleTextView.getContext();
        Article current = article;
        String searchQuery = current.searchQuery;
        return binder.format(context, text, searchQuery == null ? "" : searchQuery, current.searchWords, 0);
    }

    /**
     * Each call builds a new VotePanel with a new holder. release calls d() on that panel's
     * disposables.
     */
    public final void initVotePanel() {
        votePanel = new VotePanel(article, findViewById(R.id.vote_root_view), new mn.a_2(), false);
    }

    /**
     * Gives everything back for this article. All four holders and the vote panel's get d(),
     * comments are released, the reading tracker stops, and the image strip's holder gets d().
     * Image loads on rowImageViews are cleared and a running issue fetch is cancelled.
     */
    public final void release() {
        contentSubscriptions.d();
        articleSubscriptions.d();
        profileSubscriptions.d();
        paywallSubscriptions.d();
        VotePanel votePanel = this.votePanel;
        if (votePanel != null) {
            votePanel.disposables.d();
        }
        RawCommentsThreadView commentsView = this.commentsView;
        if (commentsView != null) {
            commentsView.release();
        }
        readingTracker.stop();
        articleImages.disposables.d();
        List<ImageView> rowImageViews = this.rowImageViews;
        if (rowImageViews != null) {
            for (ImageView view : rowImageViews) {
                ImageLoader.clear(getContext(), view);
            }
        }
        IssueFetchTask issueFetchTask = this.issueFetchTask;
        if (issueFetchTask != null) {
            issueFetchTask.cancel();
        }
    }

    /**
     * Does nothing until setListener has been called.
     */
    public final void close() {
        ArticleDetailsListener listener = this.listener;
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * Marks content as requested and refreshes the buttons first, so the progress view shows at
     * once. It then calls d() on the content holder and fetches the article by id.
     * ContentLoadedConsumer receives the result along with showTranslation, and ErrorConsumer
     * handles failures.
     */
    public final void loadContent(boolean showTranslation) {
        contentRequested = true;
        updateButtons();
        contentSubscriptions.d();
        contentSubscriptions.b(ArticleApi.loadArticle(service, String.valueOf(article.getId())).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .C(new ContentLoadedConsumer(this, showTranslation), new ErrorConsumer(this, 8)));
    }

    /**
     * Each attach adds one more subscription to profileSubscriptions that forwards text-style
     * changes into authEvents on the main thread.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        mn.a_2 profileSubscriptions = this.profileSubscriptions;
        jn.i_2 styleEvents = EventBus.DEFAULT.listen(TextStyler.ChangeEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        g0_2<TextStyler.ChangeEvent> events = authEvents;
        Objects.requireNonNull(events);
        profileSubscriptions.b(styleEvents.k(new androidx.fragment.app.u_2(events, 9)));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        event.getX();
        event.getY();
        // Action 0 is ACTION_DOWN: a new touch clears any text selection, and interception is left
        // to the parent class.
        if (event.getAction() == 0) {
            articleTextView.resetSelection();
        }
        return super.onInterceptTouchEvent(event);
    }

    public final boolean hasAccess() {
        if (accessState.getData() == null) {
            return false;
        }
        return accessState.getData().fourth.hasArticleAccess();
    }

    public final boolean hasByline() {
        return article.getByline() != null && !TextUtils.isEmpty(article.getByline().text);
    }

    /**
     * Matches the user bundles and cids of the access data against the bundles through
     * BundleMatcher.containsAny with false as the third argument.
     */
    public final boolean hasSubscriptionForSource() {
        if (accessState.getData() == null) {
            return false;
        }
        return bundles.BundleMatcher.containsAny((List) accessState.getData().second,
                ((ArticleCacheResult) accessState.getData().first).cids, false, (List) accessState.getData().third);
    }

    /**
     * Checks the bundles of the access data against the cids through helpers.DateUtils.containsAny
     * with false as the third argument.
     */
    public final boolean hasBundleForSource() {
        if (accessState.getData() == null) {
            return false;
        }
        return helpers.DateUtils.containsAny((List) accessState.getData().third, ((ArticleCacheResult) accessState.getData().first).cids, false);
    }

    /**
     * Connects the scroll container to header effects. An over-scroll container scales the header
     * image to 1 plus the over-scroll, pivoted at the header height: 0.2 gives 1.2. A parallax
     * container gets a HeaderScrollListener with the toolbar styler. Other containers get no
     * listener.
     */
    public void setupCoordinator(Toolbar toolbar) {
        ImageUrlBuilder image = this.currentImage;
        // Only an image with a known size counts, matching bindHeaderImage, which hides the header
        // for images without one.
        boolean hasImage = image != null && image.size != null;
        HeaderStyler headerStyler = new ToolbarScrollStyler(toolbar, hasImage, this.scrollContainer.getScrollY(), new HeaderCallback()) {};
        View scrollContainer = this.scrollContainer;
        if (scrollContainer instanceof ParallaxOverScrollView) {
            ParallaxOverScrollView overScrollView = (ParallaxOverScrollView) scrollContainer;
            overScrollView.setListener(new ScrollListener(this) {
                @Override
                public final void onOverScroll(float scale) {
                    if (hasImage) {
                        ArticleDetailsView.this.headerImage.setPivotY(overScrollView.getHeaderHeight());
                        ArticleDetailsView.this.headerImage.setScaleX(1.0f + scale);
                        ArticleDetailsView.this.headerImage.setScaleY(1.0f + scale);
                    }
                }
            });
        } else if (scrollContainer instanceof ParallaxScrollView) {
            ParallaxScrollView view = (ParallaxScrollView) scrollContainer;
            view.setListener(new HeaderScrollListener(this, view, headerStyler));
        }
    }

    /**
     * Needs publisher mode without logo mode, both managers present and bundles enabled in the
     * reading configuration.
     */
    public final boolean isBundlePurchaseEnabled() {
        return isPublisherMode() && !isLogoMode() && bundleManager != null && userRepository != null
                && ServiceLocator.getInstance().getConfiguration().reading.bundlesEnabled;
    }

    /**
     * Base views are popups only with a ParallaxScrollView container and popup articles switched
     * on. The constructor calls this before choosing the navigation icon.
     */
    public boolean isPopupMode() {
        return scrollContainer instanceof ParallaxScrollView && ServiceLocator.getInstance().getConfiguration().reading.popupArticles;
    }

    /**
     * Sign-in is required only outside SmartFlow, for sourced articles, when the service lacks
     * full access. The cause is either a login-only level with an anonymous service, or metered
     * access without access. Example: metered, accessState still None, anonymous service: true.
     */
    public final boolean requiresSignIn() {
        boolean loginRequired = settings.articles.accessLevel == AppConfiguration.AccessLevel.RequiresLogin && service.isAnonymous();
        boolean meteredLocked = settings.articles.meteredAccess && !hasAccess();
        return articleMode != ListMode.SmartFlow && hasSource() && !service.hasFullAccess && (loginRequired || meteredLocked);
    }

    public final boolean hasSource() {
        Article current = article;
        return current != null && current.source != null;
    }

    public final boolean isLogoMode() {
        return ServiceLocator.getInstance().getConfiguration().reading.logoMode;
    }

    public final boolean isPublisherMode() {
        return ServiceLocator.getInstance().getConfiguration().features.publisherMode;
    }

    /**
     * A width of 0 means the view is not measured yet, so DeferredRunnable is posted to this
     * view's queue instead. The header height is the image height scaled to width, capped at 67%
     * of the display height. Example: width 1080, image 1200x900, display 2000 gives 810, under
     * the cap of 1340.
     */
    public final void bindHeaderImage(int width) {
        if (width == 0) {
            post(new DeferredRunnable(this, 8));
            return;
        }
        Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        ImageUrlBuilder image = currentImage;
        if (image != null) {
            ImageSize size = image.size;
            if (size != null) {
                int height = (int) Math.min((int) (width * 1.0F * size.height / size.width), metrics.heightPixels * 0.67F);
                headerImage.setVisibility(0);
                headerImage.getLayoutParams().height = height;
                headerImage.requestLayout();
                headerImage.setOnClickListener(new ItemClickListener(this, image, 11));
                // A SourceImage is loaded as a bitmap and scaled to fit a square of its larger
                // stored side, or width when both are 0; with a height of 0, the header wraps its
                // content.
                if (image instanceof SourceImage) {
                    if (height == 0) {
                        headerImage.getLayoutParams().height = -2;
                    }
                    com.bumptech.glide.l_2 request = com.bumptech.glide.c_2.e(getContext()).e()
                            .W(IoUtils.getImageUrl(itemPayload, image));
                    request.Q(new s4.c_2() {
                        @Override
                        public final void c(Object resource, t4.d_2 transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            EmbeddedImage embedded = ((SourceImage) image).image;
                            int max = Math.max(embedded.width, embedded.height);
                            if (max == 0) {
                                max = width;
                            }
                            Bitmap scaled = NavigationUtils.scaleBitmap(bitmap, max, max);
                            ImageHelper.trackBitmap(scaled);
                            ArticleDetailsView.this.headerImage.setImageBitmap(scaled);
                        }

                        @Override
                        public final void m(Drawable drawable) {}
                    }, null, request, v4.e.a);
                    headerImage.setOnClickListener(new com.appboy.ui.widget.a_2(this, image, 6));
                } else {
                    String message = width + " / " + image.size.width + " > 1 && " + itemPayload + " == null";
                    Object[] args = new Object[0];
                    ot.a_2.a.g(message, args);
                    // Integer division: the scaled URL path is taken only when width is at least
                    // twice the image width and there is no item payload. Example: width 1080 over
                    // 500 gives 2, so scaled; over 600 gives 1, so plain.
                    if (width / image.size.width > 1 && itemPayload == null) {
                        ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.f(headerImage).r(IoUtils.getScaledImageUrl(itemPayload, image, width))
                                .v(com.bumptech.glide.i_2.IMMEDIATE)).I_2(r4.i_2.H(new ImageTransformation()))
                                .c0(com.bumptech.glide.c_2.f(headerImage).r(IoUtils.getImageUrl(itemPayload, image))
                                        .I_2(r4.i_2.H(new ImageTransformation())))
                                .R(headerImage);
                    } else {
                        ((com.bumptech.glide.l_2) com.bumptech.glide.c_2.f(headerImage).r(IoUtils.getImageUrl(itemPayload, image))
                                .v(com.bumptech.glide.i_2.IMMEDIATE)).I_2(r4.i_2.H(new ImageTransformation())).d0(l4.d_2.c())
                                .R(headerImage);
                    }
                }
                bindImageCaption(image);
                return;
            }
        }
        // Without an image or size, the header is hidden, the plain title is restored and the
        // caption is hidden.
        headerImage.setVisibility(8);
        resetTitle();
        bindImageCaption(currentImage);
    }

    public static void startSignIn(ArticleDetailsView view) {
        view.getPageController().promptSignIn(view.getContext());
    }

    /** Replies need a signed-in account: the reader is asked to sign in. */
    public static void showRestriction(ArticleDetailsView view) {
        openSignIn(view);
    }

    public static void openSignIn(ArticleDetailsView view) {
        view.getPageController().promptSignIn(view.getContext());
    }

    /** Opens the article that a reference in the text points to. */
    public final void onReferenceClicked(issue.ArticleReference reference) {
        listener.openArticle(reference.article, 0, 0, this);
    }

    /** Opens a part of the article's body by its link. */
    public final void openElement(app.articles.ArticleElement element) {
        getPageController().openUrl(getContext(), element.url);
    }

    /**
     * Static access to the page controller, used by the HTML block's WebViewClient to open tapped
     * links.
     */
    public static AccountAuthorizer pageControllerOf(ArticleDetailsView view) {
        return view.getPageController();
    }

    /**
     * Static access used by SourceLogoTarget-style callers to clear the source title margin once a
     * logo replaces the text.
     */
    public static void resetSourceTitleMargin(ArticleDetailsView view) {
        view.setSourceTitleMargin(0);
    }

    public static RouterFragment dialogRouterOf(ArticleDetailsView view) {
        return view.getDialogRouter();
    }

    private RouterFragment getDialogRouter() {
        return AccountAuthorizer.routerFor(getContext());
    }

    private AccountAuthorizer getPageController() {
        return pageRouter;
    }

    /**
     * SRC_OVER draws the drawable's colour over the image without replacing its pixels.
     */
    private void setImageTint(ColorDrawable drawable) {
        headerImage.setColorFilter(new PorterDuffColorFilter(drawable.getColor(), PorterDuff.Mode.SRC_OVER));
    }

    /** The toolbar view that shows the publication logo; null when the layout has none. */
    public TextView logoView;

    /**
     * True only when the article has an issue with a non-null title.
     */
    public final boolean hasIssueTitle() {
        return article.issue != null && article.issue.getTitle() != null;
    }

    public final boolean shouldShowAppLogo() {
        return showAppLogo();
    }

    /** Opens the image picked in the article's image strip. */
    public final void showArticleImage(ImageUrlBuilder image) {
        openGallery(image);
    }

    /** Header styling of this view; this$0 is the article view it styles. */
    public abstract static class HeaderStyle extends app.toolbar.ToolbarState {
        public final ArticleDetailsView this$0;

        public HeaderStyle(ArticleDetailsView view, android.view.ViewGroup toolbarContainer, List<View> views) {
            super(toolbarContainer, views);
            this.this$0 = view;
        }
    }

    /**
     * The app logo replaces the issue logo in publisher mode with logo mode, except in SmartFlow.
     */
    public final boolean showAppLogo() {
        return isPublisherMode() && isLogoMode() && articleMode != ListMode.SmartFlow;
    }

    /**
     * Publisher mode without logo mode keeps the source title off for any sourced article.
     */
    public final boolean hideSourceTitle() {
        return isPublisherMode() && !isLogoMode() && hasSource();
    }

    /**
     * Overridden by PopupArticleDetailsView; the constructor inflates whatever this returns.
     */
    public int getLayoutId() {
        return R.layout.article_flow_layout;
    }

    public ListMode getMode() {
        return articleMode;
    }

    /**
     * Null while the original is shown or before any translation was requested.
     */
    @Override
    public String getTranslatedLanguageIso() {
        ArticleSelection.ArticleRef translation = translationRequest;
        return translation != null ? translation.languageIso : null;
    }

    /** Told when the article is scrolled past its end. */
    public EdgeListener edgeListener;
    /** The load state of each article, by article id. */
    public final LoadStates loadStates = new LoadStates();

    public interface EdgeListener {
        void onEdgeReached();
    }

    /** The over-scroll listener of the article's scroll container. */
    public abstract static class ScrollListener implements ParallaxOverScrollView.OverScrollListener {
        public final ArticleDetailsView articleDetailsView;

        public ScrollListener(ArticleDetailsView articleDetailsView) {
            this.articleDetailsView = articleDetailsView;
        }
    }

    /**
     * Keeps the latest load state per article id; posting again for the same id replaces the old
     * state.
     */
    public static final class LoadStates {
        public final HashMap<String, Resource> states = new HashMap<>();

        public void post(Resource state, Article article) {
            states.put(article.getId(), state);
        }
    }

    /** The over-scroll ended: the header image gets its own size back. */
    public void onOverScrollEnd() {
        headerImage.setScaleX(1.0f);
        headerImage.setScaleY(1.0f);
    }

    /** Loads the comments thread, when the article shows one; reload first drops what it shows. */
    public void loadComments(boolean reload) {
        if (commentsView != null) {
            if (reload) {
                commentsView.release();
            }
            commentsView.load(service, article, null);
        }
    }

    public UserNotification getUserNotification() {
        return userNotification;
    }

    /**
     * Every call builds a new j.d_2 around the given context with Theme_Pressreader_Light. The
     * layout, inline image rows and text blocks are inflated through it.
     */
    public final Context themedContext(Context context) {
        return new j.d_2(context, R.style.Theme_Pressreader_Light);
    }

    public void setExplicitHashtag(String explicitHashtag) {
        this.explicitHashtag = explicitHashtag;
    }

    public void setListener(ArticleDetailsListener listener) {
        this.listener = listener;
    }

    public void setMode(ListMode mode) {
        articleMode = mode;
    }

    public void setNewspaperMode(boolean newspaperMode) {
        this.newspaperMode = newspaperMode;
    }

    public void setTranslationBadge(Resource<Boolean> state) {
        translationBadge.setState(state);
    }

    /**
     * Moves the body against the scroll at three quarters of its speed: an offset of 100 shifts
     * the text by -75.
     */
    final class HeaderCallback implements ToolbarScrollStyler.Listener {
        @Override
        public void onScroll(float offset) {
            ArticleDetailsView.this.articleTextView.setTranslationY(-offset * 0.75f);
        }
    }

    /**
     * Popup variant: it inflates popup_article_flow_layout and counts as a popup when popup
     * articles are on and d0.r is at least 900, whatever its scroll container is.
     */
    public static class PopupArticleDetailsView extends ArticleDetailsView {
        @Override
        public final boolean isPopupMode() {
            return ServiceLocator.getInstance().getConfiguration().reading.popupArticles && d0.r >= 900;
        }

        public PopupArticleDetailsView(Context context, AttributeSet attrs, Toolbar toolbar, View view, y_2 lifecycleOwner) {
            super(context, attrs, toolbar, view, lifecycleOwner);
        }

        @Override
        public int getLayoutId() {
            return R.layout.popup_article_flow_layout;
        }
    }

    /**
     * Callbacks from the article view to its host, for navigation, menus, sharing, sign-in,
     * translation state, content load and closing.
     */
    public interface ArticleDetailsListener {
        void showArticleMenu(Article article);

        void openSection(HomeFeedSection section);

        void openComments(Article article);

        void openMoreArticles(Article article);

        void shareArticle(Article article);

        void onSignIn();

        void onTranslationStateChanged(Resource<Boolean> state, Article article);

        void openArticle(Article article, int position, int offset, View view);

        void onContentLoaded();

        void close();

        void onFontSizeChanged();

        void onSubscribe();

        void onOpenArticle(Article article);

        void onTranslateArticle(Article article);
    }
}
