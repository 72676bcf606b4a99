package usecase

import data.OrdersRepository

// Written for its caller (OrdersViewModel, whose paged list reads the customer's orders from the repository).
class GetOrdersUseCase(val repository: OrdersRepository)
