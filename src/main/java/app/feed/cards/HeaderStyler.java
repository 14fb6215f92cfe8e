/*
 * Styles a toolbar header and tracks its slide animations. The constructor resolves the theme's
 * primary and tint colors and keeps the non-null views it is given. applyHeaderStyle paints the
 * container, recolors the toolbar's title, subtitle and icons through tintToolbarIcons, then fills
 * the article view's title area with the on-disk source logo, a logo loaded by URL, the app logo,
 * or plain text. That method casts this to ToolbarState and to HeaderStyle to reach its state and
 * the article view, so it works only on subclasses that are both. Subclasses supply
 * onContentScrolled.
 */
package app.feed.cards;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.appboy.ui.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView.HeaderStyle;

import app.article.ArticleImageTarget;
import app.article.ArticleLogoTarget;
import app.issue.Article;
import app.issue.SourceType;
import logging.Log2;
import app.toolbar.ToolbarState;
import app.device.DeviceUtils;

import java.util.Iterator;
import java.util.List;

public abstract class HeaderStyler {
   /**
    * Read once from the theme in the constructor.
    */
   public int primaryColor;
   public int tintColor;
   public ViewGroup toolbarContainer;
   /**
    * The non-null views passed to the constructor, in their original order.
    */
   public View[] childViews;
   /**
    * Set true when a translation animation starts and false when it ends.
    */
   public boolean isAnimating = false;

   public HeaderStyler(ViewGroup toolbarContainer, List<View> views) {
      this.toolbarContainer = toolbarContainer;

      TypedValue primaryValue = new TypedValue();
      // With resolveRefs true, data holds the final color value; if the attribute is missing, data
      // stays at its default of 0.
      toolbarContainer.getContext().getTheme().resolveAttribute(
            R.attr.colorPrimary, primaryValue, true);
      primaryColor = primaryValue.data;

      TypedValue tintValue = new TypedValue();
      toolbarContainer.getContext().getTheme().resolveAttribute(
            com.evsanor.pdi.android.hc.R.attr.colorTintPrimary, tintValue, true);
      tintColor = tintValue.data;

      // filter out any null views
      for (Iterator<View> iterator = views.iterator(); iterator.hasNext(); ) {
         View view = iterator.next();
         if (view == null) {
            iterator.remove();
         }
      }
      childViews = views.toArray(new View[views.size()]);
   }

   /**
    * Slides the view to an absolute translationY over 250 ms, starting slow and speeding up.
    * Example: -120 moves it 120 px above its laid-out position. The listener replaces any earlier
    * one on the view's animator.
    */
   public final void animateTranslation(View view, int translationY) {
      view.animate().translationY(translationY).setDuration(250L).setInterpolator(new AccelerateInterpolator())
            .setListener(new Animator.AnimatorListener() {
         @Override
         public final void onAnimationCancel(Animator animator) {
         }

         @Override
         public final void onAnimationEnd(Animator animator) {
            isAnimating = false;
         }

         @Override
         public final void onAnimationRepeat(Animator animator) {
         }

         @Override
         public final void onAnimationStart(Animator animator) {
            isAnimating = true;
         }
      });
   }

   public abstract void onContentScrolled(int dx, int dy);

