package usecase

import pl.jaltavik.data.repository.WebViewAuthRepository

// A web page's token exchanged for a new one (the repository's token refresher); AccountAuthWebViewViewModel calls the repository itself.
class RefreshTokenForWebViewUseCase(val repository: WebViewAuthRepository)
