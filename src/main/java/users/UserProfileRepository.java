package users;

import android.content.Context;

import java.util.HashMap;

import app.model.Resource;
import app.model.UserProfile;

/** The profiles of users, one subject each, which the article view fills when it loads them. */
public class UserProfileRepository {
    public final Context context;
    public final mn.a_2 disposables = new mn.a_2();
    public final HashMap<String, ho.a_2<Resource<UserProfile>>> subjects = new HashMap<>();

    public UserProfileRepository(Context context) {
        this.context = context;
    }

    public ho.a_2<Resource<UserProfile>> getProfileSubject(String userId) {
        ho.a_2<Resource<UserProfile>> subject = subjects.get(userId);
        if (subject == null) {
            subject = ho.a_2.r(new Resource.None<>());
            subjects.put(userId, subject);
        }
        return subject;
    }
}
