package usecase

import pl.jaltavik.data.repository.PwaUrlRepository

// Written for its caller (AccountAuthWebViewViewModel, which calls the repository itself): the web page of a path that needs the user signed in.
class GetPwaUrlDataUseCase(val repository: PwaUrlRepository)
