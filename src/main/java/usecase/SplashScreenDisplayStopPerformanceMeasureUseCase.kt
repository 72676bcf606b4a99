package usecase

/** Held by the pl splash screen; no caller stops the splash display measure through it yet, and no file shows what measures it. */
class SplashScreenDisplayStopPerformanceMeasureUseCase
