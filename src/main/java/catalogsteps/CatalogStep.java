package catalogsteps;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;
import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

import app.catalog.ResultMapper;

/**
 * The step after the titles are stored (kind 1): where the custom catalog is on, its publications
 * are read and announced; the titles go on either way.
 */
public final class CatalogStep implements io.reactivex.functions.Function {
    public final CatalogUpdater updater;
    public final int kind;

    public CatalogStep(CatalogUpdater updater, int kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        ko.Pair<List, Boolean> pair = (ko.Pair<List, Boolean>) obj;
        if (!pair.b) {
            return jn.u_2.s(pair.a);
        }
        return jn.u_2.r(() -> readPublications(new CustomCatalogXmlLoader(this.updater)))
                .t(new ResultMapper(this.updater, pair.a, 0));
    }

    static List<CustomCatalogXmlLoader.Publication> readPublications(CustomCatalogXmlLoader loader) throws Exception {
        List<CustomCatalogXmlLoader.Publication> publications = new ArrayList<>();
        NodeList nodes = loader.load().getElementsByTagName("publication");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            publications.add(new CustomCatalogXmlLoader.Publication(element.getAttribute("id"), element.getAttribute("name")));
        }
        return publications;
    }
}
