package app.catalog3;

import azure.AzureClient;

import com.google.gson.JsonElement;

import java.io.File;

/**
 * After the token request: keeps the access token on the client and uploads the file with it.
 */
public final class UploadStep implements io.reactivex.functions.Function<JsonElement, jn.u_2<String>> {
    public final AzureClient client;
    public final File file;
    public final int kind;

    public UploadStep(AzureClient client, File file, int kind) {
        this.client = client;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public jn.u_2<String> apply(JsonElement tokenResponse) {
        AzureClient.token = tokenResponse.getAsJsonObject().get("access_token").getAsString();
        return client.upload(AzureClient.token, file);
    }
}
