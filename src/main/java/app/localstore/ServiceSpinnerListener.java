/*
 * Spinner selection listener that writes the Service chosen from its ArrayAdapter into the
 * PublicationViewModel's current service LiveData. When the selection is cleared, the last service
 * stays in place.
 */
package app.localstore;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.publications2.PublicationViewModel;
import com.evsanor.pressreader.android.core.Service;

public final class ServiceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ArrayAdapter<Service> adapter;
    public final PublicationViewModel viewModel;

    public ServiceSpinnerListener(ArrayAdapter<Service> adapter, PublicationViewModel viewModel) {
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Service service = adapter.getItem(position);
        // LiveData.setValue must run on the main thread, which holds for spinner selection
        // callbacks.
        viewModel.getCurrentService().setValue(service);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
