/*
 * Runs the sign-in screen: a ViewFlipper whose pages are the social onboarding, the user name and
 * password form, and password recovery. onViewBound copies the fragment arguments into the
 * AccountViewModel, wires every button, and starts collecting the view model's state and event
 * flows. User actions become AccountAction dispatches, and social providers are signed in directly
 * through AuthProvider callbacks and an ActivationSession. Every exit goes through
 * finishWithResult, which picks a target from the view model flags and arguments. The fields
 * injected in onAttach must be in place before the view model or the binding is first used.
 */
package app.account2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.evsanor.pdi.android.hc.R
import com.evsanor.pressreader.android.accounts.databinding.AuthorizationSocialBinding
import com.evsanor.pressreader.android.accounts.databinding.AuthorizationFormBinding as OrderFormBinding
import com.evsanor.pressreader.android.core.Service
import app.activation.ActivationSession
import app.auth.AuthProvider
import app.base.BaseFragment
import app.core.ServiceLocator
import app.di.AccountsComponent
import app.email.EmailAuthProvider
import app.extensions.hide
import app.extensions.show
import transitions.AccountAuthorizer
import app.navigation.AccountResultListener
import app.navigation.MainActivityAccount
import app.notification.ConsentDialog
import app.notification.UserNotification
import app.text.LinkMovementHandler
import app.device.DeviceUtils
import app.util.hasText
import app.widget.inputText
import javax.inject.Inject

/**
 * Acts as the cancel listener for AuthorizationDialog, so cancelling the dialog takes the same
 * result path as the close and skip buttons.
 */
