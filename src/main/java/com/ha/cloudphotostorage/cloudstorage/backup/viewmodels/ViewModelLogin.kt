/*
 * Turns a Google sign-in credential into observable login state. signIn collects the flow returned
 * by InterfaceLogin.withGoogle, translates each SealedClassResponse into a ResponseLogin and
 * publishes it through mutableLiveData, which UI code reads as authLiveData. The collection runs
 * in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.authentication.InterfaceLogin
import com.ha.cloudphotostorage.cloudstorage.backup.authentication.SealedClassResponse
import com.ha.cloudphotostorage.cloudstorage.backup.response.ResponseLogin

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewModelLogin(private val interfaceLogin: InterfaceLogin) : ViewModel() {

    val mutableLiveData = MutableLiveData<ResponseLogin<FirebaseUser>>()

    val authLiveData: LiveData<ResponseLogin<FirebaseUser>>
        get() = mutableLiveData



    /**
     * Each call starts a separate collection. setValue runs on viewModelScope's main-thread
     * dispatcher, as LiveData.setValue requires.
     */
    fun signIn(googleAuthCredential: AuthCredential) {
        interfaceLogin.withGoogle(googleAuthCredential)
            .onEach { response: SealedClassResponse<FirebaseUser?> ->

                when (response) {
                    is SealedClassResponse.Success -> {
                        mutableLiveData.setValue(ResponseLogin.Success(response.data!!))
                    }
                    is SealedClassResponse.Error -> {
                        // The error details are dropped, and observers receive only the
                        // login_error string resource id.
                        mutableLiveData.setValue(ResponseLogin.Error(R.string.login_error))
                    }
                    is SealedClassResponse.Loading -> {
                        mutableLiveData.setValue(ResponseLogin.Loading())
                    }
                }
            }
            .catch {  e -> mutableLiveData.setValue(ResponseLogin.ExceptionLogin(e.message, null))}
            .launchIn(viewModelScope)

    }


}