   /**
    * Only the dark style is handled; a false flag leaves the header as it is.
    */
   public final void applyHeaderStyle(boolean dark) {
      if (!dark) {
         return;
      }
      boolean showImage = false;
      toolbarContainer.setBackgroundColor(primaryColor);

      int color = tintColor;
      // A Toolbar container is tinted directly; otherwise only its first direct Toolbar child is
      // tinted, and deeper toolbars are ignored.
      if (toolbarContainer instanceof Toolbar) {
         ((Toolbar)toolbarContainer).setTitleTextColor(color);
         ((Toolbar)toolbarContainer).setSubtitleTextColor(color);
         tintToolbarIcons((Toolbar) toolbarContainer, color);
      }
      else {
         for (int i = 0; i < toolbarContainer.getChildCount(); i++) {
            View child = toolbarContainer.getChildAt(i);
            if (child instanceof Toolbar) {
               ((Toolbar)child).setTitleTextColor(color);
               ((Toolbar)child).setSubtitleTextColor(color);
               tintToolbarIcons((Toolbar) child, color);
               break;
            }
         }
      }

      ToolbarState toolbarState = (ToolbarState) this;
      // The image is wanted when the state always shows the logo or when the tint color equals the
      // logo tint color.
      if (toolbarState.alwaysShowLogo || color == toolbarState.logoTintColor) {
         showImage = true;
      }

      ArticleDetailsView articleView = ((HeaderStyle) this).this$0;
      Article article = articleView.article;
      String logoUrl;
      String title;
      if (article != null) {
         SourceType source = article.source;
         if (source != null) {
            // A logo file already on disk wins over a logo URL. When it can be shown, it replaces
            // the title text, and the early return skips the loading steps below.
            if (source.getLogo() != null && articleView.article.source.getLogo().getFile().exists()) {
               if (showImage) {
                  try {
                     Bitmap bitmap = BitmapFactory.decodeFile(
                           articleView.article.source.getLogo().getFile().getAbsolutePath());
                     TextView logoView = articleView.logoView;
                     if (logoView != null) {
                        logoView.setCompoundDrawablesWithIntrinsicBounds(
                              new BitmapDrawable(articleView.titleView.getResources(), bitmap), null, null, null);
                     } else {
                        articleView.titleView.setCompoundDrawablesWithIntrinsicBounds(
                              new BitmapDrawable(articleView.titleView.getResources(), bitmap), null, null, null);
                     }
                     articleView.titleView.setText("");
                     return;
                  } catch (Throwable e) {
                     Log2.logException(e);
                  }
               }
               // An on-disk logo that is not wanted, or that failed, never leads to a URL fetch.
               logoUrl = null;
            } else if (articleView.article.source.hasLogoUrl()) {
               // The requested logo size is 24 dp in pixels; at density 2.0, that asks for 48 px.
               logoUrl = articleView.article.source.getLogoUrl((int) (24 * DeviceUtils.density));
            } else {
               logoUrl = null;
            }
            // The title prefers the source name, then the rect list title, and is null if neither
            // exists.
            title = articleView.article.source.getName() != null
                  ? articleView.article.source.getName()
                  : articleView.article.getRectList(true) != null ? articleView.article.getRectList(true).title : null;
         } else if (article.getRectList(true) != null) {
            title = articleView.article.getRectList(true).title;
            logoUrl = null;
         } else if (!articleView.hasIssueTitle()) {
            logoUrl = null;
            title = null;
         } else {
            title = articleView.article.issue.getTitle();
            logoUrl = null;
         }
      } else {
         logoUrl = null;
         title = null;
      }

      // A remote logo comes first, then the bundled app logo; both need showImage and load
      // asynchronously into targets bound to the article view.
      if (logoUrl != null && showImage) {
         RequestBuilder imageRequest = Glide.with(articleView.titleView.getContext()).asBitmap().load(logoUrl);
         imageRequest.into(new ArticleImageTarget(articleView));
      } else if (articleView.shouldShowAppLogo() && showImage) {
         RequestBuilder logoRequest = (RequestBuilder) Glide.with(articleView.titleView.getContext()).asDrawable()
               .load(com.evsanor.pdi.android.hc.R.drawable.logo_toolbar)
               .apply(new r4.i_2().s(DeviceUtils.getDisplaySize(articleView.titleView.getContext()).x,
                     (int) (24 * DeviceUtils.density))).centerInside();
         logoRequest.into(new ArticleLogoTarget(articleView));
      } else {
         // With no image to load, any earlier drawable is cleared and the text title is shown; a
         // null title leaves the view empty.
         TextView logoView = articleView.logoView;
         if (logoView != null) {
            logoView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
         } else {
            articleView.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
         }
         articleView.titleView.setText(title);
      }
   }

   /**
    * Applies a SRC_ATOP filter of the given color, which keeps each icon's shape and alpha but
    * replaces its colors. The filter reaches each direct ImageButton child and the icons inside
    * each ActionMenuView child.
    */
   public final void tintToolbarIcons(Toolbar toolbar, int color) {
      for (int i = 0; i < toolbar.getChildCount(); i++) {
         View child = toolbar.getChildAt(i);
         PorterDuffColorFilter filter = new PorterDuffColorFilter(
               color, PorterDuff.Mode.SRC_ATOP);
         if (child instanceof ImageButton) {
            ((ImageButton)child).setColorFilter(filter);
         }

         if (child instanceof ActionMenuView) {
            for (int menuItemIndex = 0;
                 menuItemIndex < ((ActionMenuView)child).getChildCount();
                 menuItemIndex++) {

               final View menuItemView = ((ActionMenuView)child).getChildAt(menuItemIndex);
               if (menuItemView instanceof ActionMenuItemView) {
                  // Each non-null compound drawable slot gets its own task, carrying the slot
                  // index and filter, posted to the item view's message queue.
                  int iconCount = ((ActionMenuItemView) menuItemView).getCompoundDrawables().length;
                  for (int iconIndex = 0; iconIndex < iconCount; iconIndex++) {
                     if (((ActionMenuItemView) menuItemView).getCompoundDrawables()[iconIndex]
                           != null) {
                        menuItemView.post(new ApplyColorFilterTask(
                           menuItemView, iconIndex, filter));
                     }
                  }
               }
               else if (menuItemView instanceof ImageView) {
                  ((ImageView)menuItemView).setColorFilter(filter);
               }
            }
         }
      }
   }
}
