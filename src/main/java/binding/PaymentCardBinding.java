/*
 * Holds the views of a payment card layout as fields: a RelativeLayout root, title and subtitle
 * texts, a container, a progress bar and an action button.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PaymentCardBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout root;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final MaterialButton actionButton;

	public PaymentCardBinding(
			@NonNull RelativeLayout rootView,
			@NonNull TextView titleView,
			@NonNull LinearLayout container,
			@NonNull TextView subtitleView,
			@NonNull ProgressBar progressBar,
			@NonNull MaterialButton actionButton) {
		// Stores the given views as they are, with no lookup or null check, so the caller must
		// supply every view already found.
		this.root = rootView;
		this.titleView = titleView;
		this.container = container;
		this.subtitleView = subtitleView;
		this.progressBar = progressBar;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Returns the RelativeLayout root widened to View, as the ViewBinding interface requires.
		return root;
	}
}
