package com.evsanor.pressreader.android.core.catalog;

import org.w3c.dom.Document;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.core.ServiceLocator;

/**
 * Loads the custom catalog, an XML file of categories and publications shipped with the app.
 */
public final class CustomCatalogXmlLoader {
    public static final String FILE_NAME = "custom_catalog.xml";

    public final CatalogUpdater updater;

    public CustomCatalogXmlLoader(CatalogUpdater updater) {
        this.updater = updater;
    }

    /** Reads and parses the catalog file. */
    public Document load() throws Exception {
        InputStream stream = ServiceLocator.getInstance().getContext().getAssets().open(FILE_NAME);
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
        } finally {
            stream.close();
        }
    }

    /** A publication of the custom catalog. */
    public static final class Publication {
        public final String id;
        public final String name;

        public Publication(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Posted with the custom catalog's publications. */
    public static class Publications {
        public final List<Publication> publications;

        public Publications(List<Publication> publications) {
            this.publications = publications;
        }
    }

    /** Posted when the catalog's publications have loaded; the publication index takes them as Publications. */
    public static final class PublicationsLoadedEvent extends Publications {
        public final CatalogUpdater updater;

        public PublicationsLoadedEvent(CatalogUpdater updater, List publications) {
            super(publications);
            this.updater = updater;
        }
    }
}
