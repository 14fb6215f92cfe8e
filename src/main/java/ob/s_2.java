package ob;

import com.evsanor.pressreader.android.NewspaperView;

/** Kind 0: reader events from the app; kind 1: actions of the navigation panel and toolbar (a lambda of the reader, under its shrunk name; kind selects the body). */
public final class s_2 implements io.reactivex.functions.Consumer<Object> {
    public final NewspaperView view;
    public final int kind;

    public s_2(NewspaperView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (view.isFinishing())
            return;
        if (event instanceof appevents.ReaderEvent) {
            String action = ((appevents.ReaderEvent) event).action;
            if ("close".equals(action))
                view.finish();
            else if ("refresh".equals(action))
                view.refreshCurrentPage();
            return;
        }
        readerevents.PanelActionEvent panelEvent = (readerevents.PanelActionEvent) event;
        switch (panelEvent.action) {
            case PageView:
                if (view.router != null && view.router.hasContent())
                    view.router.close();
                break;
            case TextView:
                view.openArticle(null);
                break;
            case Favorites:
                view.toggleFavorite();
                break;
            case Radio:
                view.openRadio(new app.model.RadioPublication(view.item.getCid(), view.item.getTitle(), view.item.getIssueDate()), view.item.getServiceName());
                break;
            case More:
                view.showActionMenu(null, true, true, false);
                break;
            case FontIncrease:
                font.FontSizeController.INSTANCE.increaseFontSize();
                break;
            case FontDecrease:
                font.FontSizeController.INSTANCE.decreaseFontSize();
                break;
            default:
                break;
        }
        view.updateToolbars();
    }
}
