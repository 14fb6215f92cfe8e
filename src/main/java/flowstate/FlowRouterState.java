package flowstate;

import filter.FeedFilter;
import flowlisteners.FlowListener;
import pdf.PdfDocumentController;
import smartflow.SmartFlowDataSource;

/** What the flow router shows: its data source, listeners, filter and the PDF pages. */
public class FlowRouterState {
    public FlowListener pageListener;
    public FlowListener internalListener;
    public PdfDocumentController pdfController;
    public FeedFilter feedFilter;
    public SmartFlowDataSource dataSource;
    public app.article.ListMode mode;
    public Object modeArgument;
}
