package usecase

import pl.jaltavik.data.repository.InstanceIdRepository

// Written for its caller (AboutAppViewModel, which calls the repository itself): the app instance's id.
class GetInstanceIdUseCase(val repository: InstanceIdRepository)
