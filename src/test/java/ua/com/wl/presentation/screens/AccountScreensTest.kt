/*
 * Drives the sign-in, SMS code, personal info and feedback view models against the stub server and
 * checks both their exposed states and what the server recorded. Tests that bind layouts inflate
 * the real layout under a Material theme, hand the view model to the binding and flush pending
 * bindings by hand before reading the views. The class starts signed out, so tests that touch the
 * profile or feedback call signIn() first.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import binding.AuthenticationFragmentBinding
import binding.FragmentFeedbackBinding
import androidx.room.Room
import app.config.AppConfigName
import app.network.AuthInterceptor
import app.state.ViewState
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import mapper.ErrorsMapper
import naming.splitFullName
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LoyaltyServer
import ua.com.wl.dongustavo.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.presentation.screens.auth.AuthEffect
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.presentation.screens.auth.authentication.AuthState
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVMFactory
import ua.com.wl.utils.InputValidator
import ua.com.wl.utils.NetworkStatusTracker
import java.net.URI

/** Enter phone, SMS code, personal info and feedback, through their view models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest : StandInTest(signedIn = false) {

    /**
     * JUnit builds a fresh instance for each test, so this interactor is created at most once per
     * test, on first use, which comes after that test's signIn() call.
     */
    private val consumer by lazy { consumer() }

    @Test
    fun enteredPhoneLeadsToSignInForConsumersAndToSignUpForNewPhones() = runBlocking {
        val vm = AuthenticationFragmentVM(application, auth, InputValidator(configurator))
        vm.phoneNumber.value = phone
        vm.authenticate()
        // The server already knows this phone, so the result is an auth-way state carrying the
        // number and the way it signs in.
        val known = (vm.authResults.value as ViewState.Success).data as AuthState.AuthWayState
        assertEquals(phone to AuthWayEnum.ALWAYS_SEND_SMS, known.phoneNumber to known.authWay)
        // A number the server has no consumer for yields a plain phone state instead, which is the
        // sign-up branch.
        vm.phoneNumber.value = "+38(067)111-22-33"
        vm.authenticate()
        assertTrue((vm.authResults.value as ViewState.Success).data is AuthState.PhoneState)
    }

    @Test
    fun continueIsEnabledOnlyForAFullPhoneNumber() {
        val context = ContextThemeWrapper(application, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = AuthenticationFragmentBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_authentication, null))
        val vm = AuthenticationFragmentVM(application, auth, InputValidator(configurator))
        // Hands the view model to the binding under that variable id, so the button's enabled
        // state and the field's text come from it.
        binding.setVariable(8, vm)
        // This number lacks the final group of digits, so validation must keep the button
        // disabled.
        vm.phoneNumber.value = "+38(050)000-00"
        // The binding has no lifecycle owner to follow the LiveData, so it is invalidated and
        // flushed to make the views reflect the new value now.
        binding.invalidateAll(); binding.executePendingBindings()
        assertEquals(false, binding.authenticateButton.isEnabled)
        vm.phoneNumber.value = phone
        binding.invalidateAll(); binding.executePendingBindings()
        assertEquals(true, binding.authenticateButton.isEnabled)
        // The phone value also flows into the edit text, so the field shows exactly what the view
        // model holds.
        assertEquals(phone, binding.phoneEditText.text.toString())
    }

    @Test
    fun smsCodeIsSentOnceUntilTheResendIntervalEnds() = runBlocking {
        // The phone reaches the view model through its argument bundle under the phone_number key.
        val vm = BaseSignFragmentVM(Bundle().apply { putString("phone_number", phone) }, application, configurator, auth)
        vm.requestSmsCode(true)
        assertEquals(ViewState.Success(AuthEffect.CodeSent), vm.smsCodeState.value)
        val code = server.smsCode(phone)
        assertEquals(6, code.length)
        // Sending starts the resend interval, which disables further requests until it ends.
        assertEquals(false, vm.canRequestSms.value)
        // A second request inside the interval must leave the server's code unchanged.
        vm.requestSmsCode(true)
        assertEquals(code, server.smsCode(phone))
    }

    @Test
    fun personalInfoSavesNameAndGender() = runBlocking {
        // The profile update needs a signed-in consumer, and this class starts signed out.
        signIn()
        // The factory takes providers for the application, the consumer interactor and the network
        // tracker, and returns its view model untyped, hence the cast.
        val vm = PersonalInfoDialogVMFactory({ application }, { consumer }, { NetworkStatusTracker(application) }).get() as PersonalInfoDialogVM
        vm.name.value = "Olena Petrivna Shevchenko"
        vm.gender.value = Gender.FEMALE
        vm.updateProfile()
        assertTrue(vm.requestState.value is ViewState.Success)
        // Reads the profile back through the consumer interactor, so the check covers the saved
        // record rather than the view model's own fields.
        val saved = consumer.loadUserBadges().getOrThrow()!!
        // Three words split, in order, into first name, patronymic and last name.
        assertEquals(listOf("Olena", "Petrivna", "Shevchenko"), listOf(saved.firstName, saved.patronymic, saved.lastName))
    }

    @Test
    fun feedbackIsSentAndAnEmptyMessageIsRefused() = runBlocking {
        signIn()
        val vm = FeedbackFragmentVM(application, InputValidator(configurator), consumer, AppConfigName("gustavo"), NetworkStatusTracker(application))
        vm.name.value = "Olena"
        // The padded message must reach the server trimmed, as the recorded feedback body checked
        // below shows.
        vm.message.value = " Great coffee "
        vm.sendFeedback()
        assertTrue(vm.sendState.value is ViewState.Success)
        assertEquals("Great coffee", server.records("feedback")[0].asJsonObject["feedback"].asString)
        // A message of a single space counts as empty, so sending ends in a failure that carries
        // an error.
        vm.message.value = " "
        vm.sendFeedback()
        assertNotNull((vm.sendState.value as ViewState.Failure).throwable)
    }

    @Test
    fun feedbackCanBeSentOnlyWithAMessage() {
        val context = ContextThemeWrapper(application, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = FragmentFeedbackBinding(null, LayoutInflater.from(context).inflate(R.layout.fragment_feedback, null))
        val vm = FeedbackFragmentVM(application, InputValidator(configurator), consumer, AppConfigName("gustavo"), NetworkStatusTracker(application))
        binding.setVariable(8, vm)
        vm.message.value = "  "
        // The first flush after setVariable binds every expression, so no invalidation is needed
        // yet; later changes need one, as below.
        binding.executePendingBindings()
        assertEquals(false, binding.sendButton.isEnabled)
        vm.message.value = "Thanks"
        binding.invalidateAll(); binding.executePendingBindings()
        assertEquals(true, binding.sendButton.isEnabled)
    }

    @Test
    fun fullNameSplitsIntoFirstPatronymicAndFamilyName() {
        // Surrounding spaces are dropped, and a single word fills only the first name.
        val one = splitFullName(" Olena ")
        assertEquals(listOf("Olena", null, null), listOf(one.firstName, one.patronymic, one.familyName))
        // Two words give a first name and a family name with no patronymic; compare the three-word
        // split in the profile test.
        val two = splitFullName("Olena Koval")
        assertEquals(listOf("Olena", null, "Koval"), listOf(two.firstName, two.patronymic, two.familyName))
    }
}
