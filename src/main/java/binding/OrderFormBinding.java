/*
 * Holds typed references to the views of an order form, so callers reach them as fields instead of
 * repeated lookups. bind looks up each required child of an inflated root by resource id through
 * ViewFinder, in a fixed order, and then builds the binding with the second constructor, which
 * sets variant to 1. The first constructor accepts a different set of view types and sets variant
 * to 0. Fields are declared with general types such as View, TextView and ViewGroup so that both
 * sets of arguments fit. Nothing changes after construction.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;
import com.evsanor.pressreader.android.view.CalendarView;

import resources.ViewIds;
import views.ViewFinder;

public final class OrderFormBinding implements ViewBinding {
	// 0 when built from the text input layout, 1 when built from the order layout
	public final int variant;
	@NonNull
	public final View root;
	/**
	 * Declared as View rather than CalendarView because the variant-0 constructor stores a
	 * TextView here; casting it to CalendarView only works for a variant-1 binding.
	 */
	@NonNull
	public final View calendarView;
	@NonNull
	public final MaterialButton okButton;
	@NonNull
	public final TextView includeSupplementsSwitch;
	@NonNull
	public final View subscribeSwitch;
	@NonNull
	public final View subscribeSplitter;
	@NonNull
	public final ViewGroup checkboxesLayout;
	@NonNull
	public final ProgressBar paymentOptionsLoader;
	@NonNull
	public final MaterialButton seeAllPaymentsButton;
	@NonNull
	public final View serviceSpinner;
	@NonNull
	public final View serviceSpinnerSplitter;

	/**
	 * Assigns its arguments to fields by position rather than by matching name, e.g. firstInput
	 * goes to serviceSpinner and thirdInputLayout to checkboxesLayout. For this variant, the field
	 * names describe only where each view is stored.
	 */
	public OrderFormBinding(
			@NonNull View rootView,
			@NonNull TextView firstTextView,
			@NonNull MaterialButton firstButton,
			@NonNull TextView secondTextView,
			@NonNull MaterialButton secondButton,
			@NonNull TextInputLayout firstInputLayout,
			@NonNull TextInputLayout secondInputLayout,
			@NonNull EditText firstInput,
			@NonNull ProgressBar progressBar,
			@NonNull TextInputLayout thirdInputLayout,
			@NonNull EditText secondInput) {
		this.variant = 0;
		this.root = rootView;
		this.calendarView = firstTextView;
		this.okButton = firstButton;
		this.includeSupplementsSwitch = secondTextView;
		this.seeAllPaymentsButton = secondButton;
		this.subscribeSwitch = firstInputLayout;
		this.subscribeSplitter = secondInputLayout;
		this.serviceSpinner = firstInput;
		this.paymentOptionsLoader = progressBar;
		this.checkboxesLayout = thirdInputLayout;
		this.serviceSpinnerSplitter = secondInput;
	}

	/**
	 * Each argument goes to the field of the same name; this is the constructor that bind uses.
	 */
	public OrderFormBinding(
			@NonNull View rootView,
			@NonNull CalendarView calendarView,
			@NonNull MaterialButton okButton,
			@NonNull SwitchCompat includeSupplementsSwitch,
			@NonNull SwitchCompat subscribeSwitch,
			@NonNull View subscribeSplitter,
			@NonNull RelativeLayout checkboxesLayout,
			@NonNull ProgressBar paymentOptionsLoader,
			@NonNull MaterialButton seeAllPaymentsButton,
			@NonNull Spinner serviceSpinner,
			@NonNull View serviceSpinnerSplitter) {
		this.variant = 1;
		this.root = rootView;
		this.calendarView = calendarView;
		this.okButton = okButton;
		this.includeSupplementsSwitch = includeSupplementsSwitch;
		this.subscribeSwitch = subscribeSwitch;
		this.subscribeSplitter = subscribeSplitter;
		this.checkboxesLayout = checkboxesLayout;
		this.paymentOptionsLoader = paymentOptionsLoader;
		this.seeAllPaymentsButton = seeAllPaymentsButton;
		this.serviceSpinner = serviceSpinner;
		this.serviceSpinnerSplitter = serviceSpinnerSplitter;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Both branches return the same root, so the result does not depend on variant.
		switch (variant) {
			case 0:
				return root;
			default:
				return root;
		}
	}

	@NonNull
	public static OrderFormBinding bind(@NonNull View rootView) {
		int id;
		// Every failed null check falls out of this labelled block to the throw below, with id
		// still holding the id that was being looked up.
		missingId: {
			id = R.id.calendarView;
			// A view found under the id but of the wrong class fails the cast with
			// ClassCastException instead of reaching the missing-id message.
			CalendarView calendarView = (CalendarView) ViewFinder.findChildView(rootView, id);
			if (calendarView != null) {
				ImageButton checkboxesListenButton = (ImageButton) ViewFinder.findChildView(rootView, ViewIds.checkboxes_listen);
				id = R.id.order_btn_ok;
				MaterialButton okButton = (MaterialButton) ViewFinder.findChildView(rootView, id);
				if (okButton != null) {
					id = ViewIds.order_cb_include_supplements;
					SwitchCompat includeSupplementsSwitch = (SwitchCompat) ViewFinder.findChildView(rootView, id);
					if (includeSupplementsSwitch != null) {
						id = R.id.order_cb_subscribe;
						SwitchCompat subscribeSwitch = (SwitchCompat) ViewFinder.findChildView(rootView, id);
						if (subscribeSwitch != null) {
							id = ViewIds.order_cb_subscribe_splitter;
							View subscribeSplitter = ViewFinder.findChildView(rootView, id);
							if (subscribeSplitter != null) {
								id = R.id.order_checkboxes_buttons_layout;
								RelativeLayout checkboxesLayout = (RelativeLayout) ViewFinder.findChildView(rootView, id);
								if (checkboxesLayout != null) {
									id = R.id.order_download_progress;
									// The download progress view is required: if it is absent,
									// bind throws with order_download_progress named, even though
									// no field receives it.
									NewspaperDownloadProgress orderDownloadProgress = (NewspaperDownloadProgress) ViewFinder.findChildView(rootView, id);
									if (orderDownloadProgress != null) {
										id = ViewIds.payment_options_loader;
										ProgressBar paymentOptionsLoader = (ProgressBar) ViewFinder.findChildView(rootView, id);
										if (paymentOptionsLoader != null) {
											id = ViewIds.see_all_payment_options;
											MaterialButton seeAllPaymentsButton = (MaterialButton) ViewFinder.findChildView(rootView, id);
											if (seeAllPaymentsButton != null) {
												id = R.id.service_spinner;
												Spinner serviceSpinner = (Spinner) ViewFinder.findChildView(rootView, id);
												if (serviceSpinner != null) {
													id = ViewIds.service_spinner_splitter;
													View serviceSpinnerSplitter = ViewFinder.findChildView(rootView, id);
													if (serviceSpinnerSplitter != null) {
														return new OrderFormBinding(rootView, calendarView, okButton, includeSupplementsSwitch, subscribeSwitch, subscribeSplitter, checkboxesLayout, paymentOptionsLoader, seeAllPaymentsButton, serviceSpinner, serviceSpinnerSplitter);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: if the subscribe switch is missing, id still equals R.id.order_cb_subscribe,
		// and the message is "Missing required view with ID: " followed by that id's full resource
		// name from getResourceName.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
