package rh;

import android.graphics.Bitmap;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.pageslider.PageSliderPresenter;

import app.issue.IssuePage;

/** Renders a page's thumbnail for the page slider. */
public class PageThumbnailSource implements jn.x_2<Object> {
    public final PageSliderPresenter presenter;
    public final IssuePage page;
    public final BaseRenderView.DocumentProvider documentProvider;

    public PageThumbnailSource(PageSliderPresenter presenter, IssuePage page, BaseRenderView.DocumentProvider documentProvider) {
        this.presenter = presenter;
        this.page = page;
        this.documentProvider = documentProvider;
    }

    @Override
    public void a(jn.v_2<Object> emitter) {
        BaseRenderView.PageDocument document = documentProvider.getDocument(page.pageNumber, true);
        int width = (int) document.getWidth(page.pageNumber);
        int height = (int) document.getHeight(page.pageNumber);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        document.renderPageSliceToBitmapWithBackground(bitmap, page.pageNumber, 0, 0, width, height, 1f, 1f, -1);
        emitter.onSuccess(bitmap);
    }
}
