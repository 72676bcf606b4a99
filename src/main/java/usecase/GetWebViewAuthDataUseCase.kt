package usecase

import pl.jaltavik.data.repository.WebViewAuthRepository

// The signed-in user's token for a web page; AccountAuthWebViewViewModel calls the repository itself.
class GetWebViewAuthDataUseCase(val repository: WebViewAuthRepository)
