package app.account2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.AccountsComponent
import com.evsanor.pdi.android.hc.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The news digest and promo switches. A failed update puts the switch back to the value it had.
 */
class SocialSettingsFragment : Fragment() {
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel: SocialSettingsViewModel by viewModels { viewModelProvider }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AccountsComponent.componentHolder.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.social_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val news = view.findViewById<SwitchCompat>(R.id.news_digest_switch)
        val promo = view.findViewById<SwitchCompat>(R.id.promo_switch)
        val newsListener = SettingsToggleListener(this, 0)
        val promoListener = PromoToggleListener(this)
        news.isChecked = viewModel.newsEnabled
        promo.isChecked = viewModel.promoEnabled
        news.setOnCheckedChangeListener(newsListener)
        promo.setOnCheckedChangeListener(promoListener)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                if (event is ApplyOptionRetryRunnable.OptionFailed) {
                    val switch = if (event.option == SocialSettingsViewModel.Option.NEWS) news else promo
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = !event.enabled
                    switch.setOnCheckedChangeListener(if (switch === news) newsListener else promoListener)
                }
            }
        }
    }
}
