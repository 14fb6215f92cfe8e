package app.payment;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Observer;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import app.catalog.Newspaper;
import app.core.ServiceLocator;
import app.localstore.PublicationDetailsHolder;
import app.localstore.ServiceSpinnerListener;
import app.publications2.PublicationViewModel;

/**
 * Fills the service picker of a publication's details with the user's services, selects the
 * current one, and forwards a choice to the view model.
 */
public final class ServiceSelectionObserver implements Observer<Newspaper> {
    public final PublicationDetailsHolder holder;
    public final PublicationViewModel viewModel;
    public final int mode;

    public ServiceSelectionObserver(PublicationDetailsHolder holder, PublicationViewModel viewModel, int mode) {
        this.holder = holder;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onChanged(Newspaper publication) {
        Spinner spinner = holder.itemView.findViewById(R.id.service_spinner);
        ArrayAdapter<Service> adapter = new ArrayAdapter<>(holder.itemView.getContext(), android.R.layout.simple_spinner_item,
                ServiceLocator.getInstance().getServiceManager().getServices());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        int position = adapter.getPosition(viewModel.getCurrentService().getValue());
        if (position >= 0) {
            spinner.setSelection(position);
        }
        spinner.setOnItemSelectedListener(new ServiceSpinnerListener(adapter, viewModel));
    }
}
