package gc;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.Service;

/** Lists a service's publications. */
public abstract class PublicationsFragment extends Fragment {
    public abstract void updateService(Service service);
}
