package smartflow;

import app.article.ListMode;
import feed.IssueFeedSource;
import filter.FeedFilter;
import flowlisteners.FlowListener;
import pdf.PdfDocumentController;

/** The articles of an issue laid out one after another for smart flow. */
public class SmartFlowDataSource {
    public final IssueFeedSource source;
    public final FlowListener listener;
    public final PdfDocumentController pdfController;
    public final FeedFilter filter;
    public final ListMode mode;
    public final Object startArticle;

    public SmartFlowDataSource(IssueFeedSource source, FlowListener listener, PdfDocumentController pdfController,
            FeedFilter filter, ListMode mode, Object startArticle) {
        this.source = source;
        this.listener = listener;
        this.pdfController = pdfController;
        this.filter = filter;
        this.mode = mode;
        this.startArticle = startArticle;
    }
}
