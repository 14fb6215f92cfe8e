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
    public DocumentProvider documentProvider;
    public int pageBackgroundColor;
    public IssueController issueController;
    public WatermarkProvider watermarkProvider;
    public final Paint watermarkPaint = new Paint();
    public final Paint overlayPaint = new Paint();

    public BaseRenderView(Context context) {
        super(context);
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
            return Bitmap.createBitmap(tileBitmap, 0, 0, part.width(), part.height());
        }
    }
}
