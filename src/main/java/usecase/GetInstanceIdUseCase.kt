package usecase

import pl.jaltavik.data.repository.InstanceIdRepository

// The app instance's id; AboutAppViewModel holds it and calls the repository itself.
class GetInstanceIdUseCase(val repository: InstanceIdRepository)
