package usecase

/** The website address of the chosen store (its `websiteStoreDetails.url`), as [GetWebStoreUseCase] picks the store. */
class GetWebStoreUrlUseCase(private val getWebStoreUseCase: GetWebStoreUseCase) {
    suspend operator fun invoke(): String = getWebStoreUseCase().websiteStoreDetails.url
}
