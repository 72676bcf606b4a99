package usecase

import data.OrdersRepository

// The customer's orders; OrdersViewModel's paged list reads them from the repository.
class GetOrdersUseCase(val repository: OrdersRepository)
