/*
 * Signs the user in either anonymously or with a Google account through Firebase, then passes the
 * resulting Firebase ID token to the AWSMobileClient behind the Amplify auth plugin for federated
 * sign-in, and finally opens UserProfileActivity. The guest path runs anon then server; the Google
 * path runs gmail, signIn, launch_google_signin, credential, authCredential through the view
 * model, withGoogle and then server. A non-cancellable progress dialog stays up across these
 * asynchronous callbacks, and most failing steps end in login_failed. For "basic" package users,
 * an interstitial ad loaded in onCreate may be shown between federation and proceed.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.core.Amplify
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.authentication.InterfaceLogin
import com.ha.cloudphotostorage.cloudstorage.backup.authentication.LoginClass
import com.ha.cloudphotostorage.cloudstorage.backup.factory.FactoryLogin
import com.ha.cloudphotostorage.cloudstorage.backup.response.ResponseLogin
import com.ha.cloudphotostorage.cloudstorage.backup.utils.AdManager
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility.Companion.get_pkge_stats
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility.Companion.set_login
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility.Companion.set_pic
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility.Companion.set_token
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility.Companion.set_user_name
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelLogin

class AuthenticationActivity : BaseActivity() {

    var path = ""
    lateinit var progress_dialog: Dialog
    /**
     * Holds the Google ID token from credential() until the view model's Success branch hands it
     * to withGoogle.
     */
    var token_value = ""

    lateinit var viewModelLogin: ViewModelLogin
    lateinit var interfaceLogin: InterfaceLogin
    lateinit var factoryLogin: FactoryLogin
    lateinit var client: GoogleSignInClient
    lateinit var uri: Uri

    //inter ad
    var inter_ad: InterstitialAd? = null

    private val auth = Firebase.auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)

        progress_dialog = Dialog(this)
        progress_dialog.setContentView(R.layout.layout_app_progress)
        // Not cancellable, so the back key cannot hide the dialog while a sign-in callback is
        // still pending.
        progress_dialog.setCancelable(false)
        progress_dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        // The native ad is set up only when both conditions hold, and AdManager is initialized
        // with the unit id before loadAd is called.
        if (MyApplication.perms_scr_native == true && get_pkge_stats(this) == "basic") {
            // native ad
            val admob_ad_id = this.getString(R.string.admob_native_ad_id)
            AdManager.initialize_lang(this, admob_ad_id)

            //now load the native ad
            AdManager.loadAd()
        }

        //setting up the login view model
        start_state()

        // With login_inter false, inter_ad stays null, so a "basic" user reaching server waits
        // 1000 ms and then proceeds without an ad.
        if (MyApplication.login_inter && get_pkge_stats(this) == "basic") {
            load_inter_ad()
        }


        findViewById<TextView>(R.id.tv_heading_2).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://sites.google.com/view/example-app-privacy-policy/home"
                    )
                )
            )
        }

        findViewById<ImageView>(R.id.iv_google_login).setOnClickListener {
            // set_login runs before the network check, so "gmail" is passed even when the check
            // fails and no sign-in starts.
            set_login(this, "gmail")
            if (check_net(this)) {
                // Dismissing before show keeps one dialog on screen even if a previous attempt
                // left it visible.
                if (progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }
                progress_dialog.show()

                gmail()
            } else {
                set_message(this, "Please check your internet connection..")
            }
        }

        findViewById<ImageView>(R.id.iv_guest_login).setOnClickListener {
            set_login(this, "guest")
            if (check_net(this)) {
                if (progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }
                progress_dialog.show()
                anon()
            } else {
                set_message(this, "Please check your internet connection..")
            }
        }

    }

    //state of different factory login setup
    private fun start_state() {
        // The factory lets ViewModelProvider build ViewModelLogin around a LoginClass; the
        // provider returns the same view model for this activity on later calls.
        interfaceLogin = LoginClass()
        factoryLogin = FactoryLogin(interfaceLogin)
        viewModelLogin =
            ViewModelProvider(this, factoryLogin).get(ViewModelLogin::class.java)
    }

    //firebase sign in
    fun anon() {

        // anon re-shows the dialog itself, so it is visible whichever caller starts the anonymous
        // sign-in.
        if (progress_dialog.isShowing) {
            progress_dialog.dismiss()
        }
        progress_dialog.show()

        //calling the simple firebase signIn
        auth.signInAnonymously()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {

                    val user = Firebase.auth.currentUser!!

                    // getIdToken(false) returns the cached Firebase token unless it has expired,
                    // so no refresh is forced; true marks the call as a guest sign-in.
                    user.getIdToken(false).addOnCompleteListener { task ->
                        if (!task.isSuccessful) { login_failed(); return@addOnCompleteListener }

                        val idToken = task.result

                        var token_id = idToken.token.toString()
                        var uid = user.uid
                        server(token_id, uid, true)
                    }

                } else {
                    // This failure shows a toast instead of calling login_failed.
                    Toast.makeText(
                        applicationContext,
                        "Something went wrong, please try again later.",
                        Toast.LENGTH_LONG
                    ).show()
                    if (progress_dialog.isShowing) {
                        progress_dialog.dismiss()
                    }
                    Log.d("AuthSessionFire", "failure")
                }
            }
    }

    //when the user signs in with the help of google
    private fun gmail() {
        // requestIdToken with the web client id is what fills account.idToken, which credential()
        // needs to build the Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // The client is rebuilt on every Google button click before the picker is launched.
        client = GoogleSignIn.getClient(this, gso)
        signIn()
    }

    //launches the google GUI
    private fun signIn() {
        val intent = client.signInIntent
        launch_google_signin.launch(intent)
    }

    //checking if the user has had some sort of error with the login or not and moving ahead with the credential
    var launch_google_signin =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (it.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                try {
                    // getResult throws ApiException when Google sign-in failed, and the catch
                    // below turns that into login_failed.
                    val account = task.getResult(ApiException::class.java)
                    credential(account)
                    Log.d("firebase_login_error", "firebase_login_error")
                } catch (e: ApiException) {
                    e.printStackTrace()
                    Log.d("firebase_login_error", Unit.toString())
                    login_failed()
                }
            } else {
                // A result other than RESULT_OK, for example when the user backs out of the
                // picker, only hides the dialog and shows no error.
                if (progress_dialog.isShowing) {
                    progress_dialog.dismiss()
                }
            }
        }

    //initializing the credential for the user
    private fun credential(acct: GoogleSignInAccount) {
        val token = acct.idToken
        token_value = token.toString()

        //creating a credential for the login of the user
        val firebaseCredential = GoogleAuthProvider.getCredential(token, null)
        authCredential(firebaseCredential)
    }

    //sending the credential to the login factory class for the logic
    private fun authCredential(authCredentialGoogle: AuthCredential) {
        // A retry after a failed attempt observes anew, so the earlier observer goes first.
        viewModelLogin.authLiveData.removeObservers(this)
        //sending to the firebase for the user with the new credential
        viewModelLogin.signIn(authCredentialGoogle)

        //receiving the details
        viewModelLogin.authLiveData.observe(this, Observer { state ->
            when (state) {

                is ResponseLogin.Error -> {
                    login_failed()
                }

                is ResponseLogin.Loading -> {

                }

                is ResponseLogin.ExceptionLogin -> {
                    login_failed()
                }

                is ResponseLogin.Success -> {

                    // Reads the Firebase user after the view model reports success, to pass its
                    // display name and photo to set_user_name and set_pic.
                    val user = FirebaseAuth.getInstance().currentUser
                    val name = user!!.displayName
                    set_user_name(this, name)

                    val photoUrl = user.photoUrl
                    // An account without a photo falls back to Uri.EMPTY, so set_pic never
                    // receives null.
                    uri = photoUrl ?: Uri.EMPTY
                    set_pic(this, uri.toString())

                    // The Google token saved in token_value is used again here for a second
                    // Firebase sign-in, whose ID token is the one federated in server.
                    withGoogle(token_value)
                }
            }
        })
    }

    //login with google
    private fun withGoogle(token: String) {
        // The try turns exceptions thrown while building the credential or starting the sign-in
        // into login_failed.
        try {
            val credential: AuthCredential = GoogleAuthProvider.getCredential(token, null)
            auth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {

                        val user = Firebase.auth.currentUser!!

                        user.getIdToken(false).addOnCompleteListener { task ->
                            if (!task.isSuccessful) { login_failed(); return@addOnCompleteListener }
                            val idToken = task.result
                            var token_id = idToken.token.toString()
                            var uid = user.uid
                            server(token_id, uid, false)
                        }
                    } else {
                        login_failed()
                    }
                }
        } catch (e: Exception) {
            login_failed()
        }
    }

    //connecting the credentials to identity pool
    private fun server(token: String?, uuid: String, guest: Boolean) {
        var activity = this
        try {
            if (token != null) {
                // escapeHatch exposes the plugin's underlying AWSMobileClient; with the nullable
                // cast, the ?. below skips federation entirely when no client is returned.
                val clientFederation =
                    (Amplify.Auth.getPlugin("awsCognitoAuthPlugin") as AuthPlugin<*>).escapeHatch as AWSMobileClient?
                clientFederation?.federatedSignIn(
                    ("securetoken.google.com/" + this.getString(R.string.aws_provider)),
                    token,
                    object : Callback<UserStateDetails?> {
                        override fun onResult(result: UserStateDetails?) {

                            // After federation succeeds, the identity id is read from the same
                            // client and passed to set_token before the UI is touched.
                            var id = clientFederation!!.getIdentityId()

                            set_token(activity, id)

                            // The callback hops to the UI thread before touching the dialog or
                            // starting another activity.
                            activity.runOnUiThread {
                                try {
                                    activity.runOnUiThread {
                                        try {
                                            if (progress_dialog.isShowing) {
                                                progress_dialog.dismiss()
                                            }
                                        } catch (e: IllegalArgumentException) {

                                        }
                                        // "Basic" users wait 1000 ms, then either see the loaded
                                        // interstitial or proceed; other users proceed at once.
                                        if (get_pkge_stats(activity) == "basic") {
                                            Handler().postDelayed({
                                                show_loaded_inter_ad()
                                            }, 1000)
                                        } else {
                                            proceed()
                                        }
                                    }
                                } catch (e: IllegalArgumentException) {

                                }
                            }
                        }

                        override fun onError(e: Exception) {
                            login_failed()
                        }
                    })

            }
        } catch (e: Exception) {
            login_failed()
        }

    }

    //interstitial ad
    fun load_inter_ad() {
        val adRequest = AdRequest.Builder().build()

        // Uses the application context, so the load callback holds no reference to this activity.
        InterstitialAd.load(applicationContext,
            getString(R.string.admob_interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load leaves inter_ad null, which makes the later show call fall
                    // through to proceed.
                    inter_ad = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    inter_ad = ad

                    inter_ad!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The reference is cleared because an interstitial can be shown only
                            // once, and a later show_loaded_inter_ad() call then falls through to proceed().
                            inter_ad = null
                            proceed()
                        }

                        // If the ad cannot be shown, the login still continues, the same as after
                        // a dismissed ad.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            inter_ad = null
                            proceed()
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.")
                        }
                    })
                }
            })
    }

    fun show_loaded_inter_ad() {
        if (inter_ad != null) {
            // proceed is not called here; it runs from the dismiss or show-failure callback once
            // the ad is done.
            inter_ad!!.show(this)
        } else {
            proceed()
        }
    }

    /** Every failed login step ends here: the progress dialog goes and the user is told. */
    fun login_failed() {
        // Dismissal is posted to the UI thread because callers include AWS and Firebase callbacks.
        runOnUiThread {
            if (progress_dialog.isShowing) {
                progress_dialog.dismiss()
            }
        }
        set_message(this, getString(R.string.login_error))
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the back stack, so Back from the profile screen
     * does not return to this login screen.
     */
    fun proceed() {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
