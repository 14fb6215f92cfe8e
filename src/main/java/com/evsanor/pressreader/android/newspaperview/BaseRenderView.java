package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.evsanor.pressreader.android.core.Service;

import app.library.MyLibraryItem;

/** A view that draws a document's pages from rendered tiles, with a watermark and a tile cache on disk. */
public class BaseRenderView extends View {
    public static final int $stable = 0;
    public DocumentProvider documentProvider;
    public int pageBackgroundColor;
    public IssueController issueController;
    public WatermarkProvider watermarkProvider;
    public final Paint watermarkPaint = new Paint();
    public final Paint overlayPaint = new Paint();

    public BaseRenderView(Context context) {
        super(context);
    }

    public BaseRenderView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /** The margin, in pixels, beside the pages of a render view. */
    public static int sideOffset;

    public final DisplayBox displayBox = new DisplayBox();
    public Listener listener;
    public ReadingMapListener readingMapListener;
    public pdf.PdfDocumentController controller;
    public boolean pdf;
    public boolean rightToLeft;
    public boolean initialized;
    public boolean highlightCurrentArticle;
    public app.issue.Article highlightedArticle;
    public model.Page currentPage;
    public float scale = 1.0f;
    public float offsetY;
    public float displayOffsetX;

    /**
     * The user's gestures on the pages: a tap follows the link under it (or is a plain tap off the links), a long press
     * on an article is told with that article, a horizontal swipe turns to the page beside the shown ones.
     */
    public final android.view.GestureDetector gestures = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(android.view.MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(android.view.MotionEvent e) {
            Object link = hitTest(e.getX(), e.getY(), true);
            if (link != null)
                listener.onLinkClicked(link);
            else
                listener.onSingleTap();
            return true;
        }

        @Override
        public void onLongPress(android.view.MotionEvent e) {
            Object article = hitTest(e.getX(), e.getY(), false);
            if (article != null)
                listener.onArticleLongPressed((app.issue.Article) article);
        }

        @Override
        public boolean onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY) {
            if (currentPage == null || Math.abs(velocityX) <= Math.abs(velocityY))
                return false;
            turnPage(velocityX < 0);
            return true;
        }
    });

    /**
     * Shows the page right of the shown ones on screen (next) or left of them, as the issue's pages step in its reading
     * direction; a double view steps past its spread. The issue's current page follows. Nothing at either end.
     */
    public void turnPage(boolean next) {
        app.issue.IssuePage page = currentPage;
        do
            page = next != rightToLeft ? page.getNextPage() : page.getPreviousPage();
        while (page != null && !isSinglePage() && page.pageNumber / 2 == currentPage.pageNumber / 2);
        if (page == null)
            return;
        setCurrentPage(page, true);
        currentPage.scrollToPage();
        listener.onPageChanged(currentPage);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return listener != null && gestures.onTouchEvent(event);
    }

    /**
     * What is at a point of the view on the page shown there: its link (link set) or its article (a zone), in the page's
     * own units (its viewport, drawn at the page width and the zoom); null off the pages or where there is none.
     */
    public Object hitTest(float x, float y, boolean link) {
        float width = displayBox.pageWidth * scale;
        int column = width > 0 ? (int) Math.floor((x - displayOffsetX) / width) : -1;
        if (column < 0 || column >= displayBox.boxes.length || displayBox.boxes[column] == null
                || displayBox.boxes[column].page == null || displayBox.boxes[column].page.viewport == null)
            return null;
        model.Page page = displayBox.boxes[column].page;
        float units = page.viewport.width / width;
        float pageX = (x - displayOffsetX - column * width) * units;
        float pageY = (y - getPaddingTop() + offsetY) * units;
        if (!link)
            return page.findZoneAt(pageX, pageY);
        for (java.util.Map.Entry<Object, app.issue.ExpungeRect> entry : page.linkAreas.entrySet()) {
            app.issue.ExpungeRect area = entry.getValue();
            if (pageX >= area.x && pageX <= area.x + area.width && pageY >= area.y && pageY <= area.y + area.height)
                return entry.getKey();
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (displayBox.boxes.length > 0)
            displayBox.pageWidth = w / displayBox.boxes.length;
        displayBox.layoutInvalid = false;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (displayBox.layoutInvalid && displayBox.boxes.length > 0) {
            displayBox.pageWidth = getWidth() / displayBox.boxes.length;
            displayBox.layoutInvalid = false;
        }
        // Each shown page whose background is cut: its tiles side by side, at the page width and the zoom.
        float width = displayBox.pageWidth * scale;
        for (int column = 0; column < displayBox.boxes.length; column++) {
            PageLayer layer = displayBox.boxes[column] == null ? null : layers.get(displayBox.boxes[column].page);
            if (layer == null || layer.tiles == null || layer.tileWidth == 0)
                continue;
            float left = displayOffsetX + column * width;
            float top = getPaddingTop() - offsetY;
            float tileWidth = width / 3;
            float tileHeight = tileWidth * layer.tileHeight / layer.tileWidth;
            for (int row = 0; row < 3; row++)
                for (int tile = 0; tile < 3; tile++)
                    if (layer.tiles[row][tile] != null)
                        canvas.drawBitmap(layer.tiles[row][tile], null, new android.graphics.RectF(left + tile * tileWidth,
                                top + row * tileHeight, left + (tile + 1) * tileWidth, top + (row + 1) * tileHeight), null);
        }
    }

    /** The shown pages' backgrounds, each cut into tiles off the main thread. */
    public final java.util.Map<model.Page, PageLayer> layers = new java.util.HashMap<>();

    /** Cuts the page's background (its issue's p<N>_bg.jpg) into tiles unless that is done; the view is drawn again then. */
    public void loadLayer(model.Page page) {
        PageLayer layer = layers.get(page);
        if (page == null || page.issue == null || layer != null && layer.tiles != null)
            return;
        layer = new PageLayer();
        layer.page = page;
        layers.put(page, layer);
        new sn.c_2(new com.appboy.ui.inappmessage.SwitchingCallback(layer, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new app.dispatch2.TaggedRunnable(this, 6), app.dispatch2.ErrorLogger.INSTANCE);
    }

    /** Shows pages only from here on; called each time the view becomes the visible one. */
    public void initialize() {
        initialized = true;
    }

    public void release() {
        initialized = false;
        displayBox.boxes = new PageBox[0];
        layers.clear();
        currentPage = null;
    }

    public boolean isSinglePage() {
        return true;
    }

    public boolean isZoomed() {
        return scale > 1.0f;
    }

    public DisplayBox getDisplayBox() {
        return displayBox;
    }

    public model.Page getCurrentPage() {
        return currentPage;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setReadingMapListener(ReadingMapListener listener) {
        this.readingMapListener = listener;
    }

    public void setPdf(boolean pdf) {
        this.pdf = pdf;
    }

    public void setController(pdf.PdfDocumentController controller) {
        this.controller = controller;
    }

    public void setRightToLeftOrientation(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /** Leaves room for the status bar above and the navigation bar below the pages. */
    public void setPaddingTop(int top, int bottom) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    public void setCurrentPage(app.issue.IssuePage page) {
        setCurrentPage(page, false);
    }

    /**
     * Shows the page; a double view shows it with its facing page, the cover alone. The zoom is
     * reset and the listener hears of the change unless refresh is set.
     */
    public void setCurrentPage(app.issue.IssuePage page, boolean refresh) {
        if (!(page instanceof model.Page))
            return;
        model.Page shown = (model.Page) page;
        if (isSinglePage() || shown.pageNumber <= 1) {
            displayBox.boxes = new PageBox[]{new PageBox(shown)};
        } else {
            int left = shown.pageNumber / 2 * 2;
            app.issue.IssueData document = controller != null ? controller.item.document : null;
            model.Page leftPage = left == shown.pageNumber || document == null ? shown : document.getPage(left);
            model.Page rightPage = document != null ? document.getPage(left + 1) : null;
            displayBox.boxes = rightToLeft ? new PageBox[]{new PageBox(rightPage), new PageBox(leftPage)}
                    : new PageBox[]{new PageBox(leftPage), new PageBox(rightPage)};
            shown = leftPage;
        }
        displayBox.pageWidth = getWidth() / displayBox.boxes.length;
        List<model.Page> shownPages = new ArrayList<>();
        for (PageBox box : displayBox.boxes)
            if (box != null)
                shownPages.add(box.page);
        layers.keySet().retainAll(shownPages);
        for (PageBox box : displayBox.boxes)
            if (box != null)
                loadLayer(box.page);
        currentPage = shown;
        scale = 1.0f;
        offsetY = 0f;
        invalidate();
        if (!refresh && listener != null)
            listener.onPageChanged(shown);
    }

    /** Shows the article's page with the article scrolled into view. */
    public void scrollToArticle(app.issue.Article article) {
        highlightedArticle = article;
        invalidate();
        if (listener != null)
            listener.onScrolled();
    }

    public void setHighlightCurrentArticle(boolean highlight, app.issue.Article article) {
        highlightCurrentArticle = highlight;
        highlightedArticle = highlight ? article : null;
        invalidate();
    }

    public RenderViewState getRenderViewState() {
        RenderViewState state = new RenderViewState();
        state.page = currentPage;
        state.scale = scale;
        state.offsetY = offsetY;
        return state;
    }

    public void restoreState(RenderViewState state) {
        scale = state.scale;
        offsetY = state.offsetY;
        invalidate();
    }

    /** The x of the page before the shown ones, which sits just left of the view. */
    public float getSiblingPrevX() {
        return getX() - getWidth() + sideOffset;
    }

    /** The x of the page after the shown ones, which sits just right of the view. */
    public float getSiblingNextX() {
        return getX() + getWidth() - sideOffset;
    }

    public float getSiblingNextWidth() {
        return displayBox.pageWidth * scale;
    }

    /** An entry per article on the shown pages, with the share of it on screen (1 when not zoomed). */
    public readingmap.ReadingMap.Entry[] getRenderViewReadingMapData() {
        List<readingmap.ReadingMap.Entry> entries = new ArrayList<>();
        for (PageBox box : displayBox.boxes)
            if (box != null && box.page != null && box.page.articles != null)
                for (app.issue.Article article : box.page.articles)
                    entries.add(new readingmap.ReadingMap.Entry(article.getId(), 1.0f / scale));
        return entries.toArray(new readingmap.ReadingMap.Entry[0]);
    }

    /** Told what happens on the pages of a render view. */
    /** A page render in progress; emitter tells its subscriber when the page is drawn. */
    public static class RenderTask {
        public jn.j_2 emitter;
    }

    public interface Listener {
        void onScrolled();

        void onArticleLongPressed(app.issue.Article article);

        void onLinksUpdated();

        void onPageChanged(model.Page page);

        void onArticleTapped(app.issue.Article article, android.graphics.PointF tapPoint, int uniqueId);

        void onLinkClicked(Object object);

        void onSingleTap();
    }

    /** Told when what is on screen of the issue changed. */
    public interface ReadingMapListener {
        void onReadingMapChanged();
    }

    /** The page shown with its zoom and vertical offset. */
    public static class RenderViewState {
        public model.Page page;
        public float scale = 1.0f;
        public float offsetY;
    }

    /** The folder that holds this view's cached tiles. */
    public static File getTileCacheDir(BaseRenderView view) {
        return new File(view.getContext().getCacheDir(), "tiles");
    }

    /** Writes a rendered tile to its cache file as PNG. */
    public static void saveTile(BaseRenderView view, Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public interface DocumentProvider {
        PageDocument getDocument(int page, boolean open);
    }

    /** An open document whose pages can be rendered. */
    public interface PageDocument {
        float getWidth(int page);

        float getHeight(int page);

        boolean isReleased();

        boolean renderPageSliceToBitmapWithBackground(Bitmap bitmap, int page, int left, int top, int width, int height,
                float scaleX, float scaleY, int backgroundColor);
    }

    public interface PageListener {
        void onRendered();
    }

    public interface WatermarkProvider {
        String getText(Service service);
    }

    /** A page drawn from its background image, cut into a 3x3 grid of tiles. */
    public static class PageLayer {
        public app.issue.IssuePage page;
        public Bitmap[][] tiles;
        public int tileHeight;
        public int tileWidth;
    }

    public static class IssueController {
        public IssueLayout issueLayout;
    }

    public static class IssueLayout {
        public MyLibraryItem myLibraryItem;
    }

    /** Something drawn over a tile, such as a highlight. */
    public static class Overlay {
        public Rect bounds;
        public Bitmap image;
    }

    /** A tile of a page to draw into a bitmap. */
    public static class RenderRequest {
        public final Tile tile;
        public final Bitmap bitmap;

        public RenderRequest(Tile tile, Bitmap bitmap) {
            this.tile = tile;
            this.bitmap = bitmap;
        }
    }

    /** Draws render requests from the documents of the provider, on a background colour. */
    public static class RenderController {
        public final DocumentProvider documentProvider;
        public final int backgroundColor;

        public RenderController(DocumentProvider documentProvider, int backgroundColor) {
            this.documentProvider = documentProvider;
            this.backgroundColor = backgroundColor;
        }

        /** Whether the tile was drawn: false when its document is missing or released. */
        public boolean render(RenderRequest request) {
            Tile tile = request.tile;
            PageDocument document = documentProvider.getDocument(tile.page, true);
            return document != null && !document.isReleased()
                    && document.renderPageSliceToBitmapWithBackground(request.bitmap, tile.page, tile.rect.left, tile.rect.top,
                    tile.rect.width(), tile.rect.height(), tile.scale, tile.scale, backgroundColor);
        }
    }

    /** A part of a page at a scale. */
    public static class Tile {
        public int page;
        public float scale;
        public final Rect rect = new Rect();
        public final List<Overlay> overlays = new ArrayList<>();
        public boolean invalidated;

        public boolean isInvalidated() {
            return invalidated;
        }
    }

    /** Renders the requested tile of the render view into a shared buffer. */
    public static class TileRenderer {
        public final BaseRenderView renderView;
        public final Rect viewport = new Rect();
        public Tile lastRenderedTile;
        public Tile renderingTile;
        public Tile requestedTile;
        public Bitmap buffer;
        public Runnable callback;

        public TileRenderer(BaseRenderView renderView) {
            this.renderView = renderView;
        }

        public boolean isTileVisible(Tile tile, Rect viewport) {
            return Rect.intersects(tile.rect, viewport);
        }

        /** Draws the overlay's part of the tile into a bitmap of its own; null when it covers nothing. */
        public Bitmap renderOverlay(Overlay overlay, Bitmap tileBitmap, Rect tileRect, int pageWidth, int pageHeight) {
            Rect part = new Rect(overlay.bounds);
            if (!part.intersect(tileRect)) {
                return null;
            }
            return Bitmap.createBitmap(tileBitmap, part.left - tileRect.left, part.top - tileRect.top, part.width(), part.height());
        }
    }
}