class AuthorizationFragment : BaseFragment<AuthorizationSocialBinding>(),
    AuthorizationDialog.DialogCancelListener {

    /**
     * Set by the injection in onAttach, and read lazily by the viewModels delegate below, so the
     * view model must not be touched before attach.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Also injected in onAttach, and used only to build the error dialog when a social provider
     * reports a failure.
     */
    @Inject
    lateinit var userNotification: UserNotification

    val viewModel: AccountViewModel by viewModels { viewModelProvider }

    var loginManager: ActivationSession? = null

    /**
     * Bound in onViewBound from the authorization container, so any method that touches the form
     * before the view is bound throws.
     */
    lateinit var authorizationForm: OrderFormBinding

    /**
     * Set only by hideOnboarding, once flipper child 0 has been removed; initToolbar and
     * hideOnboardingProgress read it to decide visibility and whether to remove the page.
     */
    var onboardingRemoved = false

    /**
     * Key under which onSaveInstanceState stores the view id of the flipper page on screen.
     */
    val restoreStateKey = "Restore_View_State_Key"

    /**
     * Request code handed to openEmailSignUp from both the sign-up button and the email provider
     * path in signInWith.
     */
    val dialogRequestCode = 2099

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AuthorizationSocialBinding
        get() = AuthorizationSocialBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects after super.onAttach, so the factory and userNotification exist before
        // onViewBound builds the view model.
        AccountsComponent.componentHolder.get().inject(this)
    }

    override fun onCancel() {
        // Cancelling the dialog reports RESULT_CANCELED without force, so it goes through the normal
        // result path.
        finishWithResult(Activity.RESULT_CANCELED, false)
    }

    /**
     * The argument-reading block must come before the later branches, because they read
     * returnDirectlyToReader, oauthProvider and isRecoveryPassword from the view model.
     */
    override fun onViewBound(binding: AuthorizationSocialBinding) {
        // On API 30 and above the window is laid out edge to edge, and the container's bottom
        // padding follows the system bar inset; onStop turns fitting back on.
        if (Build.VERSION.SDK_INT >= 30) {
            this.activity?.window?.setDecorFitsSystemWindows(false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.authorizationContainer) { _, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.authorizationContainer.updatePadding(bottom = systemInsets.bottom)
                // Returns CONSUMED so child views receive no further system bar insets.
                WindowInsetsCompat.CONSUMED
            }
        }

        viewModel.dialogConstraints.clear()

        // The form views live inside the container layout, so they are bound from that view and
        // not inflated separately.
        authorizationForm = OrderFormBinding.bind(this.binding.authorizationContainer)

        val args = arguments ?: bundleOf()
        with(viewModel) {
            isUserSigningUp = args.getBoolean("is_user_signing_up", false)
            showSkipButton = args.getBoolean("show_skip_button", false)
            serviceUrl = args.getString("SERVER_URL")
            // Any one of three conditions sets this: a required local account, the email-login
            // skip flag, or a "username" key in the arguments. For example, arguments holding only
            // username = "a" make it true even when no other flag is set.
            returnDirectlyToReader =
                isRequiredToCreateLocalAccount() ||
                        args.getBoolean("is_skipping_to_email_login", false) ||
                        args.containsKey("username")
            isRecoveryPassword = args.getBoolean("recovery_password", false)
            showOnboardingText = args.getBoolean("show_onboarding_text", false)
            oauthProvider = args.getString("provider")
            isTrialDialogNavigation = args.getBoolean("navigate_to_trial_dialog", false)
            isPaymentReturn = args.getBoolean("return_to_payment", false)
            initialLoginName = args.getString("username")
            initialPassword = args.getString("password")
            toLocalServices = args.getBoolean("toLocalStore", false)
            openBookmarks = args.getBoolean("open_bookmarks", false)
        }

        val stateFlow = viewModel.state
        // launchWhenStarted pauses collection while the view is below STARTED. Each state sets the
        // loading UI, and only Providers states add social buttons.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateFlow.collect { state ->
                setLoading(state.isLoading)
                if (state is ScreenStateKey.Providers) showProviders(state.providers)
            }
        }
        val events = viewModel.events
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event handles itself against this fragment, so events can call back into its
            // public methods.
            events.collect { event -> event.handle(this@AuthorizationFragment) }
        }

        val viewBinding = this.binding

        // Pressing Done on the password keyboard runs the same validation as the sign-in button,
        // and returning true consumes the action.
        authorizationForm.authorizationPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateInputs()
                true
            } else {
                false
            }
        }

        viewBinding.registrationDialogToolbar.dialogTitle.isGone = true

        // A skippable flow that does not return directly keeps the onboarding toolbar. Otherwise
        // the screen gets a close button, loses the onboarding page through
        // hideOnboardingProgress, and focuses the first empty field.
        if (viewModel.canBeSkipped() && !viewModel.returnDirectlyToReader) {
            initToolbar()
            // Layout changes fire often, so the bottom check reruns initToolbar only when the
            // flipper's bottom edge actually moves.
            viewBinding.viewFlipper.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom == oldBottom) return@addOnLayoutChangeListener
                initToolbar()
            }
        } else {
            viewBinding.registrationDialogToolbar.dialogClose.apply {
                setImageResource(R.drawable.ic_close)
                setOnClickListener { finishWithResult(Activity.RESULT_CANCELED, false) }
                isVisible = true
            }

            viewBinding.registrationDialogToolbar.dialogBack.isGone = true
            hideOnboardingProgress()
            focusEmptyField()
        }

        if (DeviceUtils.isTablet()) {
            val tabletBinding = this.binding
            // These views exist only in some layouts, which is why the bindings are nullable.
            tabletBinding.signInLabel?.isGone = true
            tabletBinding.signInDivider?.isGone = true
        }

        // Sign-up is offered only when neither a local account is required nor the active service forbids it
        val isSignUpVisible = with(viewModel) {
            if (!isRequiredToCreateLocalAccount()) {
                val service: Service? = serviceManager.activeService()
                // For example, an enterprise service with allowsRegistration false gives false
                // here, and so does an externalAccountsOnly configuration.
                !(service != null && service.isEnterprise() && !service.allowsRegistration) &&
                        !appConfiguration.authorization.externalAccountsOnly
            } else {
                false
            }
        }
        authorizationForm.authorizationBtnSignup.apply {
            if (isSignUpVisible) {
                isVisible = true
                setOnClickListener {
                    ServiceLocator.getInstance().accounts.openEmailSignUp(
                        dialogRouter,
                        null,
                        dialogRequestCode
                    )
                    // The sign-up screen replaces this dialog instead of stacking on top of it.
                    dismiss()
                }
            } else {
                isVisible = false
            }
        }

        val isTablet = DeviceUtils.isTablet()
        val logo = this.binding.authorizationContainer.findViewById<View>(R.id.logo1)
        val gradientBackground =
            this.binding.authorizationContainer.findViewById<View>(R.id.gradient_background)
        // The logo follows the gradient only when both views exist in this layout and the gradient
        // is visible.
        if (gradientBackground != null && logo != null && gradientBackground.isVisible) {
            val logoPositionUpdater = LogoPositionUpdater(logo, isTablet, gradientBackground)
            // Runs the update before every draw and on every scroll; returning true lets the draw
            // go ahead.
            this.binding.authorizationContainer.viewTreeObserver.addOnPreDrawListener {
                logoPositionUpdater.update()
                true
            }
            this.binding.authorizationContainer.viewTreeObserver.addOnScrollChangedListener {
                logoPositionUpdater.update()
            }
        }

        // Parses the agreement string as HTML, then sets a new URLSpan with the same URL over each
        // link's range. LinkMovementHandler makes those spans respond to taps.
        viewBinding.authorizationContainer.findViewById<TextView>(R.id.user_agree_text)?.let { textView ->
            textView.movementMethod = LinkMovementHandler.getInstance(activity)
            val spannable = HtmlCompat.fromHtml(
                getString(R.string.onboarding_authorization_agree_text),
                0
            ) as Spannable
            val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in urls) {
                spannable.setSpan(
                    URLSpan(span.url), spannable.getSpanStart(span),
                    spannable.getSpanEnd(span), 0
                )
            }
            textView.text = spannable
        }

        // Social onboarding loads only when social sign-in is enabled and the flow does not go
        // straight back to the reader. A non-skippable flow just drops the onboarding page and its
        // progress.
        if (!viewModel.returnDirectlyToReader && viewModel.appConfiguration.authorization.socialSignInEnabled) {
            if (viewModel.canBeSkipped()) {
                viewModel.dispatch(AccountAction.LoadOnboarding)
            } else {
                hideOnboardingProgress()
            }
        }

        // When a provider name arrives in the arguments, the progress dialog is shown and the
        // OAuth flow starts at once, without waiting for user input.
        if (viewModel.oauthProvider.hasText()) {
            showProgressDialog(null)
            viewModel.dispatch(AccountAction.OpenOAuthProvider)
        }

        authorizationForm.authorizationClientName.editText?.let {
            it.setText(viewModel.accountPreferences.clientName)
            // Selects the stored client name so that typing replaces it.
            it.selectAll()
        }
        viewModel.initialLoginName?.let {
            authorizationForm.authorizationUserName.editText?.setText(it)
        }
        viewModel.initialPassword?.let {
            authorizationForm.authorizationPassword.editText?.setText(it)
        }

        authorizationForm.authorizationBtnAuthorize.setOnClickListener { validateInputs() }

        // Recovery sends whatever is in the recovery user name field; this method does not check
        // it first.
        viewBinding.authorizationRecovery.recoveryBtnRecovery.setOnClickListener {
            viewModel.dispatch(
                AccountAction.RecoveryAction(
                    this.binding.authorizationRecovery.recoveryUserName.inputText()
                )
            )
        }

        val recoveryBinding = this.binding
        authorizationForm.authorizationBtnRecovery.run {
            // Slides from the form to the next flipper page, which holds the recovery form.
            setOnClickListener {
                recoveryBinding.viewFlipper.apply {
                    setInAnimation(activity, R.anim.slide_left_in)
                    setOutAnimation(activity, R.anim.slide_left_out)
                    showNext()
                }
            }

            // ORs the flags from an integer resource into the recovery button's existing paint
            // flags.
            paintFlags = this.paintFlags or resources.getInteger(
                R.integer.authorization_recovery_paing_flag
            )
        }

        // Local-account mode turns the user name into plain text with a login id hint, removes the
        // password field's drawables, and hides recovery.
        if (viewModel.isRequiredToCreateLocalAccount()) {
            authorizationForm.authorizationUserNameEdit.inputType = InputType.TYPE_CLASS_TEXT
            authorizationForm.authorizationUserName.hint = getString(R.string.login_id)
            authorizationForm.authorizationPasswordEdit.setCompoundDrawables(null, null, null, null)
            authorizationForm.authorizationBtnRecovery.isGone = true
        }

        if (viewModel.appConfiguration.authorization.externalAccountsOnly) {
            authorizationForm.authorizationBtnRecovery.isGone = true
        }

        if (viewModel.isRecoveryPassword) {
            // Password recovery skips onboarding by removing its page, so the form is the first
            // page shown.
            hideOnboarding()
        }

        // Focusing the user name clears its validation error.
        authorizationForm.authorizationUserNameEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) authorizationForm.authorizationUserName.error = null
        }
    }

    /**
     * Called for each state emission and when consent is declined. While loading, the three inputs
     * and both buttons are disabled, and the authorize button's text is blanked so the progress
     * bar shows in its place.
     */
    fun setLoading(isLoading: Boolean) {
        val enabled = !isLoading
        authorizationForm.authorizationUserName.isEnabled = enabled
        authorizationForm.authorizationPassword.isEnabled = enabled
        authorizationForm.authorizationClientName.isEnabled = enabled

        with(authorizationForm) {
            if (isLoading) {
                authorizationBtnAuthorize.apply {
                    text = ""
                    isEnabled = false
                }

                authorizationBtnSignup.isEnabled = false

                authorizationProgressbar.isVisible = true
            } else {
                authorizationBtnAuthorize.apply {
                    setText(R.string.sing_in)
                    isEnabled = true
                }

                authorizationBtnSignup.isEnabled = true

                authorizationProgressbar.isVisible = false
            }
        }
    }

    /** The onboarding page's buttons, one a provider, in place of its progress. */
    fun showProviders(providers: Map<String, AuthProvider>) {
        // Buttons are appended in the map's iteration order, after any views already in the
        // onboarding root.
        for (provider in providers.values) {
            addSocialButton(provider, requireContext(), binding.authorizationOnboarding.root)
        }
        binding.authorizationOnboarding.onboardingAuthorizationProgress.hide()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun addSocialButton(provider: AuthProvider, context: Context, parent: ViewGroup) {
        // Inflates without attaching so the button can be styled before addView puts it into the
        // parent.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.authorization_social_rect_button,
            parent,
            false
        )
        // Text, colours, icon and description are applied only when the inflated root is a
        // MaterialButton. The click listener and addView apply to any root view.
        if (view is MaterialButton) {
            val res = resources
            // Builds the label from the continue_with string, a space, and the provider's display
            // name.
            view.text = "${res.getString(R.string.continue_with)} ${provider.displayName()}"
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), provider.backgroundColor()))
            view.setTextColor(ContextCompat.getColor(requireContext(), provider.textColor()))
            view.icon = res.getDrawable(provider.iconRes(), null)
            view.contentDescription = provider.contentDescription(context)
        }
        view.setOnClickListener { signInWith(provider) }
        parent.addView(view)
    }

    /**
     * A forced RESULT_OK goes to onAuthorizationCompleted and returns without any intent.
     * Otherwise the trial flag dispatches NavigateToTrialDialog, and the local store and bookmarks
     * flags dismiss this dialog, open their screen and return before any result is delivered.
     * Callers pass force as true only when a social sign-in reports a new user.
     */
    fun finishWithResult(resultCode: Int, force: Boolean) {
        if (force && resultCode == Activity.RESULT_OK) {
            ServiceLocator.getInstance().accounts.onAuthorizationCompleted(
                routerFragment,
                this
            )
            return
        }

        val intent = Intent()
        if (viewModel.isTrialDialogNavigation) {
            viewModel.dispatch(AccountAction.NavigateToTrialDialog)
        } else {
            // Copies back_command into the result only when the requestForResult argument is not
            // 0.
            if (arguments?.getInt("requestForResult") != 0) {
                intent.putExtra("back_command", arguments?.getInt("back_command"))
            }
            if (viewModel.toLocalServices) {
                dismiss()
                AccountAuthorizer.findRouterFragment(activity)?.let { routerFragment ->
                    ServiceLocator.getInstance().accounts.openLocalStore(routerFragment)
                }
                return
            }

            if (viewModel.openBookmarks) {
                dismiss()
                AccountAuthorizer.findRouterFragment(activity)?.let { routerFragment ->
                    ServiceLocator.getInstance().accounts.openBookmarks(routerFragment)
                }
                return
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result carries the service that the service manager reports as
            // created.
            intent.putExtra("extra_created_service", viewModel.serviceManager.createdService())
        }

        val targetRequestCode = requestCode
        val activity = activity
        // A requestCode of 2002 notifies the target fragment's listener, and any other value
        // except -1 goes to the activity's onDialogResult. With -1, or a different activity type,
        // the dialog closes without reporting anything.
        if (targetRequestCode == 2002) {
            (findTargetFragment() as? AccountResultListener)?.onAccountResult()
        } else if (targetRequestCode != -1 && activity is MainActivityAccount) {
            activity.onDialogResult(targetRequestCode, resultCode, intent)
        }
        dismissNow()
    }

    /**
     * The email provider never calls a network sign-in here. In sign-up mode it hands off to the
     * email sign-up screen; otherwise it slides to the form page and focuses the first empty
     * field.
     */
    fun signInWith(provider: AuthProvider) {
        if (provider is EmailAuthProvider) {
            if (viewModel.isUserSigningUp) {
                ServiceLocator.getInstance().accounts.openEmailSignUp(
                    dialogRouter,
                    null,
                    dialogRequestCode
                )
                dismiss()
                return
            }
            binding.viewFlipper.apply {
                setInAnimation(activity, R.anim.slide_left_in)
                setOutAnimation(activity, R.anim.slide_left_out)
                showNext()
            }
            focusEmptyField()
            return
        }

        val service: Service? = viewModel.serviceManager.activeService()
        // With no active service, the view model first resolves one for this provider while the
        // progress dialog shows.
        if (service == null) {
            showProgressDialog()
            viewModel.dispatch(AccountAction.OnServiceChangeRequired(provider))
        } else {
            val context = requireActivity()
            val callbacks = object : AuthProvider.AuthListener, AuthProvider.CancelListener {
                override fun onError(message: String) {
                    val activity = this@AuthorizationFragment.activity
                    // Skips the error dialog when the activity is gone or finishing.
                    if (activity != null && !activity.isFinishing) {
                        val title = activity.getString(R.string.error_dialog_title)
                        // An empty provider message falls back to the generic authorization error
                        // string.
                        val text = if (TextUtils.isEmpty(message)) {
                            activity.getString(R.string.error_user_authorization)
                        } else {
                            message
                        }
                        userNotification.createDialog(activity, title, text).show()
                    }
                }

                override fun onAuthKeyReceived(authKey: String, isNewUser: Boolean) {
                    // Turns the provider's key into an account through an ActivationSession, whose
                    // progress callbacks drive this fragment's progress dialog.
                    val session = ServiceLocator.getInstance().accounts
                        .createActivationSession(requireActivity())
                    session.progressListener = object : ActivationSession.ProgressListener {
                        override fun onStarted() {
                            this@AuthorizationFragment.showProgressDialog(null)
                        }

                        override fun onFinished() {
                            this@AuthorizationFragment.hideProgressDialog()
                        }
                    }
                    session.onSuccess = {
                        viewModel.onSocialSignInCompleted(provider.id, service)
                        finishWithResult(Activity.RESULT_OK, isNewUser)
                    }
                    // A failed activation only hides the progress, leaving the screen open for
                    // another attempt.
                    session.onError = {
                        hideProgressDialog()
                    }
                    // Authorizes with the client name stored in preferences, not the text in the
                    // form field.
                    session.authorize(authKey, viewModel.accountPreferences.clientName)
                }

                override fun onCancelled() {
                    viewModel.onSocialSignInCancelled(provider.id, service)
                    hideProgressDialog()
                    // A provider cancellation is recorded by the view model and then closes the
                    // screen as cancelled.
                    finishWithResult(Activity.RESULT_CANCELED, false)
                }
            }
            // The third argument is true when the active service is not authorized yet. A non-null
            // result is kept in subscriptions.
            provider.signIn(context, service, !service.isAuthorized(), null, callbacks)
                ?.let { subscriptions.add(it) }
        }
    }

    /**
     * The three values are read once and captured for the consent callback. Fields are checked in
     * the order client name, password, user name, and each failing field requests focus, so the
     * last one wins: with all three empty, all three show errors and the user name ends up
     * focused.
     */
    fun validateInputs() {
        val userName = authorizationForm.authorizationUserName.inputText()
        val password = authorizationForm.authorizationPassword.inputText()
        val clientName = authorizationForm.authorizationClientName.inputText()

        var isValid = true

        if (authorizationForm.authorizationClientName.inputText().isEmpty()) {
            isValid = false
            val error = getString(R.string.error_empty_clientname)
            authorizationForm.authorizationClientName.apply {
                isErrorEnabled = true
                this.error = error
                requestFocus()
            }
        } else {
            authorizationForm.authorizationClientName.apply {
                isErrorEnabled = true
                this.error = null
            }
        }

        if (authorizationForm.authorizationPassword.inputText().isEmpty()) {
            isValid = false
            val error = getString(R.string.error_empty_password)
            authorizationForm.authorizationPassword.apply {
                isErrorEnabled = true
                this.error = error
                requestFocus()
            }
        } else {
            authorizationForm.authorizationPassword.apply {
                isErrorEnabled = true
                this.error = null
            }
        }

        if (authorizationForm.authorizationUserName.inputText().isEmpty()) {
            isValid = false
            val error = getString(R.string.error_empty_username)
            authorizationForm.authorizationUserName.apply {
                isErrorEnabled = true
                this.error = error
                requestFocus()
            }
        } else {
            authorizationForm.authorizationUserName.apply {
                isErrorEnabled = true
                this.error = null
            }
        }

        if (isValid) {
            // Sign-in is dispatched only after consent is accepted; declining resets the loading
            // UI.
            ConsentDialog(requireContext()).apply {
                onAccepted = {
                    viewModel.dispatch(
                        AccountAction.AuthorizeWithService(userName, password, clientName)
                    )
                }
                onDeclined = { setLoading(false) }
                show()
            }
        }
    }

    /**
     * Removes flipper child 0 for good, so every later page index drops by one. The flag is set
     * before initToolbar runs so the toolbar skip action can see it.
     */
    fun hideOnboarding() {
        onboardingRemoved = true
        binding.viewFlipper.removeViewAt(0)

        initToolbar()
    }

    /**
     * Trims every character at or below a space. For example, "  bob " with an empty password
     * moves focus to the password field with a Done action; otherwise the user name field gets
     * focus with a Next action.
     */
    fun focusEmptyField() {
        with(authorizationForm) {
            val userName =
                authorizationUserName.editText?.text.toString().trim { it <= ' ' }
            if (userName.isNotEmpty()) {
                val password =
                    authorizationPassword.editText?.text.toString().trim { it <= ' ' }
                if (password.isEmpty()) {
                    authorizationPassword.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                    authorizationPassword.requestFocus()
                    return
                }
            }
            authorizationUserName.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            authorizationUserName.requestFocus()
        }
    }

    /**
     * Hiding uses the given view's window token, or the fragment's root view when null is passed.
     */
    fun showKeyboard(show: Boolean, view: View?) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow((view ?: this.view)?.windowToken, 0)
        }
    }

    // Shows the flipper page at the given index, sliding back to it when animated.
    fun showPage(page: Int, animate: Boolean) {
        // Without animations the change is immediate. Indexes count current children, so after
        // hideOnboarding they are one lower.
        binding.viewFlipper.apply {
            if (animate) {
                setInAnimation(activity, android.R.anim.slide_in_left)
                setOutAnimation(activity, android.R.anim.slide_out_right)
            } else {
                inAnimation = null
                outAnimation = null
            }
            displayedChild = page
        }
    }

    /**
     * Looks the views up by id on each call through the nullable view, so the calls do nothing
     * once the view is gone.
     */
    fun setRecoveryLoading(isLoading: Boolean) {
        val enabled = isLoading.not()
        view?.findViewById<TextInputLayout>(R.id.recovery_user_name)?.isEnabled = enabled

        val btnSend = view?.findViewById<MaterialButton>(R.id.recovery_btn_recovery)

        if (isLoading) {
            btnSend?.text = ""
            btnSend?.isEnabled = false
            view?.findViewById<ProgressBar>(R.id.recovery_progressbar)?.show()
        } else {
            btnSend?.setText(R.string.btn_send)
            btnSend?.isEnabled = true
            view?.findViewById<ProgressBar>(R.id.recovery_progressbar)?.hide()
        }
    }

    fun hideOnboardingProgress() {
        // Removes the onboarding page when the view model asks to skip onboarding or when the page
        // is still present, then hides the onboarding progress.
        if (viewModel.skipOnboarding || !onboardingRemoved) {
            hideOnboarding()
        }
        binding.authorizationOnboarding.onboardingAuthorizationProgress.hide()
    }

    /**
     * Every control set up here cancels with the same finishWithResult call. The skip button and
     * back button exclude each other through showSkipButton, and the toolbar skip action appears
     * only after the onboarding page is gone.
     */
    fun initToolbar() {
        val toolbarBinding = binding
        toolbarBinding.registrationDialogToolbar.dialogClose.isGone = true

        binding.authorizationOnboarding.skipButton.apply {
            isVisible = viewModel.showSkipButton
            setOnClickListener { finishWithResult(Activity.RESULT_CANCELED, false) }
        }

        toolbarBinding.registrationDialogToolbar.dialogBack.apply {
            setOnClickListener { finishWithResult(Activity.RESULT_CANCELED, false) }
            isVisible = !viewModel.showSkipButton && !viewModel.appConfiguration.onboarding.hideBackButton
        }

        toolbarBinding.registrationDialogToolbar.dialogAction.apply {
            text = getString(R.string.onboarding_authorization_skip)
            isVisible = viewModel.showSkipButton && onboardingRemoved
            setOnClickListener { finishWithResult(Activity.RESULT_CANCELED, false) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Social activity results are forwarded only when the flow is skippable and social sign-in
        // is enabled, the same conditions under which onboarding was loaded.
        if (viewModel.canBeSkipped() && viewModel.appConfiguration.authorization.socialSignInEnabled) {
            viewModel.dispatch(AccountAction.SocialNetworkActivityResult(requestCode, resultCode, data))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (viewModel.canBeSkipped() && viewModel.appConfiguration.authorization.socialSignInEnabled) {
            // Forwards only the fact that a permission result arrived; request codes and grants
            // are not passed on.
            viewModel.dispatch(AccountAction.PermissionsResult)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val viewFlipper = view?.findViewById<ViewFlipper>(R.id.view_flipper)
        // Stores the view id of the page on screen, not its index, and does so before calling
        // super.
        viewFlipper?.currentView?.let {
            outState.putInt(restoreStateKey, it.id)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Before API 30 the window resizes for the keyboard only while this screen is started.
        if (Build.VERSION.SDK_INT < 30) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT < 30) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            // Restores system-window fitting that onViewBound turned off on API 30 and above.
            activity?.window?.setDecorFitsSystemWindows(true)
        }
    }

    companion object
}
