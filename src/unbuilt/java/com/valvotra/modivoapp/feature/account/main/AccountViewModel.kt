/*
 * Holds the account screen's UI state in a StateFlow and starts loading the account menu on the IO
 * dispatcher as soon as it is created. The other members change single fields of that state with
 * atomic updates, and loadCurrentUser refreshes the user session around a ViewUtils2 override
 * toggle.
 */
package com.valvotra.modivoapp.feature.account.main

import androidx.lifecycle.ViewModel
import app.account2.AccountScreenState
import app.account2.OpenAccountMenuCoroutine
import app.actions2.LambdaDispatcher
import app.auth2.UserSessionRefresher
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.input.ViewUtils2
import app.navigation6.CompositeNavigator
import app.user.User
import account.signout.SignOutUseCase
import account2.AccountNetworkHolder
import viewmodel.launchWithErrorHandler
import club.lanvotro.ClubStateLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import snackbar.SnackbarState

class AccountViewModel constructor(val args: AccountArgs, val moduleNavigator: CompositeNavigator, val getAccountMenuUseCase: AccountNetworkHolder, val getCurrentUserUseCase: UserSessionRefresher, val sessionTokensRepository: SessionTokensCache, val signOutUseCase: SignOutUseCase, val userRepository: UserCache, val getCurrentJalreNoStateUseCase: ClubStateLoader):ViewModel(){
	val uiState:MutableStateFlow<AccountScreenState> = MutableStateFlow(AccountScreenState())
	
	init{
		// Started from init, so the menu load begins on construction and observers see the default
		// state until the coroutine updates it.
		this.launchWithErrorHandler(Dispatchers.IO, OpenAccountMenuCoroutine(this, null), LambdaDispatcher(19))
	}
	
	
	fun clearState(){
		// update retries its lambda if another writer changes the state in the meantime, so the
		// other fields are kept.
		uiState.update { it.copy(isRateAppDialogVisible = false) }
	}
	
	fun updateEvent(snackBarState: SnackbarState?){
		uiState.update { it.copy(snackBarState = snackBarState) }
	}
	
	suspend fun loadCurrentUser():User{
		var user:User
		ViewUtils2.isOverrideDisabled().apply { 
			// The flag from isOverrideDisabled is passed to refreshSession, and enableOverride
			// runs only after refreshSession returns.
			user=getCurrentUserUseCase.refreshSession(this)
			ViewUtils2.enableOverride()
		}
		return user
	}
	
}
