/*
 * Supplies share details for an article from two places: the current service held by
 * ServiceLocator, and the source and dimensions in the injected AppComponent settings.
 */
package share;

import app.core.ServiceLocator;
import app.catalog3.ImageUrls;
import app.issue.SourceType;
import app.model.ArticleShareSource;
import com.evsanor.pressreader.android.core.Service;
import component.AppComponent;

public final class ShareInfoProvider implements ArticleShareSource.ShareInfo {
    public final AppComponent component;

    /**
     * Despite its name, this returns the thumbnail URL of the current service, not a name, or null
     * when no service is current. blockingGet waits on the calling thread until ImageUrls produces
     * that URL.
     */
    @Override
    public final String getServiceName() {
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        if (service != null) {
            return (String) ImageUrls.getThumbnailUrl(service).blockingGet();
        }
        return null;
    }

    /**
     * source is read fresh for each of id, name and number; a null source leaves all three null
     * while width is still read. dimensions has no null check, so it must be set. The remaining
     * arguments are fixed: three nulls and the constants 550 and 356.
     */
    @Override
    public final ArticleShareSource.ShareData buildShareParams() {
        SourceType sourceType = this.component.settings.source;
        String id = sourceType != null ? sourceType.getId() : null;
        int width = this.component.settings.dimensions.width;
        SourceType sourceType2 = this.component.settings.source;
        String name = sourceType2 != null ? sourceType2.getName() : null;
        SourceType sourceType3 = this.component.settings.source;
        return new ArticleShareSource.ShareData(id, Integer.valueOf(width), null, name, sourceType3 != null ? Integer.valueOf(sourceType3.getNumber()) : null, null, null, Integer.valueOf(550), 356);
    }

    public ShareInfoProvider(AppComponent component) {
        this.component = component;
    }
}
