package catalogmodel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;

/**
 * Turns the custom catalog file into categories: each category element is indexed by id, a
 * category with a parent attribute goes under that parent, and the top ones under parent.
 */
public final class CustomCategoryMapper implements Function<Object, List<Category>> {
    public final Map<String, Category> categoriesById;
    public final Map<String, Category> parentsById;
    public final CustomCatalogXmlLoader loader;
    public final List<Category> categories;
    public final Category parent;
    public final Map<String, Category> childrenById;

    public CustomCategoryMapper(Map<String, Category> categoriesById, Map<String, Category> parentsById,
            CustomCatalogXmlLoader loader, List<Category> categories, Category parent, Map<String, Category> childrenById) {
        this.categoriesById = categoriesById;
        this.parentsById = parentsById;
        this.loader = loader;
        this.categories = categories;
        this.parent = parent;
        this.childrenById = childrenById;
    }

    @Override
    public List<Category> apply(Object document) {
        NodeList nodes = ((Document) document).getElementsByTagName("category");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            Category category = new Category(element.getAttribute("id"), element.getAttribute("name"));
            categoriesById.put(category.id, category);
            String parentId = element.getAttribute("parent");
            if (parentId.isEmpty()) {
                parentsById.put(category.id, category);
                parent.children.add(category);
            } else {
                childrenById.put(category.id, category);
            }
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            Category owner = categoriesById.get(element.getAttribute("parent"));
            if (owner != null) {
                owner.children.add(categoriesById.get(element.getAttribute("id")));
            }
        }
        categories.add(parent);
        return categories;
    }
}
