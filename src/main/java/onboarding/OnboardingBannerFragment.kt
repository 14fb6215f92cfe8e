/*
 * Shows the onboarding-finished banner and closes it by popping the back stack of the parent
 * fragment's child fragment manager. The toolbar close icon, the got-it button and dismiss() all
 * perform that same pop. Each does nothing when the fragment has no parent.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.k_2
import com.evsanor.pdi.android.hc.R

class OnboardingBannerFragment : k_2() {
    /** Closes the banner: it is popped from the parent's child back stack. */
    fun dismiss() {
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (view.findViewById<Toolbar>(R.id.toolbar)) {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { parentFragment?.childFragmentManager?.popBackStack() }
        }

        view.findViewById<Button>(R.id.got_it_button).setOnClickListener { parentFragment?.childFragmentManager?.popBackStack() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.onboarding_finished_banner, container, false)
    }

    companion object {
    }
}
