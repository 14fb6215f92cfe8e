package books;

import androidx.lifecycle.ViewModel;
import app.model.Resource;

/** Books screen state: status holds whether the books are loaded. */
public class BooksViewModel extends ViewModel {
    public Resource<Boolean> status;
}
