package pj;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The account profile of a service as the server sends it: names and e-mail.
 */
public class AccountProfile {
    public String firstName;
    public String lastName;
    public String email;
    public String nickname;

    /** Reads the profile and copies the names and e-mail to the service. */
    public void parse(Service service, JsonObject json) {
        firstName = text(json, "FirstName");
        lastName = text(json, "LastName");
        email = text(json, "Email");
        nickname = text(json, "Nickname");
        service.firstName = firstName;
        service.lastName = lastName;
        service.email = email;
    }

    private static String text(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
