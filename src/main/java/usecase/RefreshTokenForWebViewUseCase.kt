package usecase

import pl.jaltavik.data.repository.WebViewAuthRepository

// Written for its caller (AccountAuthWebViewViewModel, which calls the repository itself): a web page's token exchanged for a new one (the repository's token refresher).
class RefreshTokenForWebViewUseCase(val repository: WebViewAuthRepository)
