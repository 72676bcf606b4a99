package usecase

/** Held by the scan preview screen; no caller loads a page through it, and it has no scan service. */
class GetScanPreviewHtmlContentUseCase
