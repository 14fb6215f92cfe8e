package photo;

import android.content.Context;
import android.content.Intent;

import com.evsanor.pressreader.android.accounts.registration.view.RequestUserInfoView;
import com.evsanor.pressreader.android.core.Service;

import app.profile.ProfileRepository;

/** Lets the user pick a new avatar photo for the service's account. */
public final class PhotoController {
    public static final int REQUEST_SELECT_PHOTO = 3001;

    public final RequestUserInfoView view;
    public final ProfileRepository repository;
    public final Service service;
    public final Context context;

    public PhotoController(RequestUserInfoView view, ProfileRepository repository, Service service, Context context) {
        this.view = view;
        this.repository = repository;
        this.service = service;
        this.context = context;
    }

    /** Opens the system's image picker; the answer comes back to the view's activity. */
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        view.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }
}
