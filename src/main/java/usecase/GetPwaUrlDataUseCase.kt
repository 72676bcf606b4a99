package usecase

import pl.jaltavik.data.repository.PwaUrlRepository

// The web page of a path that needs the user signed in; AccountAuthWebViewViewModel calls the repository itself.
class GetPwaUrlDataUseCase(val repository: PwaUrlRepository)
