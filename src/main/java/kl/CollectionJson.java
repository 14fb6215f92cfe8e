package kl;

import com.google.gson.JsonObject;

/** The JSON form of a collection. */
public class CollectionJson {
    public static class Builder {
        public final JsonObject json = new JsonObject();

        public Builder setCollectionId(String collectionId) {
            json.addProperty("collectionId", collectionId);
            return this;
        }

        public Builder setLocalId(Long localId) {
            json.addProperty("localId", localId);
            return this;
        }
    }
}
