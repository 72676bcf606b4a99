package usecase

import pl.jaltavik.data.repository.WebViewAuthRepository

// Written for its caller (AccountAuthWebViewViewModel, which calls the repository itself): the signed-in user's token for a web page.
class GetWebViewAuthDataUseCase(val repository: WebViewAuthRepository)
