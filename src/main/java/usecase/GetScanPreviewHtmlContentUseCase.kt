package usecase

/** Held by the scan preview screen; no caller loads a page through it yet, and no file holds the scan service. */
class GetScanPreviewHtmlContentUseCase
