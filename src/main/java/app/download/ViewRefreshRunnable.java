/*
 * Invalidates and requests a new layout for up to four views when it runs, so it can be handed to
 * a queue and redraw them later.
 */
package app.download;

import android.view.View;
import android.widget.TextView;

public final class ViewRefreshRunnable implements Runnable {
	public final View fourthView;
	public final TextView firstView;
	public final TextView secondView;
	public final View thirdView;


	@Override
	public final void run() {
		TextView first = this.firstView;
		TextView second = this.secondView;
		View third = this.thirdView;
		View fourth = this.fourthView;
		// firstView is used without a null check, so it must be non-null. The other three may be
		// null and are then skipped.
		first.invalidate();
		first.requestLayout();
		if (second != null) {
			second.invalidate();
		}

		if (second != null) {
			second.requestLayout();
		}

		if (third != null) {
			third.invalidate();
		}

		if (third != null) {
			third.requestLayout();
		}

		if (fourth != null) {
			fourth.invalidate();
		}

		if (fourth != null) {
			fourth.requestLayout();
		}

	}

	public ViewRefreshRunnable(TextView firstView, TextView secondView, View thirdView, View fourthView) {
		this.firstView = firstView;
		this.secondView = secondView;
		this.thirdView = thirdView;
		this.fourthView = fourthView;
	}
}
